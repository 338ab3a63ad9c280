/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.images

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class ImagesViewModel(application: Application = Application()) : BaseViewModel(application)
