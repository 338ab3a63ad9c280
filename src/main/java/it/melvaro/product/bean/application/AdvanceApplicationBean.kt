package it.melvaro.product.bean.application

import it.melvaro.product.bean.application.basebean.ApplicationBean

/**
 * What the member can claim for each reason of advance, and how many claims are still incomplete.
 */
class AdvanceApplicationBean(
    var medicalMotivation: Motivation? = null,
    var homeMotivation: Motivation? = null,
    var renovationMotivation: Motivation? = null,
    var otherMotivation: Motivation? = null,
    var numAdvanceIncomplete: Int? = null
) : ApplicationBean {
    /**
     * percentage of the position that can be claimed after requiredYears of membership;
     * maxAmount is that share less what was already claimed.
     */
    class Motivation(
        var canAnticipate: Boolean? = null,
        var percentage: Float? = null,
        var requiredYears: Int? = null,
        var membershipYears: Int? = null,
        var maxAmount: Float? = null
    )
}
