/*
 * The view model FirstLevelActivity creates through BaseViewModel.create; it adds no state or
 * behaviour.
 */
package it.melvaro.product.ui.activities.firstLevel

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class FirstLevelActivityViewModel(application: Application = Application()) : BaseViewModel(application)
