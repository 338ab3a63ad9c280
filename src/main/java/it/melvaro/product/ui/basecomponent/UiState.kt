package it.melvaro.product.ui.basecomponent

/**
 * Whether a screen is working on a request.
 */
enum class UiState {
    READY, BUSY
}
