package it.melvaro.product.bean.application.basebean

/**
 * Lists of code and description entries, each under its name, and the time of their last change.
 */
class EnumAB(
    var map: Map<String, List<EnumItem>>? = null,
    var lastUpdate: Double? = null
) : ApplicationBean {
    class EnumItem(var code: String? = null, var description: String? = null)
}
