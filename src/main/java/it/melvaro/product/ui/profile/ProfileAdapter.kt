/*
 * Shows one profile_item row per ProfileSectionItem, with the label from a string resource and the
 * value as given. setItems replaces the contents of the owned mutable list and redraws every row.
 * setItemsOrHide does the same, then hides the card when there are no rows.
 */
package it.melvaro.product.ui.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import it.melvaro.product.ViewIds
import it.melvaro.product.extensions.view.inflate
import it.melvaro.product.utils.ProfileSectionItem
import it.previnet.fondapi.R

/**
 * The label/value rows of a profile section.
 */
class ProfileAdapter(private val items: MutableList<ProfileSectionItem>) :
    RecyclerView.Adapter<ProfileAdapter.ProfileItemViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileItemViewHolder =
        ProfileItemViewHolder(parent.inflate(R.layout.profile_item))

    override fun onBindViewHolder(holder: ProfileItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(items: List<ProfileSectionItem>) {
        this.items.clear()
        this.items.addAll(items)
        // A full refresh, since no insert or remove positions are tracked.
        notifyDataSetChanged()
    }

    /**
     * Shows the rows, and the card holding them only when there is at least one.
     */
    fun setItemsOrHide(items: List<ProfileSectionItem>, container: MaterialCardView) {
        setItems(items)
        container.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    class ProfileItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ProfileSectionItem) {
            // setText(Int) resolves label as a string resource, so it must be a valid resource id
            // or lookup throws Resources.NotFoundException.
            itemView.findViewById<TextView>(ViewIds.label).setText(item.label)
            itemView.findViewById<TextView>(ViewIds.value).text = item.value
        }
    }
}
