/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.profile.contacts

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class EditContactsViewModel(application: Application = Application()) : BaseViewModel(application)
