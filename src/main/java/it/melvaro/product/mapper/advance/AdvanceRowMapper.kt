package it.melvaro.product.mapper.advance

import it.melvaro.product.ProductAppApplication
import it.melvaro.product.advance.AdvanceItemAdapter.AdvanceItem
import it.melvaro.product.advance.AdvanceViewModel
import it.melvaro.product.bean.application.AdvanceApplicationBean
import it.melvaro.product.bean.application.AdvanceApplicationBean.Motivation
import it.melvaro.product.utils.PercentageFormatUtils
import it.previnet.fondapi.R
import java.util.Locale

/**
 * Turns the advance data into the label/value rows of the advance screens. A missing value gives
 * no row.
 */
object AdvanceRowMapper {

    /**
     * The member's rows, the same on every tab: the years of membership and, as child rows, the
     * most that each reason allows.
     */
    fun buildRows(viewModel: AdvanceViewModel): List<AdvanceItem> {
        val bean = viewModel.appCache.value as? AdvanceApplicationBean ?: return emptyList()
        val app = ProductAppApplication.instance
        val motivations = listOf(
            R.string.advance_medicaladvance_tab_title to bean.medicalMotivation,
            R.string.advance_homeadvance_tab_title to bean.homeMotivation,
            R.string.advance_renovation_tab_title to bean.renovationMotivation,
            R.string.advance_otheradvance_tab_title to bean.otherMotivation
        )
        val rows = mutableListOf<AdvanceItem>()
        motivations.firstNotNullOfOrNull { it.second?.membershipYears }?.let {
            rows.add(AdvanceItem(app.getString(R.string.advance_row_membership_years), it.toString(),
                app.getString(R.string.advance_row_membership_years_tooltip)))
        }
        val amounts = motivations.mapNotNull { (label, motivation) ->
            motivation?.maxAmount?.let { AdvanceItem(app.getString(label), formatAmount(it)) }
        }
        if (amounts.isNotEmpty()) {
            rows.add(AdvanceItem(app.getString(R.string.advance_row_max_amounts), "",
                app.getString(R.string.advance_row_max_amounts_tooltip), amounts.toMutableList()))
        }
        return rows
    }

    /**
     * The rules of one reason: whether it can be claimed now, the share of the position, the years
     * of membership it needs and the most that can be claimed.
     */
    fun mapMotivation(motivation: Motivation): List<AdvanceItem> {
        val app = ProductAppApplication.instance
        return listOfNotNull(
            motivation.canAnticipate?.let {
                AdvanceItem(app.getString(R.string.advance_row_can_anticipate), app.getString(if (it) R.string.advance_yes else R.string.advance_no))
            },
            motivation.percentage?.let {
                AdvanceItem(app.getString(R.string.advance_row_percentage), app.getString(R.string.advance_percentage_value, PercentageFormatUtils.formatValue(it, 0)))
            },
            motivation.requiredYears?.let {
                AdvanceItem(app.getString(R.string.advance_row_required_years), it.toString())
            },
            motivation.maxAmount?.let {
                AdvanceItem(app.getString(R.string.advance_row_max_amount), formatAmount(it))
            }
        )
    }

    private fun formatAmount(amount: Float): String = String.format(Locale.ITALY, "%,.2f €", amount)
}
