/*
 * Holds the amount form's caption and its payment and upload sections.
 */
package it.melvaro.product.advance

class AmountBean {
    lateinit var lblImporto: String
    lateinit var paymentMethodBean: PaymentSectionTexts
    lateinit var documentBean: UploadSectionModel
}
