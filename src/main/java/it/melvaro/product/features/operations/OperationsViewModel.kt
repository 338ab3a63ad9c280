/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.operations

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class OperationsViewModel(application: Application = Application()) : BaseViewModel(application)
