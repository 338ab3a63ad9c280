/*
 * Declares a type with no body and nothing beyond its supertype.
 */
package it.melvaro.product.bean.db

import io.realm.b0

class AttachmentRealmBean : b0
