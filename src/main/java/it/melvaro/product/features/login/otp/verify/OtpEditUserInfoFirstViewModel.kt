/*
 * A BaseViewModel subclass that adds no state or methods of its own.
 */
package it.melvaro.product.features.login.otp.verify

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class OtpEditUserInfoFirstViewModel(application: Application = Application()) : BaseViewModel(application)
