/*
 * An open class with no members, so other classes may extend it.
 */
package it.melvaro.product.bean.network.responses

open class BaseServiceDescriptorsMap
