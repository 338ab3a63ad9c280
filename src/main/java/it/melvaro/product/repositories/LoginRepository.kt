package it.melvaro.product.repositories

import androidx.lifecycle.LiveData
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.bean.application.SignInApplicationBean
import it.melvaro.product.bean.application.SignInFormApplicationBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.di.scope.ApplicationScope
import it.melvaro.product.http.headers.Header
import it.melvaro.product.network.api.Operation
import javax.inject.Inject

/**
 * Opens and closes the session.
 */
@ApplicationScope
class LoginRepository @Inject constructor() : BaseRepository() {

    /**
     * On success keeps the session token, the member's name and the credential.
     */
    fun signIn(
        form: SignInFormApplicationBean,
        onStart: () -> Unit,
        onStop: () -> Unit,
        onError: (ErrorBean) -> Unit
    ): LiveData<ApplicationBean> = enqueue(onStart, onStop, onError) {
        call(Operation.SIGNIN, form).also {
            if (it is SignInApplicationBean) {
                Header().token = it.token
                SettingsRepository.preferences().edit().putString(SettingsRepository.USER, it.user).apply()
                SettingsRepository().storeCredential(form.username.orEmpty(), form.password.orEmpty())
            }
        }
    }

    /**
     * Ends the session here whatever the server answers: the token, the name and the stored data
     * go; the credential stays.
     */
    fun logout(onStart: () -> Unit, onStop: () -> Unit, onError: (ErrorBean) -> Unit): LiveData<ApplicationBean> =
        enqueue(onStart, onStop, onError) {
            call(Operation.LOGOUT).also {
                Header().token = null
                SettingsRepository.preferences().edit().remove(SettingsRepository.USER).apply()
                realmRepository.clear()
            }
        }

    companion object {
        enum class LoginStatusEnum { LOGGED_IN, LOGGED_OUT }
    }
}
