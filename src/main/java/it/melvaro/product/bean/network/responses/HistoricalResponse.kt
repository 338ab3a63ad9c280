/*
 * Adds nothing to GenericListResponse; its data sits in the inherited list.
 */
package it.melvaro.product.bean.network.responses

class HistoricalResponse : GenericListResponse()
