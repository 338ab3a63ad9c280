/*
 * Binds a fixed list of ContactItem rows, all inflated from the same contact_item layout because
 * the view type is ignored. Texts that are null are hidden, and the icon shows only when a
 * resource is set. Every item's children add one ImageView each to a strip that is visible only
 * for CONTAINER. Clicks run the action first, else start the intent, else do nothing, and the row,
 * its icon and each child icon get their own listener. Since rows are recycled, bind must reset
 * everything an earlier item may have set.
 */
package it.melvaro.product.ui.contacts

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.product.ViewIds
import it.melvaro.product.extensions.view.inflate
import it.previnet.fondapi.R

/**
 * Rows of the contacts screen. A row runs its action when clicked, else starts its intent.
 */
class ContactsAdapter(private val items: List<ContactItem>) : RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>() {

    /**
     * TITLE heads a section (icon and name), MAPS shows an address, DEFAULT a label with up to
     * three lines, ICON an icon alone and CONTAINER a label over its items' icons in one row.
     */
    enum class ItemType { TITLE, MAPS, DEFAULT, ICON, CONTAINER }

    /**
     * icon and iconTint are resource ids, 0 meaning none; items fills the icon strip, which is
     * shown only for CONTAINER rows.
     */
    class ContactItem(
        val type: ItemType,
        val title: String? = null,
        val subtitle: String? = null,
        val subsubtitle: String? = null,
        val subsubsubtitle: String? = null,
        val icon: Int = 0,
        val iconTint: Int = 0,
        val intent: Intent? = null,
        val action: (() -> Unit)? = null,
        val items: List<ContactItem>? = null
    )

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(parent.inflate(R.layout.contact_item))

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: ContactItem) {
            showText(ViewIds.contact_item_title, item.title)
            showText(ViewIds.contact_item_subtitle, item.subtitle)
            showText(ViewIds.contact_item_subsubtitle, item.subsubtitle)
            showText(ViewIds.contact_item_subsubsubtitle, item.subsubsubtitle)
            // Set on every bind because a recycled row keeps the typeface of the item bound
            // before.
            itemView.findViewById<TextView>(ViewIds.contact_item_subtitle).setTypeface(
                null, if (item.type == ItemType.TITLE) Typeface.BOLD else Typeface.NORMAL
            )
            showIcon(itemView.findViewById(ViewIds.contact_item_icon), item)
            val container = itemView.findViewById<LinearLayout>(ViewIds.contact_item_container)
            // Cleared first, since a recycled row still holds the child icons of its previous
            // item.
            container.removeAllViews()
            item.items?.forEach { child ->
                val icon = ImageView(itemView.context)
                showIcon(icon, child)
                container.addView(icon)
            }
            container.visibility = if (item.type == ItemType.CONTAINER) View.VISIBLE else View.GONE
            setClick(itemView, item)
        }

        private fun showText(id: Int, text: String?) {
            itemView.findViewById<TextView>(id).apply {
                this.text = text
                visibility = if (text == null) View.GONE else View.VISIBLE
            }
        }

        private fun showIcon(view: ImageView, item: ContactItem) {
            view.visibility = if (item.icon == 0) View.GONE else View.VISIBLE
            if (item.icon != 0) view.setImageResource(item.icon)
            if (item.iconTint != 0) view.setBackgroundResource(item.iconTint)
            setClick(view, item)
        }

        private fun setClick(view: View, item: ContactItem) {
            val action = item.action
            val intent = item.intent
            // When both are set, action wins over intent; with neither, the listener is removed.
            view.setOnClickListener(when {
                action != null -> View.OnClickListener { action() }
                intent != null -> View.OnClickListener { it.context.startActivity(intent) }
                else -> null
            })
            // A non-null listener makes the view clickable, but passing null does not undo it,
            // hence the explicit reset.
            view.isClickable = action != null || intent != null
        }
    }
}
