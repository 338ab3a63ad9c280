/*
 * Mirrors AdvanceApplicationBean field for field and reuses its nested Motivation type, so Gson
 * reads Motivation objects straight from the response.
 */
package it.melvaro.product.bean.network.responses

import it.melvaro.product.bean.application.AdvanceApplicationBean.Motivation
import it.melvaro.product.bean.network.basebean.NetworkBean

class AdvanceResponse(
    var medicalMotivation: Motivation? = null,
    var homeMotivation: Motivation? = null,
    var renovationMotivation: Motivation? = null,
    var otherMotivation: Motivation? = null,
    var numAdvanceIncomplete: Int? = null
) : NetworkBean
