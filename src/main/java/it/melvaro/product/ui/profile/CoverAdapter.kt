/*
 * Shows one profile_item row per ancillary cover, with the name as label and the start date put
 * into profile_cover_start as value. The adapter owns a mutable list that it refills in place.
 * setCoversOrHide clears it, copies the new covers, redraws all rows and hides the card when there
 * are none.
 */
package it.melvaro.product.ui.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import it.melvaro.product.ViewIds
import it.melvaro.product.bean.application.ProfileApplicationBean
import it.melvaro.product.extensions.view.inflate
import it.previnet.fondapi.R

/**
 * The member's ancillary covers: the name of each and the date it started.
 */
class CoverAdapter(private val covers: MutableList<ProfileApplicationBean.AncillaryCoverage>) :
    RecyclerView.Adapter<CoverAdapter.CoverViewHolder>() {

    override fun getItemCount(): Int = covers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverViewHolder =
        CoverViewHolder(parent.inflate(R.layout.profile_item))

    override fun onBindViewHolder(holder: CoverViewHolder, position: Int) {
        holder.bind(covers[position])
    }

    /**
     * Shows the covers, and the card holding them only when there is at least one.
     */
    fun setCoversOrHide(covers: List<ProfileApplicationBean.AncillaryCoverage>, container: MaterialCardView) {
        this.covers.clear()
        this.covers.addAll(covers)
        // Rebinds every row, since no per-item change positions are computed.
        notifyDataSetChanged()
        // The card is hidden for an empty list, and shown again once covers arrive.
        container.visibility = if (covers.isEmpty()) View.GONE else View.VISIBLE
    }

    class CoverViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(cover: ProfileApplicationBean.AncillaryCoverage) {
            itemView.findViewById<TextView>(ViewIds.label).text = cover.name
            itemView.findViewById<TextView>(ViewIds.value).text =
                itemView.context.getString(R.string.profile_cover_start, cover.startDate.orEmpty())
        }
    }
}
