package it.melvaro.product.repositories

import android.content.Context
import android.content.SharedPreferences
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.biometric.BiometricHelper
import it.melvaro.product.crypto.Cryptor23
import it.melvaro.product.di.scope.ApplicationScope
import it.melvaro.product.http.headers.Header
import javax.inject.Inject

/**
 * The user's settings and the credential of the last sign-in, kept in the app's preferences.
 */
@ApplicationScope
class SettingsRepository @Inject constructor() {

    var isFingerprintEnabled: Boolean
        get() = flag(FINGERPRINT)
        set(value) = setFlag(FINGERPRINT, value)

    /**
     * What the device supports: it has biometric hardware.
     */
    val isFingerprintSupported: Boolean
        get() = BiometricHelper.isSupported()

    var isSmartLockEnabled: Boolean
        get() = flag(SMART_LOCK)
        set(value) = setFlag(SMART_LOCK, value)

    val isLoggedIn: Boolean
        get() = Header().token != null

    /**
     * Handed to Analytics with each event; the app sends them to no analytics service.
     */
    val analyticsManager = Any()

    val username: String?
        get() = credential()?.first()

    val password: String?
        get() = credential()?.getOrNull(1)

    fun switchBooleanPreference(key: String) = setFlag(key, !flag(key))

    /**
     * Stores username and password as one encrypted text, the two separated by a new line.
     */
    fun storeCredential(username: String, password: String) {
        preferences().edit().putString(CREDENTIAL, Cryptor23().encryptString("$username\n$password")).apply()
    }

    fun clearCredential() {
        preferences().edit().remove(CREDENTIAL).apply()
    }

    private fun credential(): List<String>? = preferences().getString(CREDENTIAL, null)
        ?.let { Cryptor23().decryptString(it) }
        ?.takeIf { it.isNotEmpty() }
        ?.split('\n', limit = 2)

    private fun flag(key: String) = preferences().getBoolean(key, key == SMART_LOCK)

    private fun setFlag(key: String, value: Boolean) {
        preferences().edit().putBoolean(key, value).apply()
    }

    companion object {
        private const val FINGERPRINT = "fingerprint"
        // Smart Lock is on until the user turns it off
        private const val SMART_LOCK = "smart_lock"
        private const val CREDENTIAL = "credential"
        const val USER = "user"

        fun preferences(): SharedPreferences =
            ProductAppApplication.instance.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }
}
