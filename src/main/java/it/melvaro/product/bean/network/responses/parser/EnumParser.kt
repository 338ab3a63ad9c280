/*
 * Decodes a JSON object into an EnumResponse. Each array-valued key becomes a list of code and
 * description items stored under that key, a numeric value becomes lastUpdate, and values of any
 * other type are skipped.
 */
package it.melvaro.product.bean.network.responses.parser

import com.google.gson.Gson
import it.melvaro.product.bean.ModelAssociation
import it.melvaro.product.bean.network.basebean.EnumItemResponse
import it.melvaro.product.bean.network.basebean.EnumResponse
import it.melvaro.product.bean.network.basebean.NetworkBean

internal class EnumParser : IParser {

    override fun parse(
        gson: Gson,
        modelAssociation: ModelAssociation,
        response: String
    ): NetworkBean {

        val responseMap = gson.fromJson(
            response,
            Map::class.java
        )

        val enumResponse = EnumResponse()
        enumResponse.map = mutableMapOf()


        responseMap.forEach {

            if (it.value is ArrayList<*>) {

                val item = Pair(first = it.key, second = ArrayList<EnumItemResponse>())

                val array = it.value as? ArrayList<Map<String, String>>


                array?.forEach {

                    val enum = EnumItemResponse()

                    it.forEach {

                        // Any key other than "code" is written to description, so the last such
                        // key wins. For example, {code: A, label: X} gives code A and description
                        // X.
                        if (it.key == "code") {
                            enum.code = it.value
                        } else {
                            enum.description = it.value
                        }
                    }

                    item.second.add(enum)

                }

                enumResponse.map?.put(
                    key = item.first,
                    value = item.second
                )
            } else if (it.value is Double) {
                // Gson reads untyped JSON numbers as Double, so this branch takes the numeric
                // field; a later numeric key overwrites an earlier one.
                enumResponse.lastUpdate = it.value as? Double
            }
        }

        return enumResponse
    }
}
