/*
 * A BaseViewModel subclass that adds no state or methods of its own.
 */
package it.melvaro.product.features.twofa.onboarding

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class TwoFAOnBoardingViewModel(application: Application = Application()) : BaseViewModel(application)
