/*
 * Decodes the whole response string into the association's response class with Gson. When Gson
 * yields null, as it does for an empty body, an EmptyResponse is returned instead.
 */
package it.melvaro.product.bean.network.responses.parser

import com.google.gson.Gson
import it.melvaro.product.bean.ModelAssociation
import it.melvaro.product.bean.network.basebean.NetworkBean
import it.melvaro.product.bean.network.responses.EmptyResponse

internal class DefaultParser : IParser {

    override fun parse(
        gson: Gson,
        modelAssociation: ModelAssociation,
        response: String
    ): NetworkBean {
        return gson.fromJson(
            response,
            modelAssociation.networkBeanClass.java
        ) ?: EmptyResponse()
    }
}
