/*
 * Maps each ProfileFeatureType to an icon, a title and a subtitle resource id for the profile's
 * premium feature list. fromType is the single path from a type to its constant, and callers read
 * the three ids from the result.
 */
package com.norleria.ui.resources.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norleria.ui.R
import com.norleria.ui.enums.ProfileFeatureType

enum class ProfileFeatureResources(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
    @StringRes val subTextRes: Int
) {
    //0
    SocialResources(
        iconRes = R.drawable.ic_profile_premium_social,
        textRes = R.string.im_profile_premium_social_title,
        subTextRes = R.string.im_profile_premium_social_subtitle
    ),

    //1
    UnlockResources(
        iconRes = R.drawable.ic_profile_premium_unlock,
        textRes = R.string.im_profile_premium_unlock_title,
        subTextRes = R.string.im_profile_premium_unlock_subtitle
    ),

    //2
    CloudResources(
        iconRes = R.drawable.ic_profile_premium_cloud,
        textRes = R.string.im_profile_premium_cloud_title,
        subTextRes = R.string.im_profile_premium_cloud_subtitle
    ),

    //3
    QuestionsResources(
        iconRes = R.drawable.ic_profile_premium_questions,
        textRes = R.string.im_profile_premium_questions_title,
        subTextRes = R.string.im_profile_premium_questions_subtitle
    );

    internal companion object {
        /**
         * This is an exhaustive when with no else, so a new ProfileFeatureType will not compile
         * until a constant and a branch are added. Because it sits in an internal companion, it
         * can only be called within this module.
         */
        fun fromType(type: ProfileFeatureType) = when (type) {
            ProfileFeatureType.Social -> SocialResources
            ProfileFeatureType.Unlock -> UnlockResources
            ProfileFeatureType.Cloud -> CloudResources
            ProfileFeatureType.Questions -> QuestionsResources
        }
    }
}
