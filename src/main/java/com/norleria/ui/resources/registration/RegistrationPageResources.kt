/*
 * Describes the six registration pages. Each constant holds a layout resource id together with the
 * image, title and description ids for one page, and fromType maps a RegistrationPage value to its
 * constant. A page's layout and its content therefore come from one place.
 */
package com.norleria.ui.resources.registration

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.norleria.models.enums.RegistrationPage
import com.norleria.ui.R

/**
 * Every constant must supply all four ids, since none has a default. The page number in a
 * constant's name matches the number in each of its resource names; for example,
 * RegistrationPage3Resources uses layout_registration_3, ic_registration_3 and
 * im_registration_title_3.
 */
enum class RegistrationPageResources(
    @LayoutRes val layoutRes: Int,
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int
) {
    RegistrationPage1Resources(
        layoutRes = R.layout.layout_registration_1,
        imageRes = R.drawable.ic_registration_1,
        titleRes = R.string.im_registration_title_1,
        descriptionRes = R.string.im_registration_description_1
    ),

    RegistrationPage2Resources(
        layoutRes = R.layout.layout_registration_2,
        imageRes = R.drawable.ic_registration_2,
        titleRes = R.string.im_registration_title_2,
        descriptionRes = R.string.im_registration_description_2
    ),

    RegistrationPage3Resources(
        layoutRes = R.layout.layout_registration_3,
        imageRes = R.drawable.ic_registration_3,
        titleRes = R.string.im_registration_title_3,
        descriptionRes = R.string.im_registration_description_3
    ),

    RegistrationPage4Resources(
        layoutRes = R.layout.layout_registration_4,
        imageRes = R.drawable.ic_registration_4,
        titleRes = R.string.im_registration_title_4,
        descriptionRes = R.string.im_registration_description_4
    ),

    RegistrationPage5Resources(
        layoutRes = R.layout.layout_registration_5,
        imageRes = R.drawable.ic_registration_5,
        titleRes = R.string.im_registration_title_5,
        descriptionRes = R.string.im_registration_description_5
    ),

    RegistrationPage6Resources(
        layoutRes = R.layout.layout_registration_6,
        imageRes = R.drawable.ic_registration_6,
        titleRes = R.string.im_registration_title_6,
        descriptionRes = R.string.im_registration_description_6
    );

    internal companion object {
        /**
         * Pages are matched by name, not by ordinal, so each pairing holds even if either enum is
         * reordered. The when is exhaustive without an else, so a seventh RegistrationPage will
         * not compile until it is added here.
         */
        fun fromType(type: RegistrationPage) = when (type) {
            RegistrationPage.RegistrationPage1 -> RegistrationPage1Resources
            RegistrationPage.RegistrationPage2 -> RegistrationPage2Resources
            RegistrationPage.RegistrationPage3 -> RegistrationPage3Resources
            RegistrationPage.RegistrationPage4 -> RegistrationPage4Resources
            RegistrationPage.RegistrationPage5 -> RegistrationPage5Resources
            RegistrationPage.RegistrationPage6 -> RegistrationPage6Resources
        }
    }
}
