/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.summary

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class SummaryViewModel(application: Application = Application()) : BaseViewModel(application)
