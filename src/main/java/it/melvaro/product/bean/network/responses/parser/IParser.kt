package it.melvaro.product.bean.network.responses.parser

import com.google.gson.Gson
import it.melvaro.product.bean.ModelAssociation
import it.melvaro.product.bean.network.basebean.NetworkBean

/**
 * Reads a response body into the network bean of its association.
 */
interface IParser {
    fun parse(gson: Gson, modelAssociation: ModelAssociation, response: String): NetworkBean
}
