/*
 * Builds one label row and one bar row per entry, with nothing drawn directly. Each bar is a
 * coloured child view whose layout weight, in a row of weightSum 1, is its absolute value over the
 * largest absolute value, so the largest bar fills the row. setChartData removes all children
 * first and reads onlyPositiveValue at call time.
 */
package it.melvaro.product.ui.basecomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import it.previnet.fondapi.R
import kotlin.math.abs

/**
 * Horizontal bar chart: one row per entry, its label above a bar whose length is the entry's share
 * of the largest value.
 */
class CustomHorizontalBarCharts @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onlyPositiveValue = true

    init {
        orientation = VERTICAL
    }

    /**
     * When true, negative values are drawn as empty bars.
     */
    fun setOnlyPositiveValue(onlyPositiveValue: Boolean) {
        this.onlyPositiveValue = onlyPositiveValue
    }

    fun setChartData(entries: List<BarEntry>, labels: List<String>) {
        removeAllViews()
        val values = entries.map { if (onlyPositiveValue) maxOf(it.y, 0f) else it.y }
        // With no entries or all zeros the divisor falls back to 1; e.g. values 5 and 20 give
        // weights 0.25 and 1.
        val largest = values.maxOfOrNull { abs(it) }?.takeIf { it > 0f } ?: 1f
        values.forEachIndexed { index, value ->
            addView(TextView(context).apply { text = labels.getOrNull(index) })
            val row = LinearLayout(context).apply { weightSum = 1f }
            row.addView(View(context).apply {
                setBackgroundColor(ContextCompat.getColor(context, BAR_COLORS[index % BAR_COLORS.size]))
            }, LayoutParams(0, BAR_HEIGHT, abs(value) / largest))
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private companion object {
        const val BAR_HEIGHT = 48
        val BAR_COLORS = intArrayOf(R.color.contribution_member_color, R.color.contribution_tfr_color)
    }
}
