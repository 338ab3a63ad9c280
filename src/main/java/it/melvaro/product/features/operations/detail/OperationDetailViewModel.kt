/*
 * A BaseViewModel subclass that adds no state or methods of its own.
 */
package it.melvaro.product.features.operations.detail

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class OperationDetailViewModel(application: Application = Application()) : BaseViewModel(application)
