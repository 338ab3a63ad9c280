/*
 * Shows one option section of the medical advance claim's second step: a caption, and a vertical
 * list driven by the section's own adapter.
 */
package it.melvaro.product.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.product.advance.SectionItem
import it.previnet.fondapi.R

class FragmentMedicalAdvanceClaimStep2Binding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root) {

    /**
     * Variable 7 is the option section: its caption and the adapter of its options.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 7) return false
        (value as SectionItem?)?.let {
            root.findViewById<TextView>(R.id.advance_claim_step2_caption).text = it.caption
            // Inside with, it still means the SectionItem and context is the list's own; each call
            // sets a new layout manager.
            with(root.findViewById<RecyclerView>(R.id.advance_claim_step2_list)) {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = it.adapter
            }
        }
        // A null section leaves the views untouched but is still reported as handled.
        return true
    }
}
