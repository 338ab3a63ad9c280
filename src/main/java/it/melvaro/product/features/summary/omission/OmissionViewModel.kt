/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.summary.omission

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class OmissionViewModel(application: Application = Application()) : BaseViewModel(application)
