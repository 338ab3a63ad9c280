/*
 * A BaseViewModel subclass that adds no state or methods of its own.
 */
package it.melvaro.product.features.login.passwordrecovery

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class PasswordRecoverySecondViewModel(application: Application = Application()) : BaseViewModel(application)
