package it.melvaro.product.features.contribution.payments

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import it.melvaro.product.bean.application.ContributionApplicationBean
import it.melvaro.product.signin.BaseFragment
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.viewmodel.contribution.ContributionBaseSection
import it.previnet.fondapi.R

/**
 * Contributions tab: the member and TFR percentages as bars and as a half-pie, from the view model
 * that the tab list gives both contribution tabs.
 */
open class ContributionFragment : BaseFragment<ContributionBaseSection>() {

    override fun getLayoutId(): Int = R.layout.fragment_contribution

    override fun createViewModel(): ContributionBaseSection = BaseViewModel.create(
        activity as AppCompatActivity,
        ContributionBaseSection::class.java
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The charts stay hidden behind the no-data layout until a bean with data arrives.
        viewModel.hideChartPlaceholder(view)
        viewModel.hideHalfPiePlaceholder(view)
        viewModel.loadContribution(shouldForceReload()).observe(viewLifecycleOwner) { bean ->
            if (bean is ContributionApplicationBean && bean.contributionPercentage != null) {
                viewModel.bindBarChart(view, bean)
                viewModel.bindHalfPieChart(view, bean)
            }
        }
    }
}
