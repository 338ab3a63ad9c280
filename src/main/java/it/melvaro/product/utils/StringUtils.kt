package it.melvaro.product.utils

import androidx.core.text.HtmlCompat

object StringUtils {
    /**
     * Renders a text carrying simple HTML markup (line breaks, bold, links).
     */
    fun toSpanned(text: String): CharSequence =
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
