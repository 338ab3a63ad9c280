/*
 * Gathers six repositories on one view model derived from BaseViewModel, so code holding it
 * reaches login, two-factor, settings, configuration, push and Realm data through one reference.
 */
package it.melvaro.product

import android.app.Application
import it.melvaro.product.repositories.ConfigurationRepository
import it.melvaro.product.repositories.FCMRepository
import it.melvaro.product.repositories.LoginRepository
import it.melvaro.product.repositories.RealmRepository
import it.melvaro.product.repositories.SettingsRepository
import it.melvaro.product.repositories.TwoFARepository
import it.melvaro.product.signin.BaseViewModel
import javax.inject.Inject

/**
 * Holds the application-wide repositories; RepositoryMembersInjector writes their fields.
 */
class ApplicationViewModel(application: Application = Application()) : BaseViewModel(application) {
    /**
     * Like the five fields below, this is lateinit with no initializer, so reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var realmRepository: RealmRepository

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var twoFARepository: TwoFARepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var fcmRepository: FCMRepository
}
