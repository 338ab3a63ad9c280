/*
 * A BaseViewModel subclass with no members; application defaults to a new Application().
 */
package it.melvaro.product.ui.activities.splash

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class SplashActivityViewModel(application: Application = Application()) : BaseViewModel(application)
