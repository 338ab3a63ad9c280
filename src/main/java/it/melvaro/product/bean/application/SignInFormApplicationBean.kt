/*
 * Holds a username and password pair, both nullable strings defaulting to null.
 */
package it.melvaro.product.bean.application

import it.melvaro.product.bean.application.basebean.ApplicationBean

class SignInFormApplicationBean(
    var username: String? = null,
    var password: String? = null
) : ApplicationBean
