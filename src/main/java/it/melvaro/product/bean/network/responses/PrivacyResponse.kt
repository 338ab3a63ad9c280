/*
 * Carries the privacy text, consents and communication choices, using PrivacyApplicationBean's own
 * Consent and Communication classes for the nested objects.
 */
package it.melvaro.product.bean.network.responses

import it.melvaro.product.bean.application.PrivacyApplicationBean.Communication
import it.melvaro.product.bean.application.PrivacyApplicationBean.Consent
import it.melvaro.product.bean.network.basebean.NetworkBean

class PrivacyResponse(
    var text: String? = null,
    var consents: List<Consent>? = null,
    var communication: Communication? = null
) : NetworkBean
