/*
 * Draws one step of the registration privacy consent flow from a RegistrationPrivacy.Model. The
 * step's PrivacyType picks the picture, title and description through three private lookup
 * functions, and decides whether a reject button appears. The composable keeps no state of its
 * own: it reads the model and reports taps through the onAccept, onReject and onOpenPrivacy
 * callbacks. Two previews render an ordinary step and the Complete step.
 */
package com.norleria.ui.registration.privacy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding
import com.imamma.resources.R
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.smokeColor
import com.norleria.design_system.titanColor
import com.norleria.imamma.registration.privacy.models.PrivacyType
import com.norleria.imamma.registration.privacy.models.RegistrationPrivacy

/**
 * Stateless screen: the caller owns the model and must supply a new one to change the step or the
 * confirm button's enabled state. editMode is only passed on to IMImage.
 */
@Composable
fun RegistrationPrivacyMain(
    model: RegistrationPrivacy.Model,
    editMode: Boolean = false,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    onOpenPrivacy: () -> Unit,
) {

    // The inset paddings come before verticalScroll in the chain, so the scrolling area sits
    // inside the status bar, navigation bar and keyboard insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsWithImePadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The weighted spacers here and below (1, 1, 2, 1) share free height by ratio. The gap
        // above the privacy link gets twice the share of each other gap.
        Spacer(modifier = Modifier.weight(1f))
        // Width comes from fillMaxWidth and height is width divided by 1.875. For example, 360dp
        // wide gives 192dp tall, and ContentScale.Fit keeps the whole drawable visible in that
        // box.
        IMImage(
            data = getIcon(model.privacyType),
            contentDescription = stringResource(id = getName(model.privacyType)),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.875f),
            contentScale = ContentScale.Fit,
            editMode = editMode
        )
        Spacer(modifier = Modifier.weight(1f))
        // Uses the same getName string as the image's content description, so the two always match
        // for a given PrivacyType.
        Text(
            text = stringResource(id = getName(model.privacyType)),
            style = IMammaFontStyle.Title1.textStyle,
            textAlign = TextAlign.Center,
            color = blackColor(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp)
                .padding(horizontal = 50.dp),
        )
        Text(
            text = stringResource(id = getDescription(model.privacyType)),
            style = IMammaFontStyle.Content2.textStyle,
            textAlign = TextAlign.Center,
            color = smokeColor(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
        )
        Spacer(modifier = Modifier.weight(2f))
        // Underlined text link. The tap goes straight to onOpenPrivacy, with no check on the
        // model.
        Text(
            text = stringResource(id = R.string.im_registrationprivacy_privacy),
            style = IMammaFontStyle.Body1.textStyle.copy(
                textDecoration = TextDecoration.Underline
            ),
            textAlign = TextAlign.Center,
            color = titanColor(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
                .clickable { onOpenPrivacy() }
        )

        Spacer(modifier = Modifier.weight(1f))
        // Button weights 4:6 split the width left after the 20dp gap. For example, 300dp minus
        // 20dp leaves 280dp, giving 112dp for reject and 168dp for accept. When reject is omitted,
        // accept takes the whole row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
                .padding(bottom = 30.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The Complete step offers no reject button, so the only way on is the confirm button.
            if (model.privacyType != PrivacyType.Complete) {
                IMammaButton(
                    modifier = Modifier.weight(4f),
                    text = stringResource(id = R.string.im_registrationprivacy_button_reject),
                    style = IMammaButtonStyle.Gray,
                    onClick = onReject,
                )
            }
            // The label switches to the complete text on the Complete step. Only this button reads
            // confirmButtonEnabled, while the reject button is always enabled.
            IMammaButton(
                modifier = Modifier.weight(6f),
                text = stringResource(
                    id =
                    if (model.privacyType != PrivacyType.Complete) R.string.im_registrationprivacy_button_accept
                    else R.string.im_registrationprivacy_button_complete
                ),
                enabled = model.confirmButtonEnabled,
                onClick = onAccept,
            )
        }
    }
}

/**
 * The when is an expression without else, so a new PrivacyType case fails compilation here and in
 * the two functions below until a branch is added.
 */
private fun getName(type: PrivacyType): Int {
    return when (type) {
        PrivacyType.Updates -> R.string.im_registrationprivacy_updates_title
        PrivacyType.Content -> R.string.im_registrationprivacy_content_title
        PrivacyType.Partners -> R.string.im_registrationprivacy_partners_title
        PrivacyType.Complete -> R.string.im_registrationprivacy_complete_title
    }
}

/**
 * Body text resource for each step, shown under the title.
 */
private fun getDescription(type: PrivacyType): Int {
    return when (type) {
        PrivacyType.Updates -> R.string.im_registrationprivacy_updates_description
        PrivacyType.Content -> R.string.im_registrationprivacy_content_description
        PrivacyType.Partners -> R.string.im_registrationprivacy_partners_description
        PrivacyType.Complete -> R.string.im_registrationprivacy_complete_description
    }
}

/**
 * Drawable per step, numbered in the order Updates, Content, Partners, Complete.
 */
private fun getIcon(type: PrivacyType): Int {
    return when (type) {
        PrivacyType.Updates -> R.drawable.ic_consent_1
        PrivacyType.Content -> R.drawable.ic_consent_2
        PrivacyType.Partners -> R.drawable.ic_consent_3
        PrivacyType.Complete -> R.drawable.ic_consent_4
    }
}

/**
 * Shows the first step with the confirm button enabled and both buttons present.
 */
@Preview
@Composable
private fun RegistrationPrivacyPreview() {
    RegistrationPrivacyMain(
        model = RegistrationPrivacy.Model(PrivacyType.Updates, true),
        editMode = true,
        onAccept = {},
        onReject = {},
        onOpenPrivacy = {},
    )
}

/**
 * Shows the Complete step, where the row holds a single full-width button with the complete label.
 */
@Preview
@Composable
private fun RegistrationPrivacyLastPreview() {
    RegistrationPrivacyMain(
        model = RegistrationPrivacy.Model(PrivacyType.Complete, true),
        editMode = true,
        onAccept = {},
        onReject = {},
        onOpenPrivacy = {},
    )
}
