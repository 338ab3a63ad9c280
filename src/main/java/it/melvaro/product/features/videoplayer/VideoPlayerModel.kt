/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.videoplayer

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class VideoPlayerModel(application: Application = Application()) : BaseViewModel(application)
