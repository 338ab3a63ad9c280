package it.melvaro.product.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator

/**
 * Cryptor over the AndroidKeyStore key store (API 23+): one AES key under keyAlias, used with
 * AES/GCM. Each encryption draws its own random IV, kept with the ciphertext, so the key is made
 * without randomized encryption to accept it.
 */
class Cryptor23 : Cryptor {

    private val keyStore: KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    // One instance for every call: the interface locks on it, then inits and runs it.
    private val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")

    init {
        // A key that can no longer be recovered is deleted by validateKey and made again.
        if (!keyStore.containsAlias(keyAlias()) || validateKey()) {
            generateKey()
        }
    }

    override fun cipher(): Cipher = cipher

    override fun keyStore(): KeyStore = keyStore

    override fun iv(): ByteArray = ByteArray(Cryptor.IV_SIZE).also { SecureRandom().nextBytes(it) }

    override fun generateKey() {
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        generator.init(
            KeyGenParameterSpec.Builder(keyAlias(), KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(false)
                .build()
        )
        generator.generateKey()
    }

    override fun keyAlias(): String = "product_credential_key"

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }
}
