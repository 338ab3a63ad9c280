/*
 * Shows the privacy text, privacy and communication consent lists, and attachments, and saves
 * communication preferences. onCreate observes two sources that both bind the screen: appCache,
 * for profile changes, and the LiveData returned by loadPrivacy. When the privacy load completes
 * and the feature flag is on, a profile load is also requested. Either source hides the privacy
 * section when it emits DefaultBean.NULL. A save goes validateAndSave → runAuthorizedAction →
 * retrySave; onActionAuthorized also leads to retrySave, and retrySave hands saveCommunication
 * three local callbacks that toggle loading and report the outcome.
 */
package it.melvaro.product.profile.privacy

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import it.melvaro.product.ViewIds
import it.melvaro.product.bean.DefaultBean
import it.melvaro.product.bean.application.AttachmentApplicationBean
import it.melvaro.product.bean.application.ErrorBean
import it.melvaro.product.bean.application.PrivacyApplicationBeanObservable
import it.melvaro.product.bean.application.PrivacyApplicationBeanObservable.Companion.ValidationErrorEnum
import it.melvaro.product.bean.application.ProfileApplicationBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.config.FeatureFlags
import it.melvaro.product.signin.AdvanceScreen
import it.melvaro.product.signin.BaseActivity
import it.melvaro.product.ui.signin.BaseFormFragment
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.signin.CommunicationListener
import it.melvaro.product.utils.SnackbarUtils
import it.previnet.fondapi.R

open class PrivacyFragment : BaseFormFragment<PrivacyViewModel>(), AdvanceScreen,
    CommunicationListener {
    override fun getLayoutId(): Int =
        R.layout.fragment_privacy
    override fun getHeaderTitle(): String {
        return getString(R.string.profile_privacy_header_title)
    }
    override val saveIconId: Int = R.drawable.ic_save
    override val saveLabelId: Int = R.string.save
    override fun getSubtitle(): String? = null
    override val footer: String? = null

    override fun createViewModel(): PrivacyViewModel {
        return BaseViewModel.create(
            activity as AppCompatActivity,
            PrivacyViewModel::class.java
        )
    }

    /**
     * This is a lambda so the check runs each time it is called, once the view model exists, and
     * not when the fragment is constructed. It reports true once privacyObservable returns
     * non-null.
     */
    override val hasProfileSupplier: () -> Boolean = { viewModel.privacyObservable() != null }

    override fun reload() {
        super<AdvanceScreen>.reload()
    }

    /**
     * Without a view there is nowhere to show a snackbar, so validation is skipped entirely.
     */
    override fun validateAndSave() {
        val view = view ?: return
        // Only the EMAIL and PHONE_EMAIL results block the save; any other result goes on to the
        // authorized save.
        when (viewModel.validatePrivacyConsent()) {
            ValidationErrorEnum.EMAIL -> SnackbarUtils.showSnackbar(view, R.string.error_communication_email_missing)
            ValidationErrorEnum.PHONE_EMAIL -> SnackbarUtils.showSnackbar(
                view,
                R.string.error_communication_email_phone_missing
            )
            else -> runAuthorizedAction { retrySave() }
        }
    }

    /**
     * Called once authorization is granted, whatever the request code; the save is run again from
     * here.
     */
    override fun onActionAuthorized(requestCode: Int) {
        super.onActionAuthorized(requestCode)
        retrySave()
    }

    override fun onAttachmentClicked(view: View, attachment: AttachmentApplicationBean) {
        openAttachment(
            context,
            attachment,
            "PRIVACY"
        )
    }

    /**
     * A failure shows the same generic message whatever ErrorBean is passed. Both completion paths
     * clear the loading state before showing a snackbar.
     */
    private fun retrySave() {
        fun saving() {
            showLoading(true)
        }

        fun saved() {
            showLoading(false)
            view?.apply { SnackbarUtils.showSnackbar(this, R.string.communication_updated_ok) }
        }

        fun generalError(error: ErrorBean) {
            showLoading(false)
            view?.apply { SnackbarUtils.showSnackbar(this, R.string.error_generic) }
        }
        viewModel.saveCommunication(::saving, ::saved, ::generalError)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Profile updates written to appCache, for example by the profile screen, also rebind this
        // screen.
        viewModel.appCache.observe(this, this::onProfileLoaded)
        (activity as? BaseActivity<*>)?.let { baseActivity ->
            viewModel.loadPrivacy(baseActivity, {
                // Privacy is loaded only when the host is a BaseActivity. Profile data is
                // requested from the completion callback, and only when the feature flag is
                // enabled.
                if (FeatureFlags.instance.isEnabled())
                    viewModel.loadProfileData(shouldForceReload())
            }, shouldForceReload()).observe(this, this::onPrivacyLoaded)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lists are bound with whatever privacyObservable returns now, possibly null.
        // onPrivacyLoaded binds them again once data arrives.
        bindPrivacyList(requireView().findViewById(ViewIds.privacy_list), viewModel.privacyObservable())
        bindCommunicationList(requireView().findViewById(ViewIds.communication_list), null, viewModel.privacyObservable(), true)
    }

    /**
     * Any DefaultBean other than NULL is ignored, and so is any bean that is not a
     * PrivacyApplicationBeanObservable.
     */
    private fun onPrivacyLoaded(bean: ApplicationBean?) {
        if (!isAdded) return
        if (bean is DefaultBean) {
            if (bean === DefaultBean.NULL) {
                hidePlaceholder()
                view?.apply { viewModel.hidePrivacySection(this) }
            }
        } else {
            if (bean !is PrivacyApplicationBeanObservable) return
            view?.apply {
                viewModel.showPrivacyCard(this)
                // These are the same two binding variables that onProfileLoaded sets, so whichever
                // observer fires last decides their values.
                binding.setVariable(7, viewModel.privacyObservable())
                binding.setVariable(37, viewModel.profileBean().newsLetterAttachmentFromDb)
                bindPrivacyText(requireView().findViewById(ViewIds.privacy_text), bean)
                bindPrivacyList(requireView().findViewById(ViewIds.privacy_list), viewModel.privacyObservable())
                bindCommunicationList(requireView().findViewById(ViewIds.communication_list), null, viewModel.privacyObservable(), true)
                // Attachments are only handed over when they come as a mutable list
                bindAttachments(
                    requireView().findViewById(ViewIds.communication_container),
                    viewModel.profileBean().privacyAttachmentFromDb as? MutableList<AttachmentApplicationBean>
                )

                // The placeholder becomes visible only after every binding is done, so it never
                // shows partly bound content.
                showPlaceholder()
            }
        }
    }

    /**
     * Hook from the base form fragment; it puts the view model's communication state into the
     * layout binding.
     */
    override fun bindVariables(binding: ViewDataBinding) {
        binding.setVariable(8, viewModel.getCommunicationState())
    }

    /**
     * Unlike onPrivacyLoaded, this binds the section from the profile bean and does not rebind the
     * privacy text or the two lists.
     */
    private fun onProfileLoaded(bean: ApplicationBean?) {
        if (!isAdded) return
        if (bean is DefaultBean) {
            if (bean === DefaultBean.NULL) {
                hidePlaceholder()
                view?.apply { viewModel.hidePrivacySection(this) }
            }
        } else if (bean is ProfileApplicationBean) {
            view?.apply {
                viewModel.bindPrivacySection(this, bean)
                binding.setVariable(7, viewModel.privacyObservable())
                binding.setVariable(37, viewModel.profileBean().newsLetterAttachmentFromDb)
                bindAttachments(
                    requireView().findViewById(ViewIds.communication_container),
                    viewModel.profileBean().privacyAttachmentFromDb as? MutableList<AttachmentApplicationBean>
                )
                showPlaceholder()
            }
        }
    }
}
