/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.profile.user

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class EditUserViewModel(application: Application = Application()) : BaseViewModel(application)
