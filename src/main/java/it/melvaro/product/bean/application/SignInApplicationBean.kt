package it.melvaro.product.bean.application

import it.melvaro.product.bean.application.basebean.ApplicationBean

/**
 * A granted sign-in: the session token and the name of the signed-in member.
 */
class SignInApplicationBean(
    var token: String? = null,
    var user: String? = null,
    var isRegistrationRequired: Boolean? = null
) : ApplicationBean
