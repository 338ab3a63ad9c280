/*
 * A view model that declares no members of its own beyond BaseViewModel.
 */
package it.melvaro.product.features.contribution.notdeducted.add

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class AddNotDeductedViewModel(application: Application = Application()) : BaseViewModel(application)
