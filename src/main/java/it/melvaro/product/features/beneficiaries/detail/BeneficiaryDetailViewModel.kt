/*
 * A view model that declares no members of its own beyond BaseViewModel.
 */
package it.melvaro.product.features.beneficiaries.detail

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class BeneficiaryDetailViewModel(application: Application = Application()) : BaseViewModel(application)
