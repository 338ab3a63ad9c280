package it.melvaro.product.signin

import android.app.Application
import androidx.lifecycle.LiveData
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.bean.application.SignInApplicationBean
import it.melvaro.product.bean.application.SignInFormApplicationBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.navigation.NavigationRoutes
import it.melvaro.product.repositories.SettingsRepository
import it.melvaro.product.repositories.TwoFARepository
import it.melvaro.product.repositories.UserRepository
import it.melvaro.product.ui.activities.main.MainActivityViewModel
import it.previnet.fondapi.R
import javax.inject.Inject

/**
 * What every sign-in screen shares: the form, the granted sign-in, the settings and Smart Lock.
 * The screen's own view model injects the repositories.
 */
abstract class SignInViewModel(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var settings: SettingsRepository

    @Inject
    lateinit var twoFARepository: TwoFARepository

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * The fingerprint settings, kept with the others.
     */
    val preferences: SettingsRepository
        get() = settings

    val credentialsClient: CredentialsClient = Credentials.getClient(ProductAppApplication.instance)

    /**
     * The form the screen binds.
     */
    val signInForm: ApplicationBean = SignInFormApplicationBean()

    /**
     * The last granted sign-in.
     */
    val signInBean: LiveData<ApplicationBean>
        get() = appCache

    fun openRegistration(activity: BaseActivity<*>, fragment: BaseSignInFragment<*>) {
        openRoute(fragment, NavigationRoutes.Route.OTP_REGISTRATION)
    }

    /**
     * The server no longer knows this device: the credential stored with it goes, then
     * onRemoved runs.
     */
    fun onDeviceRemoved(onRemoved: () -> Unit) {
        userRepository.clearCredential()
        onRemoved()
    }

    /**
     * The signed-in member goes to the home of the main screen.
     */
    fun loginWithActivity(activity: BaseActivity<*>, bean: SignInApplicationBean) {
        (activity.viewModel as? MainActivityViewModel)?.navigateTo(R.id.nav_home, true)
    }
}
