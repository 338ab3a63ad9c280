/*
 * Carries the profile as the server sends it, reusing ProfileApplicationBean's nested holder
 * classes and AttachmentApplicationBean for the attachments.
 */
package it.melvaro.product.bean.network.responses

import it.melvaro.product.bean.application.AttachmentApplicationBean
import it.melvaro.product.bean.application.ProfileApplicationBean.AddressInfo
import it.melvaro.product.bean.application.ProfileApplicationBean.ContactInfo
import it.melvaro.product.bean.application.ProfileApplicationBean.Credential
import it.melvaro.product.bean.application.ProfileApplicationBean.JobInfo
import it.melvaro.product.bean.application.ProfileApplicationBean.PersonalInfo
import it.melvaro.product.bean.application.ProfileApplicationBean.SubscriptionInfo
import it.melvaro.product.bean.network.basebean.NetworkBean

class ProfileResponse(
    var flagMail: Boolean? = null,
    var personalInfo: PersonalInfo? = null,
    var addressInfo: AddressInfo? = null,
    var mailingAddressInfo: AddressInfo? = null,
    var contactInfo: ContactInfo? = null,
    var credential: Credential? = null,
    var subscriptionInfo: SubscriptionInfo? = null,
    var jobInfo: JobInfo? = null,
    var newsLetterAttachment: AttachmentApplicationBean? = null,
    var privacyAttachments: List<AttachmentApplicationBean>? = null
) : NetworkBean
