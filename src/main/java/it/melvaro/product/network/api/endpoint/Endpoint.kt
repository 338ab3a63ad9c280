package it.melvaro.product.network.api.endpoint

/**
 * A service of the back end: the HTTP method and the path under the base URL.
 */
interface Endpoint {
    val method: String
    val path: String
}
