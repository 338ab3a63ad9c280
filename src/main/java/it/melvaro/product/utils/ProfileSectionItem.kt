package it.melvaro.product.utils

import androidx.annotation.StringRes

/**
 * One row of a profile section: the label's string resource and the value shown under it.
 */
class ProfileSectionItem(@StringRes val label: Int, val value: String)
