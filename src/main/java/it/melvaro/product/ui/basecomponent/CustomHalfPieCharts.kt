/*
 * Draws the entry values as slices sharing the upper half circle and lists each entry below as a
 * text row in its slice colour. setEntryList clamps the values when onlyPositiveValue is set,
 * rebuilds the text rows and invalidates. onDraw then reads only the stored values, so the flag
 * must be set before setEntryList to take effect. The top padding reserves PIE_HEIGHT pixels above
 * the rows for the arc.
 */
package it.melvaro.product.ui.basecomponent

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.PieEntry
import it.melvaro.product.utils.PercentageFormatUtils
import it.previnet.fondapi.R

/**
 * Half-pie chart: the entries share the upper half circle, each in its colour, and are listed
 * below it as "label: value%".
 */
class CustomHalfPieCharts @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onlyPositiveValue = true
    private var values = listOf<Float>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        orientation = VERTICAL
        // LinearLayout skips onDraw by default, so without this the arc is never drawn.
        setWillNotDraw(false)
        setPadding(0, PIE_HEIGHT, 0, 0)
    }

    /**
     * When true, negative values get no slice.
     */
    fun setOnlyPositiveValue(onlyPositiveValue: Boolean) {
        this.onlyPositiveValue = onlyPositiveValue
    }

    fun setEntryList(entries: List<PieEntry>) {
        removeAllViews()
        values = entries.map { if (onlyPositiveValue) maxOf(it.value, 0f) else it.value }
        entries.forEachIndexed { index, entry ->
            addView(TextView(context).apply {
                text = context.getString(
                    R.string.placeholder_contribution_percentage_label,
                    entry.label,
                    PercentageFormatUtils.formatValue(values[index], 2)
                )
                setTextColor(ContextCompat.getColor(context, SLICE_COLORS[index % SLICE_COLORS.size]))
            })
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Slices split 180 degrees by absolute value; e.g. values 30 and 10 give total 40 and
        // sweeps of 135 and 45.
        val total = values.sumOf { Math.abs(it).toDouble() }.toFloat()
        // Covers no entries or all zero values, and keeps the sweep division from dividing by
        // zero.
        if (total <= 0f) return
        // Radius is capped by half the width, and the oval is centred at PIE_HEIGHT so its upper
        // half fills the padding.
        val radius = minOf(width / 2f, PIE_HEIGHT.toFloat())
        val oval = RectF(width / 2f - radius, PIE_HEIGHT - radius, width / 2f + radius, PIE_HEIGHT + radius)
        // Canvas angles run clockwise from 3 o'clock, so 180 starts at the left and the sweeps
        // pass over the top.
        var start = 180f
        values.forEachIndexed { index, value ->
            val sweep = 180f * Math.abs(value) / total
            paint.color = ContextCompat.getColor(context, SLICE_COLORS[index % SLICE_COLORS.size])
            canvas.drawArc(oval, start, sweep, true, paint)
            start += sweep
        }
    }

    private companion object {
        const val PIE_HEIGHT = 200
        val SLICE_COLORS = intArrayOf(R.color.contribution_member_color, R.color.contribution_tfr_color)
    }
}
