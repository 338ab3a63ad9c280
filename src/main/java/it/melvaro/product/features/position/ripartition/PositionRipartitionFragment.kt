/*
 * Shows the common tab page layout, backed by the PositionViewModel from the parent position
 * package, which BaseViewModel.create builds for the host activity.
 */
package it.melvaro.product.features.position.ripartition

import androidx.appcompat.app.AppCompatActivity
import it.melvaro.product.features.position.PositionViewModel
import it.melvaro.product.signin.BaseFragment
import it.melvaro.product.signin.BaseViewModel
import it.previnet.fondapi.R

class PositionRipartitionFragment : BaseFragment<PositionViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_tab_page

    /**
     * The cast throws unless the host activity is an AppCompatActivity.
     */
    override fun createViewModel() = BaseViewModel.create(activity as AppCompatActivity, PositionViewModel::class.java)
}
