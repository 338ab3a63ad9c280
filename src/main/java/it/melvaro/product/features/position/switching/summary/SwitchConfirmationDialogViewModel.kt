/*
 * A BaseViewModel subclass that adds no state or methods of its own.
 */
package it.melvaro.product.features.position.switching.summary

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class SwitchConfirmationDialogViewModel(application: Application = Application()) : BaseViewModel(application)
