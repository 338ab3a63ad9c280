package it.melvaro.product

import android.app.Application
import androidx.lifecycle.MutableLiveData
import it.melvaro.product.di.DaggerProductAppComponent
import it.melvaro.product.di.ProductAppComponent
import it.melvaro.product.repositories.LoginRepository
import it.melvaro.product.signin.ApplicationEventNotifier

class ProductAppApplication : Application() {

    companion object {
        /**
         * Set in onCreate, before any activity or view model is created.
         */
        lateinit var instance: ProductAppApplication
    }

    lateinit var appComponent: ProductAppComponent

    /**
     * Delivers application events to the view models that listen for them.
     */
    val notifier = ApplicationEventNotifier()

    /**
     * The session's login status; the main screen follows it.
     */
    val loginStatus = MutableLiveData<LoginRepository.Companion.LoginStatusEnum>()

    var isActive = false
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        appComponent = DaggerProductAppComponent.create()
        appComponent.injectProductAppApplication(this)
        isActive = true
    }

    fun setActive(active: Boolean) {
        isActive = active
    }

    fun setLoginStatus(status: LoginRepository.Companion.LoginStatusEnum) {
        loginStatus.value = status
    }

    /**
     * Runs when the user leaves the app from the main screen: no listener outlives it.
     */
    fun onAppExit() {
        notifier.clear()
    }
}
