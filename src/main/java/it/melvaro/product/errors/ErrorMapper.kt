package it.melvaro.product.errors

import it.melvaro.product.bean.application.ErrorBean

/**
 * Tells which of the app's known messages an error carries.
 */
object ErrorMapper {

    /**
     * The known message of the first of the error's message codes that has one, or null when
     * none has.
     */
    fun map(bean: ErrorBean): ErrorBean.Companion.ERRORCODEMESSAGE? =
        bean.messageCodeList.firstNotNullOfOrNull { code ->
            ErrorBean.Companion.ERRORCODEMESSAGE.values().firstOrNull { it.code == code }
        }
}
