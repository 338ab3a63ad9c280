/*
 * A BaseViewModel subclass that adds no state or methods of its own at all.
 */
package it.melvaro.product.features.position.switching.investmentprofile

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class SwitchInvestmentProfileViewModel(application: Application = Application()) : BaseViewModel(application)
