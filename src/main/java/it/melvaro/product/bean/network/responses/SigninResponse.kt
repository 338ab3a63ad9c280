/*
 * Token, user and isRegistrationRequired: the same three fields that SignInApplicationBean has.
 */
package it.melvaro.product.bean.network.responses

import it.melvaro.product.bean.network.basebean.NetworkBean

class SigninResponse(
    var token: String? = null,
    var user: String? = null,
    var isRegistrationRequired: Boolean? = null
) : NetworkBean
