package it.melvaro.product.bean.network.basebean

/**
 * Each list of code and description entries under the key it came with.
 */
class EnumResponse : NetworkBean {
    var map: MutableMap<Any?, ArrayList<EnumItemResponse>>? = null
    var lastUpdate: Double? = null
}
