/*
 * Declares a type with no body and nothing beyond its supertype.
 */
package it.melvaro.product.bean.db.basebean

import io.realm.b0

class EnumListRM : b0
