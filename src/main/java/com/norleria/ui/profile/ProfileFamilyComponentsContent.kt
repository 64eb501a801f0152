/*
 * Shows a profile's family as a full-width column with one row per entry: an add-child action row,
 * or a child row with a thumbnail and name. The caller supplies the list and two callbacks. The
 * add row calls addChildAction, and a child row calls childAction with its own Child. editMode
 * reaches child rows only. The preview uses one sample child followed by the add entry.
 */
package com.norleria.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.cementColor
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.imamma.tools.models.business.imageAttachment
import com.norleria.models.domain.profile.ProfileFamilyComponent
import com.norleria.ui.R
import com.norleria.ui.getData
import com.norleria.ui.getPlaceholderThumbnail
import kotlinx.datetime.LocalDateTime

// Sample data for the preview.
private val familyComponents = run {
    // A fixed timestamp keeps the preview output the same on every render.
    val date = LocalDateTime.parse("2021-09-21T05:47:08.644")
    val gender = GenderType.Male
    val daddyId = 1L
    listOf<ProfileFamilyComponent>(
        ProfileFamilyComponent.Child(
            Child(
                1L,
                1L,
                daddyId,
                "1",
                "Leonardo",
                date,
                gender,
                null,
                null,
                "",
            )
        ),
        ProfileFamilyComponent.AddChild
    )
}

@Composable
fun ProfileFamilyComponentsContent(
    modifier: Modifier = Modifier,
    familyComponents: List<ProfileFamilyComponent>,
    addChildAction: () -> Unit,
    childAction: (Child) -> Unit,
    editMode: Boolean = false,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Entries render in list order. An empty list draws an empty column with no dividers.
        familyComponents.forEach { familyComponent ->
            when (familyComponent) {
                ProfileFamilyComponent.AddChild -> ProfileActivity(
                    image = R.drawable.ic_add_baby_profile,
                    text = stringResource(R.string.im_profile_family_components_add),
                    contentDescription = stringResource(R.string.im_profile_family_components_add_icon),
                    action = addChildAction
                )
                is ProfileFamilyComponent.Child -> {
                    // The row's click lambda captures this Child, so each row reports its own
                    // member.
                    val member = familyComponent.child
                    // If imageAttachment gives no data, getData returns null and the row falls
                    // back to the placeholder thumbnail.
                    com.norleria.ui.profile.ProfileFamilyComponent(
                        image = member.imageAttachment().getData() ?: getPlaceholderThumbnail(true),
                        text = member.name,
                        contentDescription = stringResource(R.string.im_profile_family_components_child_icon),
                        action = { childAction(member) },
                        editMode = editMode
                    )
                }
            }

            // A divider follows every entry, including the last, so three entries produce three
            // dividers.
            Divider(color = cementColor(), thickness = 1.dp)
        }
    }
}

@Preview
@Composable
private fun ProfileFamilyComponentsContentPreview() {
    // Edit mode is on here so the preview shows child rows in their edit state.
    ProfileFamilyComponentsContent(
        Modifier,
        familyComponents = familyComponents,
        addChildAction = {},
        childAction = {},
        editMode = true
    )
}
