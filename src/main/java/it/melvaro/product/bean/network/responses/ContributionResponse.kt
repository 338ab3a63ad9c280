/*
 * One year's contribution percentages, reusing ContributionApplicationBean's nested
 * ContributionPercentage type for the member and TFR shares.
 */
package it.melvaro.product.bean.network.responses

import it.melvaro.product.bean.application.ContributionApplicationBean.ContributionPercentage
import it.melvaro.product.bean.network.basebean.NetworkBean

class ContributionResponse(
    var year: Int? = null,
    var contributionPercentage: ContributionPercentage? = null
) : NetworkBean
