/*
 * Holds a payment section's caption, helper and channel labels; reading any before setting it
 * throws.
 */
package it.melvaro.product.advance

class PaymentSectionTexts {
    lateinit var lblSectionCaption: String
    lateinit var helperText: String
    lateinit var lblPaymentChannel: String
}
