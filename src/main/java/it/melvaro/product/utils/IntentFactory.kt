package it.melvaro.product.utils

import android.content.Intent
import android.net.Uri

/**
 * Intents handed to other apps: a browser for a link, the dialer for a phone number.
 */
object IntentFactory {

    fun web(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    fun dial(phoneNumber: String): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
}
