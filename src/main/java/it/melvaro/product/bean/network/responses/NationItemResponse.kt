/*
 * A code and description pair, shaped like NationsApplicationBean.Nation.
 */
package it.melvaro.product.bean.network.responses

import it.melvaro.product.bean.network.basebean.NetworkBean

class NationItemResponse(
    var code: String? = null,
    var description: String? = null
) : NetworkBean
