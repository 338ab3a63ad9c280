/*
 * Has the same ten fields as ContactApplicationBean and imports its nested RegisteredOffice and
 * CallCenter types, so both beans use the same nested classes.
 */
package it.melvaro.product.bean.network.responses

import it.melvaro.product.bean.application.ContactApplicationBean.CallCenter
import it.melvaro.product.bean.application.ContactApplicationBean.RegisteredOffice
import it.melvaro.product.bean.network.basebean.NetworkBean

/**
 * Every field is nullable with a null default, so keys absent from the JSON stay null.
 */
class ContactResponse(
    var registeredOffice: RegisteredOffice? = null,
    var fiscalCode: String? = null,
    var webSiteLink: String? = null,
    var privacyLink: String? = null,
    var documentsLink: String? = null,
    var facebookLink: String? = null,
    var twitterLink: String? = null,
    var youtubeLink: String? = null,
    var emailFormLink: String? = null,
    var callCenter: CallCenter? = null
) : NetworkBean
