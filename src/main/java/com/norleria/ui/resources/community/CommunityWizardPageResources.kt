/*
 * Supplies the image, headline text, text colour and description for each community wizard page.
 * fromType picks the entry from a CommunityWizardPage value, so callers never hold resource ids
 * themselves.
 */
package com.norleria.ui.resources.community

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norleria.ui.R
import com.norleria.ui.enums.CommunityWizardPage

/**
 * The colour is kept as a hex string in #RRGGBB form, not as a resource, so the caller must parse
 * it. The entries pass their arguments by position in the order image, text, colour, description.
 * textRes and descriptionRes are both Int, so swapping them would still compile and would show the
 * wrong strings.
 */
enum class CommunityWizardPageResources(
    @DrawableRes val imageRes: Int,
    @StringRes val textRes: Int,
    val textColorHex: String,
    @StringRes val descriptionRes: Int
) {
    SocialResources(
        R.drawable.ic_community_wizard_social,
        R.string.im_community_wizard_social_text,
        "#D155E2",
        R.string.im_community_wizard_social_description
    ),
    CloudResources(
        R.drawable.ic_community_wizard_cloud,
        R.string.im_community_wizard_cloud_text,
        "#51CECE",
        R.string.im_community_wizard_cloud_description
    ),
    ToolsResources(
        R.drawable.ic_community_wizard_tools,
        R.string.im_community_wizard_tools_text,
        "#E6C11E",
        R.string.im_community_wizard_tools_description
    ),
    AnswersResources(
        R.drawable.ic_community_wizard_answers,
        R.string.im_community_wizard_answers_text,
        "#F0466A",
        R.string.im_community_wizard_answers_description
    ),
    ProfileResources(
        R.drawable.ic_community_wizard_profile,
        R.string.im_community_wizard_profile_text,
        "#000000",
        R.string.im_community_wizard_profile_description
    );

    companion object {
        /**
         * Each page maps to exactly one entry. For example, CommunityWizardPage.Tools gives
         * ToolsResources, with the text colour "#E6C11E". Because the when is exhaustive without
         * an else, a new page fails to compile until it gets an entry here.
         */
        fun fromType(type: CommunityWizardPage): CommunityWizardPageResources = when (type) {
            CommunityWizardPage.Social -> SocialResources
            CommunityWizardPage.Cloud -> CloudResources
            CommunityWizardPage.Tools -> ToolsResources
            CommunityWizardPage.Answers -> AnswersResources
            CommunityWizardPage.Profile -> ProfileResources
        }
    }
}
