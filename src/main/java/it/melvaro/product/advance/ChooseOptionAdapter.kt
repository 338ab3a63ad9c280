/*
 * Shows advance-claim options in a RecyclerView, one inflated row per list item.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder hands the item at that position
 * plus the shared click callback to the holder. The holder writes the item's value into the option
 * text and reports a tap with that item.
 */
package it.melvaro.product.advance

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.product.ViewIds
import it.melvaro.product.extensions.view.inflate
import it.previnet.fondapi.R

class ChooseOptionAdapter(private val items: List<AdvanceClaimChooseOptionItem>, private val onItemClick: (AdvanceClaimChooseOptionItem) -> Unit) : RecyclerView.Adapter<ChooseOptionAdapter.ChooseOptionViewHolder>() {
    override fun onBindViewHolder(holder: ChooseOptionViewHolder, position: Int) {
        holder.bind(items.get(position), onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseOptionViewHolder {
        val view = parent.inflate(R.layout.recycler_advance_claim_step2_item)
        return ChooseOptionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ChooseOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: AdvanceClaimChooseOptionItem, onItemClick: (AdvanceClaimChooseOptionItem) -> Unit) {
            itemView.findViewById<TextView>(ViewIds.optionText).text = item.value
            // The listener is replaced on each bind, so a recycled row reports only the item it
            // currently shows.
            itemView.setOnClickListener { onItemClick(item) }
        }
    }

    data class AdvanceClaimChooseOptionItem(
            private val image: Int,
            val value: String,
            val interfaceType: String
    )
}
