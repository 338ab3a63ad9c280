/*
 * Shows label/value rows in a RecyclerView, where a top-level row may add a tooltip icon and a
 * nested list of child rows drawn by a second instance of this same adapter in child mode.
 * childMode picks the layout in onCreateViewHolder, the background in onBindViewHolder and which
 * views the holder fills in bind. The adapter keeps the list it was given and replaceItems changes
 * that list in place, so the caller's list changes with it. AdvanceItem is a value type compared
 * and hashed over all four of its fields.
 */
package it.melvaro.product.advance

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import i.a.a.a.a.h_2
import it.melvaro.product.ViewIds
import it.melvaro.product.extensions.view.inflate
import it.melvaro.product.utils.DialogUtils
import it.previnet.fondapi.R
import org.jetbrains.anko.backgroundResource

class AdvanceItemAdapter(private val advanceItemList: MutableList<AdvanceItem>, private val childMode : Boolean = false) : RecyclerView.Adapter<AdvanceItemAdapter.AdvanceItemViewHolder>() {

    override fun getItemCount(): Int = advanceItemList.size

    override fun onBindViewHolder(holder: AdvanceItemViewHolder, position: Int) {
        // In parent mode, even positions get the odd background and odd positions the plain one,
        // so position 0 and 2 use position_item_odd_background and position 1 uses
        // position_item_background; child rows always use the plain one.
        val backgroundRes = if (position % 2 == 0 && !childMode) R.drawable.position_item_odd_background else R.drawable.position_item_background
        holder.bind(advanceItemList[position],childMode, backgroundRes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvanceItemViewHolder {
        return if(!childMode)
            AdvanceItemViewHolder(parent.inflate(R.layout.advance_item))
        else
            AdvanceItemViewHolder(parent.inflate(R.layout.advance_child_item))
    }

    /**
     * Empties and refills the held list rather than swapping the reference, then redraws every row
     * because no finer change is reported.
     */
    fun replaceItems(advanceItemList: List<AdvanceItem>) {
        this.advanceItemList.clear()
        this.advanceItemList.addAll(advanceItemList)
        notifyDataSetChanged()
    }

    class AdvanceItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(advanceItem: AdvanceItem,childMode: Boolean, backgroundRes: Int) {
            // Set on every bind because recycled holders would otherwise keep the background of
            // the position they showed before.
            itemView.backgroundResource = backgroundRes
            if(!childMode){
                itemView.findViewById<TextView>(ViewIds.label).text = advanceItem.label
                itemView.findViewById<TextView>(ViewIds.value).text = advanceItem.value
                val text = advanceItem.tooltipText
                // The icon is shown only for text with at least one non-whitespace character; the
                // else branch also replaces the click listener so a recycled row cannot keep the
                // previous item's tooltip.
                if (!text.isNullOrBlank()) {
                    itemView.findViewById<ImageView>(ViewIds.tooltip).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(ViewIds.tooltip).setOnClickListener { onTooltipClicked(itemView, text,it) }
                } else {
                    itemView.findViewById<ImageView>(ViewIds.tooltip).visibility = View.GONE
                    itemView.findViewById<ImageView>(ViewIds.tooltip).setOnClickListener { ignoreClick(it) }
                }
                // only a mutable child list is shown
                val childList = advanceItem.childList as? MutableList<AdvanceItem>
                // A non-empty child list gets a fresh child-mode adapter and a vertical layout
                // manager on every bind; nested scrolling is off so the inner list moves with the
                // outer one; a null, empty or non-mutable list hides the view and detaches its
                // adapter.
                childList?.let {
                    if(childList.isNotEmpty()){
                        itemView.findViewById<RecyclerView>(ViewIds.childList).visibility = View.VISIBLE
                        itemView.findViewById<RecyclerView>(ViewIds.childList).setNestedScrollingEnabled(false);
                        // The child adapter holds the item's own list object, so its replaceItems
                        // would change that item's childList.
                        itemView.findViewById<RecyclerView>(ViewIds.childList).adapter = AdvanceItemAdapter(childList,true)
                        itemView.findViewById<RecyclerView>(ViewIds.childList).layoutManager = LinearLayoutManager(itemView.context,RecyclerView.VERTICAL,false)
                    }else{
                        itemView.findViewById<RecyclerView>(ViewIds.childList).visibility = View.GONE
                        itemView.findViewById<RecyclerView>(ViewIds.childList).adapter = null
                    }
                }?: kotlin.run {
                    itemView.findViewById<RecyclerView>(ViewIds.childList).visibility = View.GONE
                    itemView.findViewById<RecyclerView>(ViewIds.childList).adapter = null
                }
            }else{
                // Child rows fill only the two child text views; they get no tooltip and no nested
                // list.
                itemView.findViewById<TextView>(ViewIds.childLabel).text = advanceItem.label
                itemView.findViewById<TextView>(ViewIds.childValue).text = advanceItem.value
            }
        }

        private fun onTooltipClicked(view: View, text : String,clicked : View) {
            // The tooltip is anchored to the tooltip icon found in this row's view, so the click
            // argument is not needed.
            DialogUtils.showTooltip(view.context,text,view.findViewById<ImageView>(ViewIds.tooltip), h_2.e_2.RIGHT)
        }
        private fun ignoreClick(clicked : View) {
            //ignore
        }
    }

    /**
     * Equality compares label, value, tooltipText and childList; list equality compares child
     * items by this same equals, so whole subtrees must match.
     */
    class AdvanceItem(val label: String, val value : String, val tooltipText: String? = null, val childList: List<AdvanceItem>? = null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdvanceItem) return false

            if (label != other.label) return false
            if (value != other.value) return false
            if (tooltipText != other.tooltipText) return false
            if (childList != other.childList) return false

            return true
        }

        /**
         * Combines the same four fields as equals with the multiplier 31, counting a null tooltip
         * or list as 0, so equal items hash alike.
         */
        override fun hashCode(): Int {
            var result = label.hashCode()
            result = 31 * result + value.hashCode()
            result = 31 * result + (tooltipText?.hashCode() ?: 0)
            result = 31 * result + (childList?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AdvanceItem(label=$label, value=$value, tooltipText=$tooltipText, childList=$childList)"
        }

    }
}
