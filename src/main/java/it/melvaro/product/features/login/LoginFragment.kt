package it.melvaro.product.features.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.material.button.MaterialButton
import it.melvaro.product.ViewIds
import it.melvaro.product.bean.application.SignInApplicationBean
import it.melvaro.product.bean.application.SignInFormApplicationBean
import it.melvaro.product.biometric.BiometricHelper
import it.melvaro.product.navigation.AppConstants
import it.melvaro.product.signin.BaseSignInFragment
import it.melvaro.product.signin.BaseViewModel
import it.previnet.fondapi.R

/**
 * The sign-in form. Fingerprint login comes first; without it, a credential saved in Smart Lock
 * signs in by itself.
 */
class LoginFragment : BaseSignInFragment<LoginViewModel>() {

    override fun createViewModel(): LoginViewModel =
        BaseViewModel.create(activity as AppCompatActivity, LoginViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.fragment_login

    override fun bindVariables(binding: ViewDataBinding) {
        binding.setVariable(7, viewModel.signInForm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button stays off until the sign-in ends; an error dialog turns it on again.
        view.findViewById<MaterialButton>(ViewIds.signInButton).setOnClickListener {
            it.isEnabled = false
            signIn(false)
        }
        verifyFingerprintOrRun(AppConstants.fingerprintCheckRequestCode) { requestSavedCredentials() }
    }

    /**
     * A credential from Smart Lock fills the form and signs in as a migrated login.
     */
    override fun onCredentialRetrieved(credential: Credential) {
        (viewModel.signInForm as SignInFormApplicationBean).apply {
            username = credential.id
            password = credential.password
        }
        bindVariables(binding)
        signIn(true)
    }

    private fun signIn(migrated: Boolean) {
        viewModel.signIn { handleLoginError(it, migrated) }.observe(viewLifecycleOwner) { bean ->
            (bean as? SignInApplicationBean)?.let { loginWithBean(it, migrated) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The registration and QR code steps report here once done.
        if (resultCode == Activity.RESULT_OK &&
            (requestCode == AppConstants.openFragmentRequestCode || requestCode == AppConstants.qrcodeRequestCode)) {
            onRequestResult(requestCode)
        } else if (requestCode == AppConstants.openFragmentRequestCode) {
            // Back from the registration without signing in: the form can be sent again.
            view?.findViewById<MaterialButton>(ViewIds.signInButton)?.isEnabled = true
        }
    }

    override fun verifyFingerprintOrRunAction(requestCode: Int) {
        BiometricHelper.authenticate(requireActivity(), getString(R.string.fingerprint_prompt_title),
            getString(R.string.fingerprint_prompt_cancel)) { onRequestResult(requestCode) }
    }

    /**
     * On a registered device the verified fingerprint turns fingerprint login on at once.
     */
    override fun showFingerprintLogin() {
        verifyFingerprintOrRunAction(AppConstants.fingerprintEnableRequestCode)
    }
}
