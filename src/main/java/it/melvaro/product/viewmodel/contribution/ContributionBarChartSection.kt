/*
 * Builds and binds the two-bar contribution chart. createBarEntries turns the bean's member and
 * TFR percentages into bars at x = 0 and x = 1, and createBarLabels builds the matching labels in
 * the same order, so label i names bar i. bindBarChart shows the chart container and passes both
 * lists to the chart, building them from these extension functions instead of
 * ContributionChartDataBuilder as the base section does.
 */
package it.melvaro.product.viewmodel.contribution

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import com.github.mikephil.charting.data.BarEntry
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.ViewIds
import it.melvaro.product.bean.application.ContributionApplicationBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.utils.PercentageFormatUtils
import it.melvaro.product.ui.basecomponent.CustomHorizontalBarCharts
import it.previnet.fondapi.R

class ContributionBarChartSection(application: Application = Application()) : ContributionBaseSection(application) {

    fun ContributionApplicationBean.createBarEntries(): List<BarEntry> {
        val entryList = mutableListOf<BarEntry>()
        // A missing contributionPercentage, or a missing field within it, counts as 0, so two bars
        // are always produced even when there is no data.
        val memberPercentage = contributionPercentage?.memberPercentage ?: 0f
        val tfrPercentage = contributionPercentage?.tfrPercentage ?: 0f
        val memberPercentage2decimals = PercentageFormatUtils.formatPercentage(memberPercentage)
        val tfrPercentage2decimals = PercentageFormatUtils.formatPercentage(tfrPercentage)
        // Member goes at x = 0 and TFR at x = 1, and createBarLabels must keep this same order.
        val barEntries = arrayOf(
            BarEntry(0f, memberPercentage2decimals),
            BarEntry(1f, tfrPercentage2decimals)
        )
        entryList.addAll(barEntries.filterNotNull())

        return entryList
    }

    fun ContributionApplicationBean.createBarLabels(): List<String> {
        val labels = mutableListOf<String>()
        // When contributionPercentage is null, no labels are added and the list stays empty, while
        // createBarEntries still returns two zero bars.
        contributionPercentage?.let {
            val application = ProductAppApplication.instance
            val memberPercentage = it.memberPercentage ?: 0f
            val tfrPercentage = it.tfrPercentage ?: 0f
            // A value of exactly 1 is shown without decimals
            val memberLabelText = application.getString(
                R.string.placeholder_contribution_percentage_label,
                application.getString(R.string.contribution_member),
                PercentageFormatUtils.formatValue(
                    value = memberPercentage,
                    decimalPlaces = if (memberPercentage == 1.0f) 0 else 2
                )
            )
            // For example, a TFR share of 1.0f is formatted with 0 decimal places, and 0.5f or
            // 1.25f with 2. The test is an exact float comparison, so 0.9999f also gets 2.
            val tfrLabelText = application.getString(
                R.string.placeholder_contribution_percentage_label,
                application.getString(R.string.contribution_tfr),
                PercentageFormatUtils.formatValue(
                    value = tfrPercentage,
                    decimalPlaces = if (tfrPercentage == 1.0f) 0 else 2
                )
            )
            val percentageLabels = listOf(
                memberLabelText,
                tfrLabelText
            )
            labels.addAll(percentageLabels)
        }
        return labels
    }

    private object HideBarPlaceholderAction {
        fun hideBarPlaceholder(view: View) {
            // Hides only the bar container. It is passed to collapseSection as a function
            // reference.
            view.findViewById<LinearLayout>(ViewIds.contributionBarChartContainer).visibility = View.GONE
        }
    }
    override fun hideChartPlaceholder(view : View){
        collapseSection(view, HideBarPlaceholderAction::hideBarPlaceholder)
    }

    override fun bindBarChart(view :View, bean :ApplicationBean){
        // Any other ApplicationBean throws ClassCastException here. After the cast, bean is
        // smart-cast, so the extension functions can be called on it.
        bean as ContributionApplicationBean

        // The container is shown and the no-data layout hidden only when the container is GONE. If
        // the container is already visible, neither view is touched.
        if (view.findViewById<LinearLayout>(ViewIds.contributionBarChartContainer).visibility == View.GONE) {
            view.findViewById<LinearLayout>(ViewIds.contributionBarChartContainer).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(ViewIds.noDataLayout).visibility = View.GONE
        }

        view.findViewById<CustomHorizontalBarCharts>(ViewIds.contributionBarChart).setOnlyPositiveValue(false)
        view.findViewById<CustomHorizontalBarCharts>(ViewIds.contributionBarChart).setChartData(
            bean.createBarEntries(),
            bean.createBarLabels()
        )
    }

}
