/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.documents.me

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class DocumentsMeViewModel(application: Application = Application()) : BaseViewModel(application)
