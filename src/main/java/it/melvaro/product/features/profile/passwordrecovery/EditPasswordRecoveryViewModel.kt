/*
 * A BaseViewModel subclass that adds no state or methods of its own.
 */
package it.melvaro.product.features.profile.passwordrecovery

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class EditPasswordRecoveryViewModel(application: Application = Application()) : BaseViewModel(application)
