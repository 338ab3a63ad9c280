/*
 * Declares the application-wide Dagger component. Every method except the last takes an object
 * that was built elsewhere (view models, an activity, the application, a messaging service,
 * repositories, an interceptor, a header) and fills its @Inject fields and methods from this one
 * graph. The component lists no modules or dependencies, so those bindings must come from @Inject
 * constructors. A binding marked @ApplicationScope is created once per component instance, so
 * callers must share one instance to share those objects. The last method hands out a builder for
 * a subcomponent whose graph also sees these bindings.
 */
package it.melvaro.product.di

import dagger.Component
import it.melvaro.product.ApplicationViewModel
import it.melvaro.product.ProductAppApplication
import it.melvaro.product.di.scope.ApplicationScope
import it.melvaro.product.advance.AdvanceClaimViewModel
import it.melvaro.product.advance.AdvanceViewModel
import it.melvaro.product.features.backedloan.BackedLoanViewModel
import it.melvaro.product.features.beneficiaries.BeneficiariesViewModel
import it.melvaro.product.features.beneficiaries.detail.BeneficiaryDetailViewModel
import it.melvaro.product.features.beneficiaries.edit.BeneficiariesEditInfoViewModel
import it.melvaro.product.features.beneficiaries.edit.BeneficiariesEditListViewModel
import it.melvaro.product.features.beneficiaries.edit.items.LegalPersonEditItemViewModel
import it.melvaro.product.features.beneficiaries.edit.items.LegitimateHeirEditItemViewModel
import it.melvaro.product.features.beneficiaries.edit.items.NaturalPersonEditItemViewModel
import it.melvaro.product.contacts.ContactsViewModel
import it.melvaro.product.viewmodel.contribution.ContributionBaseSection
import it.melvaro.product.features.contribution.bonus.add.AddBonusViewModel
import it.melvaro.product.features.contribution.notdeducted.NotDeductedViewModel
import it.melvaro.product.features.contribution.notdeducted.add.AddNotDeductedViewModel
import it.melvaro.product.features.contribution.notinvested.NotInvestedViewModel
import it.melvaro.product.features.contribution.notinvested.detail.NotInvestedDetailViewModel
import it.melvaro.product.features.contribution.voluntary.ContributionVoluntaryViewModel
import it.melvaro.product.signin.DocumentsListViewModel
import it.melvaro.product.signin.HeaderViewModel
import it.melvaro.product.features.images.ImagesViewModel
import it.melvaro.product.features.login.LoginViewModel
import it.melvaro.product.features.login.otp.verify.OtpEditUserInfoFirstViewModel
import it.melvaro.product.features.login.otp.verify.OtpEditUserInfoSecondViewModel
import it.melvaro.product.features.login.otp.verify.OtpRegistrationViewModel
import it.melvaro.product.features.login.passwordrecovery.PasswordRecoveryFirstViewModel
import it.melvaro.product.features.login.passwordrecovery.PasswordRecoverySecondViewModel
import it.melvaro.product.features.notifications.NotificationsViewModel
import it.melvaro.product.features.operations.OperationsViewModel
import it.melvaro.product.features.operations.detail.OperationDetailViewModel
import it.melvaro.product.features.pdf.PdfViewModel
import it.melvaro.product.features.position.PositionViewModel
import it.melvaro.product.features.position.historical.HistoricalViewModel
import it.melvaro.product.features.position.switching.SwitchContainerViewModel
import it.melvaro.product.features.position.switching.choicelist.SwitchChoiceListViewModel
import it.melvaro.product.features.position.switching.error.SwitchErrorViewModel
import it.melvaro.product.features.position.switching.investmentprofile.SwitchInvestmentProfileViewModel
import it.melvaro.product.features.position.switching.radio.SwitchRadioViewModel
import it.melvaro.product.features.position.switching.summary.SwitchConfirmationDialogViewModel
import it.melvaro.product.features.position.switching.summary.SwitchSummaryViewModel
import it.melvaro.product.features.procedures.ProceduresViewModel
import it.melvaro.product.ui.profile.ProfileViewModel
import it.melvaro.product.features.profile.contacts.EditContactsViewModel
import it.melvaro.product.features.profile.jobinfo.EditJobInfoViewModel
import it.melvaro.product.features.profile.password.EditPasswordViewModel
import it.melvaro.product.features.profile.passwordrecovery.EditPasswordRecoveryViewModel
import it.melvaro.product.features.profile.user.EditUserViewModel
import it.melvaro.product.features.settings.SettingsViewModel
import it.melvaro.product.features.settings.linkfisca.LinkFiscaViewModel
import it.melvaro.product.features.share.ShareViewModel
import it.melvaro.product.features.summary.SummaryViewModel
import it.melvaro.product.features.summary.omission.OmissionInfoViewModel
import it.melvaro.product.features.summary.omission.OmissionViewModel
import it.melvaro.product.profile.privacy.PrivacyViewModel
import it.melvaro.product.features.twofa.landing.LandingViewModel
import it.melvaro.product.features.twofa.onboarding.TwoFAOnBoardingViewModel
import it.melvaro.product.features.twofa.operation.TwoFAOperationViewModel
import it.melvaro.product.features.twofa.otpgenerator.OtpGeneratorViewModel
import it.melvaro.product.features.twofa.pin.PinRegistrationViewModel
import it.melvaro.product.features.twofa.qrscan.QrScanViewModel
import it.melvaro.product.features.uploaddocuments.UploadDocumentsViewModel
import it.melvaro.product.features.videoplayer.VideoPlayerModel
import it.melvaro.product.features.webview.WebViewViewModel
import it.melvaro.product.http.headers.Header
import it.melvaro.product.repositories.BaseRepository
import it.melvaro.product.repositories.BeneficiariesRepository
import it.melvaro.product.repositories.FCMRepository
import it.melvaro.product.repositories.LoginRepository
import it.melvaro.product.repositories.ProfileEditRepositiory
import it.melvaro.product.repositories.RealmRepository
import it.melvaro.product.repositories.SettingsRepository
import it.melvaro.product.repositories.TwoFARepository
import it.melvaro.product.retrofit.interceptors.CustomInterceptor
import it.melvaro.product.services.AppFirebaseMessagingService
import it.melvaro.product.ui.activities.firstLevel.FirstLevelActivityViewModel
import it.melvaro.product.ui.activities.fullscreen.FullscreenActivityViewModel
import it.melvaro.product.ui.activities.main.MainActivityViewModel
import it.melvaro.product.ui.activities.onBoarding.OnBoardingActivity
import it.melvaro.product.ui.activities.splash.SplashActivityViewModel
import it.melvaro.product.ui.basecomponent.documentupload.DocumentUploadViewModel
import it.melvaro.product.ui.basecomponent.documentupload.SharedDocumentUploadViewModel

/**
 * A component may use only unscoped bindings and bindings with its own scope, so a class annotated
 * with a different scope fails the build when it is reached from here.
 */
@ApplicationScope
@Component
interface ProductAppComponent {

    fun injectProductAppApplication(productAppApplication: ProductAppApplication)

    fun injectFirstLevelActivityViewModel(viewModel: FirstLevelActivityViewModel)

    fun injectMainActivityViewModel(viewModel: MainActivityViewModel)

    fun injectProfileViewModel(viewModel: ProfileViewModel)

    fun injectLoginViewModel(viewModel: LoginViewModel)

    fun injectShareViewModel(viewModel: ShareViewModel)

    fun injectSettingsViewModel(viewModel: SettingsViewModel)

    fun injectLinkFiscaViewModel(viewModel: LinkFiscaViewModel)

    /**
     * Dagger generates one injector per declared parameter type, so each position and switch
     * screen needs its own method, and a new screen needs a new method here before its fields are
     * set.
     */
    fun injectPositionViewModel(viewModel: PositionViewModel)

    fun injectHistoricalViewModel(viewModel: HistoricalViewModel)

    fun injectSwitchContainerViewModel(viewModel: SwitchContainerViewModel)

    fun injectSwitchChoiceListViewModel(viewModel: SwitchChoiceListViewModel)

    fun injectSwitchRadioViewModel(viewModel: SwitchRadioViewModel)

    fun injectSwitchConfirmationDialogViewModel(viewModel: SwitchConfirmationDialogViewModel)

    fun injectSwitchInvestmentProfileViewModel(viewModel: SwitchInvestmentProfileViewModel)

    fun injectSwitchSummaryViewModel(viewModel: SwitchSummaryViewModel)

    fun injectSwitchErrorViewModel(viewModel: SwitchErrorViewModel)

    /**
     * The view model must be passed in before any of its injected members are read, since nothing
     * else assigns them.
     */
    fun injectSummaryViewModel(viewModel: SummaryViewModel)

    fun injectOmissionViewModel(viewModel: OmissionViewModel)

    fun injectOmissionInfoViewModel(viewModel: OmissionInfoViewModel)

    fun injectSplashActivityViewModel(viewModel: SplashActivityViewModel)

    fun injectFullscreenActivityViewModel(viewModel: FullscreenActivityViewModel)

    fun injectOtpGeneratorViewModel  (viewModel: OtpGeneratorViewModel)

    fun injectOtpRegistrationViewModel(viewModel: OtpRegistrationViewModel)

    fun injectPinRegistrationViewModel(viewModel: PinRegistrationViewModel)

    /**
     * The parameter type decides what is injected, so even this application-level view model
     * receives only members declared on ApplicationViewModel and its supertypes.
     */
    fun injectApplicationViewModel(viewModel: ApplicationViewModel)

    fun injectImagesViewModel(viewModel: ImagesViewModel)

    fun injectVideoPlayerModel(viewModel: VideoPlayerModel)

    fun injectPdfViewModel(viewModel: PdfViewModel)

    /**
     * Each password-recovery step has its own method because two separate classes cannot share one
     * members-injection method, even when their fields match.
     */
    fun injectPasswordRecoveryFirstViewModel(viewModel: PasswordRecoveryFirstViewModel)

    fun injectPasswordRecoverySecondViewModel(viewModel: PasswordRecoverySecondViewModel)

    fun injectEditUserViewModel(viewModel: EditUserViewModel)

    fun injectEditJobInfoViewModel(viewModel: EditJobInfoViewModel)

    fun injectEditContactsViewModel(viewModel: EditContactsViewModel)

    fun injectEditPasswordViewModel(viewModel: EditPasswordViewModel)

    fun injectWebViewViewModel(viewModel: WebViewViewModel)

    fun injectPrivacyViewModel(viewModel: PrivacyViewModel)

    fun injectNotificationsViewModel(viewModel: NotificationsViewModel)

    fun injectOtpEditUserInfoFirstViewModel(viewModel: OtpEditUserInfoFirstViewModel)

    fun injectOtpEditUserInfoSecondViewModel(viewModel: OtpEditUserInfoSecondViewModel)

    fun injectEditPasswordRecoveryViewModel(viewModel: EditPasswordRecoveryViewModel)

    fun injectQrScanViewModel(viewModel: QrScanViewModel)

    fun injectProceduresViewModel(viewModel: ProceduresViewModel)

    fun injectUploadDocumentsViewModel(viewModel: UploadDocumentsViewModel)

    fun injectContributionViewModel(viewModel: ContributionBaseSection)

    fun injectContributionVoluntaryViewModel(viewModel: ContributionVoluntaryViewModel)

    fun injectNotDeductedViewModel(viewModel: NotDeductedViewModel)

    fun injectAddNotDeductedViewModel(viewModel: AddNotDeductedViewModel)

    fun injectNotInvestedViewModel(viewModel: NotInvestedViewModel)

    fun injectNotInvestedDetailViewModel(viewModel: NotInvestedDetailViewModel)

    fun injectAddBonusViewModel(viewModel: AddBonusViewModel)

    fun injectAdvanceViewModel(viewModel: AdvanceViewModel)

    fun injectAdvanceClaimViewModel(viewModel: AdvanceClaimViewModel)

    fun injectBackedLoanViewModel(viewModel: BackedLoanViewModel)

    /**
     * Document list, header, contacts and document-upload view models all take the same path:
     * created elsewhere, then passed here to receive their dependencies.
     */
    fun injectDocumentsListViewModel(viewModel: DocumentsListViewModel)

    fun injectHeaderViewModel(viewModel: HeaderViewModel)

    fun injectContactViewModel(viewModel: ContactsViewModel)

    fun injectDocumentUploadViewModel(viewModel: DocumentUploadViewModel)

    fun injectSharedDocumentUploadViewModel(viewModel: SharedDocumentUploadViewModel)

    fun injectLandingViewModel(viewModel: LandingViewModel)

    /**
     * The system creates activities, so members injection is the only way their dependencies are
     * supplied.
     */
    fun injectOnBoardingActivity(activity: OnBoardingActivity)

    fun injectTwoFAOnBoardingViewModel(viewModel: TwoFAOnBoardingViewModel)

    /**
     * Each beneficiary screen and edit item is a separate type, and each therefore needs its own
     * injection method.
     */
    fun injectBeneficiariesViewModel(viewModel: BeneficiariesViewModel)

    fun injectBeneficiaryDetailViewModel(viewModel: BeneficiaryDetailViewModel)

    fun injectBeneficiariesEditInfoViewModel(viewModel: BeneficiariesEditInfoViewModel)

    fun injectBeneficiariesEditListViewModel(viewModel: BeneficiariesEditListViewModel)

    fun injectNaturalPersonEditItemViewModel(viewModel: NaturalPersonEditItemViewModel)

    fun injectLegalPersonEditItemViewModel(viewModel: LegalPersonEditItemViewModel)

    fun injectLegitimateHeirEditItemViewModel(viewModel: LegitimateHeirEditItemViewModel)

    /**
     * Operation list and detail view models share scoped dependencies only when they are injected
     * by the same component instance.
     */
    fun injectOperationDetailViewModel(viewModel: OperationDetailViewModel)

    fun injectOperationsViewModel(viewModel: OperationsViewModel)

    fun injectTwoFAOperationViewModel(viewModel: TwoFAOperationViewModel)

    /**
     * Repositories, the interceptor and the header are also handed in already constructed: the
     * component fills their members but neither creates nor caches them, so whoever creates them
     * decides how many exist.
     */
    fun injectLoginRepository(repository: LoginRepository)

    fun injectRealmRepository(repository: RealmRepository)

    fun injectTwoFARepository(repository: TwoFARepository)

    fun injectFCMRepository(fcmRepository: FCMRepository)

    fun injectBaseRepository(baseRepository: BaseRepository)

    /**
     * A request that passes through the interceptor before this call has run sees the
     * interceptor's injected members still unset.
     */
    fun injectCustomInterceptor(customInterceptor: CustomInterceptor)

    fun injectHeader(header: Header)

    /**
     * Android creates the messaging service, so, as with the activity above, members injection is
     * the only way this graph reaches it.
     */
    fun injectAppFirebaseMessagingService(appFirebaseMessagingService: AppFirebaseMessagingService)

    /**
     * The parameter keeps the ProfileEditRepositiory type name, and only members declared on that
     * type and its supertypes are filled.
     */
    fun injectProfileEditRepository(profileEditRepositiory: ProfileEditRepositiory)

    fun injectSettingsRepository(settingsRepository: SettingsRepository)

    fun injectBeneficiariesRepository(beneficiariesRepository: BeneficiariesRepository)

    fun createSubComponentBuilder(): ProjectAppSubComponent.Builder
}
