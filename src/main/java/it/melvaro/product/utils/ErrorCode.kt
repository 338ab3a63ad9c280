package it.melvaro.product.utils

/**
 * The codes of an ErrorBean besides the HTTP status: the two statuses the app tells apart, and the
 * failures that have no status.
 */
enum class ErrorCode(val code: Int) {
    UNAUTHORIZED(401),
    SERVER_ERROR(500),
    // The server could not be reached
    NETWORK_ERROR(-1),
    // The answer could not be read into its bean
    PARSE_ERROR(-2)
}
