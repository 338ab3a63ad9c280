/*
 * Shows the other-needs advance screen. It works like the medical one, with the same layout and
 * view model but a different title and icon. Creation starts an advance load whose emissions
 * update the motivation section. Once the view exists, the view model binds it with the icon.
 */
package it.melvaro.product.ui.advance.other

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import it.melvaro.product.signin.AdvanceScreen
import it.melvaro.product.signin.BaseActivity
import it.melvaro.product.signin.BaseFragment
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.advance.AdvanceViewModel
import it.previnet.fondapi.R

class OtherAdvanceFragment : BaseFragment<AdvanceViewModel>(), AdvanceScreen {
    private var title: String? = null
    private var subtitle: String? = null
    private val layoutId = R.layout.fragment_advance
    /**
     * Lazy so that getString runs at first use, when a context is attached, and not at
     * construction.
     */
    private val headerTitleText by lazy {
        getString(R.string.advance_header_title)
    }

    override fun getTitle(): String? = title
    override fun getLayoutId(): Int = layoutId
    override fun getSubtitle(): String? = subtitle
    override fun getHeaderTitle() = headerTitleText

    fun setTitle(title: String) {
        this.title = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.advance_otheradvance_header_dataleft))
        // The fragment is the owner, so emissions can come while no view exists; isAdded and the
        // view null-check keep the update off a detached or viewless fragment.
        viewModel.loadAdvance(shouldForceReload()).observe(this) {
            if (isAdded) {
                this.view?.let {
                    viewModel.updateMotivationVisibility(
                        it,
                        OtherAdvanceFragment::class.simpleName
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        viewModel.bindView(
            activity as BaseActivity<*>, view, R.drawable.ic_advance_other
        )
    }

    override fun createViewModel() = BaseViewModel.create(
        activity as AppCompatActivity,
        AdvanceViewModel::class.java
    )
}
