/*
 * Fills the advance claim's payment method section from PaymentSectionTexts: the caption, the
 * helper text and the payment channel label.
 */
package it.melvaro.product.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import it.melvaro.product.advance.PaymentSectionTexts
import it.previnet.fondapi.R

class AdvanceClaimPaymentMethodBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root) {

    /**
     * Variable 7 is the payment section's texts.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Other variable ids return false, telling the caller that this binding does not handle
        // them.
        if (variableId != 7) return false
        (value as PaymentSectionTexts?)?.let {
            root.findViewById<TextView>(R.id.advance_claim_payment_caption).text = it.lblSectionCaption
            root.findViewById<TextView>(R.id.advance_claim_payment_helper).text = it.helperText
            root.findViewById<TextView>(R.id.advance_claim_payment_channel).text = it.lblPaymentChannel
        }
        // A null value changes no text but is still reported as handled.
        return true
    }
}
