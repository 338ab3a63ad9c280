/*
 * A BaseViewModel subclass that adds nothing; with no argument it gets a newly constructed
 * Application.
 */
package it.melvaro.product.signin

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class DocumentsListViewModel(application: Application = Application()) : BaseViewModel(application)
