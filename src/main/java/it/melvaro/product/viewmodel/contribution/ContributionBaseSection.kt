/*
 * Shared view model for the contribution screen. It loads contribution data through
 * UserRepository, keeps the result in appCache, and binds a bean into a bar chart and a half-pie
 * chart inside a given view. Each bind method shows its chart container and hides the no-data
 * layout, and each hide method collapses a container through collapseSection. userRepository must
 * be injected before loadContribution or isProfileComplete runs, and unregisterCallbacks removes
 * this instance from the application notifier.
 */
package it.melvaro.product.viewmodel.contribution

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.ViewIds
import it.melvaro.product.bean.application.ContributionApplicationBean
import it.melvaro.product.bean.application.ProfileApplicationBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.utils.extensions.ContributionChartDataBuilder
import it.melvaro.product.helpers.checks.ProfileBeanChecks
import it.melvaro.product.repositories.UserRepository
import it.melvaro.product.signin.ApplicationEventContext
import it.melvaro.product.signin.ApplicationEventListener
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.ui.basecomponent.CustomHalfPieCharts
import it.melvaro.product.ui.basecomponent.CustomHorizontalBarCharts
import it.previnet.fondapi.R
import javax.inject.Inject

open class ContributionBaseSection(application: Application = Application()) : BaseViewModel(application), ApplicationEventListener {

    /**
     * Read once from the string resource when the section is created. getTitle returns this stored
     * value.
     */
    private var title = ProductAppApplication.instance.getString(R.string.fragment_contribution_title)

    /**
     * Filled by injectDependencies, which BaseViewModel runs at construction.
     */
    @Inject
    lateinit var  userRepository: UserRepository

    override fun getTitle(): String{
        return title
    }

    override fun unregisterCallbacks() {
        ProductAppApplication.instance.notifier.unregister(this)
    }

    override fun injectDependencies() = ProductAppApplication.instance.appComponent.injectContributionViewModel(this)

    override fun onApplicationEvent(context: ApplicationEventContext, type: String, id: String) {
        // Both event callbacks only delegate to the ApplicationEventListener defaults. The
        // super<ApplicationEventListener> qualifier selects the interface implementation.
        super<ApplicationEventListener>.onApplicationEvent(context, type, id)
    }

    override fun onApplicationEventWithExtra(context: ApplicationEventContext,  type: String, id: String, extra: String) {
        super<ApplicationEventListener>.onApplicationEventWithExtra(context, type, id, extra)
    }

    fun isProfileComplete(): Boolean {
        // The safe cast gives null when no record is stored or the bean is not a profile. In that
        // case the method returns false without running the completeness check.
        val profileBean = userRepository.getMeFromDB() as? ProfileApplicationBean
        return profileBean != null && ProfileBeanChecks.isComplete(profileBean)
    }

    private object HideBarPlaceholderAction {
        fun hideBarPlaceholder(view: View) {
            view.findViewById<LinearLayout>(ViewIds.contributionBarChartContainer).visibility = View.GONE
        }
    }

    private object HideHalfPiePlaceholderAction {
        fun hideHalfPiePlaceholder(view: View) {
            view.findViewById<RelativeLayout>(ViewIds.contributionHalfPieContainer).visibility = View.GONE
        }
    }

    /**
     * If isLoading holds null, the == false test fails, so no request is made and the current
     * appCache is returned.
     */
    fun loadContribution(forced: Boolean): LiveData<ApplicationBean> {
        // Request only when nothing is cached (or a reload is forced) and isLoading is false
        if ((appCache.value == null || forced) && isLoading.value == false) {
            // Wraps the repository call in execute, which returns the LiveData. The first two
            // callbacks call showLoading and hideLoading, and errors are shown together with a
            // retry action.
            return execute {
                // The retry handler passes forced = true so existing cached data does not block
                // the reload. The retry is still gated by isLoading.
                userRepository.getContribution(
                    { showLoading() },
                    { hideLoading() },
                    { error -> showRetrofitError(statusBean = error) { loadContribution(true) } }
                )
            }
        } else {
            // Returned unchanged when data is cached and no reload is forced, or when isLoading is
            // true or null. Its value can therefore still be null.
            return appCache
        }
    }

    open fun hideChartPlaceholder(view : View){
        // Collapses only the bar container. The method is open so a subclass can replace it.
        collapseSection(view, HideBarPlaceholderAction::hideBarPlaceholder)
    }

    fun hideHalfPiePlaceholder(view: View) {
        collapseSection(view, HideHalfPiePlaceholderAction::hideHalfPiePlaceholder)
    }

    open fun bindBarChart(view :View, bean :ApplicationBean){
        bean as ContributionApplicationBean

        // Only a GONE container triggers the visibility switch. If the container is visible,
        // noDataLayout keeps whatever state it already has.
        if (view.findViewById<LinearLayout>(ViewIds.contributionBarChartContainer).visibility == View.GONE) {
            view.findViewById<LinearLayout>(ViewIds.contributionBarChartContainer).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(ViewIds.noDataLayout).visibility = View.GONE
        }

        view.findViewById<CustomHorizontalBarCharts>(ViewIds.contributionBarChart).setOnlyPositiveValue(false)
        // Bar entries are built using the view's context, and labels from the bean alone. Both
        // come from ContributionChartDataBuilder.
        view.findViewById<CustomHorizontalBarCharts>(ViewIds.contributionBarChart).setChartData(
            ContributionChartDataBuilder.buildBarEntries(bean, view.context),
            ContributionChartDataBuilder.buildBarLabels(bean)
        )
    }

    fun bindHalfPieChart(view :View, bean :ApplicationBean){
        bean as ContributionApplicationBean

        // Same reveal pattern as bindBarChart. Here the half-pie container is a RelativeLayout, so
        // the findViewById type must match it.
        if (view.findViewById<RelativeLayout>(ViewIds.contributionHalfPieContainer).visibility == View.GONE) {
            view.findViewById<RelativeLayout>(ViewIds.contributionHalfPieContainer).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(ViewIds.noDataLayout).visibility = View.GONE
        }

        // Set on every bind, before the entry list is assigned.
        view.findViewById<CustomHalfPieCharts>(ViewIds.contributionHalfPieChart).setOnlyPositiveValue(false)
        view.findViewById<CustomHalfPieCharts>(ViewIds.contributionHalfPieChart).setEntryList(
            ContributionChartDataBuilder.buildHalfPieEntries(bean, view.context)
        )
    }
}
