/*
 * A view model that declares no members of its own beyond BaseViewModel.
 */
package it.melvaro.product.features.contribution.notdeducted

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class NotDeductedViewModel(application: Application = Application()) : BaseViewModel(application)
