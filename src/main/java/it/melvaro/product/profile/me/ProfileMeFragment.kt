package it.melvaro.product.profile.me

import android.app.Activity
import android.content.Intent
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
import it.melvaro.product.navigation.AppConstants
import it.melvaro.product.navigation.NavigationRoutes
import it.melvaro.product.ui.activities.main.MainActivity
import it.melvaro.product.ui.profile.CoverAdapter
import it.melvaro.product.ui.profile.ProfileAdapter
import it.melvaro.product.ui.profile.ProfileViewModel
import it.melvaro.product.signin.AdvanceScreen
import it.melvaro.product.signin.BaseFragment
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.utils.SnackbarUtils
import it.previnet.fondapi.R

class ProfileMeFragment : BaseFragment<ProfileViewModel>(), AdvanceScreen {
    override val layoutId: Int
        get() = R.layout.fragment_profile_me
    override val headerTitle: String by lazy {
        getString(R.string.profile_me_header_title)
    }
    override val subtitle: String? = null
    override val footer: String? = null

    override fun createViewModel(): ProfileViewModel {
        // The cast throws if the host is not an AppCompatActivity.
        return BaseViewModel.obtain(
            activity as AppCompatActivity,
            ProfileViewModel::class.java
        )
    }

    override fun reload() {
        // Uses the AdvanceScreen implementation of reload explicitly rather than one from the base
        // fragment.
        super<AdvanceScreen>.reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val routes = AppConstants.routes
        // A cancelled edit-user result ends here and never reaches the edit-job branch.
        if (requestCode == routes.editUserRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing result extra sets the profile value to null rather than keeping the
                // old one.
                viewModel.profileData.value =
                    data?.extras?.getParcelable<ProfileApplicationBean>(routes.profileExtraKey)
                view?.apply { SnackbarUtils.showSnackbar(this, R.string.edit_user_ok) }
            }
        } else if (requestCode == routes.editJobInfoRequestCode && resultCode == Activity.RESULT_OK) {
            // Edit-job success also replaces the profile, and its snackbar action leads to the
            // documents screen.
            viewModel.profileData.value =
                data?.extras?.getParcelable<ProfileApplicationBean>(routes.profileExtraKey)
            view?.apply {
                SnackbarUtils.showSnackbarWithAction(
                    this,
                    R.string.edit_job_ok,
                    R.string.go_to,
                    View.OnClickListener { openDocuments() },
                    0
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner before any view exists, so the callback must
        // tolerate a null view.
        viewModel.loadProfileData(shouldForceReload()).observe(this, this::onProfileChanged)
    }

    private fun onProfileChanged(bean: ApplicationBean?) {
        // Drops updates once the fragment is no longer added to an activity.
        if (!isAdded) return
        // Identity check against the shared NULL sentinel. Null and other bean types are ignored.
        if (bean === DefaultBean.NULL) {
            hidePlaceholder()
            view?.apply { viewModel.hideSubscriptionSection(this) }
        } else if (bean is ProfileApplicationBean) {
            showPlaceholder()
            view?.apply { viewModel.bindPersonalSection(this, bean) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each list starts with an empty adapter. Nested scrolling is off so the enclosing layout
        // scrolls them.
        requireView().findViewById<RecyclerView>(ViewIds.profile_data_list).apply {
            isNestedScrollingEnabled = false
            adapter = ProfileAdapter(mutableListOf())
            layoutManager = LinearLayoutManager(this@ProfileMeFragment.context, LinearLayoutManager.VERTICAL, false)
        }

        requireView().findViewById<RecyclerView>(ViewIds.profile_detail_list).apply {
            isNestedScrollingEnabled = false
            adapter = ProfileAdapter(mutableListOf())
            layoutManager = LinearLayoutManager(this@ProfileMeFragment.context, LinearLayoutManager.VERTICAL, false)
        }

        requireView().findViewById<RecyclerView>(ViewIds.profile_coverage_list).apply {
            isNestedScrollingEnabled = false
            adapter = CoverAdapter(mutableListOf())
            layoutManager = LinearLayoutManager(this@ProfileMeFragment.context, LinearLayoutManager.VERTICAL, false)
        }

        requireView().findViewById<RecyclerView>(ViewIds.profile_job_list).apply {
            isNestedScrollingEnabled = false
            adapter = ProfileAdapter(mutableListOf())
            layoutManager = LinearLayoutManager(this@ProfileMeFragment.context, LinearLayoutManager.VERTICAL, false)
        }

        requireView().findViewById<MaterialButton>(ViewIds.edit_job_info_button).apply {
            setOnClickListener { editJobInfo() }
        }

        requireView().findViewById<MaterialButton>(ViewIds.edit_user_button).apply {
            setOnClickListener { editUser() }
        }
    }

    private fun editUser() {
        viewModel.openRoute(this, NavigationRoutes.Route.EDIT_USER)
    }

    private fun editJobInfo() {
        viewModel.openRoute(this, NavigationRoutes.Route.EDIT_JOB_INFO)
    }

    private fun openDocuments() {
        (activity as? MainActivity)?.let {
            viewModel.openRouteInActivity(it, NavigationRoutes.Route.DOCUMENTS_FIRST)
        }
    }
}
