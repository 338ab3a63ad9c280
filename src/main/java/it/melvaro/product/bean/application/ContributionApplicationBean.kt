package it.melvaro.product.bean.application

import it.melvaro.product.bean.application.basebean.ApplicationBean

/**
 * The contributions of one year: the member's and the TFR share as a percentage of the salary.
 */
class ContributionApplicationBean(
    var year: Int? = null,
    var contributionPercentage: ContributionPercentage? = null
) : ApplicationBean {
    class ContributionPercentage(
        var memberPercentage: Float? = null,
        var tfrPercentage: Float? = null
    )
}
