package it.melvaro.product.bean.db

import io.realm.b0

class DocumentItemRealmBean : b0 {
    /**
     * The documents section; type is its value in the documents service.
     */
    enum class DOCSECTION(val type: String) {
        ME("ME"),
        MODULES("MODULES"),
        INFO("INFO")
    }
}
