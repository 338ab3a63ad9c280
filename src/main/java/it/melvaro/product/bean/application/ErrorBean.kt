package it.melvaro.product.bean.application

import it.melvaro.product.bean.application.basebean.ApplicationBean

/**
 * A failed request: code is the HTTP status or an ErrorCode, messageCodeList the message codes of
 * the error body. retryCallback repeats the request.
 */
class ErrorBean(
    var code: Int = 0,
    var messageCodeList: List<String> = emptyList(),
    var retryCallback: (() -> Unit)? = null
) : ApplicationBean {
    companion object {
        enum class ERRORCODEMESSAGE(val code: String) {
            REG_REQUIRED("REG_REQUIRED"),
            OTP_2FA_UNREG_DEVICE("OTP_2FA_UNREG_DEVICE"),
            WRONG_CREDENTIALS("WRONG_CREDENTIALS"),
            SERVER_ERROR("SERVER_ERROR"),
            NETWORK_ERROR("NETWORK_ERROR")
        }
    }
}
