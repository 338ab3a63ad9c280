/*
 * A view model that declares no members of its own beyond BaseViewModel.
 */
package it.melvaro.product.features.beneficiaries.edit.items

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class LegitimateHeirEditItemViewModel(application: Application = Application()) : BaseViewModel(application)
