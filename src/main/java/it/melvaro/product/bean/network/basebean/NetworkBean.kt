package it.melvaro.product.bean.network.basebean

/**
 * A response body as Gson reads it.
 */
interface NetworkBean
