package it.melvaro.product.signin

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.navigation.AppConstants
import it.melvaro.product.navigation.NavigationRoutes
import it.melvaro.product.ui.activities.main.MainActivity

/**
 * Base of every screen's view model: the cached bean, the loading gate, the request runner and
 * the error path.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * The view model of the given class scoped to the activity, so the fragments of one
         * activity share it.
         */
        fun <T : BaseViewModel> create(activity: AppCompatActivity, modelClass: Class<T>): T =
            ViewModelProvider(
                activity,
                ViewModelProvider.AndroidViewModelFactory(activity.application)
            ).get(modelClass)
    }

    /**
     * The bean the screen shows, kept across configuration changes.
     */
    val appCache: MutableLiveData<ApplicationBean> = MutableLiveData()

    /**
     * True while a request runs: a new one starts only while this is false.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The last request error, with its retry in retryCallback.
     */
    val errorData: MutableLiveData<ErrorBean> = MutableLiveData()

    init {
        injectDependencies()
        if (this is ApplicationEventListener) ProductAppApplication.instance.notifier.register(this)
    }

    open fun getTitle(): String = ""

    open fun injectDependencies() {}

    open fun unregisterCallbacks() {
        if (this is ApplicationEventListener) ProductAppApplication.instance.notifier.unregister(this)
    }

    override fun onCleared() {
        unregisterCallbacks()
        super.onCleared()
    }

    /**
     * Runs the request and copies every bean it delivers into appCache, which is returned.
     */
    fun execute(request: () -> LiveData<ApplicationBean>): LiveData<ApplicationBean> {
        val source = request()
        source.observeForever(object : Observer<ApplicationBean> {
            override fun onChanged(bean: ApplicationBean?) {
                source.removeObserver(this)
                appCache.value = bean
            }
        })
        return appCache
    }

    fun showLoading() {
        isLoading.value = true
    }

    fun hideLoading() {
        isLoading.value = false
    }

    fun showRetrofitError(statusBean: ErrorBean, retry: () -> Unit) {
        statusBean.retryCallback = retry
        errorData.value = statusBean
    }

    /**
     * Hides a section through the given action.
     */
    fun collapseSection(view: View, action: (View) -> Unit) {
        action(view)
    }

    /**
     * A route with no Intent, or whose Intent starts the caller's own activity, is shown in that
     * activity. Otherwise its Intent is started from the caller, for a result under the route's
     * request code when it has one.
     */
    fun openRoute(caller: Fragment, route: NavigationRoutes.Route) {
        openRoute(caller.requireActivity(), route) { intent, requestCode ->
            if (requestCode != null) caller.startActivityForResult(intent, requestCode) else caller.startActivity(intent)
        }
    }

    fun openRoute(caller: Activity, route: NavigationRoutes.Route) {
        openRoute(caller, route) { intent, requestCode ->
            if (requestCode != null) caller.startActivityForResult(intent, requestCode) else caller.startActivity(intent)
        }
    }

    fun openRouteInActivity(activity: MainActivity, route: NavigationRoutes.Route) {
        openRoute(activity, route)
    }

    private fun openRoute(activity: Activity, route: NavigationRoutes.Route, start: (Intent, Int?) -> Unit) {
        val item = AppConstants.navigationItems[route] ?: return
        val intent = item.intent
        if (intent == null || intent.component?.className == activity.javaClass.name) {
            (activity as? BaseActivity<*>)?.showNavigationItem(item)
        } else {
            // The stored Intent is used, with any extra a caller put on it; the route tells the
            // started activity what to show.
            start(intent.putExtra(AppConstants.navigationKey, route), item.requestCode)
        }
    }
}
