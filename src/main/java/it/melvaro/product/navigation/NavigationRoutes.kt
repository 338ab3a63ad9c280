/*
 * Maps each screen Route of the app to the way it is shown: the Fragment class to place, the
 * Intent of the activity that hosts it, whether it is a single fragment or a set of tabs, and an
 * optional request code and extras. String keys for intent extras and integer request codes are
 * declared beside the table, so the code that starts a route and the code that reads its result
 * use the same values. routeTabs holds the tab lists and is built as soon as an instance is
 * created. navigationItems is built on first read and takes its tab lists from
 * AppConstants.routeTabs. Every Intent in the table is created once and then kept in the map.
 */
package it.melvaro.product.navigation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import it.previnet.fondapi.R
import it.melvaro.product.advance.AdvanceViewModel
import it.melvaro.product.bean.db.DocumentItemRealmBean
import it.melvaro.product.contacts.ContactFragment
import it.melvaro.product.config.FeatureFlags
import it.melvaro.product.features.backedloan.BackedLoanFragment
import it.melvaro.product.features.beneficiaries.BeneficiariesFragment
import it.melvaro.product.features.beneficiaries.detail.BeneficiariesDetailFragment
import it.melvaro.product.features.beneficiaries.edit.BeneficiariesEditListFragment
import it.melvaro.product.features.beneficiaries.edit.item.BeneficiariesEditLegalFragment
import it.melvaro.product.features.beneficiaries.edit.item.BeneficiariesEditLegitimateFragment
import it.melvaro.product.features.beneficiaries.edit.item.BeneficiariesEditNaturalFragment
import it.melvaro.product.viewmodel.contribution.ContributionBaseSection
import it.melvaro.product.features.contribution.taxsaving.ContributionTaxSavingFragment
import it.melvaro.product.features.contribution.payments.ContributionFragment
import it.melvaro.product.features.contribution.voluntary.ContributionVoluntaryFragment
import it.melvaro.product.features.contribution.notdeducted.NotDeductedFragment
import it.melvaro.product.features.contribution.notdeducted.NotDeductedViewModel
import it.melvaro.product.features.contribution.notdeducted.add.AddNotDeductedFragment
import it.melvaro.product.features.contribution.notinvested.NotInvestedFragment
import it.melvaro.product.features.contribution.notinvested.NotInvestedViewModel
import it.melvaro.product.features.contribution.notinvested.detail.NotInvestedDetailFragment
import it.melvaro.product.features.contribution.bonus.add.AddBonusFragment
import it.melvaro.product.features.documents.info.DocumentsInfoFragment
import it.melvaro.product.features.documents.info.DocumentsInfoViewModel
import it.melvaro.product.features.documents.me.DocumentsMeFragment
import it.melvaro.product.features.documents.me.DocumentsMeViewModel
import it.melvaro.product.features.documents.modules.DocumentsModulesFragment
import it.melvaro.product.features.documents.modules.DocumentsModulesViewModel
import it.melvaro.product.features.image.ImageViewFragment
import it.melvaro.product.features.login.LoginFragment
import it.melvaro.product.features.login.registration.otp.OtpEditUserInfoFirstFragment
import it.melvaro.product.features.login.registration.otp.OtpEditUserInfoSecondFragment
import it.melvaro.product.features.login.registration.otp.OtpRegistrationFragment
import it.melvaro.product.features.login.recovery.PasswordRecoveryFirstFragment
import it.melvaro.product.features.login.recovery.PasswordRecoverySecondFragment
import it.melvaro.product.features.notifications.NotificationsFragment
import it.melvaro.product.features.operations.OperationsFragment
import it.melvaro.product.features.operations.detail.OperationsDetailFragment
import it.melvaro.product.features.pdf.PdfViewFragment
import it.melvaro.product.features.position.PositionViewModel
import it.melvaro.product.features.position.ripartition.PositionRipartitionFragment
import it.melvaro.product.features.position.historical.HistoricalFragment
import it.melvaro.product.features.position.investment.PositionInvestmentFragment
import it.melvaro.product.features.position.summary.PositionFragment
import it.melvaro.product.features.position.risk.PositionRiskFragment
import it.melvaro.product.features.position.switching.SwitchContainerFragment
import it.melvaro.product.features.position.switching.choice.SwitchChoiceListFragment
import it.melvaro.product.features.position.switching.error.SwitchErrorFragment
import it.melvaro.product.features.position.switching.editable.SwitchEditableInvestmentFragment
import it.melvaro.product.features.position.switching.radio.SwitchRadioInvestmentFragment
import it.melvaro.product.features.position.switching.summary.SwitchSummaryFragment
import it.melvaro.product.features.procedures.ProceduresFragment
import it.melvaro.product.features.profile.contacts.ProfileContactsFragment
import it.melvaro.product.features.profile.credentials.ProfileCredentialsFragment
import it.melvaro.product.features.profile.recovery.EditPasswordRecoveryFragment
import it.melvaro.product.features.profile.editcontacts.EditContactsFragment
import it.melvaro.product.features.profile.jobinfo.EditJobInfoFragment
import it.melvaro.product.features.profile.edituser.EditUserFragment
import it.melvaro.product.features.profile.password.EditPasswordFragment
import it.melvaro.product.features.settings.SettingsFragment
import it.melvaro.product.features.settings.linkfisca.LinkFiscaFragment
import it.melvaro.product.features.share.ShareFragment
import it.melvaro.product.features.home.HomeFragment
import it.melvaro.product.features.home.omissions.OmissionsFragment
import it.melvaro.product.features.home.privacydialog.PrivacyDialogFragment
import it.melvaro.product.features.twofa.landing.TwofaLandingFragment
import it.melvaro.product.features.twofa.onboarding.TwofaOnboardingFragment
import it.melvaro.product.features.twofa.operation.TwofaOperationFragment
import it.melvaro.product.features.twofa.pin.PinRegistrationFragment
import it.melvaro.product.features.twofa.qrscan.QrScanFragment
import it.melvaro.product.features.uploaddocuments.UploadDocumentsFragment
import it.melvaro.product.features.webview.WebBrowser
import it.melvaro.product.profile.privacy.PrivacyFragment
import it.melvaro.product.profile.me.ProfileMeFragment
import it.melvaro.product.signin.BaseFragment
import it.melvaro.product.signin.BaseViewModel
import it.melvaro.product.ui.activities.firstLevel.FirstLevelActivity
import it.melvaro.product.ui.activities.fullscreen.FullscreenActivity
import it.melvaro.product.ui.activities.main.MainActivity
import it.melvaro.product.ui.activities.onBoarding.OnBoardingActivity
import it.melvaro.product.ui.advance.home.HomeAdvanceFragment
import it.melvaro.product.ui.advance.medical.MedicalAdvanceFragment
import it.melvaro.product.ui.advance.other.AdvanceClaimAmountFragment
import it.melvaro.product.ui.advance.other.AdvanceClaimMaxFragment
import it.melvaro.product.ui.advance.other.AdvanceClaimStep2Fragment
import it.melvaro.product.ui.advance.other.OtherAdvanceFragment
import it.melvaro.product.ui.advance.renovation.RenovationAdvanceFragment
import it.melvaro.product.ui.basecomponent.upload.UploadFragment
import it.melvaro.product.ui.profile.ProfileViewModel

/**
 * Abstract but declares no abstract members, so a subclass only has to exist. Each subclass
 * instance builds its own routeTabs when it is constructed and its own navigationItems the first
 * time that property is read.
 */
abstract class NavigationRoutes {

    /**
     * Extra key under which most FirstLevelActivity intents in navigationItems store their own
     * Route. A Route is an enum, so putExtra stores it as a Serializable. Some entries write the
     * key through AppConstants.navigationKey instead of this property.
     */
    val navigationKey = "navigation";
    /**
     * Only the string value of these keys matters when extras are read back. Renaming a property
     * is harmless, but changing a string stops extras written under the old string from being
     * found.
     */
    val navigationStackKey = "navigation_stack";
    val navigationItemKey = "navigation_item";
    val navigationFromSplashKey = "navigation_from_splash"
    val navigationFromLoginKey = "navigation_from_login"
    val navigationHistoryKey = "navigation_history"

    /**
     * Keys for a result intent and for logout data. They are kept here with the navigation keys so
     * every screen reads the same strings.
     */
    val resultIntentKey = "result_intent";
    val logoutExtraKey = "logout_extra"
    val logoutDataExtraKey = "logout_data_extra"

    /**
     * Keys for extras passed into the switch and beneficiary-edit flows. The result key on the
     * next line is separate from the key used to pass input into those screens.
     */
    val bundleExtraKey = "bundle_extra"
    val navigationSwitchTypeKey = "navigation_switch_type"
    val navigationSwitchSelectedKey = "navigation_switch_selected"
    val navigationBeneficiaryEditKey = "navigation_beneficiary_edit"

    val beneficiaryEditItemResultKey = "beneficiary_edit_item_result"

    /**
     * Request codes for activity results. Each name repeats its number, and this table attaches no
     * other meaning to it. Several routes share a code, so a result handler cannot tell those
     * routes apart by code alone. Examples: 1001 is used by both password-recovery steps, 1015 by
     * every switch route and by ADVANCE_CLAIM, 1033 by QRSCAN and PIN_REGISTRATION, and 1042 by
     * both OTP edit-user-info steps.
     */
    val requestCode1000 = 1000
    val requestCode1001 = 1001
    val requestCode1002 = 1002
    val requestCode1003 = 1003
    val requestCode1004 = 1004
    val requestCode1005 = 1005
    val requestCode1006 = 1006
    val requestCode1007 = 1007
    val requestCode1008 = 1008
    val requestCode1009 = 1009
    val requestCode1010 = 1010
    val requestCode1011 = 1011
    val requestCode1012 = 1012
    val requestCode1013 = 1013
    val requestCode1014 = 1014
    val requestCode1015 = 1015
    val requestCode1016 = 1016
    val requestCode1017 = 1017
    val requestCode1018 = 1018
    val requestCode1019 = 1019
    /**
     * Holds 1022, the same value as requestCode1022B below. The two properties compare equal, so a
     * check against either one matches results from the three beneficiary edit-item routes, which
     * are registered with requestCode1022B.
     */
    val requestCode1022A = 1022
    val requestCode1020 = 1020
    val requestCode1021 = 1021
    val requestCode1022B = 1022
    val requestCode1023 = 1023
    val requestCode1024 = 1024
    val requestCode1025 = 1025
    /**
     * Private, so only code inside NavigationRoutes can read it. In this table it is used only by
     * the UPLOAD route.
     */
    private val requestCode1026 = 1026
    val requestCode1027 = 1027
    val requestCode1028 = 1028
    val requestCode1029 = 1029
    val requestCode1030 = 1030
    val requestCode1031 = 1031
    val requestCode1032 = 1032
    val requestCode1033 = 1033
    val requestCode1034 = 1034
    val requestCode1035 = 1035
    val requestCode1036 = 1036
    val requestCode1037 = 1037
    val requestCode1038 = 1038
    val requestCode1039 = 1039
    val requestCode1040 = 1040
    val requestCode1041 = 1041
    val requestCode1042 = 1042
    val requestCode1043 = 1043

    /**
     * Keys of both routeTabs and navigationItems. When a Route is put into an intent as a
     * Serializable, it is written by its constant name. Renaming a constant therefore means a
     * Route stored under the old name can no longer be restored. Pairs such as CONTACT and
     * CONTACT_FIRST use the same fragment, but the plain route opens in MainActivity and the
     * _FIRST route opens in FirstLevelActivity with its Route set as an extra.
     */
    enum class Route {
        /**
         * LOGIN and LANDING both map to LoginFragment inside MainActivity. They differ only by
         * their key.
         */
        LOGIN,
        PASSWORD_RECOVERY_FIRST,
        PASSWORD_RECOVERY_SECOND,

        /**
         * The guest variant has two tabs, modules and info. DOCUMENTS has three: the same two with
         * the ME tab placed first.
         */
        DOCUMENTS_GUEST,
        DOCUMENTS,
        /**
         * Tabbed route inside FirstLevelActivity that reuses the DOCUMENTS tab list rather than
         * defining its own.
         */
        DOCUMENTS_FIRST,

        /**
         * CONTACT opens ContactFragment in MainActivity. CONTACT_FIRST opens the same fragment in
         * FirstLevelActivity, carrying CONTACT_FIRST under navigationKey.
         */
        CONTACT, CONTACT_FIRST,

        HOME,

        /**
         * Tabbed in MainActivity with four tabs. Every tab uses ProfileViewModel.
         */
        PROFILE,
        /**
         * Four routes share EditPasswordFragment and are told apart by the route extra and the
         * request code. EDIT_PASSWORD uses 1000, LOGIN_EDIT_PASSWORD 1002, LANDING_EDIT_PASSWORD
         * 1038 and ONLINE_EDIT_PASSWORD 1039.
         */
        LANDING_EDIT_PASSWORD,
        ONLINE_EDIT_PASSWORD,
        EDIT_PASSWORD,
        EDIT_PASSWORD_RECOVERY,
        EDIT_USER,

        /**
         * POSITION and POSITION_FIRST are tabbed, with the same tab list, in MainActivity and
         * FirstLevelActivity respectively. POSITION_SUMMARY is a single PositionFragment inside
         * FirstLevelActivity.
         */
        POSITION,
        POSITION_FIRST,
        POSITION_SUMMARY,

        /**
         * CONTRIBUTION_FIRST reuses the CONTRIBUTION tab list, but inside FirstLevelActivity.
         */
        CONTRIBUTION,
        CONTRIBUTION_FIRST,


        /**
         * ADVANCE is tabbed. ADVANCE_CLAIM maps to AdvanceClaimStep2Fragment with request code
         * 1015. ADVANCE_CLAIM_DATA_ENTRY_1 maps to AdvanceClaimMaxFragment, and
         * ADVANCE_CLAIM_DIGITA_IMPORTO to AdvanceClaimAmountFragment, both without a request code.
         */
        ADVANCE, ADVANCE_CLAIM, ADVANCE_CLAIM_DATA_ENTRY_1, ADVANCE_CLAIM_DIGITA_IMPORTO,
        /**
         * Has no entry in navigationItems, so reading navigationItems for it returns null.
         */
        ADVANCE_CLAIM_SELEZIONA_PERCENTUALE,

        /**
         * OPERATIONS uses MainActivity. The _FIRST variants use FirstLevelActivity, with no
         * request code.
         */
        OPERATIONS,
        OPERATIONS_FIRST,
        OPERATIONS_DETAIL_FIRST,

        /**
         * BENEFICIARIES opens the list in MainActivity. The edit list and edit-item routes open in
         * FirstLevelActivity. All three item routes use request code 1022, so a single result
         * check covers natural, legal and legitimate edits.
         */
        BENEFICIARIES,
        BENEFICIARIES_EDIT_LIST,
        BENEFICIARIES_EDIT_NATURAL_ITEM,
        BENEFICIARIES_EDIT_LEGAL_ITEM,
        BENEFICIARIES_EDIT_LEGITIMATE_ITEM,
        BENEFICIARIES_DETAIL_FIRST,

        NOTIFICATIONS,

        /**
         * Maps to an entry with no fragment and only an OnBoardingActivity intent. FULLSCREEN
         * works the same way with FullscreenActivity.
         */
        ONBOARDING,

        LOGIN_EDIT_PASSWORD, EDIT_CONTACTS,
        /**
         * Spelled as declared. Renaming it also changes the name under which it is written into
         * intents.
         */
        PROCEDURES_FIRTS,
        PROCEDURES,
        /**
         * FULLSCREEN, PDF_VIEW and IMAGE_VIEW all use a FullscreenActivity intent. Only PDF_VIEW
         * and IMAGE_VIEW name a fragment for it, and none of them puts a route extra in the
         * intent.
         */
        FULLSCREEN,
        PDF_VIEW,
        IMAGE_VIEW,

        BACKED_LOAN_FIRST,
        OMISSIONS,

        NOT_INVESTED_DETAIL_FIRST,

        OTP_REGISTRATION,
        /**
         * NEWS_FIRST, NEWS and NEWS_DETAIL have no entry in navigationItems, so a lookup for any
         * of them returns null.
         */
        NEWS_FIRST,
        OTP_EDIT_USER_INFO_FIRST,
        OTP_EDIT_USER_INFO_SECOND,
        NEWS,
        NEWS_DETAIL,
        /**
         * Maps to WebBrowser inside FirstLevelActivity, with no request code.
         */
        WEBVIEW,

        SETTINGS,

        /**
         * Every switch route uses request code 1015. SWITCH_ERROR and SWITCH_CHOICE_LIST have a
         * null intent, so their entries name only a fragment and a code.
         */
        SWITCH_CONTAINER,
        SWITCH_ERROR,
        SWITCH_CHOICE_LIST,
        SWITCH_EDITABLE_INVESTMENT_PROFILE,
        SWITCH_RADIO_INVESTMENT_PROFILE,
        SWITCH_SUMMARY,

        /**
         * ADD_NOT_DEDUCTED waits on request code 1017 and ADD_BONUS on 1021.
         * CONTRIBUTION_VOLUNTARY has no request code.
         */
        ADD_NOT_DEDUCTED,
        CONTRIBUTION_VOLUNTARY,
        ADD_BONUS,

        /**
         * PRIVACY_DIALOG is the only entry given extras, an empty Bundle. PRIVACY_FIRST reuses the
         * PrivacyFragment that also appears as the last PROFILE tab.
         */
        PRIVACY_DIALOG,
        PRIVACY_FIRST,
        SHARE,

        /**
         * Has a null intent and uses the private request code 1026.
         */
        UPLOAD,

        EDIT_JOB_INFO,

        /**
         * QRSCAN and PIN_REGISTRATION both use request code 1033.
         */
        QRSCAN,
        PIN_REGISTRATION,

        /**
         * Three routes share TwofaOnboardingFragment. TWOFA_ONBOARDING uses MainActivity with no
         * code, TWOFA_ONBOARDING_FIRST uses FirstLevelActivity with 1034, and
         * TWOFA_ONBOARDING_FIRST_OP uses FirstLevelActivity with 1036.
         */
        TWOFA_ONBOARDING,
        TWOFA_ONBOARDING_FIRST,
        TWOFA_ONBOARDING_FIRST_OP,
        TWOFA_OPERATION,
        TWOFA_OPERATION_FIRST,
        TWOFA_LANDING,
        LANDING,
        LINK_FISCA,

        /**
         * VIDEO, VIDEO_FIRST and VIDEO_PLAYER have no entry in navigationItems, so a lookup
         * returns null.
         */
        VIDEO,
        VIDEO_FIRST,
        VIDEO_PLAYER,

        /**
         * These four documents routes have no entry in navigationItems. The entry that exists for
         * a documents screen inside FirstLevelActivity is DOCUMENTS_FIRST.
         */
        DOCUMENTS_GROUP_FIRST,
        DOCUMENTS_REPORTS_FIRST,
        DOCUMENTS_MODULES_FIRST,
        DOCUMENTS_INFO_FIRST,
        UPLOAD_DOCUMENTS
    }

    /**
     * Immutable description of one tab. It holds Class objects, not instances. The fragment class
     * must extend BaseFragment and the view model class must extend BaseViewModel. Tabs may share
     * a view model class: all PROFILE tabs use ProfileViewModel, while CONTRIBUTION uses
     * ContributionBaseSection for its first two tabs and separate classes for the last two.
     * subtitle defaults to null. Only the DOCUMENTS tabs fill it, using their section type.
     */
    class TabItem(
        val fragment: Class<out BaseFragment<*>>,
        val viewModel: Class<out BaseViewModel>,
        val titleRes: Int,
        val iconRes: Int,
        val subtitle: String? = null
    )

    /**
     * Mutable counterpart of TabItem. Its classes start as null and its resource ids start at 0,
     * which Android never assigns to a real resource. Callers must set the fields before use. It
     * is the element type of NavigationItem.secondaryTabs, which no entry in this table sets.
     */
    class TabDefinition {
        /**
         * Null until assigned. A consumer must check it before building a fragment from it.
         */
        var fragmentClass: Class<out BaseFragment<*>>? = null
        var viewModelClass: Class<out BaseViewModel>? = null
        var titleRes: Int = 0
        var iconRes: Int = 0
        var subtitle: String? = null
    }

    /**
     * Built eagerly when the instance is constructed. The POSITION tab list therefore reads
     * FeatureFlags.historical only once. If the flag is on, the fourth tab (index 3) is
     * HistoricalFragment; otherwise it is PositionFragment. The list has four tabs either way. A
     * flag change after construction does not change this map. The map is a HashMap, so a caller
     * can replace a route's list, but entries in navigationItems that have already been built keep
     * the list they read.
     */
    val routeTabs: HashMap<Route, List<TabItem>> = hashMapOf(

        Route.PROFILE to listOf(
            TabItem(
                ProfileMeFragment::class.java, ProfileViewModel::class.java,
                R.string.profile_me_tab_title,
                R.drawable.ic_profile_me_tab_icon
            ),
            TabItem(
                ProfileContactsFragment::class.java, ProfileViewModel::class.java,
                R.string.profile_contacts_me_tab_title,
                R.drawable.ic_profile_contacts_me_tab_icon
            ),
            TabItem(
                ProfileCredentialsFragment::class.java, ProfileViewModel::class.java,
                R.string.profile_credentials_tab_title,
                R.drawable.ic_profile_credentials_tab_icon
            ),
            TabItem(
                PrivacyFragment::class.java, ProfileViewModel::class.java,
                R.string.profile_communication_tab_title,
                R.drawable.ic_profile_communication
            )
        ),

        Route.POSITION to listOf(
            TabItem(
                PositionRipartitionFragment::class.java, PositionViewModel::class.java,
                R.string.position_ripartition_tab_title,
                R.drawable.ic_position_ripartition_tab_icon
            ),
            TabItem(
                PositionInvestmentFragment::class.java, PositionViewModel::class.java,
                R.string.position_investment_tab_title,
                R.drawable.ic_position_investment
            ),
            TabItem(
                PositionRiskFragment::class.java, PositionViewModel::class.java,
                R.string.position_risk_tab_title,
                R.drawable.ic_position_risk_tab_icon
            ),
            if (FeatureFlags.historical.isEnabled())
                TabItem(
                    HistoricalFragment::class.java, PositionViewModel::class.java,
                    R.string.historical_tab_title,
                    R.drawable.ic_historical_tab_icon
                )
            else
                TabItem(
                    PositionFragment::class.java, PositionViewModel::class.java,
                    R.string.position_tab_title,
                    R.drawable.ic_position_tab_icon
                )

        ),

        Route.DOCUMENTS to listOf(
            TabItem(
                DocumentsMeFragment::class.java, DocumentsMeViewModel::class.java,
                R.string.documents_me_tab_title,
                R.drawable.ic_documents_me,
                DocumentItemRealmBean.DOCSECTION.ME.type
            ),
            TabItem(
                DocumentsModulesFragment::class.java, DocumentsModulesViewModel::class.java,
                R.string.documents_modules_tab_title,
                R.drawable.ic_documents_modules,
                DocumentItemRealmBean.DOCSECTION.MODULES.type
            ),
            TabItem(
                DocumentsInfoFragment::class.java, DocumentsInfoViewModel::class.java,
                R.string.documents_info_tab_title,
                R.drawable.ic_documents_info,
                DocumentItemRealmBean.DOCSECTION.INFO.type
            )
        ),
        Route.DOCUMENTS_GUEST to listOf(
            TabItem(
                DocumentsModulesFragment::class.java, DocumentsModulesViewModel::class.java,
                R.string.documents_modules_tab_title,
                R.drawable.ic_documents_modules,
                DocumentItemRealmBean.DOCSECTION.MODULES.type
            ),
            TabItem(
                DocumentsInfoFragment::class.java, DocumentsInfoViewModel::class.java,
                R.string.documents_info_tab_title,
                R.drawable.ic_documents_info,
                DocumentItemRealmBean.DOCSECTION.INFO.type
            )
        ),
        Route.CONTRIBUTION to listOf(
            TabItem(
                ContributionTaxSavingFragment::class.java,  ContributionBaseSection::class.java,
                R.string.contribution_taxsaving_tab_title,
                R.drawable.ic_contributions_fiscal_save
            ),
            TabItem(
                ContributionFragment::class.java, ContributionBaseSection::class.java,
                R.string.contribution_contribution_tab_title,
                R.drawable.ic_contributions_contribution
            ),
            TabItem(
                NotDeductedFragment::class.java,  NotDeductedViewModel::class.java,
                R.string.contribution_notdeducted_tab_title,
                R.drawable.ic_contributions_not_deducted
            ),
            TabItem(
                NotInvestedFragment::class.java,  NotInvestedViewModel::class.java,
                R.string.contribution_notinvested_tab_title,
                R.drawable.ic_contributions_not_invested
            )
        ),

        Route.ADVANCE to listOf(
            TabItem(
                MedicalAdvanceFragment::class.java, AdvanceViewModel::class.java,
                R.string.advance_medicaladvance_tab_title,
                R.drawable.ic_advance_medical
            ),
            TabItem(
                HomeAdvanceFragment::class.java, AdvanceViewModel::class.java,
                R.string.advance_homeadvance_tab_title,
                R.drawable.ic_advance_home
            ),
            TabItem(
                RenovationAdvanceFragment::class.java, AdvanceViewModel::class.java,
                R.string.advance_renovation_tab_title,
                R.drawable.ic_advance_renovation
            ),
            TabItem(
                OtherAdvanceFragment::class.java, AdvanceViewModel::class.java,
                R.string.advance_otheradvance_tab_title,
                R.drawable.ic_advance_other
            )
        )
    )


    /**
     * TAB entries in navigationItems leave fragmentClass null and supply tabs instead. Every other
     * entry keeps the default FRAGMENT. No entry here uses SWIPE.
     */
    enum class ContainerType {
        TAB, FRAGMENT, SWIPE
    }

    /**
     * fragmentClass is null for activity-only entries such as ONBOARDING, and for TAB containers.
     * intent is null for SWITCH_ERROR, SWITCH_CHOICE_LIST and UPLOAD. requestCode is a var, so a
     * caller can change it on the shared instance stored in the map, and that change lasts for
     * later lookups of the same route. extras defaults to null.
     */
    class NavigationItem(
        val fragmentClass: Class<out Fragment>?,
        val intent: Intent? = null,
        val container: ContainerType = ContainerType.FRAGMENT,
        val tabs: List<TabItem>? = null,
        val secondaryTabs: List<TabDefinition>? = null,
        var requestCode: Int? = null,
        val extras: Bundle? = null
    )

    /**
     * The lazy default is synchronized, so the block runs once, on the first read from any thread,
     * and later reads return the same map. Every createIntent call runs at that moment. putExtra
     * returns the same Intent it changes, so each stored intent already carries its route. Any
     * later putExtra on item.intent changes that stored instance for every later navigation to the
     * route.
     */
    val navigationItems: HashMap<Route, NavigationItem> by lazy {

        /**
         * Entries are keyed by Route, so their order here does not matter. Reading a Route with no
         * entry returns null. Tabbed entries take their lists from AppConstants.routeTabs, and
         * only routes present in that map get non-null tabs.
         */
        hashMapOf(
            Route.ONBOARDING to NavigationItem(
                null,
                intent = OnBoardingActivity.intentFactory.createIntent()
            ),
            Route.FULLSCREEN to NavigationItem(
                null,
                intent = FullscreenActivity.intentFactory.createIntent()
            ),
            Route.PDF_VIEW to NavigationItem(
                PdfViewFragment::class.java,
                intent = FullscreenActivity.intentFactory.createIntent()
            ),
            Route.IMAGE_VIEW to NavigationItem(
                ImageViewFragment::class.java,
                intent = FullscreenActivity.intentFactory.createIntent()
            ),

            Route.LOGIN to NavigationItem(
                LoginFragment::class.java,
                intent = MainActivity.intentFactory.createIntent()
            ),
            Route.OTP_REGISTRATION to NavigationItem(
                OtpRegistrationFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    navigationKey,
                    Route.OTP_REGISTRATION
                ),
                requestCode = requestCode1007
            ),
            Route.OTP_EDIT_USER_INFO_FIRST to NavigationItem(
                OtpEditUserInfoFirstFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.OTP_EDIT_USER_INFO_FIRST
                ),
                requestCode = AppConstants.requestCode1042
            ),
            Route.OTP_EDIT_USER_INFO_SECOND to NavigationItem(
                OtpEditUserInfoSecondFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.OTP_EDIT_USER_INFO_SECOND
                ),
                requestCode = AppConstants.requestCode1042
            ),
            Route.CONTACT to NavigationItem(
                ContactFragment::class.java,
                intent = MainActivity.intentFactory.createIntent()
            ),
            Route.CONTACT_FIRST to NavigationItem(
                ContactFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent()
                    .putExtra(navigationKey, Route.CONTACT_FIRST)
            ),
            Route.HOME to NavigationItem(
                HomeFragment::class.java,
                intent = MainActivity.intentFactory.createIntent()
            ),

            Route.OPERATIONS to NavigationItem(
                OperationsFragment::class.java,
                intent = MainActivity.intentFactory.createIntent()
            ),
            Route.SHARE to NavigationItem(
                ShareFragment::class.java,
                intent = MainActivity.intentFactory.createIntent()
            ),
            Route.BENEFICIARIES to NavigationItem(
                BeneficiariesFragment::class.java,
                intent = MainActivity.intentFactory.createIntent()
            ),

            Route.BENEFICIARIES_EDIT_LIST to NavigationItem(
                BeneficiariesEditListFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    navigationKey,
                    Route.BENEFICIARIES_EDIT_LIST
                )
            ),
            Route.BENEFICIARIES_EDIT_NATURAL_ITEM to NavigationItem(
                BeneficiariesEditNaturalFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    navigationKey,
                    Route.BENEFICIARIES_EDIT_NATURAL_ITEM
                ),
                requestCode = requestCode1022B
            ),
            Route.BENEFICIARIES_EDIT_LEGAL_ITEM to NavigationItem(
                BeneficiariesEditLegalFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    navigationKey,
                    Route.BENEFICIARIES_EDIT_LEGAL_ITEM
                ),
                requestCode = requestCode1022B
            ),

            Route.BENEFICIARIES_EDIT_LEGITIMATE_ITEM to NavigationItem(
                BeneficiariesEditLegitimateFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    navigationKey,
                    Route.BENEFICIARIES_EDIT_LEGITIMATE_ITEM
                ),
                requestCode = requestCode1022B
            ),
            Route.NOTIFICATIONS to NavigationItem(
                NotificationsFragment::class.java,
                intent = MainActivity.intentFactory.createIntent()
            ),

            Route.PROCEDURES to NavigationItem(
                ProceduresFragment::class.java,
                intent = MainActivity.intentFactory.createIntent()
            ),
            Route.PROCEDURES_FIRTS to NavigationItem(
                ProceduresFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent()
                    .putExtra(AppConstants.navigationKey, Route.PROCEDURES_FIRTS)
            ),
            Route.POSITION to NavigationItem(
                null,
                intent = MainActivity.intentFactory.createIntent(),
                container = ContainerType.TAB,
                tabs = AppConstants.routeTabs[Route.POSITION]
            ),
            Route.POSITION_SUMMARY to NavigationItem(
                PositionFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent()
                    .putExtra(navigationKey, Route.POSITION_SUMMARY)
            ),
            Route.EDIT_PASSWORD to NavigationItem(
                EditPasswordFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.EDIT_PASSWORD
                ),
                requestCode = AppConstants.requestCode1000
            ),
            Route.EDIT_USER to NavigationItem(
                EditUserFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.EDIT_USER
                ),
                requestCode = AppConstants.requestCode1010
            ),
            Route.EDIT_CONTACTS to NavigationItem(
                EditContactsFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.EDIT_CONTACTS
                ),
                requestCode = AppConstants.requestCode1003
            ),
            Route.EDIT_JOB_INFO to NavigationItem(
                EditJobInfoFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.EDIT_JOB_INFO
                ),
                requestCode = AppConstants.requestCode1028
            ),
            Route.LOGIN_EDIT_PASSWORD to NavigationItem(
                EditPasswordFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.LOGIN_EDIT_PASSWORD
                ),
                requestCode = AppConstants.requestCode1002
            ),
            Route.PASSWORD_RECOVERY_FIRST to NavigationItem(
                PasswordRecoveryFirstFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.PASSWORD_RECOVERY_FIRST
                ),
                requestCode = AppConstants.requestCode1001
            ),
            Route.PASSWORD_RECOVERY_SECOND to NavigationItem(
                PasswordRecoverySecondFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.PASSWORD_RECOVERY_SECOND
                ),
                requestCode = AppConstants.requestCode1001
            ),
            Route.PROFILE to NavigationItem(
                null,
                intent = MainActivity.intentFactory.createIntent(),
                container = ContainerType.TAB,
                tabs = AppConstants.routeTabs[Route.PROFILE]
            ),
            Route.SWITCH_CONTAINER to NavigationItem(
                SwitchContainerFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.SWITCH_CONTAINER
                ),
                requestCode = AppConstants.requestCode1015
            ),
            Route.SWITCH_ERROR to NavigationItem(
                SwitchErrorFragment::class.java,
                requestCode = AppConstants.requestCode1015
            ),
            Route.SWITCH_CHOICE_LIST to NavigationItem(
                SwitchChoiceListFragment::class.java,
                requestCode = AppConstants.requestCode1015
            ),
            Route.SWITCH_EDITABLE_INVESTMENT_PROFILE to NavigationItem(
                SwitchEditableInvestmentFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.SWITCH_EDITABLE_INVESTMENT_PROFILE
                ),
                requestCode = AppConstants.requestCode1015
            ),
            Route.SWITCH_RADIO_INVESTMENT_PROFILE to NavigationItem(
                SwitchRadioInvestmentFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.SWITCH_RADIO_INVESTMENT_PROFILE
                ),
                requestCode = AppConstants.requestCode1015
            ),
            Route.SWITCH_SUMMARY to NavigationItem(
                SwitchSummaryFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.SWITCH_SUMMARY
                ),
                requestCode = AppConstants.requestCode1015
            ),
            Route.CONTRIBUTION to NavigationItem(
                null,
                intent = MainActivity.intentFactory.createIntent(),
                container = ContainerType.TAB,
                tabs = AppConstants.routeTabs[Route.CONTRIBUTION]
            ),
            Route.CONTRIBUTION_FIRST to NavigationItem(
                null,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.CONTRIBUTION_FIRST
                ),
                container = ContainerType.TAB,
                tabs = AppConstants.routeTabs[Route.CONTRIBUTION]
            ),
            Route.ADD_BONUS to NavigationItem(
                AddBonusFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    navigationKey,
                    Route.ADD_BONUS
                ),
                requestCode = requestCode1021
            ),
            Route.ADVANCE to NavigationItem(
                null,
                intent = MainActivity.intentFactory.createIntent(),
                container = ContainerType.TAB,
                tabs = AppConstants.routeTabs[Route.ADVANCE]
            ),

            Route.ADVANCE_CLAIM to NavigationItem(
                AdvanceClaimStep2Fragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.ADVANCE_CLAIM
                ),
                requestCode = AppConstants.requestCode1015
            ),
            Route.ADVANCE_CLAIM_DATA_ENTRY_1 to NavigationItem(
                AdvanceClaimMaxFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.ADVANCE_CLAIM_DATA_ENTRY_1
                )
            ),
            Route.ADVANCE_CLAIM_DIGITA_IMPORTO to NavigationItem(
                AdvanceClaimAmountFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.ADVANCE_CLAIM_DIGITA_IMPORTO
                )
            ),
            Route.DOCUMENTS to NavigationItem(
                null,
                intent = MainActivity.intentFactory.createIntent(),
                container = ContainerType.TAB,
                tabs = AppConstants.routeTabs[Route.DOCUMENTS]
            ),
            Route.DOCUMENTS_GUEST to NavigationItem(
                null,
                intent = MainActivity.intentFactory.createIntent(),
                container = ContainerType.TAB,
                tabs = AppConstants.routeTabs[Route.DOCUMENTS_GUEST]
            ),
            Route.POSITION_FIRST to NavigationItem(
                null,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.POSITION_FIRST
                ),
                container = ContainerType.TAB,
                tabs = AppConstants.routeTabs[Route.POSITION]
            ),
            Route.OPERATIONS_FIRST to NavigationItem(
                OperationsFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.OPERATIONS_FIRST
                )
            ),
            Route.OPERATIONS_DETAIL_FIRST to NavigationItem(
                OperationsDetailFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.OPERATIONS_DETAIL_FIRST
                )
            ),

            Route.BENEFICIARIES_DETAIL_FIRST to NavigationItem(
                BeneficiariesDetailFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.BENEFICIARIES_DETAIL_FIRST
                )
            ),
            Route.BENEFICIARIES_DETAIL_FIRST to NavigationItem(
                BeneficiariesDetailFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.BENEFICIARIES_DETAIL_FIRST
                )
            ),
            Route.DOCUMENTS_FIRST to NavigationItem(
                null,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    navigationKey,
                    Route.DOCUMENTS_FIRST
                ),
                container = ContainerType.TAB,
                tabs = AppConstants.routeTabs[Route.DOCUMENTS]
            ),
            Route.BACKED_LOAN_FIRST to NavigationItem(
                BackedLoanFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent()
                    .putExtra(AppConstants.navigationKey, Route.BACKED_LOAN_FIRST)
            ),
            Route.OMISSIONS to NavigationItem(
                OmissionsFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent()
                    .putExtra(AppConstants.navigationKey, Route.OMISSIONS)
            ),
            Route.CONTRIBUTION_VOLUNTARY to NavigationItem(
                ContributionVoluntaryFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent()
                    .putExtra(navigationKey, Route.CONTRIBUTION_VOLUNTARY)
            ),
            Route.ADD_NOT_DEDUCTED to NavigationItem(
                AddNotDeductedFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent()
                    .putExtra(navigationKey, Route.ADD_NOT_DEDUCTED),
                requestCode = AppConstants.requestCode1017
            ),
            Route.NOT_INVESTED_DETAIL_FIRST to NavigationItem(
                NotInvestedDetailFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.NOT_INVESTED_DETAIL_FIRST
                )
            ),
            Route.WEBVIEW to NavigationItem(
                WebBrowser::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent()
                    .putExtra(AppConstants.navigationKey, Route.WEBVIEW)
            ),
            Route.UPLOAD to NavigationItem(
                UploadFragment::class.java,
                requestCode = requestCode1026
            ),
            Route.SETTINGS to NavigationItem(
                SettingsFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent()
                    .putExtra(AppConstants.navigationKey, Route.SETTINGS)
            ),

            Route.TWOFA_LANDING to NavigationItem(
                TwofaLandingFragment::class.java,
                intent = MainActivity.intentFactory.createIntent()
            ),
            Route.LINK_FISCA to NavigationItem(
                LinkFiscaFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent()
                    .putExtra(AppConstants.navigationKey, Route.LINK_FISCA)
            ),
            Route.LANDING to NavigationItem(
                LoginFragment::class.java,
                intent = MainActivity.intentFactory.createIntent()
            ),
            Route.LANDING_EDIT_PASSWORD to NavigationItem(
                EditPasswordFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.LANDING_EDIT_PASSWORD
                ),
                requestCode = AppConstants.requestCode1038
            ),
            Route.TWOFA_OPERATION to NavigationItem(
                TwofaOperationFragment::class.java,
                intent = MainActivity.intentFactory.createIntent()
            ),
            Route.TWOFA_OPERATION_FIRST to NavigationItem(
                TwofaOperationFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.TWOFA_OPERATION_FIRST
                )
            ),
            Route.TWOFA_ONBOARDING to NavigationItem(
                TwofaOnboardingFragment::class.java,
                intent = MainActivity.intentFactory.createIntent()
            ),
            Route.TWOFA_ONBOARDING_FIRST to NavigationItem(
                TwofaOnboardingFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.TWOFA_ONBOARDING_FIRST
                ),
                requestCode = requestCode1034
            ),
            Route.TWOFA_ONBOARDING_FIRST_OP to NavigationItem(
                TwofaOnboardingFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.TWOFA_ONBOARDING_FIRST_OP
                ),
                requestCode = requestCode1036
            ),
            Route.QRSCAN to NavigationItem(
                QrScanFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.QRSCAN
                ),
                requestCode = requestCode1033
            ),
            Route.PIN_REGISTRATION to NavigationItem(
                PinRegistrationFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.PIN_REGISTRATION
                ),
                requestCode = requestCode1033
            ),
            Route.PRIVACY_DIALOG to NavigationItem(
                PrivacyDialogFragment::class.java,
                intent = MainActivity.intentFactory.createIntent(),
                extras = Bundle()
            ),
            Route.ONLINE_EDIT_PASSWORD to NavigationItem(
                EditPasswordFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.ONLINE_EDIT_PASSWORD
                ),
                requestCode = AppConstants.requestCode1039
            ),
            Route.EDIT_PASSWORD_RECOVERY to NavigationItem(
                EditPasswordRecoveryFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.EDIT_PASSWORD_RECOVERY
                ),
                requestCode = AppConstants.requestCode1041
            ),
            Route.PRIVACY_FIRST to NavigationItem(
                PrivacyFragment::class.java,
                intent = FirstLevelActivity.intentFactory.createIntent().putExtra(
                    AppConstants.navigationKey,
                    Route.PRIVACY_FIRST
                )
            ),
            Route.UPLOAD_DOCUMENTS to NavigationItem(
                UploadDocumentsFragment::class.java,
                intent = MainActivity.intentFactory.createIntent()
            ),
        )
    }

    /**
     * Each constant carries the file name of an HTML page. The name is the only data the enum
     * holds, so callers look up a page by constant and read fileName.
     */
    enum class HtmlPage(val fileName: String) {
        PASSWORD_RECOVERY("ripristinoPassword.html")
    }
}
