/*
 * A nullable code and description pair; EnumResponse holds lists of these.
 */
package it.melvaro.product.bean.network.basebean

class EnumItemResponse : NetworkBean {
    var code: String? = null
    var description: String? = null
}
