/*
 * Shows the screen for typing an advance claim amount. The view model's amount form goes into the
 * data-binding layout, and the header, layout and title come from the fragment's getters.
 */
package it.melvaro.product.ui.advance.other

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import it.melvaro.product.signin.AdvanceScreen
import it.melvaro.product.signin.BaseBindingFragment
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.advance.AdvanceClaimViewModel
import it.previnet.fondapi.R

class AdvanceClaimAmountFragment : BaseBindingFragment<AdvanceClaimViewModel>(), AdvanceScreen {
    /**
     * Never assigned in this class, so getTitle returns null, just as getSubtitle does.
     */
    private var hint: String? = null
    private var subtitle: String? = null
    private val layoutId = R.layout.fragment_other_advance_claim_digita_importo
    private val headerTitleText by lazy {
        getString(R.string.medical_advance_claim_anticipazione_per_ulteriori_esigenze_header_title)
    }

    override fun getTitle(): String? = hint
    override fun getLayoutId(): Int = layoutId
    override fun getSubtitle(): String? = subtitle
    override fun getHeaderTitle() = headerTitleText

    override fun bindVariables(binding: ViewDataBinding) {
        // The form comes from the view model on each bind, so the screen shows whatever amount
        // state the view model holds.
        binding.setVariable(7, viewModel.getAmountForm())
    }

    /**
     * Throws ClassCastException if the host activity is not an AppCompatActivity.
     */
    override fun createViewModel() = BaseViewModel.create(
        activity as AppCompatActivity,
        AdvanceClaimViewModel::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
