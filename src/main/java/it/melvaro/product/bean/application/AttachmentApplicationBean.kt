/*
 * A nullable title, link text and url; the profile beans embed this type directly.
 */
package it.melvaro.product.bean.application

import it.melvaro.product.bean.application.basebean.ApplicationBean

class AttachmentApplicationBean(
    var title: String? = null,
    var linkText: String? = null,
    var url: String? = null
) : ApplicationBean
