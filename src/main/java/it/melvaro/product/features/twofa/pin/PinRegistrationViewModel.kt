/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.twofa.pin

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class PinRegistrationViewModel(application: Application = Application()) : BaseViewModel(application)
