/*
 * Maps Android layout resource ids to the generated data binding classes for the app's layouts. A
 * static table assigns each of thirty layout resources a local number from 1 to 30. getDataBinder
 * looks the resource id up in that table, then compares the root view's tag with the layout's
 * expected "layout/<name>_0" string before constructing the matching binding class from the given
 * component and view. A layout id missing from the table yields null, while a known layout whose
 * view has no tag, or a different tag, throws. collectDependencies supplies one further mapper
 * from the data binding library, and the array overload never builds a binding.
 */
package it.melvaro.product;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.product.databinding.AdvanceClaimDocumentBinding;
import it.melvaro.product.databinding.AdvanceClaimPaymentMethodBinding;
import it.melvaro.product.databinding.DialogConfirmationSideBySideButtonsBinding;
import it.melvaro.product.databinding.DialogPrivacyBinding;
import it.melvaro.product.databinding.FragmentAddBonusBinding;
import it.melvaro.product.databinding.FragmentAddNotDeductedBinding;
import it.melvaro.product.databinding.FragmentBeneficiariesEditLegalItemBinding;
import it.melvaro.product.databinding.FragmentBeneficiariesEditLegitimateHeirBinding;
import it.melvaro.product.databinding.FragmentBeneficiariesEditNaturalItemBinding;
import it.melvaro.product.databinding.FragmentContributionVoluntaryBinding;
import it.melvaro.product.databinding.FragmentEditContactsBinding;
import it.melvaro.product.databinding.FragmentEditJobBinding;
import it.melvaro.product.databinding.FragmentEditPasswordBinding;
import it.melvaro.product.databinding.FragmentEditPasswordRecoveryBinding;
import it.melvaro.product.databinding.FragmentEditUserBinding;
import it.melvaro.product.databinding.FragmentLinkFiscaBinding;
import it.melvaro.product.databinding.FragmentLoginBinding;
import it.melvaro.product.databinding.FragmentMedicalAdvanceClaimStep1Binding;
import it.melvaro.product.databinding.FragmentMedicalAdvanceClaimStep2Binding;
import it.melvaro.product.databinding.FragmentOtherAdvanceClaimDigitaImportoBinding;
import it.melvaro.product.databinding.FragmentOtherAdvanceClaimMassimoAnticipabileBinding;
import it.melvaro.product.databinding.FragmentOtpEditUserInfoFirstBinding;
import it.melvaro.product.databinding.FragmentOtpEditUserInfoSecondBinding;
import it.melvaro.product.databinding.FragmentOtpRegistrationBinding;
import it.melvaro.product.databinding.FragmentPasswordRecoveryFirstBinding;
import it.melvaro.product.databinding.FragmentPasswordRecoverySecondBinding;
import it.melvaro.product.databinding.FragmentPinRegistrationBinding;
import it.melvaro.product.databinding.FragmentPrivacyBinding;
import it.melvaro.product.databinding.FragmentUploadDocumentsBinding;
import it.melvaro.product.databinding.SwitchConfirmationDialogBinding;
import it.previnet.fondapi.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity of 30 matches the thirty entries put in below; SparseIntArray keys on the int
     * resource id without boxing it.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(30);

    static {
        // Local numbers run from 1 to 30 with no gaps, and each one matches a case label in
        // getDataBinder. Adding a layout therefore needs both a put here and a case there with the
        // same number. 0 must stay unused, because a missing key reads back as 0.
        layoutIds.put(R.layout.advance_claim_document, 1);
        layoutIds.put(R.layout.advance_claim_payment_method, 2);
        layoutIds.put(R.layout.dialog_confirmation_side_by_side_buttons, 3);
        layoutIds.put(R.layout.dialog_privacy, 4);
        layoutIds.put(R.layout.fragment_add_bonus, 5);
        layoutIds.put(R.layout.fragment_add_not_deducted, 6);
        layoutIds.put(R.layout.fragment_beneficiaries_edit_legal_item, 7);
        layoutIds.put(R.layout.fragment_beneficiaries_edit_legitimate_heir, 8);
        layoutIds.put(R.layout.fragment_beneficiaries_edit_natural_item, 9);
        layoutIds.put(R.layout.fragment_contribution_voluntary, 10);
        layoutIds.put(R.layout.fragment_edit_contacts, 11);
        layoutIds.put(R.layout.fragment_edit_job, 12);
        layoutIds.put(R.layout.fragment_edit_password, 13);
        layoutIds.put(R.layout.fragment_edit_password_recovery, 14);
        layoutIds.put(R.layout.fragment_edit_user, 15);
        layoutIds.put(R.layout.fragment_link_fisca, 16);
        layoutIds.put(R.layout.fragment_login, 17);
        layoutIds.put(R.layout.fragment_medical_advance_claim_step1, 18);
        layoutIds.put(R.layout.fragment_medical_advance_claim_step2, 19);
        layoutIds.put(R.layout.fragment_other_advance_claim_digita_importo, 20);
        layoutIds.put(R.layout.fragment_other_advance_claim_massimo_anticipabile, 21);
        layoutIds.put(R.layout.fragment_otp_edit_user_info_first, 22);
        layoutIds.put(R.layout.fragment_otp_edit_user_info_second, 23);
        layoutIds.put(R.layout.fragment_otp_registration, 24);
        layoutIds.put(R.layout.fragment_password_recovery_first, 25);
        layoutIds.put(R.layout.fragment_password_recovery_second, 26);
        layoutIds.put(R.layout.fragment_pin_registration, 27);
        layoutIds.put(R.layout.fragment_privacy, 28);
        layoutIds.put(R.layout.fragment_upload_documents, 29);
        layoutIds.put(R.layout.switch_confirmation_dialog, 30);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds exactly the one dependency added next, which is why the initial capacity is 1.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance is created on each call, so repeated calls return distinct mapper
        // objects.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, so a resource id outside this
        // table gives 0 and skips straight to the null result.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only once the layout is known to be one of these thirty, so views of
            // other layouts are never inspected.
            final Object tag = view.getTag();
            // A known layout needs a tag to choose its binding, so a missing tag surfaces as an
            // exception, which is distinct from the null returned for an unknown layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag string for its own layout. equals is called on
            // the string literal, so a tag that is not a String simply fails the match and reaches
            // the IllegalArgumentException.
            switch (localizedLayoutId) {
                case  1: {
                    // Worked case: a view from advance_claim_document arrives with a layoutId the
                    // table maps to 1. Its tag must equal "layout/advance_claim_document_0", and
                    // then AdvanceClaimDocumentBinding is built from the component and view. Any
                    // other tag, even one belonging to another layout in the table, throws.
                    if ("layout/advance_claim_document_0".equals(tag)) {
                        return new AdvanceClaimDocumentBinding(component, view);
                    }
                    // The message names the layout and includes the received tag, so the
                    // mismatching view can be identified from the exception.
                    throw new IllegalArgumentException("The tag for advance_claim_document is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/advance_claim_payment_method_0".equals(tag)) {
                        return new AdvanceClaimPaymentMethodBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for advance_claim_payment_method is invalid. Received: " + tag);
                }
                case  3: {
                    // Dialog layouts go through the same tag check as fragment layouts.
                    if ("layout/dialog_confirmation_side_by_side_buttons_0".equals(tag)) {
                        return new DialogConfirmationSideBySideButtonsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_confirmation_side_by_side_buttons is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/dialog_privacy_0".equals(tag)) {
                        return new DialogPrivacyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
                }
                case  5: {
                    // The expected tag is always "layout/", then the resource name from the table
                    // above, then "_0".
                    if ("layout/fragment_add_bonus_0".equals(tag)) {
                        return new FragmentAddBonusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_bonus is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_add_not_deducted_0".equals(tag)) {
                        return new FragmentAddNotDeductedBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_add_not_deducted is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_beneficiaries_edit_legal_item_0".equals(tag)) {
                        return new FragmentBeneficiariesEditLegalItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_beneficiaries_edit_legal_item is invalid. Received: " + tag);
                }
                case  8: {
                    // The three beneficiaries layouts, numbered 7 to 9, share a prefix, but each
                    // tag is compared whole. A view tagged for one of them therefore cannot be
                    // bound as either of the others.
                    if ("layout/fragment_beneficiaries_edit_legitimate_heir_0".equals(tag)) {
                        return new FragmentBeneficiariesEditLegitimateHeirBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_beneficiaries_edit_legitimate_heir is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_beneficiaries_edit_natural_item_0".equals(tag)) {
                        return new FragmentBeneficiariesEditNaturalItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_beneficiaries_edit_natural_item is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/fragment_contribution_voluntary_0".equals(tag)) {
                        return new FragmentContributionVoluntaryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_contribution_voluntary is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/fragment_edit_contacts_0".equals(tag)) {
                        return new FragmentEditContactsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_contacts is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/fragment_edit_job_0".equals(tag)) {
                        return new FragmentEditJobBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_job is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fragment_edit_password_0".equals(tag)) {
                        return new FragmentEditPasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_password is invalid. Received: " + tag);
                }
                case  14: {
                    // fragment_edit_password (13) and fragment_edit_password_recovery (14) are
                    // separate entries. Because the comparison is exact rather than by prefix, the
                    // shorter name's tag never matches the longer name's case, nor the reverse.
                    if ("layout/fragment_edit_password_recovery_0".equals(tag)) {
                        return new FragmentEditPasswordRecoveryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_password_recovery is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/fragment_edit_user_0".equals(tag)) {
                        return new FragmentEditUserBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_edit_user is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/fragment_link_fisca_0".equals(tag)) {
                        return new FragmentLinkFiscaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_link_fisca is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case  18: {
                    // Step 1 and step 2 are separate layouts numbered 18 and 19. A step 2 tag
                    // arriving here throws rather than building the step 2 binding.
                    if ("layout/fragment_medical_advance_claim_step1_0".equals(tag)) {
                        return new FragmentMedicalAdvanceClaimStep1Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_medical_advance_claim_step1 is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/fragment_medical_advance_claim_step2_0".equals(tag)) {
                        return new FragmentMedicalAdvanceClaimStep2Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_medical_advance_claim_step2 is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/fragment_other_advance_claim_digita_importo_0".equals(tag)) {
                        return new FragmentOtherAdvanceClaimDigitaImportoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_other_advance_claim_digita_importo is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/fragment_other_advance_claim_massimo_anticipabile_0".equals(tag)) {
                        return new FragmentOtherAdvanceClaimMassimoAnticipabileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_other_advance_claim_massimo_anticipabile is invalid. Received: " + tag);
                }
                case  22: {
                    // Cases 22 and 23 differ only in the first and second suffix, so each must see
                    // its own full tag string.
                    if ("layout/fragment_otp_edit_user_info_first_0".equals(tag)) {
                        return new FragmentOtpEditUserInfoFirstBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_otp_edit_user_info_first is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/fragment_otp_edit_user_info_second_0".equals(tag)) {
                        return new FragmentOtpEditUserInfoSecondBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_otp_edit_user_info_second is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/fragment_otp_registration_0".equals(tag)) {
                        return new FragmentOtpRegistrationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_otp_registration is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/fragment_password_recovery_first_0".equals(tag)) {
                        return new FragmentPasswordRecoveryFirstBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_password_recovery_first is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/fragment_password_recovery_second_0".equals(tag)) {
                        return new FragmentPasswordRecoverySecondBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_password_recovery_second is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/fragment_pin_registration_0".equals(tag)) {
                        return new FragmentPinRegistrationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pin_registration is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/fragment_privacy_0".equals(tag)) {
                        return new FragmentPrivacyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/fragment_upload_documents_0".equals(tag)) {
                        return new FragmentUploadDocumentsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_upload_documents is invalid. Received: " + tag);
                }
                case  30: {
                    // 30 is the highest number in the table. A table entry with a larger number
                    // and no matching case would drop out of the switch and return null even
                    // though its tag had been checked.
                    if ("layout/switch_confirmation_dialog_0".equals(tag)) {
                        return new SwitchConfirmationDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for switch_confirmation_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Reached in practice only for resource ids missing from the table, since every case
        // either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                                                                  View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same table lookup as the single-view overload.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for a layout found in the table.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here with null; no layout in the table is bound from
        // an array of views.
        return null;
    }
}
