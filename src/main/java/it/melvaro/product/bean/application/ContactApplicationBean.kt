/*
 * Gathers the contact data in one mutable holder whose every field is nullable and defaults to
 * null. ContactResponse declares the same fields and imports the nested RegisteredOffice and
 * CallCenter types from here.
 */
package it.melvaro.product.bean.application

import it.melvaro.product.bean.application.basebean.ApplicationBean

/**
 * The fund's contacts: registered office, links and call center.
 */
class ContactApplicationBean(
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
) : ApplicationBean {
    /**
     * Postal data of the office; zipCode and provinceCode are strings too, so any leading zeros
     * stay as received.
     */
    class RegisteredOffice(
        var address: String? = null,
        var zipCode: String? = null,
        var city: String? = null,
        var provinceCode: String? = null,
        var faxNumber: String? = null
    )

    /**
     * openinghoursString and costs are free text, shown as given and never parsed here.
     */
    class CallCenter(
        var phoneNumber: String? = null,
        var openinghoursString: String? = null,
        var costs: String? = null
    )
}
