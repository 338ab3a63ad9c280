package it.melvaro.product.ui.web

import android.content.Intent
import it.melvaro.product.navigation.AppConstants
import it.melvaro.product.navigation.NavigationRoutes.Route
import it.melvaro.product.signin.BaseActivity

/**
 * Opens a link inside the app: the WEBVIEW route's activity gets the address under URL.
 */
object WebBrowser {
    const val URL = "url"

    fun open(url: String, activity: BaseActivity<*>) {
        val intent = AppConstants.navigationItems[Route.WEBVIEW]?.intent ?: return
        // A copy, so the shared route intent keeps no address for later lookups.
        activity.startActivity(Intent(intent).putExtra(URL, url))
    }
}
