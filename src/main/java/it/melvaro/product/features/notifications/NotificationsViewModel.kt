/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.notifications

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class NotificationsViewModel(application: Application = Application()) : BaseViewModel(application)
