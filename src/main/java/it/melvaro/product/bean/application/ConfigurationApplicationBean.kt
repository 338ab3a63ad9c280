/*
 * Holds the twoFaEnabled flag and the alert list; ConfigurationResponse mirrors both fields.
 */
package it.melvaro.product.bean.application

import it.melvaro.product.bean.application.basebean.ApplicationBean

class ConfigurationApplicationBean(
    var twoFaEnabled: Boolean? = null,
    var alerts: List<AlertApplicationBean>? = null
) : ApplicationBean
