/*
 * Renders a full-screen Compose confirmation screen with an illustration, a two-part title whose
 * second half is tinted, a body paragraph and a primary button. The caller passes a
 * PostPartumToBabyState, whose isTwins flag alone changes what is shown, and an onConfirm callback
 * that runs on a button tap. The helpers titleText and buttonText read resources, so they are
 * composable and must run inside composition. Two previews render the single and twins variants.
 */
package com.norleria.ui.baby.postpartumtobaby

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding

import com.norleria.business.logic.baby.PostPartumToBabyState
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.IMammaFontStyle
import com.norleria.ui.R

@Composable
fun PostPartumToBabySuccessView(
    model: PostPartumToBabyState,
    onConfirm: () -> Unit,
) {
    // Status bar and navigation/IME insets are applied before fillMaxSize, so content stays clear
    // of system bars and the keyboard; children stack from the top and are centred horizontally.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsWithImePadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The null contentDescription marks the illustration as decorative for accessibility
        // services.
        Image(
            painter = painterResource(R.drawable.ic_postpartum_to_baby),
            contentDescription = null,
        )

        // The 52 dp side padding, against 25 dp for the body, wraps the large title into a
        // narrower column.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 52.dp)
                .padding(top = 30.dp),
            text = titleText(),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.LargeTitle.textStyle,
        )

        Text(
            text = stringResource(R.string.im_birth_postpartum_body),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp)
                .padding(top = 30.dp),
            color = colorResource(R.color.titan),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.Paragraph2.textStyle,
        )
        // The button repeats the 30 dp top gap used between the other items.
        IMammaButton(
            modifier = Modifier
                .padding(top = 30.dp),
            text = buttonText(model),
            style = IMammaButtonStyle.PrimaryLarge,
            onClick = { onConfirm() },
        )
    }
}

@Composable
private fun titleText(): AnnotatedString {
    // Only part2 sits inside withStyle, so only it takes the postpartum colour; the space keeps
    // the two parts from running together.
    return buildAnnotatedString {
        append(stringResource(R.string.im_birth_postpartum_title_part1))
        append(" ")
        withStyle(style = SpanStyle(color = colorResource(R.color.postpartum))) {
            append(stringResource(R.string.im_birth_postpartum_title_part2))
        }
    }
}

@Composable
private fun buttonText(state: PostPartumToBabyState): String {
    // For example, isTwins true picks the plural "babies" string, and false picks the singular
    // one.
    return if (state.isTwins) {
        stringResource(R.string.im_birth_continue_with_your_babies)
    } else {
        stringResource(R.string.im_birth_continue_with_your_baby)
    }
}

@Preview("Post part to baby / single", widthDp = 390, heightDp = 811)
@Composable
private fun PreviewSinglePregnancy() {
    // Renders at 390×811 dp with isTwins false, so the button shows the singular text.
    PostPartumToBabySuccessView(
        model = PostPartumToBabyState(
            isTwins = false,
            false,
        ),
        onConfirm = {},
    )
}

@Preview("Post part to baby / twins", widthDp = 390, heightDp = 811)
@Composable
private fun PreviewTwinsPregnancy() {
    // Same size as the single preview, but isTwins true, so the button shows the plural text.
    PostPartumToBabySuccessView(
        model = PostPartumToBabyState(
            isTwins = true,
            false,
        ),
        onConfirm = {},
    )
}
