/*
 * Shows the member's contacts from ProfileViewModel. onCreate starts the profile load and observes
 * it for the fragment's whole life. onViewCreated prepares three empty lists and the mail-flag
 * button. onProfileChanged then either hides the section for DefaultBean.NULL or binds it from a
 * ProfileApplicationBean. The flag button disables itself and relies on the update's callbacks to
 * refresh the section or enable it again.
 */
package it.melvaro.product.features.profile.contacts

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import it.melvaro.product.ViewIds
import it.melvaro.product.bean.DefaultBean
import it.melvaro.product.bean.application.ProfileApplicationBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.signin.AdvanceScreen
import it.melvaro.product.signin.BaseFragment
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.ui.profile.ProfileAdapter
import it.melvaro.product.ui.profile.ProfileViewModel
import it.previnet.fondapi.R

/**
 * The member's addresses and contacts, with the switch for the communications by e-mail.
 */
class ProfileContactsFragment : BaseFragment<ProfileViewModel>(), AdvanceScreen {
    override fun getLayoutId(): Int = R.layout.fragment_profile_contacts

    override fun getHeaderTitle(): String = getString(R.string.profile_contacts_header_title)

    override fun createViewModel(): ProfileViewModel =
        BaseViewModel.create(activity as AppCompatActivity, ProfileViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner rather than viewLifecycleOwner, so a result can
        // arrive while no view exists; onProfileChanged allows for that.
        viewModel.loadProfileData(shouldForceReload()).observe(this, this::onProfileChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each list starts with an empty ProfileAdapter, and nested scrolling is off so the lists
        // do not scroll on their own inside the page.
        listOf(ViewIds.profile_contacts_address_list, ViewIds.profile_contacts_mailing_list, ViewIds.profile_contacts_contacts_list).forEach {
            view.findViewById<RecyclerView>(it).apply {
                isNestedScrollingEnabled = false
                adapter = ProfileAdapter(mutableListOf())
                layoutManager = LinearLayoutManager(context)
            }
        }
        view.findViewById<MaterialButton>(ViewIds.fragment_profile_contacts_flag_button).setOnClickListener { button ->
            // Disabled until the answer comes: a bind enables it again, and so does an error.
            button.isEnabled = false
            // The success callback binds the returned bean only if the fragment still has a view
            // at that moment.
            viewModel.updateFlagMail(
                { bean -> this.view?.let { viewModel.bindContactsSection(it, bean) } },
                { button.isEnabled = true }
            )
        }
    }

    private fun onProfileChanged(bean: ApplicationBean?) {
        if (!isAdded) return
        // An identity check against the shared empty bean clears the placeholder and hides the
        // section instead of binding it; a bean of any other type is ignored.
        if (bean === DefaultBean.NULL) {
            hidePlaceholder()
            view?.apply { viewModel.hideContactsSection(this) }
        } else if (bean is ProfileApplicationBean) {
            view?.apply { viewModel.bindContactsSection(this, bean) }
        }
    }
}
