/*
 * A BaseViewModel subclass with no state or methods of its own.
 */
package it.melvaro.product.features.twofa.qrscan

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class QrScanViewModel(application: Application = Application()) : BaseViewModel(application)
