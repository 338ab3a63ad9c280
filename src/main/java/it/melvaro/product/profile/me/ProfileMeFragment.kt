/*
 * Shows the profile screen and routes the user to its edit screens. When the view is created, four
 * vertical lists get empty adapters and the two edit buttons get their click handlers; the lists
 * are filled later by the view model's bind calls. In onCreate the fragment observes the LiveData
 * from loadProfileData: a ProfileApplicationBean binds the personal section, and the
 * DefaultBean.NULL sentinel hides the subscription section. Each edit screen reports back through
 * onActivityResult, and its request code decides which snackbar appears. The returned profile
 * replaces the view model's appCache value.
 */
package it.melvaro.product.profile.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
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
    override fun getLayoutId(): Int =
        R.layout.fragment_profile_me
    override fun getHeaderTitle(): String {
        return getString(R.string.profile_me_header_title)
    }
    override fun getSubtitle(): String? = null
    override val footer: String? = null

    /**
     * The view model is built with the host activity as its owner, so this requires the host to be
     * an AppCompatActivity; the cast throws otherwise.
     */
    override fun createViewModel(): ProfileViewModel {
        return BaseViewModel.create(
            activity as AppCompatActivity,
            ProfileViewModel::class.java
        )
    }

    /**
     * Qualified super picks the AdvanceScreen implementation of reload by name.
     */
    override fun reload() {
        super<AdvanceScreen>.reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handled only with RESULT_OK. If the extra is missing, appCache is set to
        // null rather than left as it was.
        if (requestCode == AppConstants.editUserRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.appCache.value =
                    data?.extras?.getParcelable<ProfileApplicationBean>(AppConstants.profileExtraKey)
                view?.apply { SnackbarUtils.showSnackbar(this, R.string.edit_user_ok) }
            }
        } else if (requestCode == AppConstants.editJobInfoRequestCode && resultCode == Activity.RESULT_OK) {
            // Same cache update as the edit-user path, but the confirmation snackbar carries an
            // action that opens documents.
            viewModel.appCache.value =
                data?.extras?.getParcelable<ProfileApplicationBean>(AppConstants.profileExtraKey)
            view?.apply {
                // The action label and the long duration give the user time to jump straight to
                // the documents screen after a job edit.
                SnackbarUtils.showSnackbarWithAction(
                    this,
                    R.string.edit_job_ok,
                    R.string.go_to,
                    View.OnClickListener { openDocuments() },
                    Snackbar.LENGTH_LONG
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This subscribes before the view exists, with the fragment itself as lifecycle owner.
        // That is why onProfileChanged checks isAdded and reaches the view only through view?.
        viewModel.loadProfileData(shouldForceReload()).observe(this, this::onProfileChanged)
    }

    /**
     * Only two cases do anything: the NULL sentinel, compared by identity, and a
     * ProfileApplicationBean. Any other bean, including null, is ignored.
     */
    private fun onProfileChanged(bean: ApplicationBean?) {
        if (!isAdded) return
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
        // Nested scrolling is turned off so each list does not handle scroll gestures on its own.
        // The adapters start empty and the view model's bind calls fill them.
        requireView().findViewById<RecyclerView>(ViewIds.profile_me_personal_info_list).apply {
            isNestedScrollingEnabled = false
            adapter = ProfileAdapter(mutableListOf())
            layoutManager = LinearLayoutManager(this@ProfileMeFragment.context, LinearLayoutManager.VERTICAL, false)
        }

        requireView().findViewById<RecyclerView>(ViewIds.profile_me_subscription_info_list).apply {
            isNestedScrollingEnabled = false
            adapter = ProfileAdapter(mutableListOf())
            layoutManager = LinearLayoutManager(this@ProfileMeFragment.context, LinearLayoutManager.VERTICAL, false)
        }

        // The accessory cover list is the only one that uses CoverAdapter; the other three share
        // ProfileAdapter.
        requireView().findViewById<RecyclerView>(ViewIds.profile_me_accessory_cover_list).apply {
            isNestedScrollingEnabled = false
            adapter = CoverAdapter(mutableListOf())
            layoutManager = LinearLayoutManager(this@ProfileMeFragment.context, LinearLayoutManager.VERTICAL, false)
        }

        requireView().findViewById<RecyclerView>(ViewIds.profile_me_job_info_list).apply {
            isNestedScrollingEnabled = false
            adapter = ProfileAdapter(mutableListOf())
            layoutManager = LinearLayoutManager(this@ProfileMeFragment.context, LinearLayoutManager.VERTICAL, false)
        }

        // Both buttons only delegate to the view model's openRoute, passing this fragment.
        requireView().findViewById<MaterialButton>(ViewIds.profile_me_job_info_edit_button).apply {
            setOnClickListener { editJobInfo() }
        }

        requireView().findViewById<MaterialButton>(ViewIds.profile_me_edit_button).apply {
            setOnClickListener { editUser() }
        }
    }

    private fun editUser() {
        viewModel.openRoute(this, NavigationRoutes.Route.EDIT_USER)
    }

    private fun editJobInfo() {
        viewModel.openRoute(this, NavigationRoutes.Route.EDIT_JOB_INFO)
    }

    /**
     * If the host is not a MainActivity, nothing happens, so the snackbar action is then a no-op.
     */
    private fun openDocuments() {
        (activity as? MainActivity)?.let {
            viewModel.openRouteInActivity(it, NavigationRoutes.Route.DOCUMENTS_FIRST)
        }
    }
}
