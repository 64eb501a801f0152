/*
 * Gives each ProfileSupportType the label string id of its support row. Unlike the setting and
 * feature tables, it carries no icon. fromType maps a model type to its constant.
 */
package com.norleria.ui.resources.profile

import androidx.annotation.StringRes
import com.norleria.models.enums.ProfileSupportType
import com.norleria.ui.R

enum class ProfileSupportResources(
    @StringRes val textRes: Int,
) {
    //0
    ContactSupportResources(
        textRes = R.string.im_profile_support_contact
    ),

    //1
    FaqResources(
        textRes = R.string.im_profile_support_faq
    ),

    //2
    PrivacyResources(
        textRes = R.string.im_profile_support_privacy
    ),

    //3
    ChangeConsensusResources(
        textRes = R.string.im_profile_support_consensus
    ),

    //4
    CreditsResources(
        textRes = R.string.im_profile_support_credits
    );

    internal companion object {
        /**
         * The when is exhaustive over ProfileSupportType without an else, so adding a support type
         * breaks compilation until it is mapped here.
         */
        fun fromType(type: ProfileSupportType) = when (type) {
            ProfileSupportType.ContactSupport -> ContactSupportResources
            ProfileSupportType.Faq -> FaqResources
            ProfileSupportType.Privacy -> PrivacyResources
            ProfileSupportType.ChangeConsensus -> ChangeConsensusResources
            ProfileSupportType.Credits -> CreditsResources
        }
    }
}
