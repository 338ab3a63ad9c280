/*
 * A BaseViewModel subclass that adds no state or methods of its own.
 */
package it.melvaro.product.features.twofa.operation

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class TwoFAOperationViewModel(application: Application = Application()) : BaseViewModel(application)
