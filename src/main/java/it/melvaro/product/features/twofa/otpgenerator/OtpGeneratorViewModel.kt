/*
 * A BaseViewModel subclass that adds no state or methods of its own.
 */
package it.melvaro.product.features.twofa.otpgenerator

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class OtpGeneratorViewModel(application: Application = Application()) : BaseViewModel(application)
