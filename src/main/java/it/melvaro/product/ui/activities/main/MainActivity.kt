/*
 * Hosts the app's main drawer screen and sends each user action, deep link and returned activity
 * result to `MainActivityViewModel`, which owns navigation and the user, device, settings and
 * configuration repositories. `onCreate` restores the navigation state and initialises navigation
 * first. Only then does it pass the launch intent through `onNewIntent`, so that a link can leave
 * a `fragmentToOpen` extra before `initDrawer` reads it. Live data from the view model drives the
 * drawer selection, the menu and the header text. Results from child screens come back through
 * `onActivityResult` as snackbars or dialogs. The selected drawer id survives recreation through
 * the saved state bundle.
 */
package it.melvaro.product.ui.activities.main

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.google.android.material.navigation.NavigationView
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.R as ProductR
import it.melvaro.product.alerts.ConfigurationDialogs
import it.melvaro.product.bean.application.AlertApplicationBean
import it.melvaro.product.navigation.AppConstants
import it.melvaro.product.navigation.NavigationRoutes
import it.melvaro.product.events.ConfigurationEvent
import it.melvaro.product.signin.AttachmentCallbacks
import it.melvaro.product.signin.BaseActivity
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.navigation.activity.ActivityMixin
import it.melvaro.product.ui.basecomponent.UiState
import it.melvaro.product.utils.DialogUtils
import it.melvaro.product.utils.OptionsMenuUtils
import it.melvaro.product.utils.SnackbarUtils
import it.previnet.fondapi.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity<MainActivityViewModel>(), ActivityMixin, AttachmentCallbacks {

    companion object {
        /**
         * Builds an explicit intent with the application singleton as context, which is only used
         * to resolve the component, so no activity is needed to build it.
         */
        fun newIntent(): Intent = Intent(ProductAppApplication.instance, MainActivity::class.java)
    }

    override lateinit var drawerToggle: ActionBarDrawerToggle

    override var navigationEnabled: Boolean = false
    override var savedState: Bundle? = null
    /**
     * Set to true for two seconds after a first back press; `onBackPressed` exits only while it is
     * true.
     */
    private var quitPending = false
    override val uiState: MutableLiveData<UiState> = MutableLiveData()

    /**
     * Both properties expose this activity itself to the mixin and callback interfaces it
     * implements.
     */
    override val context: Context = this

    override val baseActivity: BaseActivity<*> = this

    /**
     * Handles an incoming password recovery link.
     */
    private fun handleUriLink(uri: Uri) {
        // The extra is put on the shared intent stored in `AppConstants.navigationItems` before
        // `openRoute` runs; if the route has no entry there, the uri is dropped but the route is
        // still opened.
        if (!viewModel.userRepository.isLoggedIn()) {
            // CASO UTENTE NON LOGGATO
            val passwordRecoveryPath = NavigationRoutes.Route.EDIT_PASSWORD_RECOVERY
            val navItem = AppConstants.navigationItems[passwordRecoveryPath]
            val intent = navItem?.intent
            intent?.putExtra(AppConstants.extraDeepLinkUri, uri)

            viewModel.openRoute(this, passwordRecoveryPath)
        } else {
            // CASO UTENTE LOGGATO
            val params = Bundle().apply {
                putInt(AppConstants.extraRequestCode, AppConstants.requestPasswordRecovery)
                putParcelable(AppConstants.extraUri, uri)
            }
            viewModel.openPasswordRecovery(this, params)
        }
    }

    override fun initViewModel() {
        viewModel = BaseViewModel.create(this, MainActivityViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Branches are tested top to bottom and the first match wins; a request code not listed
        // here gets only the superclass handling.
        when {
            requestCode == AppConstants.requestLogin ||
            requestCode == AppConstants.requestReLogin -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.checkDeviceRegistration()
                    viewModel.navigateTo(R.id.nav_home, true)
                } else {
                    // On a failed or cancelled login, the fingerprint preference is toggled only
                    // while it is enabled, and the stored credentials are cleared in either case.
                    if (viewModel.settingsRepository.isFingerprintEnabled) {
                        viewModel.settingsRepository.switchBooleanPreference("fingerprint")
                    }
                    viewModel.userRepository.clearCredential()
                }
            }
            requestCode == AppConstants.requestPasswordRecovery -> {
                // The first child of the content frame is the root of the inflated layout, and the
                // snackbar is anchored to it. If there is no content view, or it is not a
                // ViewGroup, or the recovery did not succeed, nothing is shown.
                val layout = findViewById<View?>(android.R.id.content)?.let { content ->
                    if (content is ViewGroup) {
                        content.getChildAt(0)
                    } else null
                }
                if (layout != null && resultCode == Activity.RESULT_OK)
                    SnackbarUtils.showSnackbar(layout, R.string.edit_password_ok)
            }
            requestCode == AppConstants.requestEditPassword -> {
                if (resultCode == Activity.RESULT_OK) {
                    val layout = findViewById<View?>(android.R.id.content)?.let { content ->
                        if (content is ViewGroup) {
                            content.getChildAt(0)
                        } else null
                    }
                    if (layout != null)
                        SnackbarUtils.showSnackbar(layout, R.string.edit_password_ok)
                }
            }
            requestCode == AppConstants.requestOperation -> {
                if (resultCode == Activity.RESULT_OK) {
                    // An OK result shows a snackbar only when it carries `extraMessage`; without
                    // one, nothing is shown.
                    data?.getStringExtra(AppConstants.extraMessage)?.let { message ->
                        val layout = findViewById<View?>(android.R.id.content)?.let { content ->
                            if (content is ViewGroup) {
                                content.getChildAt(0)
                            } else null
                        }
                        layout?.let { SnackbarUtils.showSnackbarMessage(it, message) }
                    }
                }
            }
            requestCode == AppConstants.requestEditContacts -> {
                if (resultCode == Activity.RESULT_OK) {
                    val layout = findViewById<View?>(android.R.id.content)?.let { content ->
                        if (content is ViewGroup) {
                            content.getChildAt(0)
                        } else null
                    }
                    if (layout != null) SnackbarUtils.showSnackbar(layout, R.string.edit_contacts_ok)
                }
            }
            // Both registration flows share this branch; they differ only on failure, where the
            // after-login variant also clears the credentials.
            requestCode == AppConstants.requestRegisterDevice ||
            requestCode == AppConstants.requestRegisterDeviceAfterLogin -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Navigation to home is requested before the confirmation dialog is built, and
                    // the dialog is shown only if a content root was found.
                    viewModel.navigateTo(R.id.nav_home, true)
                    val layout = findViewById<View?>(android.R.id.content)?.let { content ->
                        if (content is ViewGroup) {
                            content.getChildAt(0)
                        } else null
                    }
                    layout?.let {
                        DialogUtils.buildMessageDialog(
                            it.context,
                            getString(R.string.reg_device_ok_title),
                            getString(R.string.reg_device_ok_desc)
                        ).show()
                    }
                } else {
                    // A failed registration shows the returned message only if one was passed
                    // back.
                    data?.getStringExtra(AppConstants.extraMessage)?.let { message ->
                        val layout = findViewById<View?>(android.R.id.content)?.let { content ->
                            if (content is ViewGroup) {
                                content.getChildAt(0)
                            } else null
                        }
                        layout?.let { SnackbarUtils.showSnackbarMessage(it, message) }
                    }
                    if(requestCode == AppConstants.requestRegisterDeviceAfterLogin) viewModel.userRepository.clearCredential()
                }
            }
            requestCode == AppConstants.requestUpdateDevice -> {
                // The update flow reuses the registration success strings; a failed update shows
                // nothing.
                if (resultCode == Activity.RESULT_OK) {
                    val layout = findViewById<View?>(android.R.id.content)?.let { content ->
                        if (content is ViewGroup) {
                            content.getChildAt(0)
                        } else null
                    }
                    layout?.let {
                        DialogUtils.buildMessageDialog(
                            it.context,
                            getString(R.string.reg_device_ok_title),
                            getString(R.string.reg_device_ok_desc)
                        ).show()
                    }
                }
            }
            requestCode == AppConstants.requestOtpUploadDocument -> {
                // The returned message must be present, but only as a signal: the dialog shows
                // fixed strings, not the message text.
                if (resultCode == Activity.RESULT_OK && data?.getStringExtra(AppConstants.extraMessage) != null) {
                    val layout = findViewById<View?>(android.R.id.content)?.let { content ->
                        if (content is ViewGroup) {
                            content.getChildAt(0)
                        } else null
                    }
                    layout?.let {
                        DialogUtils.buildMessageDialog(
                            it.context,
                            getString(R.string.otp_edit_upload_doc_complete_title),
                            getString(R.string.otp_edit_upload_doc_complete_message)
                        ).show()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        if (!quitPending) {
            // Example: a press at 0 ms shows the toast and arms the flag. A second press at 1500
            // ms exits, but at 2500 ms the posted reset has already run, so the toast shows again.
            Toast.makeText(this, R.string.press_again_to_quit, Toast.LENGTH_SHORT).show()
            quitPending = true
            Handler(Looper.getMainLooper()).postDelayed({ quitPending = false }, 2000)
        } else {
            // The app is marked inactive and its exit hook runs before the superclass finishes the
            // activity.
            ProductAppApplication.instance.setActive(false)
            ProductAppApplication.instance.onAppExit()
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Listeners reached through `dispatchConfigurationChanged` are notified before the
        // superclass handles the change.
        dispatchConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    /**
     * EventBus delivers this on the main thread, so the dialogs can be built directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfigurationEvent(event: ConfigurationEvent) {
        // Alerts show only while in the foreground and when the selected drawer item is null or
        // anything but home.
        if (isInForeground()) {
            if (viewModel.selectedItem.value.let {
                    it == null || it != R.id.nav_home
                }) {
                ConfigurationDialogs.showAlerts(
                    this,
                    viewModel.configurationRepository, event.configuration,
                    viewModel.settingsRepository.isFingerprintEnabled,
                    if (viewModel.loggedIn.value == true)
                        AlertApplicationBean.OPENINGCONDITION.SUMMARY
                    else
                        AlertApplicationBean.OPENINGCONDITION.DEFAULT
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Navigation state must be restored and navigation initialised before the intent and
        // drawer below rely on them.
        restoreNavigationState(savedInstanceState)
        initNavigation()

        // This is null on a fresh start; if a bundle exists without the key, `getInt` returns 0,
        // and 0 is passed on to `initDrawer`.
        val initialDrawerItemId = savedInstanceState?.getInt("selected_drawer")

        // Handle the link intent if present
        onNewIntent(intent)

        // When called from `onCreate`, before the lifecycle reaches CREATED, the totp branch of
        // `onNewIntent` only stores `fragmentToOpen` on this same intent, which is read here.
        val fragmentToOpen =
            intent?.extras?.getString("fragmentToOpen")
        // Each id the drawer emits is sent to the view model, then marked in the drawer; null
        // emissions are ignored.
        viewModel.initDrawer(this, fragmentToOpen, initialDrawerItemId)
            .observe(this) { selectedItem -> applySelectedDrawerItem(selectedItem) }
        // On each login change, the menu is rebuilt and the header shows the user name or the
        // guest label. The cached device registration flag is then refreshed from the repository.
        viewModel.loggedIn.observe(this) { isLoggedIn ->
            invalidateOptionsMenu()
            OptionsMenuUtils.update(this)
            (findViewById<NavigationView>(ProductR.id.nav_view))
                .getHeaderView(0)
                .findViewById<TextView>(ProductR.id.nav_header_textview)
                .text = if (isLoggedIn == true) viewModel.userRepository.user else getString(R.string.navigation_header_guest)

            viewModel.deviceRegistered.value = viewModel.deviceRepository.isDeviceRegistered()
        }

        // This check runs only with two-factor enabled and supported. While logged in, an
        // unregistered or unconfigured device locks the drawer and disables the menu.
        if (viewModel.configurationRepository.isTwoFaEnabledAndSupported) {
            viewModel.checkDeviceRegistration().observe(this) { registeredAndConfigured ->
                if (viewModel.loggedIn.value == true) {
                    setDrawerLocked(!registeredAndConfigured)
                    setMenuEnabled(registeredAndConfigured)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Don't inflate menu while the overlay is showing
        val overlayView = findViewById<FrameLayout>(ProductR.id.overlay_view)
        // Returning false means no menu is shown while the overlay is visible.
        if (overlayView.visibility == View.VISIBLE) {
            return false
        }

        menuInflater.inflate(R.menu.main_activity_menu, menu)

        // Hide logout item if user is not logged in
        if (viewModel.loggedIn.value == false) {
            // The logout item is hidden only when `loggedIn` is exactly false; while the value is
            // still null, the item stays visible.
            menu?.findItem(R.id.main_activity_menu_logout)?.isVisible = false
        }

        return true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Always check the Intent data for links
        intent?.data?.let { uri ->
            when {
                // 1. TOTP / 2FA link for a logged user whose device is not registered yet
                uri.host?.contains("totp") == true &&
                        viewModel.userRepository.isLoggedIn() &&
                        !viewModel.deviceRepository.isDeviceRegistered() -> {
                    // A totp link for a logged-in user on an unregistered device either defers to
                    // the drawer start-up or, once created, navigates straight to device
                    // registration.
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        intent?.putExtra(
                            "fragmentToOpen",
                            NavigationRoutes.Route.TWOFA_ONBOARDING.name
                        )
                    } else {
                        // The intent is stored first so that later `getIntent` calls see the link
                        // that triggered the navigation.
                        this.setIntent(intent)
                        viewModel.navigateTo(R.id.nav_regdevice)
                    }
                }

                // 2. PASSWORD RECOVERY LINK
                uri.path?.endsWith(NavigationRoutes.HtmlPage.PASSWORD_RECOVERY.fileName) == true -> {
                    // Reached only when the totp branch did not match; a uri that matches neither
                    // branch is ignored.
                    handleUriLink(uri)
                }

            }
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.main_activity_menu_logout -> {
                showLogoutDialogAndLogout()
                return true
            }

            R.id.main_activity_menu_settings -> {
                viewModel.openSettings(this)
                return true
            }

            else -> {
                // Any other item falls through to the shared base handling, and its result is
                // returned as is.
                return onBaseOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration is checked again on every resume, on top of the observed check that
        // `onCreate` set up.
        viewModel.checkDeviceRegistration()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save the currently selected drawer item
        viewModel.selectedItem.value?.let {
            // The id is written only when one is selected; `onCreate` reads it back under the same
            // key.
            outState.putInt("selected_drawer", it)
        }
    }

    /**
     * Enable or disable all UI interactions
     */
    override fun setAllEnabled(enable: Boolean) {
        // The same flag is sent, after the superclass, to the busy state, the options menu, the
        // drawer and the drawer state, in that order.
        super.setAllEnabled(enable)
        setBusy(enable)
        setOptionsEnabled(enable)
        setDrawerEnabled(enable)
        applyDrawerState(enable, true)
    }

    // helper to apply selected drawer item
    private fun applySelectedDrawerItem(resourceId: Int?) {
        // A null id is ignored, so nothing is selected until the drawer emits a real id.
        resourceId?.let {
            viewModel.onDrawerItemSelected(this, it)
            selectDrawerItem(it)
        }
    }

    private fun showLogoutDialogAndLogout() {
        // The confirmation text depends on whether the device is registered. Logout with
        // `requestLogout` runs only when the user confirms.
        DialogUtils.buildConfirmDialog(
            this, getString(R.string.logout),

            getString(
                if (viewModel.deviceRepository.isDeviceRegistered()) R.string.confirm_logout_registered else R.string.confirm_logout
            ),
            DialogInterface.OnClickListener { _, _ ->
                viewModel.logout(this, AppConstants.requestLogout)
            }
        ).show()
    }

}
