/*
 * Encrypts and decrypts bytes, and Base64 strings built on them, in GCM mode with a key read from
 * the keystore under keyAlias. Implementers supply the cipher, keystore, IV source, alias and key
 * generation, while the shared logic fixes the format: a 12-byte IV followed by the ciphertext and
 * its 128-bit tag. Any failure posts a CryptoErrorEvent and yields an empty array instead of
 * throwing, so decryptString then returns an empty string.
 */
package it.melvaro.product.crypto

import android.util.Base64
import it.melvaro.product.events.CryptoErrorEvent
import org.greenrobot.eventbus.EventBus
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

interface Cryptor {
    fun encryptString(input: String): String = Base64.encodeToString(encryptBytes(input.toByteArray()), Base64.DEFAULT)

    fun decryptString(encrypted: String): String {
        val encryptedBytes = Base64.decode(encrypted, Base64.DEFAULT)
        val decrypted = decryptBytes(encryptedBytes)
        return String(decrypted)
    }

    fun encryptBytes(input: ByteArray): ByteArray {
        return try {
            // Locks on the cipher object so that init and doFinal from different threads cannot
            // interleave; this relies on cipher() returning the same instance on every call.
            synchronized(cipher()) {
                // Each encryption takes a new IV, stored ahead of the ciphertext it opens.
                val iv = iv()
                cipher().init(Cipher.ENCRYPT_MODE, secretKey(), GCMParameterSpec(128, iv))
                // A 5-byte input gives 12 IV bytes plus 5 cipher bytes plus a 16-byte tag, 33
                // bytes in all.
                iv + cipher().doFinal(input)
            }
        } catch (e: Exception) {
            EventBus.getDefault().post(CryptoErrorEvent("Cryptor23-encrypt"))
            byteArrayOf()
        }
    }

    fun decryptBytes(encrypted: ByteArray): ByteArray {
        return try {
            synchronized(cipher()) {
                // The first IV_SIZE bytes are read as the IV and the rest is decrypted; input
                // shorter than 12 bytes throws and ends in the catch branch.
                cipher().init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(128, encrypted, 0, IV_SIZE))
                cipher().doFinal(encrypted, IV_SIZE, encrypted.size - IV_SIZE)
            }
        } catch (e: Exception) {
            EventBus.getDefault().post(CryptoErrorEvent("Cryptor23-decrypt"))
            byteArrayOf()
        }
    }

    fun cipher(): Cipher

    fun keyStore(): KeyStore

    fun iv(): ByteArray

    @Throws(InvalidAlgorithmParameterException::class)
    fun generateKey()

    /**
     * Any keystore error during deletion is swallowed.
     */
    fun deleteKey() {
        try {
            keyStore().deleteEntry(keyAlias())
        } catch (e: Exception) {
        }
    }

    // Returns true when the stored key could not be recovered and has been deleted
    fun validateKey(): Boolean {
        return try {
            secretKey()
            false
        } catch (e: UnrecoverableKeyException) {
            deleteKey()
            true
        }
    }

    /**
     * The key is read with a null password.
     */
    private fun secretKey(): Key = keyStore().getKey(keyAlias(), null)

    fun keyAlias(): String

    companion object {
        const val IV_SIZE = 12
    }
}
