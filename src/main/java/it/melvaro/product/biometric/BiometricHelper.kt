package it.melvaro.product.biometric

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import it.melvaro.product.ProductAppApplication

/**
 * The device's biometric sensor: whether it can be used, and a prompt that verifies the user.
 */
object BiometricHelper {

    /**
     * True when the device has a biometric sensor with an enrolled fingerprint.
     */
    fun isAvailable(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            ProductAppApplication.instance.getSystemService(BiometricManager::class.java)
                ?.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * True when the device has a biometric sensor, whether or not a fingerprint is enrolled.
     */
    fun isSupported(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            ProductAppApplication.instance.getSystemService(BiometricManager::class.java)
                ?.canAuthenticate()?.let { it != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE } == true

    /**
     * Shows the system prompt; onSuccess runs on the main thread once the user is recognised.
     * Cancelling closes the prompt and runs nothing.
     */
    fun authenticate(activity: Activity, title: String, cancel: String, onSuccess: () -> Unit) {
        BiometricPrompt.Builder(activity)
            .setTitle(title)
            .setNegativeButton(cancel, activity.mainExecutor) { _, _ -> }
            .build()
            .authenticate(CancellationSignal(), activity.mainExecutor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                        onSuccess()
                    }
                })
    }
}
