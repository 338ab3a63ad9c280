package it.melvaro.product.features.contribution.taxsaving

import android.os.Bundle
import android.view.View
import it.melvaro.product.ViewIds
import it.melvaro.product.features.contribution.payments.ContributionFragment

/**
 * Tax-saving tab: the contributions tab's charts. The saving is worked out on the member's data,
 * so a notice asks for them while the stored profile is incomplete.
 */
class ContributionTaxSavingFragment : ContributionFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(ViewIds.contributionProfileNotice).visibility =
            if (viewModel.isProfileComplete()) View.GONE else View.VISIBLE
    }
}
