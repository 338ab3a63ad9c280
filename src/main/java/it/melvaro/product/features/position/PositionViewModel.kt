/*
 * A BaseViewModel subclass with nothing of its own, which all five position tab fragments request.
 */
package it.melvaro.product.features.position

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class PositionViewModel(application: Application = Application()) : BaseViewModel(application)
