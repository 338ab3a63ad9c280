/*
 * Has no body, so it declares no fields, methods or parameters.
 */
package it.melvaro.product.bean.db

import io.realm.b0

class ContributionRealmBean : b0
