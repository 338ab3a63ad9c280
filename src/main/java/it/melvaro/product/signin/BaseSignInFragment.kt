/*
 * Runs the shared sign-in flow for fragments whose view model extends SignInViewModel, from the
 * submitted form through optional credential saving to the final loginWithActivity call. A normal
 * login goes loginWithBean, then trySmartLockLogin, then completeLogin. If the Play services
 * credentials client needs user confirmation to save, the flow pauses on
 * startIntentSenderForResult and resumes in onActivityResult. requestSavedCredentials reads stored
 * credentials back and hands them to the onCredentialRetrieved hook for subclasses.
 * onRequestResult resumes login after fingerprint, QR code or fragment-opening checks. The fields
 * smartLockShown and qrcodeValue carry state between these callbacks.
 */
package it.melvaro.product.signin

import android.app.Activity
import android.content.Intent
import android.content.IntentSender

import androidx.lifecycle.Lifecycle

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.button.MaterialButton

import it.melvaro.product.ProductAppApplication
import it.melvaro.product.ViewIds
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.bean.application.SignInApplicationBean
import it.melvaro.product.bean.application.SignInFormApplicationBean
import it.melvaro.product.biometric.BiometricHelper
import it.melvaro.product.common.Analytics
import it.melvaro.product.navigation.AppConstants
import it.melvaro.product.errors.ErrorMapper
import it.melvaro.product.repositories.LoginRepository
import it.melvaro.product.ui.activities.main.MainActivity
import it.melvaro.product.utils.DialogUtils
import it.melvaro.product.utils.ErrorCode
import it.melvaro.product.utils.OptionsMenuUtils
import it.previnet.fondapi.R

abstract class BaseSignInFragment<T : SignInViewModel>:BaseBindingFragment<T>(), LoginStateListener {

    /**
     * Becomes true once a password credential has been retrieved, which blocks later
     * requestSavedCredentials calls on this instance; nothing here sets it back to false.
     */
    var smartLockShown = false
    /**
     * Filled by the error dialog's retry callback and read in onRequestResult for
     * qrcodeRequestCode; it is cleared there only when getQrcode returns a non-null auth.
     */
    var qrcodeValue: String? = null

    /**
     * Does nothing if the host is not a BaseActivity. Retry stores the string passed back by the
     * dialog and re-clicks the sign-in button; dismiss only re-enables that button.
     */
    private fun showErrorDialog(errorBean: ErrorBean) {
        val activity = (activity as? BaseActivity<*>) ?: return
        val dialog = DialogUtils.buildErrorDialog(activity,
            ErrorMapper.map(errorBean),
            onRetryClicked = {
                qrcodeValue = it
                view?.findViewById<MaterialButton>(ViewIds.signInButton)?.performClick()
            },
            onDismissClicked = { view?.findViewById<MaterialButton>(ViewIds.signInButton)?.isEnabled = true })
        // buildErrorDialog can return null, and then no dialog appears.
        dialog?.show()
    }

    /**
     * Checks run in order and the first match wins. A migrated app failing with unauthorized or
     * server error is only tracked, with no dialog. A registration-required message opens
     * registration. An unregistered-device mapping removes the device and then alerts. Any other
     * mapped error shows the dialog. An error that maps to null is silently dropped.
     */
    fun handleLoginError(
        bean: ErrorBean,
        appMigrated: Boolean) {
        if (appMigrated &&
            (bean.code == ErrorCode.UNAUTHORIZED.code || bean.code == ErrorCode.SERVER_ERROR.code)) {
            Analytics.trackEvent(
                viewModel.settings.analyticsManager,
                Analytics.Event.APP_MIGRATED_LOGIN_FAILURE)
            return
        }
        if (bean.messageCodeList.contains(ErrorBean.Companion.ERRORCODEMESSAGE.REG_REQUIRED.code)) {
            (activity as? BaseActivity<*>)?.let {
                viewModel.openRegistration(it, this)
            }
        } else if (ErrorMapper.map(bean) != null) {
            if (ErrorMapper.map(bean) == ErrorBean.Companion.ERRORCODEMESSAGE.OTP_2FA_UNREG_DEVICE) {
                viewModel.onDeviceRemoved {
                    // The posted alert runs only if the fragment still has a view and context when
                    // the message is handled; otherwise it is skipped. Pressing OK asks for saved
                    // credentials again.
                    view?.post {
                        view?.context?.let { context ->
                            DialogUtils.buildAlertDialog(context,
                                getString(R.string.device_removed_alert_title),
                                getString(R.string.device_removed_alert_description),
                                positiveClickListener = { _, _ -> requestSavedCredentials() }).show()
                        }
                    }
                }
            } else {
                showErrorDialog(bean)
            }
        }
    }

    /**
     * When trySmartLockLogin returns true, the save callback or onActivityResult is responsible
     * for calling completeLogin, so it must not be called here as well.
     */
    fun loginWithBean(bean: SignInApplicationBean, migrated: Boolean) {
        // Try Smart Lock (if enabled) prior to calling the login process
        if (trySmartLockLogin(bean, migrated)) {
            return
        } else {
            // just go on with the standard login process
            completeLogin(bean)
        }
    }

    fun requestSavedCredentials() {
        // Runs only when saved credentials are enabled, fingerprint login is off and no credential
        // has yet been shown.
        if (viewModel.settings.isSmartLockEnabled
            && !viewModel.preferences.isFingerprintEnabled
            && !smartLockShown) {
            val request = CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build()
            viewModel.credentialsClient
                .request(request)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        it.result?.credential?.let {

                            // Only credentials with a null account type are used, which the
                            // credentials API gives to password credentials; credentials tied to
                            // an identity provider are ignored.
                            if (it.accountType == null) {
                                smartLockShown = true

                                onCredentialRetrieved(it)
                            }
                        }
                    } else {
                        val e = it.exception

                        if (e is ResolvableApiException) {
                            try {
                                // The account chooser is launched only while the activity is
                                // resumed. Any failure is swallowed, so the request simply ends
                                // with no credential.
                                if (e.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED
                                    && requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                    startIntentSenderForResult(e.resolution.intentSender,
                                        AppConstants.credentialRequestCode,
                                        null,
                                        0,
                                        0,
                                        0,
                                        null)
                                }
                            } catch (e: Exception) {
                                // ignored
                            }
                        }
                    }
                }
        }
    }

    /**
     * Hook for subclasses; the default does nothing with the retrieved credential.
     */
    open fun onCredentialRetrieved(credential: Credential) {
    }

    /**
     * Dispatches on requestCode, and only when hosted by a BaseActivity. Any code not matched
     * explicitly toggles the fingerprint preference before logging in with the current bean.
     */
    fun onRequestResult(requestCode: Int) {
        super.handleRequestResult(requestCode)
        val activity = activity as? BaseActivity<*>
        if (activity != null) {
            if (requestCode == AppConstants.qrcodeRequestCode) {
                // A pending QR value is converted into an auth and stored. The fingerprint
                // preference is toggled only when that conversion succeeds, yet login proceeds
                // either way.
                qrcodeValue?.let {
                    ProductAppApplication.instance.setLoginStatus(LoginRepository.Companion.LoginStatusEnum.LOGGED_IN)
                    val twoFARepository = viewModel.twoFARepository
                    val auth = twoFARepository.getQrcode(it)
                    auth?.let {
                        twoFARepository.storeQrcodeAuth(auth)
                        qrcodeValue = null
                        viewModel.preferences.switchBooleanPreference("fingerprint")
                    }
                }
                (viewModel.signInBean.value as? SignInApplicationBean)?.also {
                    viewModel.loginWithActivity(activity, it)
                }
            } else if (requestCode == AppConstants.openFragmentRequestCode) {
                (activity as? MainActivity)?.let { mainActivity ->
                    ProductAppApplication.instance.setLoginStatus(LoginRepository.Companion.LoginStatusEnum.LOGGED_IN)
                    // Example: an intent extra fragmentToOpen="x" is removed, then used to refresh
                    // the menu and open that fragment, and the method returns without calling
                    // loginWithActivity.
                    val strFragment = if (mainActivity.intent?.extras != null) {
                        mainActivity.intent!!.extras!!.getString("fragmentToOpen")
                    } else null
                    // Removing the extra makes a later call with the same intent fall through to
                    // the login below.
                    mainActivity.intent?.removeExtra("fragmentToOpen")
                    if (strFragment != null) {
                        mainActivity.viewModel.openHomeFragment.value =
                            OptionsMenuUtils.MenuRefresher.refresh(activity, strFragment)
                        return
                    }
                }
                // If the signInBean value is not a SignInApplicationBean, a default-constructed
                // bean is used instead.
                viewModel.loginWithActivity(activity,
                    (viewModel.signInBean.value as? SignInApplicationBean)
                        ?: SignInApplicationBean())
            } else if (requestCode == AppConstants.fingerprintCheckRequestCode) {
                (viewModel.signInBean.value as? SignInApplicationBean)?.also {
                    viewModel.loginWithActivity(activity,
                        it)
                }
            } else {
                viewModel.preferences.switchBooleanPreference("fingerprint")
                (viewModel.signInBean.value as? SignInApplicationBean)?.also {
                    viewModel.loginWithActivity(activity,
                        it)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Login completes whatever the resultCode is, so declining the save still signs in.
        // SMART_LOCK_SAVED is tracked only on RESULT_OK, while the migrated success event is
        // tracked in every case.
        if (requestCode == AppConstants.credentialSaveRequestCode
            || requestCode == AppConstants.migratedCredentialSaveRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Analytics.trackEvent(viewModel.settings.analyticsManager, Analytics.Event.SMART_LOCK_SAVED)
            }
            if (requestCode == AppConstants.migratedCredentialSaveRequestCode) {
                Analytics.trackEvent(
                    viewModel.settings.analyticsManager,
                    Analytics.Event.APP_MIGRATED_LOGIN_SUCCESS)
            }
            (viewModel.signInBean.value as? SignInApplicationBean)?.also {
                completeLogin(it)
            }
        }
    }

    /**
     * Returns true once a save has been started, meaning completion now happens asynchronously.
     * Returns false, starting nothing, when saving is disabled, the stored username is null or
     * blank, or signInForm is not a SignInFormApplicationBean.
     */
    fun trySmartLockLogin(
        signInApplicationBean: SignInApplicationBean,
        migrated: Boolean): Boolean {
        if (viewModel.settings.isSmartLockEnabled && !viewModel.settings.username.isNullOrBlank()) {
            val signInFormBean =
                viewModel.signInForm as? SignInFormApplicationBean
                ?: return false

            // The isNullOrBlank check above guarantees the username is non-null here.
            val credential = Credential.Builder(viewModel.settings.username!!)
                .setPassword(signInFormBean.password)
                .build()
            viewModel.credentialsClient
                .save(credential)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        if (migrated) {
                            Analytics.trackEvent(
                                viewModel.settings.analyticsManager,
                                Analytics.Event.APP_MIGRATED_LOGIN_SUCCESS)
                        }
                        completeLogin(signInApplicationBean)
                    } else {
                        val e = it.exception
                        if (e is ResolvableApiException) {
                            try {
                                // The resolution intent is launched only while the activity is
                                // resumed; otherwise this callback takes no further step.
                                if (requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                    startIntentSenderForResult(e.resolution.intentSender,
                                        if (migrated) AppConstants.migratedCredentialSaveRequestCode else AppConstants.credentialSaveRequestCode,
                                        null,
                                        0,
                                        0,
                                        0,
                                        null)
                                }
                            } catch (e: IntentSender.SendIntentException) {

                                if (migrated) {
                                    Analytics.trackEvent(
                                        viewModel.settings.analyticsManager,
                                        Analytics.Event.APP_MIGRATED_LOGIN_SUCCESS)
                                }

                                completeLogin(signInApplicationBean)
                            }
                        } else if (e is ApiException) {

                            if (migrated) {
                                Analytics.trackEvent(
                                    viewModel.settings.analyticsManager,
                                    Analytics.Event.APP_MIGRATED_LOGIN_SUCCESS)
                            }

                            completeLogin(signInApplicationBean)
                        }
                    }

                }
        } else {
            return false
        }

        return true
    }

    fun completeLogin(signInApplicationBean: SignInApplicationBean) {
        // The login status is set before the fingerprint prompt, so it is already LOGGED_IN even
        // while the user is still deciding.
        ProductAppApplication.instance.setLoginStatus(LoginRepository.Companion.LoginStatusEnum.LOGGED_IN)
        // A null isRegistrationRequired counts as not required. Choosing yes shows fingerprint
        // login on a registered device, or otherwise verifies with fingerprintEnableRequestCode.
        // Choosing no logs in directly.
        if (viewModel.preferences.isFingerprintSupported
            && BiometricHelper.isAvailable() && signInApplicationBean.isRegistrationRequired != true
        ) {
            (activity as? BaseActivity<*>)?.let { activity ->
                DialogUtils.buildConfirmDialog(activity.context,
                    getString(R.string.fingerprint_enable_title),
                    getString(R.string.fingerprint_enable_description),
                    positiveClickListener = { _, _ ->
                        if (viewModel.twoFARepository.isDeviceRegistered()) {
                            showFingerprintLogin()
                        } else {
                            verifyFingerprintOrRunAction(AppConstants.fingerprintEnableRequestCode)
                        }
                    },
                    negativeClickListener = { _, _ ->
                        viewModel.loginWithActivity(activity, signInApplicationBean)
                    }
                ).show()
            }
        } else {
            (activity as? BaseActivity<*>)?.let { viewModel.loginWithActivity(it, signInApplicationBean) }
        }
    }

    /**
     * Fingerprint verification is required only when it is enabled and the user is already logged
     * in; in every other case the fallback runs at once.
     */
    override fun verifyFingerprintOrRun(requestCode: Int, noNeededFunction: () -> Unit) {
        if (viewModel.preferences.isFingerprintEnabled && viewModel.settings.isLoggedIn) {
            verifyFingerprintOrRunAction(requestCode)
        } else {
            noNeededFunction()
        }
    }

}
