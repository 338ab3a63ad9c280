/*
 * Same two fields as ConfigurationApplicationBean; the alerts are read straight into
 * AlertApplicationBean objects.
 */
package it.melvaro.product.bean.network.responses

import it.melvaro.product.bean.application.AlertApplicationBean
import it.melvaro.product.bean.network.basebean.NetworkBean

class ConfigurationResponse(
    var twoFaEnabled: Boolean? = null,
    var alerts: List<AlertApplicationBean>? = null
) : NetworkBean
