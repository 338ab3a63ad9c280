/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.profile.password

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class EditPasswordViewModel(application: Application = Application()) : BaseViewModel(application)
