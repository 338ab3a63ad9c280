/*
 * A BaseViewModel subclass that adds no state or methods of its own.
 */
package it.melvaro.product.features.documents.modules

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class DocumentsModulesViewModel(application: Application = Application()) : BaseViewModel(application)
