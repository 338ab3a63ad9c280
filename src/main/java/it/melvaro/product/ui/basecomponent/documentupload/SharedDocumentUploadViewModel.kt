/*
 * Like DocumentUploadViewModel, it adds nothing and defaults to a new Application.
 */
package it.melvaro.product.ui.basecomponent.documentupload

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class SharedDocumentUploadViewModel(application: Application = Application()) : BaseViewModel(application)
