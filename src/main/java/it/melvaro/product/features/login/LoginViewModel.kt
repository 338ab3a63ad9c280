/*
 * Signs the user in through the injected LoginRepository, on top of SignInViewModel, and the
 * repository shows and hides the loading indicator through the callbacks it is given.
 */
package it.melvaro.product.features.login

import android.app.Application
import androidx.lifecycle.LiveData
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.bean.application.SignInFormApplicationBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.repositories.LoginRepository
import it.melvaro.product.signin.SignInViewModel
import javax.inject.Inject

class LoginViewModel(application: Application) : SignInViewModel(application) {

    /**
     * Set only by injectDependencies; because it is lateinit, reading it before that throws.
     */
    @Inject
    lateinit var loginRepository: LoginRepository

    override fun injectDependencies() {
        ProductAppApplication.instance.appComponent.injectLoginViewModel(this)
    }

    /**
     * Signs in with the form. The granted sign-in is delivered once by the result and kept in
     * signInBean.
     */
    fun signIn(onError: (ErrorBean) -> Unit): LiveData<ApplicationBean> {
        // The form is cast to SignInFormApplicationBean, so a form of any other type throws here.
        val result = loginRepository.signIn(signInForm as SignInFormApplicationBean, ::showLoading, ::hideLoading, onError)
        // The same LiveData goes to execute and back to the caller, so both see one result.
        execute { result }
        return result
    }
}
