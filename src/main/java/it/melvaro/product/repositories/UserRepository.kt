package it.melvaro.product.repositories

import androidx.lifecycle.LiveData
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.bean.application.PrivacyApplicationBeanObservable
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.di.scope.ApplicationScope
import it.melvaro.product.http.headers.Header
import it.melvaro.product.network.api.Operation
import javax.inject.Inject

/**
 * The signed-in member's data.
 */
@ApplicationScope
class UserRepository @Inject constructor() : BaseRepository() {

    /**
     * The name of the signed-in member, as the sign-in gave it.
     */
    val user: String?
        get() = SettingsRepository.preferences().getString(SettingsRepository.USER, null)

    fun isLoggedIn(): Boolean = Header().token != null

    fun clearCredential() = SettingsRepository().clearCredential()

    /**
     * The profile kept by the last getMe, or null.
     */
    fun getMeFromDB(): ApplicationBean? = realmRepository.get(Operation.PROFILE)

    fun getMe(onStart: () -> Unit, onStop: () -> Unit, onError: (ErrorBean) -> Unit): LiveData<ApplicationBean> =
        request(Operation.PROFILE, onStart, onStop, onError)

    fun getAdvance(onStartListener: () -> Unit, onStopListener: () -> Unit, onErrorListener: (ErrorBean) -> Unit): LiveData<ApplicationBean> =
        request(Operation.ADVANCE, onStartListener, onStopListener, onErrorListener)

    fun getContribution(onStart: () -> Unit, onStop: () -> Unit, onError: (ErrorBean) -> Unit): LiveData<ApplicationBean> =
        request(Operation.CONTRIBUTION, onStart, onStop, onError)

    fun getContacts(onStart: () -> Unit, onStop: () -> Unit, onError: (ErrorBean) -> Unit): LiveData<ApplicationBean> =
        request(Operation.CONTACT, onStart, onStop, onError)

    /**
     * The privacy choices as the observable the communication screen edits.
     */
    fun getPrivacy(onStart: () -> Unit, onStop: () -> Unit, onError: (ErrorBean) -> Unit): LiveData<ApplicationBean> =
        request(Operation.PRIVACY, onStart, onStop, onError, into = PrivacyApplicationBeanObservable::class)

    /**
     * Saves the consents and communication choices; delivers them as the server keeps them.
     */
    fun savePrivacy(
        bean: PrivacyApplicationBeanObservable,
        onStart: () -> Unit,
        onStop: () -> Unit,
        onError: (ErrorBean) -> Unit
    ): LiveData<ApplicationBean> = request(Operation.PRIVACY_UPDATE, onStart, onStop, onError, body = bean)
}
