/*
 * A view model with no members of its own beyond BaseViewModel.
 */
package it.melvaro.product.features.backedloan

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class BackedLoanViewModel(application: Application = Application()) : BaseViewModel(application)
