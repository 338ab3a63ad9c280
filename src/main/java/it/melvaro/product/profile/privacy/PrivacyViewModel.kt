/*
 * Gives the privacy screen its own view model class with ProfileViewModel's behaviour unchanged.
 */
package it.melvaro.product.profile.privacy

import android.app.Application
import it.melvaro.product.ui.profile.ProfileViewModel

class PrivacyViewModel(application: Application = Application()) : ProfileViewModel(application)
