/*
 * Offers three ways to request an advance claim and sends the choice on to the next screen. Each
 * bind builds a new section whose adapter holds three options, each tagged with an interface type
 * code. A click is dispatched on that code: two codes open a route through the view model and the
 * third does nothing.
 */
package it.melvaro.product.ui.advance.other

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import it.melvaro.product.navigation.NavigationRoutes.Route
import it.melvaro.product.signin.AdvanceScreen
import it.melvaro.product.signin.BaseBindingFragment
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.advance.AdvanceClaimViewModel
import it.melvaro.product.advance.ChooseOptionAdapter
import it.melvaro.product.advance.ChooseOptionAdapter.AdvanceClaimChooseOptionItem
import it.melvaro.product.advance.SectionItem
import it.previnet.fondapi.R

class AdvanceClaimStep2Fragment : BaseBindingFragment<AdvanceClaimViewModel>(), AdvanceScreen {
    private var subtitle: String? = null
    private val layoutId = R.layout.fragment_medical_advance_claim_step2
    private val headerTitleText by lazy {
        getString(R.string.medical_advance_claim_anticipazione_per_ulteriori_esigenze_header_title)
    }
    /**
     * Returned by getTitle as the screen title. Unlike the other texts it is a fixed literal, not
     * a string resource.
     */
    private var hint: String? = "Importo lordo anticipabile..."

    private fun buildOptions(): SectionItem {

        // The options go into the list in this order: maximum, typed amount, percentage. All three
        // use the same image id.
        val maxAdvanceOption = AdvanceClaimChooseOptionItem(R.id.ImageView_image, "Richiedi il massimo anticipabile", "MASSIMO_ANTICIPABILE")
        val amountOption = AdvanceClaimChooseOptionItem(R.id.ImageView_image, "Richiedi l'anticipazione specificando un importo", "DIGITA_UN_IMPORTO")
        val percentageOption = AdvanceClaimChooseOptionItem(R.id.ImageView_image, "Richiedi l'anticipazione specificando una percentuale", "SELEZIONA_UNA_PERCENTUALE")
        val list = mutableListOf<AdvanceClaimChooseOptionItem>()
        list.add(maxAdvanceOption)
        list.add(amountOption)
        list.add(percentageOption)
        val optionAdapter = ChooseOptionAdapter(list) {
            // The codes here must match the ones given above exactly. Any other code matches no
            // branch, since there is no else, and nothing happens.
            when (it.interfaceType) {
                "MASSIMO_ANTICIPABILE" -> {
                    // The maximum option skips amount entry and goes straight to the first data
                    // entry route.
                    viewModel.openRoute(this, Route.ADVANCE_CLAIM_DATA_ENTRY_1)
                }
                "DIGITA_UN_IMPORTO" -> {
                    viewModel.openRoute(this, Route.ADVANCE_CLAIM_DIGITA_IMPORTO)
                }
                "SELEZIONA_UNA_PERCENTUALE" -> {
                    // no action for this option
                }
            }
        }

        // Each call returns a new SectionItem with its own adapter and click handler.
        val result = SectionItem()
        result.caption = getString(R.string.fragment_advance_claim_choose_an_option_text)
        result.adapter = optionAdapter

        return result
    }

    override fun getTitle(): String? = hint
    override fun getLayoutId(): Int = layoutId
    override fun getSubtitle(): String? = subtitle
    override fun getHeaderTitle() = headerTitleText

    override fun bindVariables(binding: ViewDataBinding) {
        // The options and adapter are rebuilt every time the binding is set up.
        binding.setVariable(7, buildOptions())
    }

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
