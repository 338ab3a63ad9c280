/*
 * Shows the common tab page layout, backed by a DocumentsMeViewModel that BaseViewModel.create
 * builds for the host activity.
 */
package it.melvaro.product.features.documents.me

import androidx.appcompat.app.AppCompatActivity
import it.melvaro.product.signin.BaseFragment
import it.melvaro.product.signin.BaseViewModel
import it.previnet.fondapi.R

class DocumentsMeFragment : BaseFragment<DocumentsMeViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_tab_page

    /**
     * The cast throws unless the host activity is an AppCompatActivity.
     */
    override fun createViewModel() = BaseViewModel.create(activity as AppCompatActivity, DocumentsMeViewModel::class.java)
}
