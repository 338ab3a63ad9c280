/*
 * Shows the renovation advance with the fragment_advance layout. onCreate sets the title and
 * starts the load through AdvanceViewModel. onViewCreated binds the view with the renovation icon.
 * Each load result updates the motivation part under this class's name.
 */
package it.melvaro.product.ui.advance.renovation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import it.melvaro.product.signin.AdvanceScreen
import it.melvaro.product.signin.BaseActivity
import it.melvaro.product.signin.BaseFragment
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.advance.AdvanceViewModel
import it.previnet.fondapi.R

/**
 * Renovation advance screen. It differs from MedicalAdvanceFragment only in the title string, the icon
 * and the class name passed to updateMotivationVisibility.
 */
class RenovationAdvanceFragment : BaseFragment<AdvanceViewModel>(), AdvanceScreen {
    private var title: String? = null
    /**
     * Private and never assigned, so getSubtitle always gives null.
     */
    private var subtitle: String? = null
    private val layoutId = R.layout.fragment_advance
    /**
     * Read on the first getHeaderTitle call, once the fragment has a context. Calling getString
     * while the fragment is being constructed would throw.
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
        setTitle(getString(R.string.advance_renovationadvance_header_dataleft))
        // The view model comes from createViewModel, which builds it with the hosting activity.
        // The result may come when the view is gone, so isAdded and view are checked first.
        viewModel.loadAdvance(shouldForceReload()).observe(this) {
            if (isAdded) {
                this.view?.let {
                    viewModel.updateMotivationVisibility(
                        it,
                        RenovationAdvanceFragment::class.simpleName
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindView(
            activity as BaseActivity<*>, view, R.drawable.ic_advance_renovation
        )
    }

    override fun createViewModel() = BaseViewModel.create(
        activity as AppCompatActivity,
        AdvanceViewModel::class.java
    )
}
