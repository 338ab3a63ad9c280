/*
 * A BaseViewModel subclass that adds no state or methods of its own.
 */
package it.melvaro.product.features.contribution.notinvested

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class NotInvestedViewModel(application: Application = Application()) : BaseViewModel(application)
