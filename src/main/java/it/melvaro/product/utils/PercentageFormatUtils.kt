package it.melvaro.product.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Percentages as the contribution charts show them: values rounded half up, text in the Italian
 * format (comma as decimal separator).
 */
object PercentageFormatUtils {

    fun formatPercentage(value: Float): Float =
        BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toFloat()

    fun formatValue(value: Float, decimalPlaces: Int): String =
        String.format(Locale.ITALY, "%.${decimalPlaces}f", BigDecimal(value.toString()).setScale(decimalPlaces, RoundingMode.HALF_UP))
}
