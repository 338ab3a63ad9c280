package it.melvaro.product.extensions

import androidx.core.text.HtmlCompat

/**
 * The string without surrounding blanks.
 */
fun String.normalized(): String = trim()

/**
 * The text to show: the string itself, or its HTML rendering when html is true.
 */
fun String.toDisplayText(html: Boolean): CharSequence =
    if (html) HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY) else this
