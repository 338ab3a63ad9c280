/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.settings

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class SettingsViewModel(application: Application = Application()) : BaseViewModel(application)
