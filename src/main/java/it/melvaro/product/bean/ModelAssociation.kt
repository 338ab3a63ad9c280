/*
 * Holds a registry that pairs each API endpoint with the classes used to handle it: the
 * application bean, an optional stored model, the network response class, an optional per-item
 * response class and the parser class. Each ModelAssociation is a fixed record of these class
 * references. The companion builds one read-only map from endpoint to record the first time the
 * map is read. Callers look up an endpoint in modelAssociationMap to learn which types to create
 * or parse into. No beans, responses or parsers are created here; only their KClass references are
 * stored.
 */
package it.melvaro.product.bean

import io.realm.b0
import it.melvaro.product.bean.application.ABAuthorizeOperation
import it.melvaro.product.bean.application.ABQrCode
import it.melvaro.product.bean.application.ABRegDevice
import it.melvaro.product.bean.application.ABVoluntaryContribution
import it.melvaro.product.bean.application.AdvanceApplicationBean
import it.melvaro.product.bean.application.AttachmentApplicationBean
import it.melvaro.product.bean.application.BeneficiaryApplicationBean
import it.melvaro.product.bean.application.CitiesApplicationBean
import it.melvaro.product.bean.application.ConfigurationApplicationBean
import it.melvaro.product.bean.application.ContactApplicationBean
import it.melvaro.product.bean.application.ContributionApplicationBean
import it.melvaro.product.bean.application.DivisionsApplicationBean
import it.melvaro.product.bean.application.DocumentsApplicationBean
import it.melvaro.product.bean.application.EditPasswordApplicationBean
import it.melvaro.product.bean.application.FlagMailApplicationBean
import it.melvaro.product.bean.application.HistoricalApplicationBean
import it.melvaro.product.bean.application.LastUpdateApplicationBean
import it.melvaro.product.bean.application.NationsApplicationBean
import it.melvaro.product.bean.application.NotDeductedApplicationBean
import it.melvaro.product.bean.application.NotInvestedApplicationBean
import it.melvaro.product.bean.application.NotificationsApplicationBean
import it.melvaro.product.bean.application.OmissionApplicationBean
import it.melvaro.product.bean.application.OperationsApplicationBean
import it.melvaro.product.bean.application.OtpEditUserInfoFirstApplicationBean
import it.melvaro.product.bean.application.PasswordRecoveryFirstApplicationBean
import it.melvaro.product.bean.application.PositionApplicationBean
import it.melvaro.product.bean.application.PrivacyApplicationBean
import it.melvaro.product.bean.application.PrivacyApplicationBeanObservable
import it.melvaro.product.bean.application.ProceduresApplicationBean
import it.melvaro.product.bean.application.ProductivityBonusApplicationBean
import it.melvaro.product.bean.application.ProfileApplicationBean
import it.melvaro.product.bean.application.ProvincesApplicationBean
import it.melvaro.product.bean.application.SignInApplicationBean
import it.melvaro.product.bean.application.SummaryApplicationBean
import it.melvaro.product.bean.application.SwitchApplicationBean
import it.melvaro.product.bean.application.TosApplicationBean
import it.melvaro.product.bean.application.basebean.ApplicationBean
import it.melvaro.product.bean.application.basebean.EnumAB
import it.melvaro.product.bean.application.request.DocumentToUploadAB
import it.melvaro.product.bean.application.request.EditContactsRequestApplicationBean
import it.melvaro.product.bean.application.request.EditUserApplicationBean
import it.melvaro.product.bean.application.request.OtpRegistrationRequestApplicationBean
import it.melvaro.product.bean.db.AdvanceRealmBean
import it.melvaro.product.bean.db.AttachmentRealmBean
import it.melvaro.product.bean.db.BeneficiaryRealmBean
import it.melvaro.product.bean.db.CitiesRealmBean
import it.melvaro.product.bean.db.ConfigurationRealmBean
import it.melvaro.product.bean.db.ContactRealmBean
import it.melvaro.product.bean.db.ContributionRealmBean
import it.melvaro.product.bean.db.DocumentItemRealmBean
import it.melvaro.product.bean.db.HistoricalRealmBean
import it.melvaro.product.bean.db.LastUpdateRealmBean
import it.melvaro.product.bean.db.NationsRealmBean
import it.melvaro.product.bean.db.NotDeductedRealmBean
import it.melvaro.product.bean.db.NotInvestedRealmBean
import it.melvaro.product.bean.db.NotificationsRealmBean
import it.melvaro.product.bean.db.OmissionRealmBean
import it.melvaro.product.bean.db.OperationsRealmBean
import it.melvaro.product.bean.db.PositionRealmBean
import it.melvaro.product.bean.db.ProcedureItemRealmBean
import it.melvaro.product.bean.db.ProductivityBonusRealmBean
import it.melvaro.product.bean.db.ProfileRealmBean
import it.melvaro.product.bean.db.ProvincesRealmBean
import it.melvaro.product.bean.db.RBPrivacy
import it.melvaro.product.bean.db.RBVoluntaryContribution
import it.melvaro.product.bean.db.SwitchRealmBean
import it.melvaro.product.bean.db.basebean.EnumListRM
import it.melvaro.product.bean.network.basebean.EnumResponse
import it.melvaro.product.bean.network.basebean.NetworkBean
import it.melvaro.product.bean.network.responses.AdvanceResponse
import it.melvaro.product.bean.network.responses.Attachment
import it.melvaro.product.bean.network.responses.AuthorizeOperationResponse
import it.melvaro.product.bean.network.responses.BeneficiaryResponse
import it.melvaro.product.bean.network.responses.CitiesResponse
import it.melvaro.product.bean.network.responses.CityItemResponse
import it.melvaro.product.bean.network.responses.ConfigurationResponse
import it.melvaro.product.bean.network.responses.ContactResponse
import it.melvaro.product.bean.network.responses.ContributionResponse
import it.melvaro.product.bean.network.responses.DocumentItemResponse
import it.melvaro.product.bean.network.responses.DocumentsResponse
import it.melvaro.product.bean.network.responses.EditContactsResponse
import it.melvaro.product.bean.network.responses.EditPasswordResponse
import it.melvaro.product.bean.network.responses.EmptyResponse
import it.melvaro.product.bean.network.responses.FlagMailResponse
import it.melvaro.product.bean.network.responses.HistoricalItem
import it.melvaro.product.bean.network.responses.HistoricalResponse
import it.melvaro.product.bean.network.responses.LastUpdateResponse
import it.melvaro.product.bean.network.responses.LinkGameUrlResponse
import it.melvaro.product.bean.network.responses.NVoluntaryContribution
import it.melvaro.product.bean.network.responses.NationItemResponse
import it.melvaro.product.bean.network.responses.NationsResponse
import it.melvaro.product.bean.network.responses.NotDeductedResponse
import it.melvaro.product.bean.network.responses.NotInvestedItem
import it.melvaro.product.bean.network.responses.NotInvestedResponse
import it.melvaro.product.bean.network.responses.NotificationItem
import it.melvaro.product.bean.network.responses.NotificationsResponse
import it.melvaro.product.bean.network.responses.OmissionResponse
import it.melvaro.product.bean.network.responses.OperationItemResponse
import it.melvaro.product.bean.network.responses.OperationsResponse
import it.melvaro.product.bean.network.responses.OtpEditUserInfoFirstResponse
import it.melvaro.product.bean.network.responses.PasswordRecoveryFirstResponse
import it.melvaro.product.bean.network.responses.PositionResponse
import it.melvaro.product.bean.network.responses.PrivacyResponse
import it.melvaro.product.bean.network.responses.ProcedureItemResponse
import it.melvaro.product.bean.network.responses.ProceduresResponse
import it.melvaro.product.bean.network.responses.ProductivityBonusResponse
import it.melvaro.product.bean.network.responses.ProfileResponse
import it.melvaro.product.bean.network.responses.ProvinceItemResponse
import it.melvaro.product.bean.network.responses.ProvincesResponse
import it.melvaro.product.bean.network.responses.QrCodeResponse
import it.melvaro.product.bean.network.responses.RegDeviceResponse
import it.melvaro.product.bean.network.responses.SigninResponse
import it.melvaro.product.bean.network.responses.SummaryResponse
import it.melvaro.product.bean.network.responses.SwitchResponse
import it.melvaro.product.bean.network.responses.TosResponse
import it.melvaro.product.bean.network.responses.parser.ArrayParser
import it.melvaro.product.bean.network.responses.parser.DefaultParser
import it.melvaro.product.bean.network.responses.parser.EnumParser
import it.melvaro.product.bean.network.responses.parser.IParser
import it.melvaro.product.network.api.Operation
import it.melvaro.product.network.api.endpoint.Endpoint
import kotlin.reflect.KClass

/**
 * Every property is a val, so a record never changes after it is built. realmModelClass and
 * networkBeanItemClass default to null, and parser defaults to DefaultParser. An endpoint with
 * nothing stored locally and a single-object response therefore needs only the endpoint, the bean
 * class and the response class. realmModelClass comes before networkBeanClass in the parameter
 * list, so any entry that skips it must pass networkBeanClass by name, as the map does. In the map
 * below, every entry that gives networkBeanItemClass also picks ArrayParser, and only the ENUM
 * entry picks EnumParser.
 */
open class ModelAssociation(
    val endpoint: Endpoint,
    val applicationBeanClass: KClass<out ApplicationBean>,
    val realmModelClass: KClass<out b0>? = null,
    val networkBeanClass: KClass<out NetworkBean>,
    val networkBeanItemClass: KClass<out NetworkBean>? = null,
    val parser: KClass<out IParser> = DefaultParser::class
) {
    /**
     * Because the map is declared with by lazy, all records are built on the first read of
     * modelAssociationMap, and later reads return that same map instance. Kotlin's default lazy
     * mode synchronizes this first build, so concurrent first reads still build it only once. The
     * declared type is the read-only Map, and nothing here adds or removes entries after the
     * build.
     */
    companion object {
        // Bean, realm, response and parser classes used for each endpoint
        val modelAssociationMap: Map<Endpoint, ModelAssociation> by lazy {
            // mapOf keeps insertion order. When a key repeats, the later pair's value replaces the
            // earlier one, and the key keeps its first position. CONTRIBUTION appears twice with
            // identical arguments, so the result is the same either way. Lookups use the pair's
            // key, and get returns null for any endpoint not listed here, so callers must handle
            // that case. Example: reading the map at Operation.NATIONS gives
            // NationsApplicationBean, NationsRealmBean, NationsResponse, item class
            // NationItemResponse and ArrayParser. Operation.LOGOUT gives DefaultBean, no realm
            // class, EmptyResponse, no item class and DefaultParser.
            mapOf(Pair(Operation.NOTIFICATION_SUBSCRIPTION,
                ModelAssociation(
                    Operation.NOTIFICATION_SUBSCRIPTION, DefaultBean::class,
                    networkBeanClass = EmptyResponse::class
                )),
                Pair(Operation.NOTIFICATION_UNSUBSCRIPTION,
                    ModelAssociation(
                        Operation.NOTIFICATION_UNSUBSCRIPTION, DefaultBean::class,
                        networkBeanClass = EmptyResponse::class
                    )
                ),
                Pair(Operation.CONFIGURATION,
                    ModelAssociation(
                        Operation.CONFIGURATION, ConfigurationApplicationBean::class,
                        ConfigurationRealmBean::class, ConfigurationResponse::class
                    )
                ),
                Pair(Operation.CONFIGURATION_LOGGED_IN,
                    ModelAssociation(
                        Operation.CONFIGURATION_LOGGED_IN, ConfigurationApplicationBean::class,
                        ConfigurationRealmBean::class, ConfigurationResponse::class
                    )
                ),
                Pair(Operation.LAST_UPDATE,
                    ModelAssociation(
                        Operation.LAST_UPDATE, LastUpdateApplicationBean::class,
                        LastUpdateRealmBean::class, LastUpdateResponse::class
                    )
                ),
                Pair(Operation.SIGNIN,
                    ModelAssociation(
                        Operation.SIGNIN, SignInApplicationBean::class,
                        networkBeanClass = SigninResponse::class
                    )
                ),
                Pair(Operation.LOGOUT,
                    ModelAssociation(Operation.LOGOUT, DefaultBean::class,
                        networkBeanClass = EmptyResponse::class)
                ),
                Pair(Operation.SUMMARY,
                    ModelAssociation(Operation.SUMMARY, SummaryApplicationBean::class,
                        networkBeanClass = SummaryResponse::class)
                ),
                Pair(Operation.CONTACT,
                    ModelAssociation(Operation.CONTACT, ContactApplicationBean::class,
                        ContactRealmBean::class, ContactResponse::class)
                ),
                Pair(Operation.PROFILE,
                    ModelAssociation(Operation.PROFILE, ProfileApplicationBean::class,
                        ProfileRealmBean::class, ProfileResponse::class)
                ),
                Pair(Operation.TOS,
                    ModelAssociation(Operation.TOS, TosApplicationBean::class,
                        networkBeanClass = TosResponse::class)
                ),
                Pair(Operation.PRIVACY,
                    ModelAssociation(Operation.PRIVACY, PrivacyApplicationBean::class,
                        RBPrivacy::class, PrivacyResponse::class)
                ),
                Pair(Operation.PRIVACY_POST,
                    ModelAssociation(Operation.PRIVACY_POST, PrivacyApplicationBeanObservable::class,
                        networkBeanClass = EmptyResponse::class)
                ),
                Pair(Operation.PRIVACY_UPDATE,
                    ModelAssociation(Operation.PRIVACY_UPDATE, PrivacyApplicationBeanObservable::class,
                        networkBeanClass = PrivacyResponse::class)
                ),
                Pair(Operation.TOS_POST,
                    ModelAssociation(Operation.TOS_POST, DefaultBean::class, networkBeanClass = EmptyResponse::class)
                ),
                Pair(Operation.FLAG_MAIL, ModelAssociation(Operation.FLAG_MAIL, FlagMailApplicationBean::class,
                    networkBeanClass = FlagMailResponse::class)),
                Pair(
                    Operation.EDIT_PASSWORD, ModelAssociation(
                        Operation.EDIT_PASSWORD, EditPasswordApplicationBean::class, networkBeanClass = EditPasswordResponse::class
                    )
                ),
                Pair(
                    Operation.EDIT_PASSWORD_RESTORE_CHECK_LINK, ModelAssociation(
                        Operation.EDIT_PASSWORD_RESTORE_CHECK_LINK, DefaultBean::class, networkBeanClass = EmptyResponse::class
                    )
                ),
                Pair(
                    Operation.EDIT_PASSWORD_RESTORE, ModelAssociation(
                        Operation.EDIT_PASSWORD_RESTORE, SignInApplicationBean::class, networkBeanClass = SigninResponse::class
                    )
                ),
                Pair(
                    Operation.EDIT_CONTACTS, ModelAssociation(
                        Operation.EDIT_CONTACTS, EditContactsRequestApplicationBean::class, networkBeanClass = EditContactsResponse::class
                    )
                ),
                Pair(
                    Operation.EDIT_USER, ModelAssociation(
                        Operation.EDIT_USER, EditUserApplicationBean::class, networkBeanClass = ProfileResponse::class
                    )
                ),
                Pair(
                    Operation.EDIT_JOB, ModelAssociation(
                        Operation.EDIT_JOB, ProfileApplicationBean::class, networkBeanClass = ProfileResponse::class
                    )
                ),
                Pair(
                    Operation.ENUM, ModelAssociation(
                    Operation.ENUM, EnumAB::class, EnumListRM::class, EnumResponse::class, parser = EnumParser::class)
                ),
                Pair(
                    Operation.PASSWORD_RECOVERY_FIRST,
                    ModelAssociation(
                        Operation.PASSWORD_RECOVERY_FIRST, PasswordRecoveryFirstApplicationBean::class, networkBeanClass = PasswordRecoveryFirstResponse::class
                    )
                ),
                Pair(
                    Operation.SUBSCRIPTION_NUMBER_RECOVERY_FIRST,
                    ModelAssociation(
                        Operation.SUBSCRIPTION_NUMBER_RECOVERY_FIRST,
                        PasswordRecoveryFirstApplicationBean::class,
                        networkBeanClass = PasswordRecoveryFirstResponse::class
                    )
                ),
                Pair(
                    Operation.PASSWORD_RECOVERY_FIRST_OTP,
                    ModelAssociation(
                        Operation.PASSWORD_RECOVERY_FIRST_OTP, PasswordRecoveryFirstApplicationBean::class, networkBeanClass = EmptyResponse::class
                    )
                ),
                Pair(
                    Operation.PASSWORD_RECOVERY_SECOND,
                    ModelAssociation(
                        Operation.PASSWORD_RECOVERY_SECOND, DefaultBean::class, networkBeanClass = EmptyResponse::class
                    )
                ),
                Pair(
                    Operation.PASSWORD_RECOVERY_SECOND_UPLOAD,
                    ModelAssociation(
                        Operation.PASSWORD_RECOVERY_SECOND_UPLOAD, DefaultBean::class, networkBeanClass = EmptyResponse::class
                    )
                ),
                Pair(
                    Operation.SUBSCRIPTION_NUMBER_RECOVERY_SECOND_UPLOAD, ModelAssociation(
                        Operation.SUBSCRIPTION_NUMBER_RECOVERY_SECOND_UPLOAD, DefaultBean::class, networkBeanClass = EmptyResponse::class
                    )
                ),
                Pair(
                    Operation.OTP_REGISTRATION,
                    ModelAssociation(
                        Operation.OTP_REGISTRATION, OtpRegistrationRequestApplicationBean::class, networkBeanClass = SigninResponse::class
                    )
                ),
                Pair(
                    Operation.RECUPERO_USER_OTP_REG,
                    ModelAssociation(
                        Operation.RECUPERO_USER_OTP_REG, OtpEditUserInfoFirstApplicationBean::class, networkBeanClass = OtpEditUserInfoFirstResponse::class
                    )
                ),
                Pair(
                    Operation.DO_USER_OTP_REG,
                    ModelAssociation(
                        Operation.DO_USER_OTP_REG, DefaultBean::class, networkBeanClass = EmptyResponse::class
                    )
                ),
                Pair(
                    Operation.POSITION,
                    ModelAssociation(
                        Operation.POSITION, PositionApplicationBean::class, PositionRealmBean::class, PositionResponse::class
                    )
                ),
                Pair(
                    Operation.HISTORY,
                    ModelAssociation(
                        Operation.HISTORY, HistoricalApplicationBean::class, HistoricalRealmBean::class, HistoricalResponse::class, HistoricalItem::class, ArrayParser::class
                    )
                ),
                Pair(
                    Operation.DIVISION,
                    ModelAssociation(
                        Operation.POSITION, DivisionsApplicationBean::class, PositionRealmBean::class, PositionResponse::class
                    )
                ),
                Pair(
                    Operation.CONTRIBUTION,
                    ModelAssociation(
                        Operation.CONTRIBUTION, ContributionApplicationBean::class, ContributionRealmBean::class, ContributionResponse::class
                    )
                ),
                Pair(
                    Operation.CONTRIBUTION,
                    ModelAssociation(
                        Operation.CONTRIBUTION, ContributionApplicationBean::class, ContributionRealmBean::class, ContributionResponse::class
                    )
                ),
                Pair(
                    Operation.NOT_DEDUCTED,
                    ModelAssociation(
                        Operation.NOT_DEDUCTED, NotDeductedApplicationBean::class, NotDeductedRealmBean::class, NotDeductedResponse::class
                    )
                ),
                Pair(
                    Operation.NOT_DEDUCTED_POST,
                    ModelAssociation(
                        Operation.NOT_DEDUCTED_POST, NotDeductedApplicationBean::class, NotDeductedRealmBean::class, NotDeductedResponse::class
                    )
                ),
                Pair(
                    Operation.VOLUNTARY_CONTRIBUTION,
                    ModelAssociation(
                        Operation.VOLUNTARY_CONTRIBUTION,
                        ABVoluntaryContribution::class, RBVoluntaryContribution::class, NVoluntaryContribution::class
                    )
                ),
                Pair(
                    Operation.VOLUNTARY_CONTRIBUTION_POST,
                    ModelAssociation(
                        Operation.VOLUNTARY_CONTRIBUTION_POST,
                        ABVoluntaryContribution::class, RBVoluntaryContribution::class, NVoluntaryContribution::class
                    )
                ),
                Pair(
                    Operation.BONUS,
                    ModelAssociation(
                        Operation.BONUS, ProductivityBonusApplicationBean::class,
                        ProductivityBonusRealmBean::class, ProductivityBonusResponse::class
                    )
                ),
                Pair(
                    Operation.BONUS_POST,
                    ModelAssociation(
                        Operation.BONUS_POST, ProductivityBonusApplicationBean::class,
                        ProductivityBonusRealmBean::class, ProductivityBonusResponse::class
                    )
                ),
                Pair(
                    Operation.NOT_INTENDED,
                    ModelAssociation(
                        Operation.NOT_INTENDED, NotInvestedApplicationBean::class, NotInvestedRealmBean::class, NotInvestedResponse::class, NotInvestedItem::class, ArrayParser::class
                    )
                ),
                Pair(
                    Operation.NOT_INVESTED,
                    ModelAssociation(
                        Operation.NOT_INVESTED, NotInvestedApplicationBean::class, NotInvestedRealmBean::class, NotInvestedResponse::class, NotInvestedItem::class, ArrayParser::class
                    )
                ),
                Pair(
                    Operation.ADVANCE,
                    ModelAssociation(
                        Operation.ADVANCE, AdvanceApplicationBean::class, AdvanceRealmBean::class, AdvanceResponse::class
                    )
                ),
                Pair(
                    Operation.OPERATIONS,
                    ModelAssociation(
                        Operation.OPERATIONS, OperationsApplicationBean::class, OperationsRealmBean::class, OperationsResponse::class, OperationItemResponse::class, ArrayParser::class
                    )
                ),
                Pair(
                    Operation.BENEFICIARIES,
                    ModelAssociation(
                        Operation.BENEFICIARIES, BeneficiaryApplicationBean::class, BeneficiaryRealmBean::class, BeneficiaryResponse::class
                    )
                ),
                Pair(
                    Operation.BENEFICIARIES_PUT,
                    ModelAssociation(
                        Operation.BENEFICIARIES_PUT, BeneficiaryApplicationBean::class, BeneficiaryRealmBean::class, BeneficiaryResponse::class
                    )
                ),
                Pair(
                    Operation.BENEFICIARIES_UPLOAD,
                    ModelAssociation(
                        Operation.BENEFICIARIES_UPLOAD, DocumentToUploadAB::class, networkBeanClass = EmptyResponse::class
                    )
                ),
                Pair(
                    Operation.PROCEDURES,
                    ModelAssociation(
                        Operation.PROCEDURES, ProceduresApplicationBean::class, ProcedureItemRealmBean::class, ProceduresResponse::class, ProcedureItemResponse::class, ArrayParser::class
                    )
                ),
                Pair(
                    Operation.DOCUMENTS,
                    ModelAssociation(
                        Operation.DOCUMENTS, DocumentsApplicationBean::class, DocumentItemRealmBean::class, DocumentsResponse::class, DocumentItemResponse::class, ArrayParser::class
                    )
                ),
                Pair(
                    Operation.DOCUMENTS_FUND,
                    ModelAssociation(
                        Operation.DOCUMENTS_FUND, DocumentsApplicationBean::class, DocumentItemRealmBean::class, DocumentsResponse::class, DocumentItemResponse::class, ArrayParser::class
                    )
                ),
                Pair(
                    Operation.NOTIFICATIONS,
                    ModelAssociation(
                        Operation.NOTIFICATIONS, NotificationsApplicationBean::class, NotificationsRealmBean::class, NotificationsResponse::class, NotificationItem::class, ArrayParser::class
                    )
                ),
                Pair(
                    Operation.NATIONS,
                        ModelAssociation(
                            Operation.NATIONS, NationsApplicationBean::class, NationsRealmBean::class, NationsResponse::class, NationItemResponse::class, ArrayParser::class
                        )
                ),
                Pair(
                    Operation.PROVINCES,
                    ModelAssociation(
                        Operation.PROVINCES, ProvincesApplicationBean::class, ProvincesRealmBean::class, ProvincesResponse::class, ProvinceItemResponse::class, ArrayParser::class
                    )
                ),
                Pair(
                    Operation.CITIES,
                    ModelAssociation(
                        Operation.CITIES, CitiesApplicationBean::class, CitiesRealmBean::class, CitiesResponse::class, CityItemResponse::class, ArrayParser::class
                    )
                ),
                Pair(
                    Operation.REG_DEVICE,
                    ModelAssociation(
                        Operation.REG_DEVICE, ABRegDevice::class, networkBeanClass = RegDeviceResponse::class
                    )
                ),
                Pair(
                    Operation.VALIDATE,
                    ModelAssociation(
                        Operation.VALIDATE, DefaultBean::class, networkBeanClass = EmptyResponse::class
                    )
                ),
                Pair(
                    Operation.UNREGISTER,
                    ModelAssociation(
                        Operation.UNREGISTER, DefaultBean::class, networkBeanClass = EmptyResponse::class
                    )
                ),
                Pair(
                    Operation.QRCODE,
                    ModelAssociation(
                       Operation.QRCODE, ABQrCode::class, networkBeanClass = QrCodeResponse::class
                    )
                ),
                Pair(
                    Operation.TWOFA_OPERATION,
                    ModelAssociation(
                        Operation.TWOFA_OPERATION, ABAuthorizeOperation::class, networkBeanClass = AuthorizeOperationResponse::class
                    )
                ),
                Pair(
                    Operation.TWOFA_OPERATION_POST,
                    ModelAssociation(
                        Operation.TWOFA_OPERATION_POST, DefaultBean::class, networkBeanClass = EmptyResponse::class
                    )
                ),
                Pair(
                    Operation.TWOFA_LINK_FISCA,
                    ModelAssociation(
                        Operation.TWOFA_LINK_FISCA, DefaultBean::class, networkBeanClass = EmptyResponse::class
                    )
                ),
                Pair(
                    Operation.SWITCH,
                    ModelAssociation(
                        Operation.SWITCH, SwitchApplicationBean::class, SwitchRealmBean::class, SwitchResponse::class
                    )
                ),
                Pair(
                    Operation.OMISSIONS,
                    ModelAssociation(
                        Operation.OMISSIONS, OmissionApplicationBean::class, OmissionRealmBean::class, OmissionResponse::class
                    )
                ),
                Pair(
                    Operation.OMISSIONS_ATTACHMENT,
                    ModelAssociation(
                        Operation.OMISSIONS_ATTACHMENT, AttachmentApplicationBean::class, AttachmentRealmBean::class, Attachment::class
                    )
                ),
                Pair(
                    Operation.SWITCH_POST,
                    ModelAssociation(
                        Operation.SWITCH_POST, SwitchApplicationBean::class, SwitchRealmBean::class, SwitchResponse::class
                    )
                ),
                Pair(
                    Operation.SWITCH_DELETE,
                    ModelAssociation(
                        Operation.SWITCH_DELETE, SwitchApplicationBean::class, SwitchRealmBean::class, SwitchResponse::class
                    )
                ),
                Pair(
                    Operation.GAME,
                    ModelAssociation(
                        Operation.GAME, DefaultBean::class, networkBeanClass = LinkGameUrlResponse::class
                    )
                )
            )
        }
    }
}
