package it.melvaro.product.signin

import android.view.View
import it.melvaro.product.bean.application.AttachmentApplicationBean

/**
 * Told when the member taps one of the attachments of the communication section.
 */
interface CommunicationListener {
    fun onAttachmentClicked(view: View, attachment: AttachmentApplicationBean)
}
