package it.melvaro.product.ui.activities.main

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.bean.application.ConfigurationApplicationBean
import it.melvaro.product.events.ConfigurationEvent
import it.melvaro.product.navigation.AppConstants
import it.melvaro.product.navigation.NavigationRoutes.Route
import it.melvaro.product.repositories.ConfigurationRepository
import it.melvaro.product.repositories.LoginRepository
import it.melvaro.product.repositories.LoginRepository.Companion.LoginStatusEnum
import it.melvaro.product.repositories.SettingsRepository
import it.melvaro.product.repositories.TwoFARepository
import it.melvaro.product.repositories.UserRepository
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.utils.OptionsMenuUtils
import it.previnet.fondapi.R
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * The main screen: which drawer entry is shown, the login state and the device registration.
 */
class MainActivityViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * The route each drawer entry opens.
         */
        val drawerRoutes = mapOf(
            R.id.nav_home to Route.HOME,
            R.id.nav_login to Route.LOGIN,
            R.id.nav_contact to Route.CONTACT,
            R.id.nav_profile to Route.PROFILE,
            R.id.nav_advance to Route.ADVANCE,
            R.id.nav_advance_claim to Route.ADVANCE_CLAIM,
            R.id.nav_contribution to Route.CONTRIBUTION,
            R.id.nav_regdevice to Route.TWOFA_ONBOARDING
        )
    }

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var deviceRepository: TwoFARepository

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var loginRepository: LoginRepository

    /**
     * The drawer entry shown in the main screen.
     */
    val selectedItem = MutableLiveData<Int?>()

    /**
     * The drawer entry to show next; the main screen shows each value it receives.
     */
    val openHomeFragment = MutableLiveData<Int?>()

    val deviceRegistered = MutableLiveData<Boolean>()

    val loggedIn: LiveData<Boolean>

    init {
        val status = ProductAppApplication.instance.loginStatus
        if (status.value == null) {
            status.value = if (userRepository.isLoggedIn()) LoginStatusEnum.LOGGED_IN else LoginStatusEnum.LOGGED_OUT
        }
        loggedIn = Transformations.map(status) { it == LoginStatusEnum.LOGGED_IN }
        // The loaded configuration is announced to the screens, which show its alerts.
        configurationRepository.loadConfiguration({}, {}, {}).observeForever { bean ->
            (bean as? ConfigurationApplicationBean)?.let { EventBus.getDefault().post(ConfigurationEvent(it)) }
        }
    }

    override fun injectDependencies() {
        ProductAppApplication.instance.appComponent.injectMainActivityViewModel(this)
    }

    /**
     * The entry named by fragmentToOpen, else the restored one, else the one already chosen,
     * else home.
     */
    fun initDrawer(activity: MainActivity, fragmentToOpen: String?, restoredItemId: Int?): LiveData<Int?> {
        val requested = fragmentToOpen?.let { OptionsMenuUtils.MenuRefresher.refresh(activity, it) }
        openHomeFragment.value = requested ?: restoredItemId ?: openHomeFragment.value ?: R.id.nav_home
        return openHomeFragment
    }

    /**
     * Shows the drawer entry unless it is already shown; reload shows it again.
     */
    fun navigateTo(itemId: Int, reload: Boolean = false) {
        if (reload || itemId != selectedItem.value) openHomeFragment.value = itemId
    }

    /**
     * An entry whose route belongs to the main screen becomes the selection; the others open
     * their own screen.
     */
    fun onDrawerItemSelected(activity: MainActivity, itemId: Int) {
        val route = drawerRoutes[itemId] ?: return
        if (AppConstants.navigationItems[route]?.intent?.component?.className == MainActivity::class.java.name) {
            selectedItem.value = itemId
        }
        openRoute(activity, route)
    }

    fun openSettings(activity: MainActivity) {
        openRoute(activity, Route.SETTINGS)
    }

    /**
     * Starts the password recovery with the link's extras, for a result under the code they carry.
     */
    fun openPasswordRecovery(activity: MainActivity, params: Bundle) {
        val intent = AppConstants.navigationItems[Route.EDIT_PASSWORD_RECOVERY]?.intent ?: return
        activity.startActivityForResult(intent.putExtras(params), params.getInt(AppConstants.extraRequestCode))
    }

    /**
     * Emits whether the device is registered.
     */
    fun checkDeviceRegistration(): LiveData<Boolean> {
        deviceRegistered.value = deviceRepository.isDeviceRegistered()
        return deviceRegistered
    }

    /**
     * Ends the session, then shows home to the guest.
     */
    fun logout(activity: MainActivity, requestCode: Int) {
        // The repository drops the session whatever the back end answers, before onStop runs.
        loginRepository.logout(::showLoading, {
            hideLoading()
            ProductAppApplication.instance.setLoginStatus(LoginStatusEnum.LOGGED_OUT)
            navigateTo(R.id.nav_home, true)
        }, {})
    }
}
