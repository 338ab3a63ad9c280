/*
 * Turns a top-level JSON array into a list response. It creates the association's response class
 * by reflection, then has Gson decode each element as the association's item class and appends the
 * results in array order.
 */
package it.melvaro.product.bean.network.responses.parser

import com.google.gson.Gson
import it.melvaro.product.bean.ModelAssociation
import it.melvaro.product.bean.network.basebean.NetworkBean
import it.melvaro.product.bean.network.responses.GenericListResponse
import kotlin.reflect.full.createInstance
import org.json.JSONArray

internal class ArrayParser : IParser {

    override fun parse(
        gson: Gson,
        modelAssociation: ModelAssociation,
        response: String
    ): NetworkBean {

        val array = JSONArray(response)
        // createInstance needs a constructor with no required parameters, and the cast throws
        // unless that class is a GenericListResponse.
        val arrayResponse = modelAssociation.networkBeanClass.createInstance() as GenericListResponse
        arrayResponse.list = mutableListOf()
        val count = array.length()

        // For an empty array `[]`, list stays an empty list rather than null.
        if (count > 0)
            for (i in 0..(count - 1)) {
                (arrayResponse.list as MutableList<NetworkBean>).add(gson.fromJson(array.get(i).toString(), modelAssociation.networkBeanItemClass?.java))
            }

        return arrayResponse
    }
}
