/*
 * Holds the information form's message and its payment and upload sections.
 */
package it.melvaro.product.advance

class InformationBean {

    lateinit var lblInformation: String
    lateinit var paymentMethodBean: PaymentSectionTexts
    lateinit var documentBean: UploadSectionModel

}
