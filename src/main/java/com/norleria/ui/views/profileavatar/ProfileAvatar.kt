/*
 * Shows a user avatar as a circle-clipped, center-cropped IMImage. When avatar is null, or when
 * loading fails, it shows a gender-based placeholder instead. editMode goes only to IMImage, and
 * the placeholder is always requested with editMode false. The two sample functions pass null, so
 * they render the male and female placeholders in edit mode.
 */
package com.norleria.ui.views.profileavatar

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norleria.design_system.image.IMImage
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.ui.R
import com.norleria.ui.getPlaceholderThumbnail

@Composable
fun ProfileAvatar(
    avatar: String?,
    gender: GenderType = GenderType.Female,
    avatarSize: Dp = 36.dp,
    editMode: Boolean = false
) {
    // Size comes before clip, so the circle is cut from the final square bounds.
    val imageModifier: Modifier = Modifier
        .size(avatarSize)
        .clip(CircleShape)

    // The same placeholder is used for both the null case and the error case.
    IMImage(
        avatar ?: getPlaceholderThumbnail(editMode = false, genderType = gender),
        stringResource(R.string.im_community_v2_profile_icon_description),
        imageModifier,
        contentScale = ContentScale.Crop,
        previewPlaceholder = getPlaceholderThumbnail(editMode = false, genderType = gender),
        editMode = editMode,
    )
}

@Composable
fun MaleProfileAvatarPreview() {
    ProfileAvatar(
        null,
        gender = GenderType.Male,
        editMode = true,
    )
}

@Composable
fun FemaleProfileAvatarPreview() {
    ProfileAvatar(
        null,
        editMode = true,
    )
}
