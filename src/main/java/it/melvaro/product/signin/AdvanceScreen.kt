package it.melvaro.product.signin

import androidx.fragment.app.Fragment

/**
 * A page shown inside an ApplicationEventContext. reload() rebuilds the page's view.
 */
interface AdvanceScreen {
    fun reload() {
        val fragment = this as? Fragment ?: return
        if (!fragment.isAdded) return
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
    }
}
