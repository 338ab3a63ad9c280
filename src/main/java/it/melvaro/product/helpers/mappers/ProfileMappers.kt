/*
 * Each to*Items function pairs string resource ids with one part of ProfileApplicationBean and
 * passes them to rows, so a section's rows come out in the order the pairs are written. The
 * password mask and the subscription status are read from the view model's Application strings
 * rather than from the bean. toCoverItems works differently: it returns the coverages themselves,
 * not rows.
 */
package it.melvaro.product.helpers.mappers

import android.app.Application
import it.melvaro.product.bean.application.ProfileApplicationBean
import it.melvaro.product.ui.profile.ProfileViewModel
import it.melvaro.product.utils.ProfileSectionItem
import it.previnet.fondapi.R

/**
 * Turns the parts of the profile into the rows of its sections. A missing part gives no rows,
 * and a missing value no row.
 */
object ProfileMappers {

    /**
     * The filter runs before the map, which is why the !! cannot fail; a value made only of spaces
     * is dropped just like null.
     */
    private fun rows(vararg rows: Pair<Int, String?>): List<ProfileSectionItem> =
        rows.filter { !it.second.isNullOrBlank() }.map { ProfileSectionItem(it.first, it.second!!) }

    /**
     * A null address makes all five values null, so the result is an empty list.
     */
    fun toAddressItems(address: ProfileApplicationBean.AddressInfo?): List<ProfileSectionItem> = rows(
        R.string.profile_address to address?.address,
        R.string.profile_zip_code to address?.zipCode,
        R.string.profile_city to address?.city,
        R.string.profile_province to address?.provinceCode,
        R.string.profile_nation to address?.nation
    )

    fun toContactItems(contact: ProfileApplicationBean.ContactInfo?): List<ProfileSectionItem> = rows(
        R.string.profile_email to contact?.email,
        R.string.profile_phone to contact?.phone
    )

    /**
     * The password itself is never known: its row shows a mask.
     */
    fun toCredentialItems(viewModel: ProfileViewModel, credential: ProfileApplicationBean.Credential): List<ProfileSectionItem> = rows(
        R.string.profile_username to credential.username,
        R.string.profile_password to viewModel.getApplication<Application>().getString(R.string.profile_password_mask),
        R.string.profile_password_last_change to credential.passwordLastChange
    )

    /**
     * Unlike the other parts, personal data is not nullable here, so the caller must already hold
     * it.
     */
    fun toPersonalItems(personal: ProfileApplicationBean.PersonalInfo): List<ProfileSectionItem> = rows(
        R.string.profile_name to personal.name,
        R.string.profile_surname to personal.surname,
        R.string.profile_fiscal_code to personal.fiscalCode,
        R.string.profile_birth_date to personal.birthDate,
        R.string.profile_birth_place to personal.birthPlace
    )

    fun toSubscriptionItems(viewModel: ProfileViewModel, subscription: ProfileApplicationBean.SubscriptionInfo?): List<ProfileSectionItem> {
        // This early return is needed: without it the status row, whose text always exists, would
        // show even when there is no subscription.
        subscription ?: return emptyList()
        // Only active == true counts as active; false or null both give the ended label.
        val status = if (subscription.active == true) R.string.profile_subscription_active else R.string.profile_subscription_ended
        return rows(
            R.string.profile_subscription_number to subscription.subscriptionNumber,
            R.string.profile_subscription_date to subscription.subscriptionDate,
            R.string.profile_investment_line to subscription.investmentLine,
            R.string.profile_subscription_status to viewModel.getApplication<Application>().getString(status)
        )
    }

    fun toJobItems(job: ProfileApplicationBean.JobInfo?): List<ProfileSectionItem> = rows(
        R.string.profile_company to job?.company,
        R.string.profile_contract_type to job?.contractType,
        R.string.profile_hiring_date to job?.hiringDate
    )

    /**
     * A null list becomes an empty one.
     */
    fun toCoverItems(coverages: List<ProfileApplicationBean.AncillaryCoverage>?): List<ProfileApplicationBean.AncillaryCoverage> =
        coverages.orEmpty()
}
