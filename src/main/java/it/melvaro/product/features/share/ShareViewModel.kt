/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.share

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class ShareViewModel(application: Application = Application()) : BaseViewModel(application)
