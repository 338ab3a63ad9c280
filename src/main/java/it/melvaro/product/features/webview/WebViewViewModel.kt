/*
 * A view model with no members beyond those of BaseViewModel.
 */
package it.melvaro.product.features.webview

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class WebViewViewModel(application: Application = Application()) : BaseViewModel(application)
