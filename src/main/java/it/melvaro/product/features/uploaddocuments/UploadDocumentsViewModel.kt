/*
 * A BaseViewModel subclass that adds no state or methods of its own.
 */
package it.melvaro.product.features.uploaddocuments

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class UploadDocumentsViewModel(application: Application = Application()) : BaseViewModel(application)
