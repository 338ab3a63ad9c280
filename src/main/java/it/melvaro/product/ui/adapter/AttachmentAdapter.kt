/*
 * Lists attachments by their link text and passes the tapped attachment to the callback given to
 * the constructor. setClickable switches every row between forwarding and ignoring taps.
 */
package it.melvaro.product.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.melvaro.product.ViewIds
import it.melvaro.product.bean.application.AttachmentApplicationBean
import it.melvaro.product.extensions.toDisplayText
import it.melvaro.product.extensions.view.inflate
import it.previnet.fondapi.R

class AttachmentAdapter(
    private val attachmentList: List<AttachmentApplicationBean>,
    private var clickable: Boolean = true,
    private val onClickListener: (AttachmentApplicationBean) -> Unit) : RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    fun setClickable(clickable : Boolean){
        this.clickable = clickable
        // The flag is read only in onBindViewHolder, so every row is rebound for the change to
        // take effect.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = attachmentList.size

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bind(attachmentList[position], onClickListener,clickable)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        return AttachmentViewHolder(parent.inflate(R.layout.attachment_item))
    }

    class AttachmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(attachment: AttachmentApplicationBean, onClickListener: (AttachmentApplicationBean) -> Unit,clickable: Boolean) {
            // The link text is turned into a string by the template and then passed through
            // toDisplayText with false.
            itemView.findViewById<TextView>(ViewIds.linkText).text = "${attachment.linkText}".toDisplayText(false)
            // A listener is set in both branches, so a recycled row never keeps the listener from
            // its previous binding.
            if(clickable)
                itemView.setOnClickListener { onItemClicked(onClickListener, attachment,it) }
            else
                itemView.setOnClickListener { ignoreClick(it) }
        }

        private fun ignoreClick(view: View) {
            //ignore click
        }

        private fun onItemClicked(onClickListener: (AttachmentApplicationBean) -> Unit, attachment: AttachmentApplicationBean, view: View) {
            onClickListener(attachment)
        }
    }
}
