package it.melvaro.product.bean.application

import it.melvaro.product.bean.application.basebean.ApplicationBean

/**
 * A notice of the configuration; openingCondition names the OPENINGCONDITION it is shown on.
 */
class AlertApplicationBean(
    var title: String? = null,
    var message: String? = null,
    var openingCondition: String? = null
) : ApplicationBean {
    enum class OPENINGCONDITION { SUMMARY, DEFAULT }
}
