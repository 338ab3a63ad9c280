/*
 * A view model that declares no members of its own beyond BaseViewModel.
 */
package it.melvaro.product.features.beneficiaries.edit

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class BeneficiariesEditInfoViewModel(application: Application = Application()) : BaseViewModel(application)
