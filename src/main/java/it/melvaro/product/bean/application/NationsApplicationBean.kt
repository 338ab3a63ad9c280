/*
 * A nullable list of nations, each a nullable code and description.
 */
package it.melvaro.product.bean.application

import it.melvaro.product.bean.application.basebean.ApplicationBean

class NationsApplicationBean(var list: List<Nation>? = null) : ApplicationBean {
    class Nation(var code: String? = null, var description: String? = null)
}
