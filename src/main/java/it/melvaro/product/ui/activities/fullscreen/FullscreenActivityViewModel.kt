/*
 * The view model FullscreenActivity creates through BaseViewModel.create; it adds no state or
 * behaviour.
 */
package it.melvaro.product.ui.activities.fullscreen

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class FullscreenActivityViewModel(application: Application = Application()) : BaseViewModel(application)
