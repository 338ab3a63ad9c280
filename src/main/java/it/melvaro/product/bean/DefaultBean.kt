package it.melvaro.product.bean

import it.melvaro.product.bean.application.basebean.ApplicationBean

/**
 * The bean of a request that answers no data. NULL marks data known to be missing, so a screen
 * hides the section instead of waiting for it.
 */
open class DefaultBean : ApplicationBean {
    companion object {
        val NULL = DefaultBean()
    }
}
