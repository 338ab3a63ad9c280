package it.melvaro.product.signin

import androidx.fragment.app.Fragment

/**
 * A page of a tabbed screen. The pager sets the flag on the first page created for each view
 * model, and that page forces a reload of the shared data.
 */
open class TabContent : Fragment() {
    private var visibilityFlag = false

    fun setVisibilityFlag(flag: Boolean) {
        visibilityFlag = flag
    }

    fun shouldForceReload(): Boolean = visibilityFlag
}
