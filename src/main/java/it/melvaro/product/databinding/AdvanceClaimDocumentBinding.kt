/*
 * Fills the advance claim's document upload section from an UploadSectionModel: the caption, the
 * helper text and the upload button label.
 */
package it.melvaro.product.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import it.melvaro.product.advance.UploadSectionModel
import it.previnet.fondapi.R

class AdvanceClaimDocumentBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root) {

    /**
     * Variable 7 is the document section's texts.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any other variable id is refused with false, so the caller knows it was not handled.
        if (variableId != 7) return false
        (value as UploadSectionModel?)?.let {
            root.findViewById<TextView>(R.id.advance_claim_document_caption).text = it.lblSectionCaption
            root.findViewById<TextView>(R.id.advance_claim_document_helper).text = it.lblUserHelperText
            root.findViewById<TextView>(R.id.advance_claim_document_button).text = it.lblButtonUpload
        }
        // A null model leaves the texts as they were but still counts as handled.
        return true
    }
}
