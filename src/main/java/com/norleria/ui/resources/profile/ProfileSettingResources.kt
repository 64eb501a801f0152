/*
 * Pairs each ProfileSettingType with the icon and label resource ids of its profile settings row.
 * fromType converts a model type into the matching constant, so UI code gets both ids from one
 * value.
 */
package com.norleria.ui.resources.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norleria.models.enums.ProfileSettingType
import com.norleria.ui.R

/**
 * The numbered comments on the constants follow declaration order, which is what ordinal returns.
 * Inserting or moving a constant shifts the ordinals of every constant after it.
 */
enum class ProfileSettingResources(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int
) {
    //0
    PhotoResources(
        iconRes = R.drawable.ic_profile_change_photo,
        textRes = R.string.im_profile_setting_change_photo
    ),

    //1
    UsernameResources(
        iconRes = R.drawable.ic_profile_change_username,
        textRes = R.string.im_profile_setting_change_username
    ),

    //2
    PhoneResources(
        iconRes = R.drawable.ic_profile_change_phone,
        textRes = R.string.im_profile_setting_change_phone
    ),

    //3
    EmailResources(
        iconRes = R.drawable.ic_profile_edit_email,
        textRes = R.string.im_profile_setting_change_email
    ),

    //4
    PasswordResources(
        iconRes = R.drawable.ic_profile_change_password,
        textRes = R.string.im_profile_setting_change_password
    ),

    //5
    NotificationsResources(
        iconRes = R.drawable.ic_profile_notification_settings,
        textRes = R.string.im_profile_setting_notifications
    );

    internal companion object {
        /**
         * There is one branch per ProfileSettingType and no else, so the compiler rejects a new
         * type until it is mapped here.
         */
        fun fromType(type: ProfileSettingType) = when (type) {
            ProfileSettingType.Photo -> PhotoResources
            ProfileSettingType.Username -> UsernameResources
            ProfileSettingType.Phone -> PhoneResources
            ProfileSettingType.Email -> EmailResources
            ProfileSettingType.Password -> PasswordResources
            ProfileSettingType.Notifications -> NotificationsResources
        }
    }
}
