/*
 * Mirrors ids from the generated R.id class as properties of one object, each val taking the R.id
 * field of the same name, so screens reach them through ViewIds. The values are read once, when
 * the object is first touched, and stay fixed for the process.
 */
package it.melvaro.product

/**
 * The view ids that the screens look up, by the names the code uses for them.
 */
object ViewIds {
    /**
     * Each entry compiles only while some resource declares an id of that exact name; renaming an
     * id in a layout means renaming the matching property here and every reader of it.
     */
    val ADVANCE_CONTAINER = R.id.ADVANCE_CONTAINER
    val ADVANCE_LIST = R.id.ADVANCE_LIST
    val AICA_TEXT = R.id.AICA_TEXT
    val IMAGE = R.id.IMAGE
    val MANDATORY_FILES = R.id.MANDATORY_FILES
    val MOTIVATION = R.id.MOTIVATION
    val MOTIVATION_CONTAINER = R.id.MOTIVATION_CONTAINER
    val MOTIVATION_LIST = R.id.MOTIVATION_LIST
    val NO_RELIMB_ERROR = R.id.NO_RELIMB_ERROR
    val WHOLETEXT = R.id.WHOLETEXT
    /**
     * The names keep the casing of the resource ids, whether upper case, camel case or snake case,
     * because each must match its R.id field exactly.
     */
    val childLabel = R.id.childLabel
    val childList = R.id.childList
    val childValue = R.id.childValue
    val communication_container = R.id.communication_container
    val communication_list = R.id.communication_list
    val contact_item_container = R.id.contact_item_container
    val contact_item_icon = R.id.contact_item_icon
    val contact_item_subsubsubtitle = R.id.contact_item_subsubsubtitle
    val contact_item_subsubtitle = R.id.contact_item_subsubtitle
    val contact_item_subtitle = R.id.contact_item_subtitle
    val contact_item_title = R.id.contact_item_title
    val contacts_call_center_list = R.id.contacts_call_center_list
    val contacts_list = R.id.contacts_list
    val contacts_no_items_list = R.id.contacts_no_items_list
    val contributionBarChart = R.id.contributionBarChart
    val contributionBarChartContainer = R.id.contributionBarChartContainer
    val contributionHalfPieChart = R.id.contributionHalfPieChart
    val contributionHalfPieContainer = R.id.contributionHalfPieContainer
    val contributionProfileNotice = R.id.contributionProfileNotice
    val fragment_profile_contacts_flag_active = R.id.fragment_profile_contacts_flag_active
    val fragment_profile_contacts_flag_button = R.id.fragment_profile_contacts_flag_button
    val fragment_profile_contacts_flag_description = R.id.fragment_profile_contacts_flag_description
    val fragment_profile_contacts_flag_hint = R.id.fragment_profile_contacts_flag_hint
    val fragment_profile_contacts_flag_icon = R.id.fragment_profile_contacts_flag_icon
    /**
     * One id is generated per name, so a name like label or value declared in several layouts
     * shares that id; findViewById returns the first match in the hierarchy it searches, so the
     * view it is called on decides which one is found.
     */
    val label = R.id.label
    val linkText = R.id.linkText
    val noDataLayout = R.id.noDataLayout
    val optionText = R.id.optionText
    val privacy_list = R.id.privacy_list
    val privacy_text = R.id.privacy_text
    /**
     * Entries follow plain character-code order, with upper-case names first and underscore before
     * lower-case letters, so a new id belongs where that order puts it.
     */
    val profile_contacts_address_list = R.id.profile_contacts_address_list
    val profile_contacts_contacts_container = R.id.profile_contacts_contacts_container
    val profile_contacts_contacts_list = R.id.profile_contacts_contacts_list
    val profile_contacts_extra_container = R.id.profile_contacts_extra_container
    val profile_contacts_layout = R.id.profile_contacts_layout
    val profile_contacts_mailing_container = R.id.profile_contacts_mailing_container
    val profile_contacts_mailing_list = R.id.profile_contacts_mailing_list
    val profile_credential_layout = R.id.profile_credential_layout
    val profile_credential_list = R.id.profile_credential_list
    val profile_me_accessory_cover_container = R.id.profile_me_accessory_cover_container
    val profile_me_accessory_cover_list = R.id.profile_me_accessory_cover_list
    val profile_me_edit_button = R.id.profile_me_edit_button
    val profile_me_job_info_container = R.id.profile_me_job_info_container
    val profile_me_job_info_edit_button = R.id.profile_me_job_info_edit_button
    val profile_me_job_info_list = R.id.profile_me_job_info_list
    val profile_me_job_info_title = R.id.profile_me_job_info_title
    val profile_me_layout = R.id.profile_me_layout
    val profile_me_personal_info_list = R.id.profile_me_personal_info_list
    val profile_me_subscription_info_container = R.id.profile_me_subscription_info_container
    val profile_me_subscription_info_list = R.id.profile_me_subscription_info_list
    val profile_placeholder_layout = R.id.profile_placeholder_layout
    val profile_privacy_layout = R.id.profile_privacy_layout
    /**
     * Being plain val rather than const val, these ids cannot appear in annotation arguments or
     * anywhere else that needs a compile-time constant.
     */
    val signInButton = R.id.signInButton
    val tooltip = R.id.tooltip
    val value = R.id.value
}
