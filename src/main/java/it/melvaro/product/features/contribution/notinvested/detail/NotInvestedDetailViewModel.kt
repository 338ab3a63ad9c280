/*
 * A BaseViewModel subclass that adds no state or methods of its own.
 */
package it.melvaro.product.features.contribution.notinvested.detail

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class NotInvestedDetailViewModel(application: Application = Application()) : BaseViewModel(application)
