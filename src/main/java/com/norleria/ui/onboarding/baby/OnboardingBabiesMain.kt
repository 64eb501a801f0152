/*
 * Supplies two composable lambdas for the babies onboarding screen: a centred title meant for a
 * Box, and a fixed-height gap for lazy-list content. Each lambda's receiver type limits where it
 * can be called.
 */
package com.norleria.ui.onboarding.baby

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.imamma.resources.R
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.design_system.whiteColor
import com.norleria.imamma.baby.utils.BabyDatesResources
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.onboarding.models.ChildGender
import com.norleria.imamma.onboarding.models.OnboardingChild
import kotlinx.datetime.LocalDateTime

/**
 * The BoxScope receiver means this lambda only runs inside a Box. The text spans the full width
 * and is centred horizontally.
 */
internal val onboardingBabiesTitle: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.im_onboarding_babies_your_babies),
        modifier = Modifier.fillMaxWidth(),
        style = IMammaFontStyle.Body1.textStyle,
        textAlign = TextAlign.Center,
    )
}

/**
 * The LazyItemScope receiver lets this be passed directly as lazy-list item content, adding an
 * 18.dp vertical gap.
 */
internal val onboardingBabiesSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(18.dp))
}

/*
 * Renders the onboarding screen that lists the children added so far as picture cards, with
 * buttons below to add another child or finish. OnboardingBabiesMain puts a toolbar above
 * BabiesMainContent. That content is a LazyColumn of cards that ends with BabiesMainCTA. The
 * screen keeps no state: the caller owns the child list and the completion flag, and gets every
 * user action back through the callbacks passed in. A card click reports the child's position in
 * the list, not a stored identifier. Three previews draw the screen with no children, one child
 * and two children.
 */

/**
 * Empty sample list: with it the LazyColumn holds no cards, only the button block.
 */
private val initialModel: List<OnboardingChild> = listOf()

/**
 * One-child preview sample. The picture is a default ImageAttachment, so the card takes whichever
 * branch of the picture check that default falls into.
 */
private val oneBabyModel = listOf(
    OnboardingChild(
        picture = ImageAttachment(),
        gender = ChildGender.Male,
        name = "Elisa",
        birthDate = LocalDateTime.parse("2021-02-18T06:04:31.369"),
        localPregnancyID = null,
        serverPregnancyID = null
    )
)

/**
 * Two children with different birth dates, so the preview shows two cards with different age
 * lines.
 */
private val twoBabiesModel = listOf(
    OnboardingChild(
        picture = ImageAttachment(),
        gender = ChildGender.Female,
        name = "Elisa",
        birthDate = LocalDateTime.parse("2021-02-18T06:04:31.369"),
        localPregnancyID = null,
        serverPregnancyID = null
    ), OnboardingChild(
        picture = ImageAttachment(),
        gender = ChildGender.Male,
        name = "Gabriele",
        birthDate = LocalDateTime.parse("2020-05-20T06:04:31.369"),
        localPregnancyID = null,
        serverPregnancyID = null
    )
)

/**
 * Public entry point. onClick gets the list index of the tapped card, and completeButtonVisible
 * decides whether the finish button is shown. The experimental-animation opt-in is needed because
 * BabiesMainCTA uses AnimatedVisibility, and callers must carry the same annotation.
 */
@ExperimentalAnimationApi
@Composable
fun OnboardingBabiesMain(
    modifier: Modifier = Modifier,
    babies: List<OnboardingChild>,
    completeButtonVisible: Boolean,
    onClick: (id: Int) -> Unit,
    backAction: () -> Unit,
    addAction: () -> Unit,
    doneAction: () -> Unit
) {
    // Fills the screen, with the toolbar fixed at the top and the scrolling list under it.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // No actions are given, so on this screen only the back action does anything.
        Toolbar(
            title = onboardingBabiesTitle,
            backAction = backAction,
        )
        BabiesMainContent(
            babies = babies,
            onClick = onClick,
            addAction = addAction,
            doneAction = doneAction,
            completeButtonVisible = completeButtonVisible
        )
    }
}


/**
 * Builds the scrolling body: one card per child, each followed by a 30dp spacer, then the button
 * block as the last item.
 */
@ExperimentalAnimationApi
@Composable
private fun BabiesMainContent(
    modifier: Modifier = Modifier,
    babies: List<OnboardingChild>,
    onClick: (id: Int) -> Unit,
    addAction: () -> Unit,
    doneAction: () -> Unit,
    completeButtonVisible: Boolean
) {
    LazyColumn(modifier = modifier) {
        item(content = onboardingBabiesSpacer)
        // itemsIndexed supplies the position that onClick reports. If a child is removed or the
        // list is reordered, the same card reports a different index, so the caller must resolve
        // it against the same list it passed in.
        itemsIndexed(babies, itemContent = { index, item ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Worked out once per card. It may be null, and then the age line below is left
                // out.
                val createdAt = BabyDatesResources.getAge(item.birthDate)
                // Only a ByteArray image is drawn as a photo. Any other value of the picture falls
                // back to the drawable placeholder.
                when (item.picture.image) {
                    is ImageAttachment.Image.ByteArray -> {
                        Box(contentAlignment = Alignment.TopStart) {
                            // An aspect ratio of 1.625 sets the height from the width. On a
                            // 375dp-wide screen, the 25dp side padding leaves 325dp, so the card
                            // is 200dp tall. The rounded clip is applied before clickable, so the
                            // touch ripple keeps the card's shape.
                            IMImage(
                                data = item.picture.image.imageByteArray,
                                contentDescription = stringResource(id = R.string.im_onboarding_baby_placeholder_image),
                                contentScale = ContentScale.Crop,
                                modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1.625f)
                                    .clip(RoundedCornerShape(15.dp))
                                    .clickable { onClick(index) },
                                alignment = Alignment.Center
                            )
                            // Same size and corner shape as the photo, so it lines up over it
                            // exactly. The gradient darkens from 5% black near the top to 25% near
                            // the bottom, where the white name and age sit.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1.625f)
                                    .background(
                                        Brush.verticalGradient(
                                            0.05f to Color.Black.copy(alpha = 0.05f),
                                            0.95f to Color.Black.copy(alpha = 0.25f)
                                        ),
                                        shape = RoundedCornerShape(15.dp)
                                    )
                            )
                        }
                    }
                    else -> {
                        Box(contentAlignment = Alignment.TopStart) {
                            // Placeholder card at the same 1.625 ratio as a photo. It is not
                            // clipped, so the rounded corners come from the shape of the
                            // background colour.
                            Image(
                                painter = painterResource(id = R.drawable.ic_baby_card),
                                contentDescription = stringResource(id = R.string.im_onboarding_baby_placeholder_image),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        Color(0xFFEFDDFF),
                                        RoundedCornerShape(15.dp)
                                    )
                                    .aspectRatio(1.625f)
                                    .clickable { onClick(index) }
                            )
                            // Same gradient overlay as the photo branch, so both kinds of card
                            // look alike under the text.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1.625f)
                                    .background(
                                        Brush.verticalGradient(
                                            0.05f to Color.Black.copy(alpha = 0.05f),
                                            0.95f to Color.Black.copy(alpha = 0.25f)
                                        ),
                                        shape = RoundedCornerShape(15.dp)
                                    )
                            )
                        }
                    }
                }

                // align comes from the enclosing Box scope and pins the text to the card's
                // bottom-left corner, inset 20dp from the sides and bottom.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 20.dp)
                        .align(Alignment.BottomStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The name is always shown. The age line appears under it only when one was
                    // computed.
                    Text(
                        text = item.name,
                        color = whiteColor(),
                        style = IMammaFontStyle.Title1.textStyle,
                        textAlign = TextAlign.Center,
                    )
                    if (createdAt != null) {
                        Text(
                            text = createdAt,
                            color = whiteColor(),
                            style = IMammaFontStyle.Body2.textStyle,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(30.dp))
        })
        // Placed after every card, so it stays at the end of the list. With an empty list it is
        // the only content.
        item {
            BabiesMainCTA(
                addAction = addAction,
                doneAction = doneAction,
                completeButtonVisible = completeButtonVisible
            )
        }
    }
}

/**
 * Button block. The add button is always present, and the finish button depends on
 * completeButtonVisible.
 */
@ExperimentalAnimationApi
@Composable
private fun BabiesMainCTA(
    modifier: Modifier = Modifier,
    addAction: () -> Unit,
    doneAction: () -> Unit,
    completeButtonVisible: Boolean
) {
    Column(
        modifier = modifier.padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.im_onboarding_babies_add),
            style = IMammaButtonStyle.WhiteStroke,
            onClick = addAction
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Animates the finish button in and out when the flag changes. While hidden it takes no
        // space, so the two 20dp spacers end up next to each other.
        AnimatedVisibility(visible = completeButtonVisible) {
            IMammaButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.im_onboarding_babies_done),
                onClick = doneAction
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
    }
}


/**
 * All three previews pass completeButtonVisible as true and use no-op callbacks, so they show only
 * how the layout changes with the number of children.
 */
@ExperimentalAnimationApi
@Preview(showBackground = true)
@Composable
private fun OnboardingNoBabiesMainPreview() {
    OnboardingBabiesMain(
        modifier = Modifier,
        babies = initialModel,
        completeButtonVisible = true,
        onClick = { },
        backAction = { },
        addAction = { },
        doneAction = { }
    )
}

@ExperimentalAnimationApi
@Preview(showBackground = true)
@Composable
private fun OnboardingOneBabiesMainPreview() {
    OnboardingBabiesMain(
        modifier = Modifier,
        babies = oneBabyModel,
        completeButtonVisible = true,
        onClick = { },
        backAction = { },
        addAction = { },
        doneAction = { }
    )
}

@ExperimentalAnimationApi
@Preview(showBackground = true)
@Composable
private fun OnboardingTwoBabiesMainPreview() {
    OnboardingBabiesMain(
        modifier = Modifier,
        babies = twoBabiesModel,
        completeButtonVisible = true,
        onClick = { },
        backAction = { },
        addAction = { },
        doneAction = { }
    )
}
