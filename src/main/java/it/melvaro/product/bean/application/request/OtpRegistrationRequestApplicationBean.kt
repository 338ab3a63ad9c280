/*
 * A memberless ApplicationBean in the request package; it carries no data.
 */
package it.melvaro.product.bean.application.request

import it.melvaro.product.bean.application.basebean.ApplicationBean

class OtpRegistrationRequestApplicationBean : ApplicationBean
