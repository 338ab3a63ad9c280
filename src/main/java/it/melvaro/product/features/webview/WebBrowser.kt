package it.melvaro.product.features.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import it.melvaro.product.ui.web.WebBrowser as WebBrowserLauncher

/**
 * The in-app web view: it loads the address the activity was started with.
 */
class WebBrowser : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            activity?.intent?.getStringExtra(WebBrowserLauncher.URL)?.let { loadUrl(it) }
        }
}
