/*
 * Shows the credentials from ProfileViewModel. onCreate starts the profile load and observes it
 * for the fragment's whole life. onViewCreated prepares the single list. onProfileChanged then
 * either hides the credential section for DefaultBean.NULL or binds it from a
 * ProfileApplicationBean.
 */
package it.melvaro.product.features.profile.credentials

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
 * The credentials the member signs in with.
 */
class ProfileCredentialsFragment : BaseFragment<ProfileViewModel>(), AdvanceScreen {
    override fun getLayoutId(): Int = R.layout.fragment_profile_credentials

    override fun getHeaderTitle(): String = getString(R.string.profile_credentials_header_title)

    override fun createViewModel(): ProfileViewModel =
        BaseViewModel.create(activity as AppCompatActivity, ProfileViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, not viewLifecycleOwner, so a result can arrive with
        // no view; the view?.apply calls then do nothing.
        viewModel.loadProfileData(shouldForceReload()).observe(this, this::onProfileChanged)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list starts with an empty ProfileAdapter and does not scroll on its own inside the
        // page.
        view.findViewById<RecyclerView>(ViewIds.profile_credential_list).apply {
            isNestedScrollingEnabled = false
            adapter = ProfileAdapter(mutableListOf())
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun onProfileChanged(bean: ApplicationBean?) {
        if (!isAdded) return
        // An identity match with the shared empty bean clears the placeholder and hides the
        // section; a bean of any other type leaves the screen unchanged.
        if (bean === DefaultBean.NULL) {
            hidePlaceholder()
            view?.apply { viewModel.hideCredentialSection(this) }
        } else if (bean is ProfileApplicationBean) {
            view?.apply { viewModel.bindCredentialSection(this, bean) }
        }
    }
}
