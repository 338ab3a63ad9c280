/*
 * Declares an activity with no members besides its companion, which holds an ActivityIntentFactory
 * lambda building an explicit Intent to this activity from the application instance.
 */
package it.melvaro.product.ui.activities.onBoarding

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.navigation.ActivityIntentFactory

class OnBoardingActivity : AppCompatActivity() {

    companion object {
        val intentFactory = ActivityIntentFactory { Intent(ProductAppApplication.instance, OnBoardingActivity::class.java) }
    }
}
