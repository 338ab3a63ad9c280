package it.melvaro.product.repositories

import android.net.Uri
import it.melvaro.product.crypto.Cryptor23
import it.melvaro.product.di.scope.ApplicationScope
import javax.inject.Inject

/**
 * The device's registration for the second factor: the secret read from the fund's QR code.
 */
@ApplicationScope
class TwoFARepository @Inject constructor() {

    /**
     * The secret of an otpauth://totp link, or null when the code holds none.
     */
    fun getQrcode(value: String): String? {
        val uri = Uri.parse(value)
        return if (uri.scheme == "otpauth" && uri.host == "totp") uri.getQueryParameter("secret") else null
    }

    fun storeQrcodeAuth(auth: String) {
        SettingsRepository.preferences().edit().putString(QRCODE_AUTH, Cryptor23().encryptString(auth)).apply()
    }

    fun isDeviceRegistered(): Boolean = SettingsRepository.preferences().contains(QRCODE_AUTH)

    companion object {
        private const val QRCODE_AUTH = "qrcode_auth"
    }
}
