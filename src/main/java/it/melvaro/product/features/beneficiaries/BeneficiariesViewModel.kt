/*
 * A view model with no members of its own beyond BaseViewModel.
 */
package it.melvaro.product.features.beneficiaries

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class BeneficiariesViewModel(application: Application = Application()) : BaseViewModel(application)
