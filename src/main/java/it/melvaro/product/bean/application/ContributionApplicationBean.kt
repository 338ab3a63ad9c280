package it.melvaro.product.bean.application

import it.melvaro.product.bean.application.basebean.ApplicationBean

/**
 * The contributions of one year: each share as a percentage of the salary, and the amounts.
 */
class ContributionApplicationBean(
    var year: Int? = null,
    var contributionPercentage: ContributionPercentage? = null,
    var contributionAmount: ContributionAmount? = null
) : ApplicationBean {
    class ContributionPercentage(
        var memberPercentage: Float? = null,
        var employerPercentage: Float? = null,
        var tfrPercentage: Float? = null
    )

    /**
     * deductedAmount is the part of the member's and employer's amounts that lowers the taxable
     * income, up to deductibleLimit.
     */
    class ContributionAmount(
        var memberAmount: Float? = null,
        var employerAmount: Float? = null,
        var tfrAmount: Float? = null,
        var totalAmount: Float? = null,
        var deductibleLimit: Float? = null,
        var deductedAmount: Float? = null
    )
}
