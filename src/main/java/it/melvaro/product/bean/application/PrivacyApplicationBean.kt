package it.melvaro.product.bean.application

import it.melvaro.product.bean.application.basebean.ApplicationBean

/**
 * The privacy notice, the consents given to it and the communication choices with the contacts
 * they go to.
 */
open class PrivacyApplicationBean(
    var text: String? = null,
    var consents: List<Consent>? = null,
    var communication: Communication? = null
) : ApplicationBean {
    class Consent(
        var code: String? = null,
        var description: String? = null,
        var accepted: Boolean? = null
    )

    class Communication(
        var flagNewsletter: Boolean? = null,
        var flagPeriodic: Boolean? = null,
        var flagPosition: Boolean? = null,
        var email: String? = null,
        var phone: String? = null
    )
}
