package it.melvaro.product.http.headers

import it.melvaro.product.repositories.SettingsRepository
import javax.inject.Inject

/**
 * The session header: the token granted by the sign-in, kept in the app's preferences until the
 * logout.
 */
class Header @Inject constructor() {

    var token: String?
        get() = SettingsRepository.preferences().getString(TOKEN_KEY, null)
        set(value) {
            SettingsRepository.preferences().edit().putString(TOKEN_KEY, value).apply()
        }

    fun value(): String? = token?.let { "Bearer $it" }

    companion object {
        const val NAME = "Authorization"
        private const val TOKEN_KEY = "session_token"
    }
}
