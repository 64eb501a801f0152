/*
 * Displays a scrolling landing screen driven by a component wrapper taken from the navigation
 * route. The public entry point pulls the wrapper out of the route, starts it and hands it to the
 * caller. It forwards the wrapper's single events to the caller and turns the wrapper's model
 * stream into Compose state. The model's subtype decides whether a one-child or two-child header
 * is drawn above a fixed sequence of images, descriptions and a confirm button. User actions go
 * back to the wrapper only as dispatched Save and Back intents, and the preview functions at the
 * end render each piece on its own.
 */
package com.norleria.ui.baby.babylanding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.titanColor
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.pregnancy_to_baby.landing.PregnancyToBabyLandingWrapper
import com.norleria.imamma.pregnancy_to_baby.landing.models.PregnancyToBabyLanding
import com.norleria.ui.R

/**
 * Entry point for the screen: renders nothing and registers nothing unless the route is a Landing
 * destination carrying a wrapper, because the early return happens before any other call.
 */
@Composable
fun PregnancyToBabyLanding(
    modifier: Modifier = Modifier,
    route: Route? = null,
    onComponentStarted: (PregnancyToBabyLandingWrapper) -> Unit = {},
    singleEvent: (PregnancyToBabyLandingWrapper, PregnancyToBabyLanding.SingleEventAction) -> Unit,
) {
    // Connecting to the wrapper namespaced in the defined route; nothing is shown without it.
    val namespacedWrapper: PregnancyToBabyLandingWrapper = (route as? Route.PregnancyToBabyWizard.Landing)?.componentWrapper ?: return
    // The wrapper is started before the caller receives it in onComponentStarted, and before the
    // event subscription and model collection below are set up.
    namespacedWrapper.started()
    onComponentStarted(namespacedWrapper)

    // Subscribing to the single events from the wrapped component straight to the single event callback
    namespacedWrapper.onSingleEvent { event ->
        singleEvent(namespacedWrapper, event)
    }

    // Connecting the wrapped component state machine and subscribing to the states
    val model by namespacedWrapper.models.collectAsState(initial = PregnancyToBabyLanding.initialModel())

    // Define intents place holders for various actions the Composables can perform
    val doneAction = { namespacedWrapper.dispatch(PregnancyToBabyLanding.Intent.Save) }
    // Both actions only dispatch intents; any navigation or saving that follows is left to the
    // wrapper and to the singleEvent callback.
    val backAction = { namespacedWrapper.dispatch(PregnancyToBabyLanding.Intent.Back) }
    // The enabled flag is false, so this handler does not take the system back press; Back is
    // dispatched only through the toolbar's back action.
    BackHandler(false, backAction)

    // The caller's modifier is passed down, where it is applied both to the Scaffold and to the
    // inner scrolling Column.
    BabyLandingColumn(modifier, model, doneAction, backAction)
}

@Composable
private fun BabyLandingColumn(
    modifier: Modifier = Modifier,
    model: PregnancyToBabyLanding.Model,
    doneAction: (() -> Unit) = {},
    backAction: (() -> Unit) = {},
){
    // The status and navigation bar paddings keep the toolbar and content clear of the system
    // bars, and the toolbar's back button runs backAction.
    Scaffold(
        topBar = {
            Toolbar(backAction = backAction)
        },
        modifier = modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        content = {
            Column(
                modifier = modifier
                    .verticalScroll(rememberScrollState(), true)
                    .padding(horizontal = 25.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Only Single and Twins models get a header with image and title; any other model
                // subtype skips the header but still renders every section below.
                when (model) {
                    is PregnancyToBabyLanding.Model.Single -> {
                        SingleChild(model)
                    }
                    is PregnancyToBabyLanding.Model.Twins -> {
                        Children(model)
                    }
                    else -> {}
                }

                // The twin flag is derived from the model type alone, so a model that is not
                // Twins, including the initial one if it is not Twins, gets the single-child
                // texts.
                TitleDescription(twinPregnancy = model is PregnancyToBabyLanding.Model.Twins)

                SwitchImage()

                SwitchDescription(twinPregnancy = model is PregnancyToBabyLanding.Model.Twins)

                ToolsImage()

                ToolsDescription()

                BirthImage()

                BirthImageDescription()

                // The button is the last item in the scrolling column, so the user reaches it
                // after scrolling past all the sections; tapping it dispatches Save.
                BabyLandingConfirmButton(doneAction = doneAction)
            }
        }
    )

}

/**
 * Header title for one or two names; secondChildName stays null for a single child, as in the
 * single-title preview.
 */
@Composable
private fun BabyLandingTitle(
    modifier: Modifier = Modifier,
    firstChildName: String,
    secondChildName: String? = null
) {
    // The displayed string is built from both names by babyLandingTitleContent.
    val titleContent = babyLandingTitleContent(firstChildName, secondChildName)

    Text(
        text = titleContent,
        modifier = modifier,
        style = IMammaFontStyle.LargeTitle.textStyle,
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(40.dp))
}

@Composable
private fun TitleDescription(
    modifier: Modifier = Modifier,
    twinPregnancy: Boolean = false
){
    // Chooses between the twins and single string resources; the same pattern is repeated in
    // SwitchDescription.
    val description = if (twinPregnancy) {
        stringResource(id = R.string.im_baby_landing_twins_description)
    } else {
        stringResource(id = R.string.im_baby_landing_single_description)
    }

    Text(
        text = description,
        modifier = modifier,
        color = titanColor(),
        textAlign = TextAlign.Center,
        style = IMammaFontStyle.Paragraph2.textStyle,
    )
    // The gap of 60 dp after the intro text is larger than the 40 dp used after the other
    // descriptions.
    Spacer(modifier = Modifier
        .height(60.dp))
}

/**
 * Each image section clips its picture to 15 dp rounded corners and leaves a 20 dp gap before the
 * matching description.
 */
@Composable
private fun SwitchImage(){
    Image(
        painter = painterResource(id = R.drawable.dw_intro_switch_img),
        contentDescription = stringResource(id = R.string.im_baby_landing_switch_image),
        modifier = Modifier
            .clip(RoundedCornerShape(15.dp))
    )
    Spacer(modifier = Modifier
        .height(20.dp))
}

@Composable
private fun SwitchDescription(
    modifier: Modifier = Modifier,
    twinPregnancy: Boolean = false
){
    // Chooses the twins or single wording for the text under the switch image.
    val description = if (twinPregnancy) {
        stringResource(id = R.string.im_baby_landing_twins_switch_description)
    } else {
        stringResource(id = R.string.im_baby_landing_single_switch_description)
    }

    Text(
        text = description,
        modifier = modifier,
        color = titanColor(),
        textAlign = TextAlign.Center,
        style = IMammaFontStyle.Paragraph2.textStyle,
    )
    Spacer(modifier = Modifier
        .height(40.dp))
}

@Composable
private fun ToolsImage(){
    Image(
        painter = painterResource(id = R.drawable.dw_intro_babytools_img),
        contentDescription = stringResource(id = R.string.im_baby_landing_tools_image),
        modifier = Modifier
            .clip(RoundedCornerShape(15.dp))
    )
    Spacer(modifier = Modifier
        .height(20.dp))
}

/**
 * Tools text has no twin variant; it is the same for every model.
 */
@Composable
private fun ToolsDescription(){
    val description = stringResource(id = R.string.im_baby_landing_tools_description)


    Text(
        text = description,
        modifier = Modifier,
        color = titanColor(),
        textAlign = TextAlign.Center,
        style = IMammaFontStyle.Paragraph2.textStyle,
    )
    Spacer(modifier = Modifier
        .height(40.dp))
}

@Composable
private fun BirthImage(){
    Image(
        painter = painterResource(id = R.drawable.dw_intro_videocontents_img),
        contentDescription = stringResource(id = R.string.im_baby_landing_video_contents_image),
        modifier = Modifier
            .clip(RoundedCornerShape(15.dp))
    )
    Spacer(modifier = Modifier
        .height(20.dp))
}

/**
 * Last description before the button, followed by the same 40 dp gap as the other description
 * blocks.
 */
@Composable
private fun BirthImageDescription(){
    val description = stringResource(id = R.string.im_baby_landing_video_contents_description)


    Text(
        text = description,
        modifier = Modifier,
        color = titanColor(),
        textAlign = TextAlign.Center,
        style = IMammaFontStyle.Paragraph2.textStyle,
    )
    Spacer(modifier = Modifier
        .height(40.dp))
}

/**
 * Full-width confirm button; the default doneAction does nothing, so a button without an action is
 * inert.
 */
@Composable
private fun BabyLandingConfirmButton(
    modifier: Modifier = Modifier,
    doneAction: (() -> Unit) = {},
){
    IMammaButton(
        modifier = modifier
            .fillMaxWidth(),
        text = stringResource(id = R.string.im_baby_landing_done),
        onClick = doneAction
    )
    Spacer(modifier = Modifier
        .height(20.dp))
}

/**
 * Single-child header: one image and one name, with no second name passed to the title.
 */
@Composable
private fun SingleChild(model: PregnancyToBabyLanding.Model.Single) {
    BabyLandingImage(Modifier, model.babyImage)
    BabyLandingTitle(Modifier, model.babyName)
}

@Composable
private fun Children(model: PregnancyToBabyLanding.Model.Twins) {
    // Reads exactly indices 0 and 1 of both lists: fewer than two entries throws
    // IndexOutOfBoundsException, and a third or later entry is never shown.
    BabyLandingImage(Modifier, model.babyImages[0], model.babyImages[1])
    BabyLandingTitle(Modifier, model.babyNames[0], model.babyNames[1])
}

@Composable
@Preview("single_baby_landing")
private fun SingleBabyLandingMainPreview(){
    // Preview of the full column with a Single model built from a default ImageAttachment; with no
    // wrapper involved, both actions fall back to empty lambdas.
    BabyLandingColumn(model = PregnancyToBabyLanding.Model.Single(
        ImageAttachment(),
        "Leonardo",
        false
    ))
}

@Composable
@Preview("twin_babies_landing")
private fun TwinBabiesLandingMainPreview(){
    // Twins preview; both lists carry two entries so the index reads in Children succeed.
    BabyLandingColumn(model = PregnancyToBabyLanding.Model.Twins(
        listOf(ImageAttachment(), ImageAttachment()),
        listOf("Leonardo", "Marcoaurelio"),
        false
    ))
}

@Composable
@Preview("single_title")
private fun BabyLandingTitleSinglePreview(){
    // Title previews run babyLandingTitleContent with one name and with two names.
    BabyLandingTitle(firstChildName = "Leonardo")
}

@Composable
@Preview("twins_title")
private fun BabyLandingTitleTwinsPreview(){
    BabyLandingTitle(firstChildName = "Leonardo", secondChildName = "Marcoaurelio")
}

@Composable
@Preview("single_description")
private fun BabyLandingTitleDescriptionSinglePreview(){
    // These previews show both branches of TitleDescription's resource choice.
    TitleDescription(twinPregnancy = false)
}


@Composable
@Preview("twins_description")
private fun BabyLandingTitleDescriptionTwinsPreview(){
    TitleDescription(twinPregnancy = true)
}

@Composable
@Preview("tools_image_preview")
private fun BabyLandingToolsImagePreview(){
    ToolsImage()
}

@Composable
@Preview("tools_description_preview")
private fun BabyLandingToolsDescriptionPreview(){
    ToolsDescription()
}

@Composable
@Preview("switch_image_preview")
private fun BabyLandingSwitchImagePreview(){
    SwitchImage()
}

@Composable
@Preview("switch_description_single")
private fun BabyLandingSwitchDescriptionSinglePreview(){
    // Single and twins variants of the switch text, matching the two branches in
    // SwitchDescription.
    SwitchDescription(twinPregnancy = false)
}

@Composable
@Preview("switch_description_twins")
private fun BabyLandingSwitchDescriptionTwinsPreview(){
    SwitchDescription(twinPregnancy = true)
}

@Composable
@Preview("birth_image_preview")
private fun BabyLandingBirthImagePreview(){
    BirthImage()
}

@Composable
@Preview("birth_description_preview")
private fun BabyLandingBirthImageDescriptionPreview(){
    BirthImageDescription()
}

@Composable
@Preview("cta_preview")
private fun BabyLandingCTAPreview(){
    // The button preview passes an empty action, so tapping it has no effect.
    BabyLandingConfirmButton(doneAction = {})
}
