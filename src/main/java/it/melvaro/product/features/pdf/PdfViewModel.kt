/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.pdf

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class PdfViewModel(application: Application = Application()) : BaseViewModel(application)
