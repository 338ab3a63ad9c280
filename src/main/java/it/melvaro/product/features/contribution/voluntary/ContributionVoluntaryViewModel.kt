/*
 * A BaseViewModel subclass that adds no state or methods of its own.
 */
package it.melvaro.product.features.contribution.voluntary

import android.app.Application
import it.melvaro.product.signin.BaseViewModel

class ContributionVoluntaryViewModel(application: Application = Application()) : BaseViewModel(application)
