package it.melvaro.product.bean.network.responses

import it.melvaro.product.bean.network.basebean.NetworkBean

/**
 * A response whose body is a JSON array; ArrayParser fills the list. Without the wildcard Gson
 * writes each item by its own class.
 */
open class GenericListResponse : NetworkBean {
    var list: List<@JvmSuppressWildcards NetworkBean>? = null
}
