package it.melvaro.product.signin

/**
 * What a sign-in screen does around the login itself: the fingerprint checks and the results of
 * the steps it opens.
 */
interface LoginStateListener {

    /**
     * Runs first for every result a sign-in step reports. Nothing is shared by default.
     */
    fun handleRequestResult(requestCode: Int) {}

    /**
     * Verifies the fingerprint when fingerprint login applies, else runs noNeededFunction.
     */
    fun verifyFingerprintOrRun(requestCode: Int, noNeededFunction: () -> Unit)

    /**
     * Verifies the fingerprint; on success the result is reported with requestCode.
     */
    fun verifyFingerprintOrRunAction(requestCode: Int)

    /**
     * Fingerprint login on a registered device.
     */
    fun showFingerprintLogin()
}
