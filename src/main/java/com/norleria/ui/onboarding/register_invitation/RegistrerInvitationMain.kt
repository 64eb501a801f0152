/*
 * Renders a reusable onboarding invitation page: a toolbar on top, then a scrollable area holding
 * an illustration, a centred title, body text and a wide primary button. Every visible string and
 * image comes from resource ids the caller passes in, so one layout can serve several pages. The
 * button click and the toolbar action are handed through unchanged, and the composable keeps no
 * state of its own beyond the scroll position.
 */
package com.norleria.ui.onboarding.register_invitation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.imamma.resources.R
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.titanColor
import com.norleria.design_system.toolbar.Toolbar

/**
 * Invitation screen showing an image, a title, a body text and a primary button.
 */
@Composable
internal fun RegisterInvitationMain(
    modifier: Modifier = Modifier,
    @DrawableRes imageId: Int,
    @StringRes title: Int,
    @StringRes body: Int,
    @StringRes titlePrimaryButton: Int,
    onClickPrimaryButton: () -> Unit,
    toolbarAction: @Composable BoxScope.() -> Unit,
) {
    // The caller's modifier is applied first and fillMaxSize is added after it, so the page always
    // takes all the space its parent allows.
    Column(modifier = modifier.fillMaxSize()) {
        // The title is empty and only the caller's action slot is filled, so the toolbar content
        // varies by page.
        Toolbar(
            title = {},
            actions = toolbarAction,
            backEnabled = false,
        )
        // The scroll state is created with rememberScrollState, so the scroll position survives
        // recomposition.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // Groups the image and both texts so they stack from the top as one block.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // aspectRatio(1.87f) derives the height from the width. For example, a 360dp-wide
                // screen gives an image about 192.5dp tall.
                Image(
                    painter = painterResource(id = imageId),
                    contentDescription = "Logo",
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth()
                        .aspectRatio(1.87f)
                )
                // The 66dp side padding narrows the text, so on a 360dp width the title wraps
                // within 228dp.
                Text(
                    text = stringResource(id = title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 66.dp, top = 40.dp, end = 66.dp),
                    color = blackColor(),
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.LargeTitle.textStyle,
                )
                // The side padding here is smaller than the title's, so on a 360dp width the body
                // text gets 292dp.
                Text(
                    text = stringResource(id = body),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 34.dp, top = 20.dp, end = 34.dp),
                    color = titanColor(),
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.Paragraph2.textStyle,
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.weight(1f))
                // padding(60.dp) comes after fillMaxWidth, so it insets every side of the full
                // width. For example, a 360dp parent leaves a 240dp-wide button.
                IMammaButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(60.dp),
                    text = stringResource(id = titlePrimaryButton),
                    style = IMammaButtonStyle.PrimaryLarge,
                    onClick = onClickPrimaryButton,
                )
            }
        }
    }
}

@Preview
@Composable
internal fun PreviewRegisterInvitationMain() {
    // Uses the plain Modifier and empty lambdas, so the preview shows only the layout with these
    // sample resources.
    RegisterInvitationMain(
        modifier = Modifier,
        imageId = R.drawable.ic_community_features,
        title = R.string.im_onboarding_register_title_cloud_page,
        body = R.string.im_onboarding_register_body_cloud_page,
        titlePrimaryButton = R.string.im_onboarding_register_button_title_next,
        toolbarAction = {},
        onClickPrimaryButton = {}
    )
}
