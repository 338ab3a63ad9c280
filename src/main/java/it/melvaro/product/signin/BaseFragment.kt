package it.melvaro.product.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar
import it.melvaro.product.ViewIds
import it.melvaro.product.utils.SnackbarUtils
import it.previnet.fondapi.R

/**
 * A screen with its own view model and layout. The header members are shown by the
 * ApplicationEventContext that hosts the page.
 */
abstract class BaseFragment<VM : BaseViewModel> : TabContent() {

    lateinit var viewModel: VM

    abstract fun createViewModel(): VM

    abstract fun getLayoutId(): Int

    open fun getHeaderTitle(): String? = null

    open fun getTitle(): String? = null

    open fun getSubtitle(): String? = null

    open val footer: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
        // A failed request shows its error with a retry that runs the request again.
        viewModel.errorData.observe(this) { error ->
            view?.let { v ->
                SnackbarUtils.showSnackbarWithAction(v, R.string.error_generic, R.string.retry,
                    View.OnClickListener { error.retryCallback?.invoke() }, Snackbar.LENGTH_LONG)
            }
        }
    }

    /**
     * The screen on display names itself in the action bar with its view model's title, if any.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getTitle().takeIf { it.isNotBlank() }?.let { requireActivity().title = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    fun showPlaceholder() {
        view?.findViewById<View?>(ViewIds.profile_placeholder_layout)?.visibility = View.VISIBLE
    }

    fun hidePlaceholder() {
        view?.findViewById<View?>(ViewIds.profile_placeholder_layout)?.visibility = View.GONE
    }
}
