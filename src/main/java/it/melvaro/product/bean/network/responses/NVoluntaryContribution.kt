/*
 * A NetworkBean with no body, so nothing is read into it.
 */
package it.melvaro.product.bean.network.responses

import it.melvaro.product.bean.network.basebean.NetworkBean

class NVoluntaryContribution : NetworkBean
