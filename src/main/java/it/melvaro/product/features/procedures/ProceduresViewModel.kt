/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.procedures

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class ProceduresViewModel(application: Application = Application()) : BaseViewModel(application)
