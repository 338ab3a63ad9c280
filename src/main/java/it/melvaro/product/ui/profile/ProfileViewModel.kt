/*
 * Drives the profile screen: it loads the user's profile, fills each section of an already
 * inflated layout with it, and toggles the mail-notification flag on the server. Profile data
 * comes from the user repository into the shared appCache LiveData, and the bind methods read it
 * back when deciding which cards and buttons can be edited. Each bind method reveals its section
 * the first time it runs and hides the shared placeholder; the matching hide method hands its
 * collapse step to collapseSection. Privacy consent state lives in a separate observable that
 * bindPrivacySection creates or updates and validatePrivacyConsent checks.
 */
package it.melvaro.product.ui.profile

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.ViewIds
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.bean.application.PrivacyApplicationBeanObservable
import it.melvaro.product.bean.application.ProfileApplicationBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.config.FeatureFlags
import it.melvaro.product.helpers.checks.ProfileBeanChecks
import it.melvaro.product.helpers.mappers.ProfileMappers
import it.melvaro.product.repositories.ProfileEditRepositiory
import it.melvaro.product.repositories.UserRepository
import it.melvaro.product.signin.ApplicationEventListener
import it.melvaro.product.signin.BaseProfileViewModel
import it.melvaro.product.utils.ProfileSectionItem
import it.melvaro.product.utils.StringUtils
import it.previnet.fondapi.R
import javax.inject.Inject
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource

/**
 * The unchecked casts suppressed here are the generic LiveData to MutableLiveData casts in
 * bindPrivacySection and getSectionItems.
 */
@Suppress("UNCHECKED_CAST")
open class ProfileViewModel(application: Application = Application()) :
    BaseProfileViewModel(application), ApplicationEventListener {
    /**
     * Filled by injectDependencies; as lateinit fields, reading either one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var userRepository: UserRepository

    @Inject
    lateinit var profileEditRepositiory: ProfileEditRepositiory

    /**
     * Looked up once, when the view model is built, from the global application instance, so a
     * later change of locale is not picked up by getTitle.
     */
    private val title: String =
        ProductAppApplication.instance.getString(R.string.fragment_profile_title)

    /**
     * Sets the icon, status text, hint, description and toggle button of the flag-mail block. The
     * branches are checked in order: inactive user, missing email, flag on, flag off. The only
     * caller passes showButton = true.
     */
    private fun initFlagMailLayout(view: View?, isFlagMailActive: Boolean, hasEmail: Boolean, showButton: Boolean = true) {
        // A null view makes the whole method a no-op.
        view?: return
        val bean = appCache.value as? ProfileApplicationBean

        // When the cache holds no ProfileApplicationBean, the inactive-user check is skipped and
        // the email and flag branches decide.
        if (bean != null && !ProfileBeanChecks.isActiveUser(bean)) {
            view.findViewById<ImageView>(ViewIds.fragment_profile_contacts_flag_icon).setImageResource(R.drawable.ic_error_icon)
            DrawableCompat.setTint(
                view.findViewById<ImageView>(ViewIds.fragment_profile_contacts_flag_icon).drawable,
                ContextCompat.getColor(view.context, R.color.error_color)
            )
            view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_active).textResource = R.string.profile_flag_not_active_user
            view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_active).textColorResource = R.color.error_color
            view.findViewById<MaterialButton>(ViewIds.fragment_profile_contacts_flag_button).visibility = View.GONE
            view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_hint).visibility = View.GONE
            view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_description).visibility = View.GONE
        } else if (!hasEmail) {
            view.findViewById<ImageView>(ViewIds.fragment_profile_contacts_flag_icon).setImageResource(R.drawable.ic_error_icon)
            DrawableCompat.setTint(
                view.findViewById<ImageView>(ViewIds.fragment_profile_contacts_flag_icon).drawable,
                ContextCompat.getColor(view.context, R.color.error_color)
            )
            view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_active).textResource = R.string.profile_flag_not_active
            view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_active).textColorResource = R.color.error_color
            view.findViewById<MaterialButton>(ViewIds.fragment_profile_contacts_flag_button).visibility = View.GONE
            view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_hint).visibility = View.VISIBLE
            // With the feature flag off, the user only sees the hint; with it on, the description
            // also says that an email is needed.
            if (!FeatureFlags.isFlagMailEnabled()) {
                view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_description).visibility = View.GONE
            } else {
                view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_description).visibility = View.VISIBLE
                // The two strings are joined through the new-line placeholder and then parsed into
                // styled text, not set as plain text.
                view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_description).text = StringUtils.toSpanned(
                    view.resources.getString(R.string.placeholder_new_line,
                        view.resources.getString(R.string.profile_flag_description),
                        view.resources.getString(R.string.profile_flag_needs_email)
                    )
                )
            }
        } else if (isFlagMailActive) {
            view.findViewById<ImageView>(ViewIds.fragment_profile_contacts_flag_icon).setImageResource(R.drawable.ic_ok_circle_icon)
            DrawableCompat.setTint(
                view.findViewById<ImageView>(ViewIds.fragment_profile_contacts_flag_icon).drawable,
                ContextCompat.getColor(view.context, R.color.ok_color)
            )
            view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_active).textResource = R.string.profile_flag_active
            view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_active).textColorResource = R.color.ok_color
            view.findViewById<MaterialButton>(ViewIds.fragment_profile_contacts_flag_button).textResource = R.string.disable
            view.findViewById<MaterialButton>(ViewIds.fragment_profile_contacts_flag_button).visibility = View.VISIBLE
            view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_hint).visibility = View.GONE
            view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_description).visibility = View.GONE
        } else {
            view.findViewById<ImageView>(ViewIds.fragment_profile_contacts_flag_icon).setImageResource(R.drawable.ic_error_icon)
            DrawableCompat.setTint(
                view.findViewById<ImageView>(ViewIds.fragment_profile_contacts_flag_icon).drawable,
                ContextCompat.getColor(view.context, R.color.error_color)
            )
            view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_active).textResource = R.string.profile_flag_not_active
            view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_active).textColorResource = R.color.error_color
            // In this branch the button becomes visible only when the feature flag is on;
            // otherwise the check after the branches hides it.
            view.findViewById<MaterialButton>(ViewIds.fragment_profile_contacts_flag_button).textResource = R.string.enable
            view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_hint).visibility = View.VISIBLE
            if (!FeatureFlags.isFlagMailEnabled()) {
                view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_description).visibility = View.GONE
            } else {
                view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_description).text = view.resources.getString(R.string.profile_flag_description)
                view.findViewById<TextView>(ViewIds.fragment_profile_contacts_flag_description).visibility = View.VISIBLE
                view.findViewById<MaterialButton>(ViewIds.fragment_profile_contacts_flag_button).visibility = View.VISIBLE
            }
        }
        // Runs after every branch, so a disabled feature flag or showButton = false always hides
        // the button, whatever a branch set.
        if (!showButton || !FeatureFlags.isFlagMailEnabled()) {
            view.findViewById<MaterialButton>(ViewIds.fragment_profile_contacts_flag_button).visibility = View.GONE
        }
    }

    /**
     * Sends the opposite of the cached flag. For example, a cached flagMail of true sends enabled
     * = "false". A successful response replaces appCache before onComplete runs. An ErrorBean is
     * published to errorData and passed to onError.
     */
    fun updateFlagMail(onComplete: (ProfileApplicationBean) -> Unit, onError: (ErrorBean) -> Unit) {
        val bean = appCache.value as? ProfileApplicationBean
        // A missing bean or a null flag counts as off, so the request then asks to enable it.
        val flagMail = bean?.flagMail ?: false
        profileEditRepositiory.putFlagMail(
            { showLoading() },
            {
                hideLoading()
                when (it) {
                    is ProfileApplicationBean -> {
                        appCache.value = it
                        onComplete(it)
                    }

                    is ErrorBean -> {
                        // Retrying calls updateFlagMail again with the same callbacks, so the flag
                        // is read again from the cache at that moment.
                        it.retryCallback = { updateFlagMail(onComplete, onError) }
                        errorData.value = it
                        onError(it)
                    }
                }
            },
            mapOf("enabled" to (!flagMail).toString())
        )
    }

    /**
     * Returns appCache without a network call when data is cached and no refresh is forced, or
     * when isLoading is anything but false, which includes null. For example, forceRefresh = true
     * while isLoading is true still returns the cache. The network path runs only when isLoading
     * is false and either the cache is empty or a refresh is forced.
     */
    fun loadProfileData(forceRefresh: Boolean): LiveData<ApplicationBean> {
        // Cached data is returned unless a refresh is forced or the sync state is false
        return if ((appCache.value != null && !forceRefresh) || isLoading.value != false) {
            // Only when something is already cached and nothing is loading is the cache refreshed
            // from the local database. A database result that is not a profile bean leaves the
            // cache as it was.
            if (appCache.value != null && isLoading.value == false) {
                val meFromDB = userRepository.getMeFromDB()
                if (meFromDB is ProfileApplicationBean) {
                    appCache.value = meFromDB
                }
            }
            appCache
        } else {
            // The LiveData returned by execute is handed back to the caller in place of appCache.
            execute { userRepository.getMe(
                { showLoading() },
                { hideLoading() },
                { showRetrofitError(statusBean = it) { loadProfileData(true) } }
            ) }
        }
    }

    override fun getTitle(): String = title

    /**
     * The three RecyclerViews used here must already have a ProfileAdapter attached, or the casts
     * throw ClassCastException.
     */
    fun bindContactsSection(view: View, bean: ProfileApplicationBean) {
        // Turns the flag button back on in case an earlier action disabled it.
        view.findViewById<MaterialButton>(ViewIds.fragment_profile_contacts_flag_button).also { button ->
            if (!button.isEnabled) button.isEnabled = true
        }

        view.findViewById<LinearLayout>(ViewIds.profile_contacts_layout).also {
            // Checking for GONE makes the first bind reveal the section; later binds leave its
            // visibility alone.
            if (it.visibility == View.GONE) {
                it.visibility = View.VISIBLE
                // This extra card and the flag-mail block at the end are controlled by the same
                // flag in opposite ways, so only one of them is set up.
                if(FeatureFlags.isContactsCardEnabled())
                    view.findViewById<MaterialCardView>(ViewIds.profile_contacts_extra_container).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(ViewIds.profile_placeholder_layout).visibility = View.GONE
            }
        }

        // With no address info, the list keeps whatever items it had before.
        bean.addressInfo?.let { addressBean ->
            view.findViewById<RecyclerView>(ViewIds.profile_contacts_address_list).apply {
                (adapter as ProfileAdapter).setItems(ProfileMappers.toAddressItems(addressBean))
            }
        }

        // Unlike the address list, this list and the contacts list are rebuilt on every bind, and
        // the mapper receives the info even when it is null.
        view.findViewById<RecyclerView>(ViewIds.profile_contacts_mailing_list).apply {
            (adapter as ProfileAdapter).setItemsOrHide(
                ProfileMappers.toAddressItems(bean.mailingAddressInfo),
                view.findViewById<MaterialCardView>(ViewIds.profile_contacts_mailing_container)
            )
        }

        view.findViewById<RecyclerView>(ViewIds.profile_contacts_contacts_list).apply {
            (adapter as ProfileAdapter).setItemsOrHide(
                ProfileMappers.toContactItems(bean.contactInfo),
                view.findViewById<MaterialCardView>(ViewIds.profile_contacts_contacts_container)
            )
        }

        if (!FeatureFlags.isContactsCardEnabled()) {
            val flagMail = bean.flagMail ?: false
            // A null contact block, a null email or a blank one such as "  " all count as no
            // email, which selects the missing-email branch of initFlagMailLayout.
            val hasEmail = !bean.contactInfo?.email.isNullOrBlank()
            initFlagMailLayout(view, flagMail, hasEmail, true)
        }
    }

    /**
     * Only the outer layout and its three cards are set to GONE here; their list contents stay in
     * place.
     */
    fun hideContactsSection(view: View) = collapseSection(view) {
        it.findViewById<LinearLayout>(ViewIds.profile_contacts_layout).visibility = View.GONE
        it.findViewById<MaterialCardView>(ViewIds.profile_contacts_contacts_container).visibility = View.GONE
        it.findViewById<MaterialCardView>(ViewIds.profile_contacts_extra_container).visibility = View.GONE
        it.findViewById<MaterialCardView>(ViewIds.profile_contacts_mailing_container).visibility = View.GONE
    }

    /**
     * Credential items are rebuilt only when the bean carries credentials; the view model is
     * passed to the mapper along with them.
     */
    fun bindCredentialSection(view: View, bean: ProfileApplicationBean) {
        view.findViewById<LinearLayout>(ViewIds.profile_credential_layout).also {
            if (it.visibility == View.GONE) {
                it.visibility = View.VISIBLE
                view.findViewById<LinearLayout>(ViewIds.profile_placeholder_layout).visibility = View.GONE
            }
        }
        bean.credential?.let { credentialBeanObservable ->
            view.findViewById<RecyclerView>(ViewIds.profile_credential_list).apply {
                (adapter as ProfileAdapter).setItems(ProfileMappers.toCredentialItems(this@ProfileViewModel, credentialBeanObservable))
            }
        }
    }

    fun hideCredentialSection(view: View) = collapseSection(view) {
        it.findViewById<LinearLayout>(ViewIds.profile_credential_layout).visibility = View.GONE
    }

    /**
     * Open so that subclasses can change how the personal section is bound.
     */
    open fun bindPersonalSection(view: View, bean: ProfileApplicationBean) {
        view.findViewById<LinearLayout>(ViewIds.profile_me_layout).also {
            if (it.visibility == View.GONE) {
                it.visibility = View.VISIBLE
                view.findViewById<LinearLayout>(ViewIds.profile_placeholder_layout).visibility = View.GONE
            }
        }

        bean.personalInfo?.let { personalInfoObservable ->
            view.findViewById<RecyclerView>(ViewIds.profile_me_personal_info_list).apply {
                (adapter as ProfileAdapter).setItems(ProfileMappers.toPersonalItems(personalInfoObservable))
            }
        }

        view.findViewById<RecyclerView>(ViewIds.profile_me_subscription_info_list).apply {
            (adapter as ProfileAdapter).setItemsOrHide(
                ProfileMappers.toSubscriptionItems(this@ProfileViewModel, bean.subscriptionInfo),
                view.findViewById<MaterialCardView>(ViewIds.profile_me_subscription_info_container)
            )
        }

        // This list must hold a CoverAdapter, unlike the other lists, which use ProfileAdapter.
        view.findViewById<RecyclerView>(ViewIds.profile_me_accessory_cover_list).apply {
            (adapter as CoverAdapter).setCoversOrHide(
                ProfileMappers.toCoverItems(bean.subscriptionInfo?.ancillaryCoverages),
                view.findViewById<MaterialCardView>(ViewIds.profile_me_accessory_cover_container)
            )
        }
        // The job card is shown only when the config allows editing it and the bean currently in
        // appCache passes canEditProfile. The passed-in bean supplies only the job items.
        if (getProfileConfig().isUserJobEditable) {
            val currentBean = appCache.value as? ProfileApplicationBean
            if (currentBean != null && ProfileBeanChecks.canEditProfile(currentBean)) {
                val jobInfoItems = ProfileMappers.toJobItems(bean.jobInfo)
                view.findViewById<MaterialCardView>(ViewIds.profile_me_job_info_container).visibility = View.VISIBLE
                // With no job items, the title is hidden and the button offers to insert job info
                // instead of editing it.
                if (jobInfoItems.isEmpty()) {
                    view.findViewById<TextView>(ViewIds.profile_me_job_info_title).visibility = View.GONE
                    view.findViewById<MaterialButton>(ViewIds.profile_me_job_info_edit_button).textResource = R.string.profile_me_insert_job_info
                } else {
                    view.findViewById<RecyclerView>(ViewIds.profile_me_job_info_list).apply {
                        (adapter as ProfileAdapter).setItems(jobInfoItems)
                    }
                    view.findViewById<TextView>(ViewIds.profile_me_job_info_title).visibility = View.VISIBLE
                    view.findViewById<MaterialButton>(ViewIds.profile_me_job_info_edit_button).textResource = R.string.profile_me_edit_job_info
                }
            } else {
                view.findViewById<MaterialCardView>(ViewIds.profile_me_job_info_container).visibility = View.GONE
            }
        } else {
            view.findViewById<MaterialCardView>(ViewIds.profile_me_job_info_container).visibility = View.GONE
        }
        // The edit button follows the same rule as the job card: the config must allow it and the
        // cached bean must pass canEditProfile.
        if (getProfileConfig().isUserInfoEditable && (appCache.value as? ProfileApplicationBean)?.let { ProfileBeanChecks.canEditProfile(it) } == true) {
            view.findViewById<MaterialButton>(ViewIds.profile_me_edit_button).visibility = View.VISIBLE
        } else {
            view.findViewById<MaterialButton>(ViewIds.profile_me_edit_button).visibility = View.GONE
        }
    }

    fun hideSubscriptionSection(view: View) = collapseSection(view) {
        it.findViewById<LinearLayout>(ViewIds.profile_me_layout).visibility = View.GONE
        it.findViewById<MaterialCardView>(ViewIds.profile_me_subscription_info_container).visibility = View.GONE
        it.findViewById<MaterialCardView>(ViewIds.profile_me_accessory_cover_container).visibility = View.GONE
        it.findViewById<MaterialCardView>(ViewIds.profile_me_job_info_container).visibility = View.GONE
    }

    /**
     * Reveals the privacy section in the same way bindPrivacySection does, but sets no data.
     */
    fun showPrivacyCard(view: View) {
        view.findViewById<LinearLayout>(ViewIds.profile_privacy_layout).also {
            if (it.visibility == View.GONE) {
                it.visibility = View.VISIBLE
                view.findViewById<LinearLayout>(ViewIds.profile_placeholder_layout).visibility = View.GONE
            }
        }
    }

    /**
     * The privacy LiveData is only written when getPrivacyData returns a MutableLiveData.
     */
    fun bindPrivacySection(view: View, bean: ProfileApplicationBean) {
        view.findViewById<LinearLayout>(ViewIds.profile_privacy_layout).also {
            if (it.visibility == View.GONE) {
                it.visibility = View.VISIBLE
                view.findViewById<LinearLayout>(ViewIds.profile_placeholder_layout).visibility = View.GONE
            }
        }
        (getPrivacyData() as? MutableLiveData<ApplicationBean>)?.value = privacyObservable()?.let {
            // An existing observable is updated in place and posted again. Otherwise a new one is
            // built from the bean.
            it.update(bean)
            it
        } ?: PrivacyApplicationBeanObservable.build(bean)
    }

    fun hidePrivacySection(view: View) = collapseSection(view) {
        it.findViewById<LinearLayout>(ViewIds.profile_privacy_layout).visibility = View.GONE
    }

    /**
     * Returns null when there is no privacy observable or when consent is consistent. The email
     * rule is checked first. For example, flagPosition true with a blank email but phone "123"
     * passes. Newsletter or periodic consent with a blank email gives EMAIL even if position
     * consent also lacks a phone.
     */
    fun validatePrivacyConsent(): PrivacyApplicationBeanObservable.Companion.ValidationErrorEnum? = privacyObservable()?.run {
        when {
            (communication?.flagNewsletter == true || communication?.flagPeriodic == true) &&
                    communication?.email.isNullOrBlank() -> PrivacyApplicationBeanObservable.Companion.ValidationErrorEnum.EMAIL
            communication?.flagPosition == true &&
                    communication?.email.isNullOrBlank() &&
                    communication?.phone.isNullOrBlank() -> PrivacyApplicationBeanObservable.Companion.ValidationErrorEnum.PHONE_EMAIL
            else -> null
        }
    }

    override fun injectDependencies() {
        ProductAppApplication.instance.appComponent
            .injectProfileViewModel(this)
    }

    /**
     * Creates an empty HashMap on first access and returns that same map after that, so every
     * caller shares and changes one map held in the LiveData.
     */
    override fun getSectionItems(): MutableMap<Int, ProfileSectionItem> {
        if (getSectionItemsData().value == null) {
            (getSectionItemsData() as MutableLiveData<MutableMap<Int, ProfileSectionItem>>).value = hashMapOf()
        }
        return getSectionItemsData().value as MutableMap<Int, ProfileSectionItem>
    }
}
