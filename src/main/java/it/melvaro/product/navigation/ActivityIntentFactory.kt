package it.melvaro.product.navigation

import android.content.Intent
import it.melvaro.product.ui.activities.main.MainActivity

/**
 * Builds the Intent that starts one of the app's activities.
 */
fun interface ActivityIntentFactory {
    fun createIntent(): Intent
}

val MainActivity.Companion.intentFactory: ActivityIntentFactory
    get() = ActivityIntentFactory { MainActivity.newIntent() }
