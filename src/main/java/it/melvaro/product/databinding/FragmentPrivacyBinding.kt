/*
 * Binds three separate values into the privacy screen by variable id: the communication contacts,
 * the newsletter attachment link and the visibility of the contacts hint. Each id updates only its
 * own views, so the values can be set in any order.
 */
package it.melvaro.product.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import it.melvaro.product.bean.application.AttachmentApplicationBean
import it.melvaro.product.bean.application.PrivacyApplicationBeanObservable
import it.previnet.fondapi.R

class FragmentPrivacyBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root) {

    /**
     * 7: the privacy choices (the contacts the communications go to); 37: the newsletter's
     * attachment; 8: the communication state (whether the member may change those contacts).
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            7 -> {
                // A value of the wrong type or a missing communication gives null; a missing
                // e-mail or phone then shows as a dash.
                val communication = (value as? PrivacyApplicationBeanObservable)?.communication
                text(R.id.communication_email).text =
                    root.context.getString(R.string.communication_email, communication?.email ?: "-")
                text(R.id.communication_phone).text =
                    root.context.getString(R.string.communication_phone, communication?.phone ?: "-")
            }
            37 -> text(R.id.newsletter_attachment).apply {
                val attachment = value as? AttachmentApplicationBean
                text = attachment?.linkText
                // A null value, or one that is not an attachment, hides the link.
                visibility = if (attachment == null) View.GONE else View.VISIBLE
            }
            // Only Boolean true shows the hint; false, null or any other value hides it.
            8 -> text(R.id.communication_contacts_hint).visibility = if (value == true) View.VISIBLE else View.GONE
            else -> return false
        }
        return true
    }

    private fun text(id: Int): TextView = root.findViewById(id)
}
