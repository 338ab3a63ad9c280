/*
 * Robolectric tests of MainActivity, launched against BackendServer. The launch helper builds and
 * sets up the activity, then waits until this test object, registered on the default EventBus, has
 * counted a new ConfigurationEvent. Every controller is kept so that tearDown can pause, stop and
 * destroy it, and tearDown also unregisters from the bus and stops the server. The helpers build
 * the options menu through the activity's own callbacks, read the drawer header, the content-frame
 * fragment, the newest snackbar and the latest dialog, and deliver activity results. Each helper
 * idles the main looper so that posted work has run before any assertion.
 */
package it.melvaro.product.ui.activities.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.contacts.ContactFragment
import it.melvaro.product.events.ConfigurationEvent
import it.melvaro.product.features.home.HomeFragment
import it.melvaro.product.features.login.LoginFragment
import it.melvaro.product.features.settings.SettingsFragment
import it.melvaro.product.features.twofa.onboarding.TwofaOnboardingFragment
import it.melvaro.product.navigation.AppConstants
import it.melvaro.product.navigation.NavigationRoutes.Route
import it.melvaro.product.repositories.LoginRepository
import it.melvaro.product.repositories.RealmRepository
import it.melvaro.product.repositories.SettingsRepository
import it.melvaro.product.repositories.TwoFARepository
import it.melvaro.product.repositories.UserRepository
import it.melvaro.product.ui.activities.firstLevel.FirstLevelActivity
import it.melvaro.product.ui.advance.other.AdvanceClaimStep2Fragment
import it.previnet.fondapi.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import it.melvaro.product.idleUntil
import it.melvaro.product.signInMember
import it.melvaro.product.startBackend

/**
 * The app shell from the launched MainActivity, on the back-end stand-in's data.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Controllers that tearDown must close. launch adds its own; a screen built by hand from a
     * started intent, like the claim screen, must be added explicitly.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * The configurations announced to the screens so far.
     */
    private var configurations = 0

    /**
     * The default EventBus thread mode delivers on the posting thread, so the count is up to date
     * as soon as the post returns.
     */
    @Subscribe
    fun onConfigurationEvent(event: ConfigurationEvent) {
        configurations++
    }

    @Before
    fun setUp() {
        startBackend()
        // Registration comes before any launch so the first configuration announced is counted.
        // The bus is process-wide, so tearDown must unregister or this instance would keep
        // counting in later tests.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // Controllers are closed through the full lifecycle so no activity is left alive when the
        // next test starts.
        controllers.forEach { it.pause().stop().destroy() }
        BackendServer.stop()
    }


    /**
     * Signs in on the back end and sets the login status, as the sign-in screen does.
     */
    private fun signIn() {
        signInMember()
        ProductAppApplication.instance.setLoginStatus(LoginRepository.Companion.LoginStatusEnum.LOGGED_IN)
    }

    /**
     * Launches MainActivity and waits until the configuration that it loads is announced.
     */
    private fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        // The count is taken before setup, so only an event from this launch ends the wait: with 2
        // announced, the wait ends at 3.
        val announced = configurations
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        controllers += controller
        idleUntil { configurations > announced }
        return controller
    }

    /**
     * A MenuBuilder is filled through the activity's own callbacks. Null means onCreateOptionsMenu
     * returned false, which is how a disabled screen shows no menu at all.
     */
    private fun optionsMenu(activity: MainActivity): Menu? {
        val menu = MenuBuilder(activity)
        if (!activity.onCreateOptionsMenu(menu)) return null
        activity.onPrepareOptionsMenu(menu)
        return menu
    }

    private fun MainActivity.navView() = findViewById<NavigationView>(R.id.nav_view)

    /**
     * The header text lives in the first header view of the navigation drawer.
     */
    private fun MainActivity.header() = navView().getHeaderView(0).findViewById<TextView>(R.id.nav_header_textview).text.toString()

    private fun MainActivity.content() = supportFragmentManager.findFragmentById(R.id.content_frame)

    private fun MainActivity.openDrawerEntry(id: Int) {
        // performIdentifierAction dispatches the item as if it were tapped. Idling lets the
        // resulting fragment transaction commit before the caller inspects the content.
        navView().menu.performIdentifierAction(id, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The text of the newest snackbar, which is added after any that is still leaving.
     */
    private fun MainActivity.snackbarText(): String? {
        // Depth-first walk that collects the text of every snackbar_text view in child order. No
        // snackbar gives an empty list, so the method returns null.
        fun texts(view: View): List<String> = when {
            view.id == com.google.android.material.R.id.snackbar_text -> listOf((view as TextView).text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(window.decorView).lastOrNull()
    }

    private fun latestDialogMessage(): String? {
        // Idling first lets a dialog posted by the preceding call appear before the latest one is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private fun activityResult(activity: MainActivity, requestCode: Int, resultCode: Int, message: String? = null) {
        shadowOf(activity).callOnActivityResult(requestCode, resultCode,
            message?.let { Intent().putExtra(AppConstants.extraMessage, it) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun drawerHeaderAndOptionsMenuFollowTheLoginState() {
        val guest = launch().get()
        assertEquals(guest.getString(R.string.navigation_header_guest), guest.header())
        val guestMenu = optionsMenu(guest)!!
        assertFalse(guestMenu.findItem(R.id.main_activity_menu_logout).isVisible)

        guest.onOptionsItemSelected(guestMenu.findItem(R.id.main_activity_menu_settings))
        // Settings opens FirstLevelActivity rather than a fragment here. Building that activity
        // from the captured intent checks that it lands on SettingsFragment.
        val settings = shadowOf(guest).nextStartedActivity
        assertEquals(FirstLevelActivity::class.java.name, settings.component?.className)
        val settingsScreen = Robolectric.buildActivity(FirstLevelActivity::class.java, settings).setup().get()
        assertTrue(settingsScreen.supportFragmentManager.findFragmentById(R.id.content_frame) is SettingsFragment)

        // The sign-in happens while the guest screen is still running. After idling, the header
        // and the logout item change without a relaunch.
        signIn()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Mario Rossi", guest.header())
        assertTrue(optionsMenu(guest)!!.findItem(R.id.main_activity_menu_logout).isVisible)

        // setAllEnabled(false) makes onCreateOptionsMenu return false, so optionsMenu gives null.
        guest.setAllEnabled(false)
        assertNull(optionsMenu(guest))
    }

    @Test
    fun drawerEntriesOpenTheirRoutes() {
        val guest = launch().get()
        assertTrue(guest.content() is HomeFragment)
        guest.openDrawerEntry(R.id.nav_login)
        assertTrue(guest.content() is LoginFragment)
        guest.openDrawerEntry(R.id.nav_contact)
        assertTrue(guest.content() is ContactFragment)

        signIn()
        // A new launch after signing in gives a drawer that includes the member-only entries.
        val member = launch().get()
        member.openDrawerEntry(R.id.nav_regdevice)
        assertTrue(member.content() is TwofaOnboardingFragment)
        for (entry in listOf(R.id.nav_profile, R.id.nav_advance, R.id.nav_contribution)) {
            member.openDrawerEntry(entry)
            // Tab routes empty the content frame and show a four-page ViewPager instead, and the
            // drawer marks the entry that was opened.
            assertNull(member.content())
            assertEquals(4, member.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
            assertEquals(entry, member.navView().checkedItem?.itemId)
        }
        member.openDrawerEntry(R.id.nav_home)
        assertTrue(member.content() is HomeFragment)
    }

    @Test
    fun tabRouteShowsItsPagesWithTitlesAndIcons() {
        signIn()
        val activity = launch().get()
        activity.openDrawerEntry(R.id.nav_profile)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(View.VISIBLE, tabs.visibility)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("Dati personali", "Contatti", "Credenziali", "Comunicazioni"), titles)
        assertTrue((0 until tabs.tabCount).all { tabs.getTabAt(it)!!.icon != null })
    }

    @Test
    fun firstLevelRouteShowsItsFragmentAndItsResultComesBackUnderTheRouteCode() {
        signIn()
        val activity = launch().get()
        activity.openDrawerEntry(R.id.nav_advance_claim)
        // This route starts FirstLevelActivity for a result under requestCode1015 and leaves Home
        // in place in the main screen.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AppConstants.requestCode1015, started.requestCode)
        assertEquals(Route.ADVANCE_CLAIM, started.intent.getSerializableExtra(AppConstants.navigationKey))
        assertTrue(activity.content() is HomeFragment)

        val claim = Robolectric.buildActivity(FirstLevelActivity::class.java, started.intent).setup()
        controllers += claim
        // The claim step is nested in the child fragment manager of the content fragment, not
        // placed in the content frame directly.
        assertTrue(claim.get().supportFragmentManager.findFragmentById(R.id.content_frame)!!
            .childFragmentManager.findFragmentById(R.id.event_context_content) is AdvanceClaimStep2Fragment)

        // receiveResult matches the intent to its pending request, so the result comes back under
        // requestCode1015, and its message is shown as a snackbar.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra(AppConstants.extraMessage, "Richiesta inviata"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Richiesta inviata", activity.snackbarText())
    }

    @Test
    fun selectedDrawerEntrySurvivesRecreation() {
        val controller = launch()
        controller.get().openDrawerEntry(R.id.nav_contact)
        // Recreation goes through saved state, and both the checked drawer entry and the Contact
        // fragment are restored from it.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_contact, controller.get().navView().checkedItem?.itemId)
        assertTrue(controller.get().content() is ContactFragment)
    }

    @Test
    fun backTwiceWithinTwoSecondsQuits() {
        val activity = launch().get()
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.press_again_to_quit), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // Once the window has passed, the next back press only warns again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        ShadowToast.reset()
        activity.onBackPressed()
        assertEquals(1, ShadowToast.shownToastCount())
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // Quitting also marks the application inactive.
        assertFalse(ProductAppApplication.instance.isActive)
    }

    @Test
    fun logoutAsksSayingWhetherTheDeviceStaysRegisteredThenSignsOut() {
        signIn()
        val activity = launch().get()
        fun askLogout(): String? {
            activity.onOptionsItemSelected(optionsMenu(activity)!!.findItem(R.id.main_activity_menu_logout))
            return latestDialogMessage()
        }
        // The confirmation text depends on whether a QR-code auth is stored, so storing one
        // switches it to the registered wording.
        assertEquals(activity.getString(R.string.confirm_logout), askLogout())
        TwoFARepository().storeQrcodeAuth("auth")
        assertEquals(activity.getString(R.string.confirm_logout_registered), askLogout())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Logout completes asynchronously through the back end, so the wait is on the header going
        // back to the guest text.
        idleUntil { activity.header() == activity.getString(R.string.navigation_header_guest) }
        assertFalse(UserRepository().isLoggedIn())
        assertFalse(optionsMenu(activity)!!.findItem(R.id.main_activity_menu_logout).isVisible)
        assertTrue(activity.content() is HomeFragment)
    }

    @Test
    fun passwordRecoveryLinkOpensTheRecoveryWithTheLink() {
        val link = Uri.parse("https://127.0.0.1/ripristinoPassword.html?token=abc")
        val guest = launch(Intent(Intent.ACTION_VIEW, link)).get()
        // For a guest, the recovery link starts a screen under requestCode1041 with the
        // EDIT_PASSWORD_RECOVERY route and the link under extraDeepLinkUri.
        val signedOut = shadowOf(guest).nextStartedActivityForResult
        assertEquals(AppConstants.requestCode1041, signedOut.requestCode)
        assertEquals(Route.EDIT_PASSWORD_RECOVERY, signedOut.intent.getSerializableExtra(AppConstants.navigationKey))
        assertEquals(link, signedOut.intent.getParcelableExtra<Uri>(AppConstants.extraDeepLinkUri))

        signIn()
        val member = launch(Intent(Intent.ACTION_VIEW, link)).get()
        // For a member, the same link starts the recovery under requestPasswordRecovery, and the
        // link travels under extraUri instead.
        val signedIn = shadowOf(member).nextStartedActivityForResult
        assertEquals(AppConstants.requestPasswordRecovery, signedIn.requestCode)
        assertEquals(link, signedIn.intent.getParcelableExtra<Uri>(AppConstants.extraUri))

        // A link to another page is not a recovery link.
        val other = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/altro.html"))).get()
        assertNull(shadowOf(other).nextStartedActivityForResult)
    }

    @Test
    fun totpLinkLeadsOnlyAMemberWithAnUnregisteredDeviceToRegistration() {
        // Each launch gets its own intent, as the system gives it.
        fun totp() = Intent(Intent.ACTION_VIEW, Uri.parse("otpauth://totp/Fondo?secret=ABC"))
        // A guest who opens the link stays on Home.
        assertTrue(launch(totp()).get().content() is HomeFragment)

        signIn()
        val controller = launch(totp())
        assertTrue(controller.get().content() is TwofaOnboardingFragment)
        assertEquals(R.id.nav_regdevice, controller.get().navView().checkedItem?.itemId)

        // A running screen opens the link's destination at once.
        val running = launch()
        assertTrue(running.get().content() is HomeFragment)
        // newIntent reaches the running activity, which switches its content after the looper
        // idles.
        running.newIntent(totp())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(running.get().content() is TwofaOnboardingFragment)

        // With a QR-code auth stored, the device counts as registered, and the link no longer
        // leads to onboarding.
        TwoFARepository().storeQrcodeAuth("auth")
        assertTrue(launch(totp()).get().content() is HomeFragment)
    }

    @Test
    fun activityResultsShowTheirSnackbars() {
        val activity = launch().get()
        activityResult(activity, AppConstants.requestEditPassword, Activity.RESULT_OK)
        // Each snackbar is checked right after its result, so snackbarText picks the one just
        // added.
        assertEquals(activity.getString(R.string.edit_password_ok), activity.snackbarText())
        activityResult(activity, AppConstants.requestEditContacts, Activity.RESULT_OK)
        assertEquals(activity.getString(R.string.edit_contacts_ok), activity.snackbarText())
        activityResult(activity, AppConstants.requestOperation, Activity.RESULT_OK, "Operazione eseguita")
        assertEquals("Operazione eseguita", activity.snackbarText())
        // A cancelled device registration shows the message it returns. A successful one shows a
        // dialog instead, as the dialog test below checks.
        activityResult(activity, AppConstants.requestRegisterDevice, Activity.RESULT_CANCELED, "Registrazione non riuscita")
        assertEquals("Registrazione non riuscita", activity.snackbarText())
        activityResult(activity, AppConstants.requestPasswordRecovery, Activity.RESULT_OK)
        assertEquals(activity.getString(R.string.edit_password_ok), activity.snackbarText())
    }

    @Test
    fun cancelledEditsShowNothing() {
        val activity = launch().get()
        activityResult(activity, AppConstants.requestEditPassword, Activity.RESULT_CANCELED)
        activityResult(activity, AppConstants.requestEditContacts, Activity.RESULT_CANCELED)
        // An OK operation result with no message shows no snackbar, so only results that carry a
        // message are shown for this request.
        activityResult(activity, AppConstants.requestOperation, Activity.RESULT_OK)
        activityResult(activity, AppConstants.requestPasswordRecovery, Activity.RESULT_CANCELED)
        assertNull(activity.snackbarText())
    }

    @Test
    fun activityResultsShowTheirDialogs() {
        val activity = launch().get()
        activity.openDrawerEntry(R.id.nav_contact)
        // A successful registration shows its dialog and also replaces the Contact screen with
        // Home.
        activityResult(activity, AppConstants.requestRegisterDevice, Activity.RESULT_OK)
        assertEquals(activity.getString(R.string.reg_device_ok_desc), latestDialogMessage())
        assertTrue(activity.content() is HomeFragment)
        ShadowDialog.reset()
        activityResult(activity, AppConstants.requestUpdateDevice, Activity.RESULT_OK)
        assertEquals(activity.getString(R.string.reg_device_ok_desc), latestDialogMessage())
        ShadowDialog.reset()
        // An OK upload result with no message shows no dialog. With a message, the dialog shows
        // the fixed completion text rather than that message.
        activityResult(activity, AppConstants.requestOtpUploadDocument, Activity.RESULT_OK)
        assertNull(latestDialogMessage())
        activityResult(activity, AppConstants.requestOtpUploadDocument, Activity.RESULT_OK, "ok")
        assertEquals(activity.getString(R.string.otp_edit_upload_doc_complete_message), latestDialogMessage())
    }

    @Test
    fun loginResultReturnsHomeOrDropsTheCredential() {
        signIn()
        val settings = SettingsRepository()
        // Fingerprint is switched here so that the cancelled re-login below can be seen turning it
        // off.
        settings.switchBooleanPreference("fingerprint")
        val activity = launch().get()
        activity.openDrawerEntry(R.id.nav_contact)
        activityResult(activity, AppConstants.requestLogin, Activity.RESULT_OK)
        assertTrue(activity.content() is HomeFragment)
        assertEquals("mrossi", settings.username)

        // A cancelled re-login turns fingerprint off and forgets the saved username.
        activityResult(activity, AppConstants.requestReLogin, Activity.RESULT_CANCELED)
        assertFalse(settings.isFingerprintEnabled)
        assertNull(settings.username)
        // A failed registration after login drops the credential too; a plain one keeps it.
        signIn()
        // signIn stores the username again, so each following result shows on its own whether the
        // credential is dropped.
        activityResult(activity, AppConstants.requestRegisterDevice, Activity.RESULT_CANCELED)
        assertEquals("mrossi", settings.username)
        activityResult(activity, AppConstants.requestRegisterDeviceAfterLogin, Activity.RESULT_CANCELED)
        assertNull(settings.username)
    }

    @Test
    fun configurationAlertsShowOutsideHomeOnly() {
        signIn()
        launch()
        // The first launch lands on Home, where no configuration alert is shown.
        assertNull(latestDialogMessage())

        RealmRepository().clear()
        // The fragmentToOpen extra, holding the route's name, opens Contact directly, and outside
        // Home the configuration's alert appears as a dialog after the Realm data has been
        // cleared.
        launch(Intent().putExtra("fragmentToOpen", Route.CONTACT.name))
        assertEquals("È disponibile l'estratto conto dell'anno passato.", latestDialogMessage())
    }

    @Test
    fun twoFaLocksTheDrawerAndMenuOfAMemberWithAnUnregisteredDevice() {
        signIn()
        val controller = launch()
        // The configuration is now known: the next creation of the screen applies it.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // With no QR-code auth stored, the member's drawer is locked closed and the settings item
        // is disabled. Storing one and recreating unlocks both.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(activity.navView()))
        assertFalse(optionsMenu(activity)!!.findItem(R.id.main_activity_menu_settings).isEnabled)

        TwoFARepository().storeQrcodeAuth("auth")
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val registered = controller.get()
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED,
            registered.findViewById<DrawerLayout>(R.id.drawer_layout).getDrawerLockMode(registered.navView()))
        assertTrue(optionsMenu(registered)!!.findItem(R.id.main_activity_menu_settings).isEnabled)
    }
}
