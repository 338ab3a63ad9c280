package it.melvaro.product.signin

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.bean.application.PrivacyApplicationBeanObservable
import it.melvaro.product.bean.application.ProfileApplicationBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.repositories.UserRepository
import it.melvaro.product.utils.ProfileSectionItem

/**
 * The profile screens' view model: besides the profile held in appCache it keeps the privacy
 * choices that the communication tab edits and saves.
 */
abstract class BaseProfileViewModel(application: Application) : BaseViewModel(application) {

    /**
     * What the member may edit from the profile screen, on top of the checks on the profile.
     */
    class ProfileConfig(val isUserInfoEditable: Boolean, val isUserJobEditable: Boolean)

    abstract val userRepository: UserRepository

    private val privacyData = MutableLiveData<ApplicationBean>()

    private val sectionItemsData = MutableLiveData<MutableMap<Int, ProfileSectionItem>>()

    fun getProfileConfig(): ProfileConfig = ProfileConfig(isUserInfoEditable = true, isUserJobEditable = true)

    fun getPrivacyData(): LiveData<ApplicationBean> = privacyData

    fun privacyObservable(): PrivacyApplicationBeanObservable? = privacyData.value as? PrivacyApplicationBeanObservable

    fun getSectionItemsData(): LiveData<MutableMap<Int, ProfileSectionItem>> = sectionItemsData

    abstract fun getSectionItems(): MutableMap<Int, ProfileSectionItem>

    /**
     * The profile on screen, else the stored one, else an empty one.
     */
    fun profileBean(): ProfileApplicationBean =
        appCache.value as? ProfileApplicationBean
            ?: userRepository.getMeFromDB() as? ProfileApplicationBean
            ?: ProfileApplicationBean()

    /**
     * True when the member may change where the communications go.
     */
    fun getCommunicationState(): Boolean = getProfileConfig().isUserInfoEditable

    /**
     * Asks for the privacy notice and choices unless they are held already (or a reload is forced),
     * then runs onLoaded. The answer is observed for as long as the activity lives.
     */
    fun loadPrivacy(activity: BaseActivity<*>, onLoaded: () -> Unit, forceRefresh: Boolean): LiveData<ApplicationBean> {
        if (privacyData.value == null || forceRefresh) {
            userRepository.getPrivacy(
                { showLoading() },
                { hideLoading() },
                { showRetrofitError(statusBean = it) { loadPrivacy(activity, onLoaded, true) } }
            ).observe(activity) { bean ->
                privacyData.value = bean
                onLoaded()
            }
        }
        return privacyData
    }

    /**
     * Sends the privacy choices on screen: onSaved runs when the saved choices come back, onError
     * on failure.
     */
    fun saveCommunication(onStart: () -> Unit, onSaved: () -> Unit, onError: (ErrorBean) -> Unit) {
        val bean = privacyObservable() ?: return
        val answer = userRepository.savePrivacy(bean, onStart, {}, onError)
        answer.observeForever(object : Observer<ApplicationBean> {
            override fun onChanged(value: ApplicationBean) {
                answer.removeObserver(this)
                onSaved()
            }
        })
    }
}
