package it.melvaro.product.bean.application.basebean

/**
 * A bean as the app uses it, built from the network bean of a response.
 */
interface ApplicationBean
