/*
 * Fills the other advance claim's information screen: the information text here, and, through two
 * nested bindings, the included payment method and document sections, all from one
 * InformationBean.
 */
package it.melvaro.product.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import it.melvaro.product.advance.InformationBean
import it.previnet.fondapi.R

class FragmentOtherAdvanceClaimMassimoAnticipabileBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root) {

    /**
     * Both nested bindings are built at construction, so the layout must already contain both
     * section views.
     */
    private val paymentMethod = AdvanceClaimPaymentMethodBinding(bindingComponent, root.findViewById(R.id.advance_claim_payment_method_section))
    private val document = AdvanceClaimDocumentBinding(bindingComponent, root.findViewById(R.id.advance_claim_document_section))

    /**
     * Variable 7 is the information form; its payment and document texts go to the included
     * sections.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 7) return false
        (value as InformationBean?)?.let {
            root.findViewById<TextView>(R.id.advance_claim_information_text).text = it.lblInformation
            // Id 7 is passed on because the nested bindings accept only 7; a null part leaves that
            // section's texts unchanged.
            paymentMethod.setVariable(7, it.paymentMethodBean)
            document.setVariable(7, it.documentBean)
        }
        return true
    }
}
