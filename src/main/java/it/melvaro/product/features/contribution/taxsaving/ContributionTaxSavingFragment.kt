package it.melvaro.product.features.contribution.taxsaving

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import it.melvaro.product.ViewIds
import it.melvaro.product.bean.application.ContributionApplicationBean
import it.melvaro.product.signin.BaseFragment
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.viewmodel.contribution.ContributionBaseSection
import it.previnet.fondapi.R

/**
 * Tax-saving tab: the member and TFR percentages as bars and as a half-pie. The saving is
 * worked out on the member's data, so a notice asks for them while the stored profile is
 * incomplete.
 */
class ContributionTaxSavingFragment : BaseFragment<ContributionBaseSection>() {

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
        view.findViewById<View>(ViewIds.contributionProfileNotice).visibility =
            if (viewModel.isProfileComplete()) View.GONE else View.VISIBLE
        viewModel.loadContribution(shouldForceReload()).observe(viewLifecycleOwner) { bean ->
            if (bean is ContributionApplicationBean && bean.contributionPercentage != null) {
                viewModel.bindBarChart(view, bean)
                viewModel.bindHalfPieChart(view, bean)
            }
        }
    }
}
