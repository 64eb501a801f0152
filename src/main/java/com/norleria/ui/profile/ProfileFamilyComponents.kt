/*
 * Renders a profile's family section as a block: a heading, a thin divider, then a rounded white
 * card whose contents come from ProfileFamilyComponentsContent. The list and both callbacks pass
 * through unchanged, so the content composable decides when each callback fires. A preview
 * supplies a sample list.
 */
package com.norleria.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.cementColor
import com.norleria.design_system.lunarColor
import com.norleria.design_system.whiteColor
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.models.domain.profile.ProfileFamilyComponent
import com.norleria.ui.R

import kotlinx.datetime.LocalDateTime

/**
 * The caller's modifier reaches only the outer Column. The inner card always fills that column's
 * width.
 */
@Composable
fun ProfileFamilyComponents(
    modifier: Modifier = Modifier,
    familyComponents: List<ProfileFamilyComponent>,
    addChildAction: () -> Unit,
    childAction: (child: Child) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An explicit fontSize overrides the size carried by the Title3 style, so the heading is
        // always 20.sp.
        Text(
            text = stringResource(R.string.im_profile_family),
            fontSize = 20.sp,
            style = IMammaFontStyle.Title3.textStyle
        )

        // There are 15dp above the divider and 20dp below it, which separates the heading from the
        // card.
        Spacer(modifier = Modifier.height(15.dp))

        Divider(color = cementColor(), thickness = 1.dp)

        Spacer(modifier = Modifier.height(20.dp))

        // With zero elevation the card casts no shadow. Only its white background and 15dp corners
        // set it apart from what lies behind it.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(15.dp),
            backgroundColor = whiteColor(),
            elevation = 0.dp
        ) {
            ProfileFamilyComponentsContent(
                familyComponents = familyComponents,
                addChildAction = addChildAction,
                childAction = childAction
            )
        }
    }
}

/**
 * The lunar background and 25dp side padding let the white card show against a contrasting
 * surface.
 */
@Preview
@Composable
private fun ProfileFamilyComponentsPreview() {
    ProfileFamilyComponents(
        modifier = Modifier
            .background(lunarColor())
            .padding(horizontal = 25.dp),
        familyComponents = familyComponents,
        addChildAction = {},
        childAction = {}
    )
}

/**
 * This sample holds one child followed by the add-child entry, in that order.
 */
private val familyComponents = listOf(
    ProfileFamilyComponent.Child(
        Child(
            1,
            1,
            1,
            "1",
            "Leonardo",
            LocalDateTime.parse("2021-09-21T05:47:08.644"),
            GenderType.Male,
            null,
            null,
            "https://i.picsum.photos/id/838/200/300.jpg?hmac=yns6FqTn8FmJq3qluHDmnjn6X4x-rC4lGjZVUIMknuI"
        )
    ),
    ProfileFamilyComponent.AddChild
)
