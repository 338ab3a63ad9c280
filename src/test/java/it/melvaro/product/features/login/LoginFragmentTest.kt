/*
 * Drives sign-in through the LOGIN entry of MainActivity's drawer, using BackendServer's members.
 * It covers right and wrong passwords, a member who must register first, an unreachable back end,
 * a removed device, saved credentials, the fingerprint offer, step results sent back to the form,
 * and how the credential is kept on the device. setUp starts the back end with an empty store,
 * builds the activity, reports no fingerprint hardware and waits for the configuration. Teardown
 * closes the activity and stops the server. The helpers fill and send the form, wait for the home
 * screen, find this activity's newest dialog, and read analytics events from the log.
 */
package it.melvaro.product.features.login

import android.app.Activity
import android.content.ContextWrapper
import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendServer
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.material.button.MaterialButton
import com.google.android.material.navigation.NavigationView
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.bean.application.SignInApplicationBean
import it.melvaro.product.contacts.ContactFragment
import it.melvaro.product.crypto.Cryptor23
import it.melvaro.product.features.home.HomeFragment
import it.melvaro.product.navigation.AppConstants
import it.melvaro.product.navigation.NavigationRoutes.Route
import it.melvaro.product.repositories.ConfigurationRepository
import it.melvaro.product.repositories.LoginRepository.Companion.LoginStatusEnum
import it.melvaro.product.repositories.SettingsRepository
import it.melvaro.product.repositories.TwoFARepository
import it.melvaro.product.ui.activities.firstLevel.FirstLevelActivity
import it.melvaro.product.ui.activities.main.MainActivity
import it.previnet.fondapi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.security.KeyStore
import javax.crypto.spec.SecretKeySpec
import it.melvaro.product.idleUntil
import it.melvaro.product.startBackend

/**
 * Sign-in from the main screen's LOGIN entry on the back-end stand-in's members.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so it reads the activity of whatever controller setUp assigned.
     */
    private val activity get() = controller.get()
    /**
     * Tests read and write it directly to check what sign-in kept: the credential, username,
     * password and the fingerprint flag.
     */
    private val settings = SettingsRepository()

    @Before
    fun setUp() {
        startBackend()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Tests that want the fingerprint offer turn the hardware on again before opening the
        // form.
        fingerprintHardware(false)
        // The configuration comes first, so its alerts are not shown over the form.
        idleUntil { ConfigurationRepository().isTwoFaEnabledAndSupported }
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        BackendServer.stop()
    }


    /**
     * The fragment in content_frame; its class tells which screen is showing.
     */
    private fun content() = activity.supportFragmentManager.findFragmentById(R.id.content_frame)

    private fun openLogin(): LoginFragment? {
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_login, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Null when the drawer pick did not put a LoginFragment in the content frame; tests that
        // need the fragment unwrap it with !!.
        return content() as? LoginFragment
    }

    /**
     * Sets both fields and clicks without idling the looper; the wait that the caller runs
     * afterwards lets the work proceed.
     */
    private fun submit(username: String, password: String) {
        activity.findViewById<EditText>(R.id.login_username).setText(username)
        activity.findViewById<EditText>(R.id.login_password).setText(password)
        button().performClick()
    }

    private fun button() = activity.findViewById<MaterialButton>(R.id.signInButton)

    private fun loggedIn() = ProductAppApplication.instance.loginStatus.value == LoginStatusEnum.LOGGED_IN

    /**
     * Needs both a logged-in status and HomeFragment in the content frame.
     */
    private fun awaitHome() = idleUntil { loggedIn() && content() is HomeFragment }

    /**
     * The newest dialog of this test's screen (screens of other tests may still show theirs).
     */
    private fun latestDialog() = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
        generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
    } as AlertDialog?

    private fun awaitDialog(): AlertDialog {
        // Waits for a showing dialog of this activity, then looks it up again to return it.
        idleUntil { latestDialog()?.isShowing == true }
        return latestDialog()!!
    }

    /**
     * alertTitle is AppCompat's title view in an AlertDialog; the !! fails the test when the
     * dialog has no such view.
     */
    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    private fun AlertDialog.click(which: Int) {
        getButton(which).performClick()
        // Idles after the click, so the button's handler and whatever it posts have run before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Analytics events are read back from Robolectric's captured log under the Analytics tag.
     */
    private fun tracked() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    private fun smartLock() = Credentials.getClient(activity)

    /**
     * Asks the credentials client for a password login; the result is null when the request has
     * none.
     */
    private fun savedCredential() =
        smartLock().request(CredentialRequest.Builder().setPasswordLoginSupported(true).build()).result?.credential

    /**
     * Gives the device fingerprint hardware with an enrolled fingerprint, or no such hardware.
     */
    private fun fingerprintHardware(present: Boolean) =
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(present)

    @Test
    fun correctPasswordSignsInAndGoesHome() {
        openLogin()
        submit("mrossi", "Melvaro2024")
        // Without fingerprint hardware, no offer comes first.
        awaitHome()
        // No dialog of this activity was shown on the way home.
        assertNull(latestDialog())
        assertEquals("Mario Rossi", activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
            .findViewById<TextView>(R.id.nav_header_textview).text.toString())
    }

    @Test
    fun wrongPasswordShowsTheMappedErrorWhoseDismissAndRetryWork() {
        openLogin()
        submit("mrossi", "sbagliata")
        var dialog = awaitDialog()
        // The sign-in button stays disabled while the error dialog is up.
        assertFalse(button().isEnabled)
        // The message takes the back end's error code as its format argument.
        assertEquals(activity.getString(R.string.dialog_error_message, "WRONG_CREDENTIALS"),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button only closes the dialog and enables the form again.
        dialog.click(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(button().isEnabled)

        submit("mrossi", "sbagliata")
        dialog = awaitDialog()
        activity.findViewById<EditText>(R.id.login_password).setText("Melvaro2024")
        // The positive button retries with what the fields hold now, so the corrected password
        // signs in.
        dialog.click(DialogInterface.BUTTON_POSITIVE)
        awaitHome()
    }

    @Test
    fun registrationRequiredOpensTheRegistrationAndTheFormWorksAgainAfterIt() {
        openLogin()
        // This member must register first: instead of a sign-in, FirstLevelActivity is started on
        // the OTP registration route.
        submit("lbianchi", "Bianchi2024")
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val registration = shadowOf(activity).nextStartedActivity
        assertEquals(FirstLevelActivity::class.java.name, registration.component?.className)
        assertEquals(Route.OTP_REGISTRATION, registration.getSerializableExtra(AppConstants.navigationKey))
        assertFalse(loggedIn())

        // Back without registering, the same form can be sent again.
        shadowOf(activity).receiveResult(registration, Activity.RESULT_CANCELED, null)
        // Runs the handling of the cancelled result, which enables the button again.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(button().isEnabled)
        submit("mrossi", "Melvaro2024")
        awaitHome()
    }

    @Test
    fun anUnreachableBackEndShowsItsErrorAndRetrySignsInOnceItIsBack() {
        openLogin()
        // Stopped after the form is open, so only the sign-in call finds no server.
        BackendServer.stop()
        submit("mrossi", "Melvaro2024")
        val dialog = awaitDialog()
        assertEquals(activity.getString(R.string.dialog_error_message, "NETWORK_ERROR"),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Started again before the retry, so the retry reaches it.
        BackendServer.start()
        dialog.click(DialogInterface.BUTTON_POSITIVE)
        awaitHome()
    }

    @Test
    fun removedDeviceAlertDropsTheCredentialAndItsConfirmOffersTheSavedOne() {
        // A stored credential, so the test can check that the removed-device error drops it.
        settings.storeCredential("mrossi", "Melvaro2024")
        val login = openLogin()!!
        smartLock().save(Credential.Builder("mrossi").setPassword("Melvaro2024").build())
        // Called directly with the error bean of a 403 answer carrying the removed-device code,
        // with no network call.
        login.handleLoginError(ErrorBean(403, listOf("OTP_2FA_UNREG_DEVICE")), false)
        // The credential is already gone before the alert is awaited.
        assertNull(settings.username)
        val alert = awaitDialog()
        assertEquals(activity.getString(R.string.device_removed_alert_title),
            alert.title())
        // Confirming the alert signs in with the credential saved through the credentials client
        // above.
        alert.click(DialogInterface.BUTTON_POSITIVE)
        awaitHome()
    }

    @Test
    fun smartLockSavesTheSignInAndOffersItBack() {
        openLogin()
        submit("mrossi", "Melvaro2024")
        awaitHome()
        // After a successful sign-in through the form, the same id and password are saved through
        // the credentials client.
        val saved = savedCredential()!!
        assertEquals("mrossi" to "Melvaro2024", saved.id to saved.password)

        // Logout does not remove the saved credential, so reopening the form signs in on its own
        // and tracks a migrated-login success.
        activity.viewModel.logout(activity, AppConstants.requestLogout)
        idleUntil { !loggedIn() }
        openLogin()
        awaitHome()
        assertTrue("APP_MIGRATED_LOGIN_SUCCESS" in tracked())
    }

    @Test
    fun failedMigratedSignInIsOnlyTracked() {
        // A saved credential with a wrong password, so the automatic attempt fails.
        smartLock().save(Credential.Builder("mrossi").setPassword("cambiata").build())
        openLogin()
        // Opening the form is enough to start the attempt. Its failure is marked only by an
        // analytics event: no dialog shows and the form stays enabled.
        idleUntil { "APP_MIGRATED_LOGIN_FAILURE" in tracked() }
        assertNull(latestDialog())
        assertFalse(loggedIn())
        assertTrue(button().isEnabled)
    }

    @Test
    fun fingerprintOfferDeclinedSignsIn() {
        // With the hardware present, a successful sign-in first offers fingerprint login.
        fingerprintHardware(true)
        openLogin()
        submit("mrossi", "Melvaro2024")
        val offer = awaitDialog()
        assertEquals(activity.getString(R.string.fingerprint_enable_title), offer.title())
        offer.click(DialogInterface.BUTTON_NEGATIVE)
        awaitHome()
        assertFalse(settings.isFingerprintEnabled)
    }

    @Test
    fun fingerprintOfferAcceptedVerifiesThenTurnsFingerprintLoginOn() {
        fingerprintHardware(true)
        openLogin()
        submit("mrossi", "Melvaro2024")
        awaitDialog().click(DialogInterface.BUTTON_POSITIVE)
        // Accepting the offer does not turn the flag on by itself; the biometric prompt must
        // succeed first.
        assertFalse(settings.isFingerprintEnabled)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        awaitHome()
        assertTrue(settings.isFingerprintEnabled)

        // Signed in with fingerprint login on, the form asks for the fingerprint, not Smart Lock.
        openLogin()
        // With the flag on, opening the form brings up a biometric prompt, and its success signs
        // in.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        awaitHome()
        assertTrue(settings.isFingerprintEnabled)
    }

    @Test
    fun stepResultsResumeTheSignIn() {
        // The QR code step registers the device and flips fingerprint login.
        var login = openLogin()!!
        // Seeds the cached sign-in answer before the step result arrives.
        login.viewModel.appCache.value = SignInApplicationBean("t", "Mario Rossi")
        login.qrcodeValue = "otpauth://totp/Fondo?secret=SEGRETO"
        // Called directly, as if the QR code screen had returned OK after qrcodeValue was set.
        login.onActivityResult(AppConstants.qrcodeRequestCode, Activity.RESULT_OK, null)
        awaitHome()
        assertTrue(TwoFARepository().isDeviceRegistered())
        // The QR value is cleared once it has been used.
        assertNull(login.qrcodeValue)
        assertTrue(settings.isFingerprintEnabled)

        // The registration step opens the screen the main screen was started for, once.
        activity.intent.putExtra("fragmentToOpen", Route.CONTACT.name)
        login = openLogin()!!
        // The open-fragment result opens the screen named by the intent's fragmentToOpen extra,
        // which is CONTACT here.
        login.onActivityResult(AppConstants.openFragmentRequestCode, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(content() is ContactFragment)
        // The extra is removed, so a later result does not open that screen again.
        assertNull(activity.intent.getStringExtra("fragmentToOpen"))
    }

    @Test
    fun storedCredentialIsEncryptedAndAnUnrecoverableKeyIsReplaced() {
        // The alias under which Cryptor23 keeps its key in the Android key store.
        val alias = Cryptor23().keyAlias()
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // Puts a password-protected key under that alias before sign-in. After sign-in the test
        // expects getKey with a null password to return a key.
        keyStore.setKeyEntry(alias, SecretKeySpec(ByteArray(32), "AES"), "altro".toCharArray(), null)

        openLogin()
        submit("mrossi", "Melvaro2024")
        awaitHome()
        assertNotNull(keyStore.getKey(alias, null))
        // The raw preference value under credential contains neither the username nor the password
        // as plain text.
        val stored = SettingsRepository.preferences().getString("credential", null)!!
        assertFalse(stored.contains("mrossi") || stored.contains("Melvaro2024"))
        // Reading back through SettingsRepository gives the same pair.
        assertEquals("mrossi" to "Melvaro2024", settings.username to settings.password)
        // Each encryption has its own IV, so the same credential never reads the same twice.
        settings.storeCredential("mrossi", "Melvaro2024")
        assertNotEquals(stored, SettingsRepository.preferences().getString("credential", null))
        assertEquals("mrossi" to "Melvaro2024", settings.username to settings.password)
    }
}
