/*
 * Builds the text models for the advance-claim screen: getAmountForm and getInformationForm each
 * fill a bean kept by this view model with fixed Italian captions and attach a newly built
 * payment-method section and document-upload section. The beans are created once and changed on
 * every call, so repeated calls return the same instance with its sections replaced. As an event
 * listener it removes itself from the application notifier in unregisterCallbacks, and its
 * document handlers only pass through to the interface's own implementation.
 */
package it.melvaro.product.advance

import android.app.Application
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.signin.ApplicationEventContext
import it.melvaro.product.signin.ApplicationEventListener
import it.melvaro.product.signin.BaseViewModel
import it.previnet.fondapi.R

class AdvanceClaimViewModel(
        application: Application = Application()
) : BaseViewModel(application), ApplicationEventListener {

    /**
     * This is read each time it is called, so ProductAppApplication.instance must already be set.
     */
    override fun getTitle(): String = ProductAppApplication.instance.getString(R.string.fragment_advance_claim_title)

    private val informationBean = InformationBean()
    private val amountBean = AmountBean()
    private val placeholderBean = ClaimPlaceholderBean()

    /**
     * Returns a new object on every call, so the amount and information forms never share one
     * upload section.
     */
    private fun createDocumentBean(): UploadSectionModel {
        val uploadSectionModel = UploadSectionModel()
        uploadSectionModel.lblSectionCaption = "Documenti"
        uploadSectionModel.lblUserHelperText = "Seleziona uno o più file da caricare, il file può anche contenere scansioni fronte/retro"
        uploadSectionModel.lblButtonUpload = "Scegli file"
        return uploadSectionModel
    }

    private fun createPaymentMethodBean(): PaymentSectionTexts {
        val paymentSectionTexts = PaymentSectionTexts()
        paymentSectionTexts.lblSectionCaption = "Metodo di pagamento"
        paymentSectionTexts.helperText = "Intestatario"
        paymentSectionTexts.lblPaymentChannel = "IBAN"
        return paymentSectionTexts
    }

    /**
     * Like getTitle, this depends on ProductAppApplication.instance already being set.
     */
    override fun unregisterCallbacks() {
        ProductAppApplication.instance.notifier.unregister(this)
    }

    /**
     * The qualified super call selects ApplicationEventListener's implementation rather than one
     * reached through BaseViewModel.
     */
    override fun onDocumentSelected(context: ApplicationEventContext, elementUid: String, elementFilePath: String) {
        super<ApplicationEventListener>.onDocumentSelected(context, elementUid, elementFilePath)
    }

    override fun onDocumentUploaded(context: ApplicationEventContext, uploadResult: String, elementUid: String, filesListRawJson: String) {
        super<ApplicationEventListener>.onDocumentUploaded(context, uploadResult, elementUid, filesListRawJson)
    }

    /**
     * All three lateinit fields are assigned before returning, so reading them on the result does
     * not throw UninitializedPropertyAccessException.
     */
    fun getAmountForm(): AmountBean {
        amountBean.lblImporto = "Importo LORDO richiesto"
        amountBean.paymentMethodBean = createPaymentMethodBean()
        amountBean.documentBean = createDocumentBean()

        return amountBean
    }

    fun getInformationForm(): InformationBean {
        informationBean.lblInformation = "Hai scelto di richiedere il massimo anticipabile disponibile al momento del disinvestimento"
        informationBean.paymentMethodBean = createPaymentMethodBean()
        informationBean.documentBean = createDocumentBean()

        return informationBean
    }
}
