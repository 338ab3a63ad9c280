package it.melvaro.product.utils.extensions

import android.content.Context
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieEntry
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.bean.application.ContributionApplicationBean
import it.melvaro.product.utils.PercentageFormatUtils
import it.previnet.fondapi.R

/**
 * Chart data of the contribution tabs: the member share first (x = 0), then TFR (x = 1).
 */
object ContributionChartDataBuilder {

    fun buildBarEntries(bean: ContributionApplicationBean, context: Context): List<BarEntry> = listOf(
        BarEntry(0f, PercentageFormatUtils.formatPercentage(bean.contributionPercentage?.memberPercentage ?: 0f)),
        BarEntry(1f, PercentageFormatUtils.formatPercentage(bean.contributionPercentage?.tfrPercentage ?: 0f))
    )

    /**
     * "name: value" labels in bar order; none when contributionPercentage is null.
     */
    fun buildBarLabels(bean: ContributionApplicationBean): List<String> {
        val percentage = bean.contributionPercentage ?: return emptyList()
        val application = ProductAppApplication.instance
        return listOf(
            R.string.contribution_member to (percentage.memberPercentage ?: 0f),
            R.string.contribution_tfr to (percentage.tfrPercentage ?: 0f)
        ).map { (name, value) ->
            // A value of exactly 1 is shown without decimals
            application.getString(
                R.string.placeholder_contribution_percentage_label,
                application.getString(name),
                PercentageFormatUtils.formatValue(value, if (value == 1.0f) 0 else 2)
            )
        }
    }

    /**
     * One slice for the member share and one for TFR; none when contributionPercentage is null.
     */
    fun buildHalfPieEntries(bean: ContributionApplicationBean, context: Context): List<PieEntry> {
        val percentage = bean.contributionPercentage ?: return emptyList()
        return listOf(
            PieEntry(PercentageFormatUtils.formatPercentage(percentage.memberPercentage ?: 0f), context.getString(R.string.contribution_member)),
            PieEntry(PercentageFormatUtils.formatPercentage(percentage.tfrPercentage ?: 0f), context.getString(R.string.contribution_tfr))
        )
    }
}
