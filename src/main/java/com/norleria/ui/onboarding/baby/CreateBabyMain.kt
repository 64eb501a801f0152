/*
 * Provides the centred, full-width heading text for the baby-profile creation screen as a
 * composable lambda that callers invoke inside a Box.
 */
package com.norleria.ui.onboarding.baby

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.imamma.resources.R
import com.norleria.business.toThreetenLocalDateTime
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.buttons_list.ButtonListItem
import com.norleria.design_system.buttons_list.LabeledButtonsList
import com.norleria.design_system.cementColor
import com.norleria.design_system.editField.LabeledDateField
import com.norleria.design_system.editField.LabeledTextField
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.smokeColor
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.design_system.utils.scrollOnFocus
import com.norleria.imamma.baby.create_baby.models.CreateBaby
import com.norleria.imamma.models.ImageAttachment
import com.norleria.imamma.onboarding.models.ChildGender
import com.norleria.ui.FloatNumber
import com.norleria.ui.PersonalName
import com.norleria.ui.getData
import com.norleria.ui.getPlaceholderThumbnail
import org.threeten.bp.LocalDate

/**
 * Because the receiver is BoxScope, this lambda can only be invoked from within a Box's content;
 * fillMaxWidth plus TextAlign.Center centres the text across the whole box width.
 */
internal val createBabyMainTitle: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.im_onboarding_baby_creation_create_baby_profile),
        modifier = Modifier.fillMaxWidth(),
        style = IMammaFontStyle.Body1.textStyle,
        textAlign = TextAlign.Center,
    )
}

/*
 * Builds the onboarding screen where a new child's photo, gender, name, birth date, birth weight
 * and birth height are entered. CreateBabyMain wraps CreateBabyContent in a Scaffold with a
 * toolbar and a vertically scrolling column. It hands that column's ScrollState down so the text
 * fields can scroll into view when they gain focus. Every field reads its value from
 * CreateBaby.Model and reports edits only through the callbacks, so the screen holds no input
 * state of its own and redraws from whatever model the caller passes next. The photo header and
 * the gender label lookup are private helpers used by the content.
 */

/**
 * Top-level screen that only lays things out and forwards each callback unchanged to
 * CreateBabyContent. Because it carries the opt-in marker ExperimentalAnimationApi, any caller
 * must also opt in to that API.
 */
@ExperimentalAnimationApi
@Composable
internal fun CreateBabyMain(
    modifier: Modifier = Modifier,
    model: CreateBaby.Model,
    backAction: () -> Unit,
    onImageClicked: () -> Unit,
    onGenderSelected: (ChildGender) -> Unit,
    onNameChanged: (String) -> Unit,
    onWeightChanged: (String) -> Unit,
    onHeightChanged: (String) -> Unit,
    createAction: () -> Unit,
    onDateChanged: (LocalDate) -> Unit,
) {
    // The toolbar receives both the model, through its actions content, and the raw backAction
    // callback.
    // The Scaffold's paddingValues are received here, but no padding is applied from them in the
    // body.
    Scaffold(modifier = modifier,
            topBar = {
                Toolbar(title = {
                            Text(text = stringResource(com.imamma.resources.R.string.im_onboarding_baby_creation_child_details))
                        },
                        actions = {
                            CreateBabyMainToolbarContent(model = model)(this)
                        },
                        backAction = backAction)
            },
            content = { paddingValues ->
                val scrollState = rememberScrollState()

                Column(modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {

                    // Together with the 18.dp top padding inside CreateBabyContent, this puts
                    // 36.dp between the top of the scroll area and the photo.
                    Spacer(modifier = Modifier.height(18.dp))

                    // The scrollState passed here must be the same instance given to
                    // verticalScroll above, so that scrollOnFocus moves the column that actually
                    // scrolls.
                    CreateBabyContent(model = model,
                                      onImageClicked = onImageClicked,
                                      onGenderSelected = onGenderSelected,
                                      onNameChanged = onNameChanged,
                                      onWeightChanged = onWeightChanged,
                                      onHeightChanged = onHeightChanged,
                                      createAction = createAction,
                                      onDateChanged = onDateChanged,
                                      scrollState = scrollState)

                }
            })
}

/**
 * Stacks the photo header, divider, gender buttons, name, date, weight and height fields, an
 * optional growth tip and the save button in one column. It has no scrolling of its own and relies
 * on its parent for scrolling, through the scrollState it is given. The contentModifier is passed
 * only to the photo header.
 */
@ExperimentalAnimationApi
@Composable
internal fun CreateBabyContent(
    modifier: Modifier = Modifier,
    model: CreateBaby.Model,
    contentModifier: Modifier = Modifier,
    onImageClicked: () -> Unit,
    onGenderSelected: (ChildGender) -> Unit,
    onNameChanged: (String) -> Unit,
    onWeightChanged: (String) -> Unit,
    onHeightChanged: (String) -> Unit,
    createAction: () -> Unit,
    onDateChanged: (LocalDate) -> Unit,
    scrollState: ScrollState,
) {
    Column(modifier = modifier
            .fillMaxWidth()
            .padding(top = 18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
        // One scope, tied to this composition, is shared by all three scrollOnFocus fields so that
        // their scroll animations are launched from it.
        val coroutineScope = rememberCoroutineScope()

        BabyCreationAddPhoto(modifier,
                             model.photo,
                             contentModifier,
                             onImageClicked)

        Spacer(modifier = Modifier.height(20.dp))

        // The divider is inset 25.dp on both sides to line up with the horizontal padding that
        // every field below uses.
        Divider(modifier = Modifier.padding(horizontal = 25.dp), color = cementColor(), thickness = 1.dp)

        // The Unspecified gender never gets a button, and the remaining constants appear in the
        // reverse of their declaration order. Each item is marked selected only when it equals
        // model.gender, so no button is highlighted when the model's gender matches none of them.
        // A tap returns the item's ChildGender value to onGenderSelected.
        LabeledButtonsList(Modifier
                .fillMaxWidth()
                .padding(start = 25.dp, end = 25.dp, top = 20.dp),
                           stringResource(com.imamma.resources.R.string.im_onboarding_baby_creation_gender),
                           ChildGender
                                   .values()
                                   .filter { it != ChildGender.Unspecified }
                                   .reversed()
                                   .map { gender ->
                                       ButtonListItem(stringResource(gender.getName()), gender == model.gender, gender)
                                   },
                           { onGenderSelected(it) })

        // A null name is shown as empty text, and the same string resource serves as both label
        // and hint. Placing scrollOnFocus first in the chain lets it act on the whole padded
        // field.
        LabeledTextField(Modifier
                                 .scrollOnFocus(scrollState, coroutineScope)
                                 .fillMaxWidth()
                                 .padding(horizontal = 25.dp)
                                 .padding(top = 20.dp),
                         KeyboardOptions.PersonalName(),
                         label = stringResource(com.imamma.resources.R.string.im_onboarding_baby_creation_name),
                         hint = stringResource(com.imamma.resources.R.string.im_onboarding_baby_creation_name),
                         fieldValue = model.name ?: "",
                         onValueChange = onNameChanged)

        // The stored birthDateTime is converted to a LocalDate, and its time of day is dropped. A
        // null birthDateTime stays null through the safe calls. LocalDate.now() and the same day
        // twenty years earlier are recomputed on every recomposition. Enabling is driven by
        // birthDateFieldEnabled rather than by the height and weight flag.
        LabeledDateField(Modifier
                                 .fillMaxWidth()
                                 .padding(start = 25.dp, end = 25.dp, top = 20.dp),
                         model.birthDateFieldEnabled,
                         stringResource(com.imamma.resources.R.string.im_onboarding_baby_creation_dob),
                         stringResource(com.imamma.resources.R.string.im_onboarding_baby_creation_select),
                         model.birthDateTime?.toThreetenLocalDateTime()?.toLocalDate(),
                         LocalDate.now(),
                         LocalDate.now().minusYears(20),
                         onValueChange = onDateChanged,
                         textAlign = TextAlign.Start)

        // This field and the height field below share heightAndWeightFieldEnabled, so they are
        // always enabled or disabled together. Both use a FloatNumber keyboard, and both show a
        // null value as empty text.
        LabeledTextField(Modifier
                                 .scrollOnFocus(scrollState, coroutineScope)
                                 .fillMaxWidth()
                                 .padding(start = 25.dp, end = 25.dp, top = 20.dp),
                         KeyboardOptions.FloatNumber(),
                         model.heightAndWeightFieldEnabled,
                         stringResource(com.imamma.resources.R.string.im_onboarding_baby_creation_birth_weight),
                         stringResource(com.imamma.resources.R.string.im_onboarding_baby_creation_weight_kg),
                         fieldValue = model.weight ?: "",
                         onValueChange = { onWeightChanged(it) })

        LabeledTextField(Modifier
                                 .scrollOnFocus(scrollState, coroutineScope)
                                 .fillMaxWidth()
                                 .padding(start = 25.dp, end = 25.dp, top = 20.dp),
                         KeyboardOptions.FloatNumber(),
                         model.heightAndWeightFieldEnabled,
                         stringResource(com.imamma.resources.R.string.im_onboarding_baby_creation_birth_height),
                         stringResource(com.imamma.resources.R.string.im_onboarding_baby_creation_height_kg),
                         fieldValue = model.height ?: "",
                         onValueChange = { onHeightChanged(it) })

        // The growth tip appears only while the weight and height fields are disabled, and it
        // takes the place of the input those fields would otherwise collect.
        if (!model.heightAndWeightFieldEnabled) {
            Text(text = stringResource(com.imamma.resources.R.string.im_onboarding_baby_creation_growth_tip),
                 color = smokeColor(),
                 style = IMammaFontStyle.CallOut1.textStyle,
                 modifier = Modifier
                         .fillMaxWidth()
                         .padding(horizontal = 25.dp, vertical = 10.dp))
        }

        // The save button always has createAction attached here, whatever values the fields hold.
        IMammaButton(text = stringResource(com.imamma.resources.R.string.im_onboarding_baby_creation_save),
                     onClick = createAction,
                     modifier = Modifier
                             .fillMaxWidth()
                             .padding(horizontal = 25.dp, vertical = 30.dp))
    }
}

/**
 * Circular 100.dp photo with a darkening overlay and a small edit icon, plus an "add photo"
 * caption below it. A tap anywhere inside the circle calls onImageClicked. The editMode flag is
 * forwarded to IMImage, and nothing in this file passes a value other than the default.
 */
@Composable
private fun BabyCreationAddPhoto(
    modifier: Modifier,
    image: ImageAttachment?,
    contentModifier: Modifier,
    onImageClicked: () -> Unit,
    editMode: Boolean = false,
) {
    // The interaction source is remembered so it survives recomposition and the ripple state is
    // not lost between frames.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()

    Column(modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
        // The outer Box wraps its children, so its size comes from the 100.dp circle. The edit
        // icon aligned to TopEnd therefore overlaps the circle's upper-right corner.
        Box(modifier = contentModifier.align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.TopStart) {
            // Clipping to CircleShape comes before clickable so that the ripple is drawn inside
            // the circle and not in the square bounds.
            Box(modifier = Modifier
                    .clip(CircleShape)
                    .size(100.dp)
                    .clickable(interactionSource = interactionSource,
                               indication = indication,
                               onClick = onImageClicked),
                    contentAlignment = Alignment.TopStart) {

                // When image.data gives null, a placeholder thumbnail is shown instead. The
                // gradient Box declared after it is drawn on top, because Box paints its children
                // in order. The gradient darkens from 5% black at 5% of the height to 25% black at
                // 95%.
                IMImage(modifier = Modifier,
                        data = image?.getData() ?: getPlaceholderThumbnail(true),
                        contentDescription = stringResource(com.imamma.resources.R.string.im_onboarding_baby_placeholder_image),
                        editMode = editMode)
                // Darkening gradient drawn over the photo
                Box(modifier = Modifier
                        .size(100.dp)
                        .background(shape = CircleShape,
                                    brush = Brush.verticalGradient(colorStops = *arrayOf(0.05f to Color.Black.copy(alpha = 0.05f),
                                                                                         0.95f to Color.Black.copy(alpha = 0.25f)))))
            }

            // The icon is declared after the clipped circle, so it is drawn above the photo and is
            // not cut by the circle's clip. It is not clickable itself.
            Image(painter = painterResource(com.imamma.resources.R.drawable.ic_edit_photo_profile_2),
                  contentDescription = stringResource(com.imamma.resources.R.string.im_onboarding_baby_creation_edit_photo),
                  modifier = Modifier
                          .align(Alignment.TopEnd)
                          .size(24.dp))
        }

        Spacer(modifier = Modifier.height(10.dp))

        Text(text = stringResource(com.imamma.resources.R.string.im_onboarding_baby_creation_add_photo),
             color = blackColor(),
             textAlign = TextAlign.Center,
             style = IMammaFontStyle.Body1.textStyle,
             modifier = contentModifier)
    }

}

/**
 * Maps each gender to its label resource id. Because the when is used as an expression over an
 * enum, a new ChildGender constant will not compile until it is given a branch here.
 */
private fun ChildGender.getName(): Int {
    return when (this) {
        ChildGender.Male        -> com.imamma.resources.R.string.im_onboarding_baby_creation_gender_male
        ChildGender.Female      -> com.imamma.resources.R.string.im_onboarding_baby_creation_gender_female
        ChildGender.Unspecified -> com.imamma.resources.R.string.im_onboarding_baby_creation_gender_unspecified
    }
}

/**
 * Previews the content alone with the initial model and no-op callbacks. It creates its own
 * ScrollState because it has no scrolling parent to share one with.
 */
@ExperimentalAnimationApi
@Preview
@Composable
private fun BabyCreationMainContentPreview() {
    CreateBabyContent(modifier = Modifier,
                      model = CreateBaby.initialModel(),
                      onImageClicked = {},
                      onGenderSelected = {},
                      onNameChanged = {},
                      onWeightChanged = {},
                      onHeightChanged = {},
                      createAction = {},
                      onDateChanged = {},
                      scrollState = rememberScrollState())
}

/**
 * Previews the full screen, with its toolbar and scrolling column, using the initial model and
 * callbacks that do nothing.
 */
@ExperimentalAnimationApi
@Preview
@Composable
private fun OnboardingBabyCreationMainPreview() {
    CreateBabyMain(modifier = Modifier,
                   model = CreateBaby.initialModel(),
                   backAction = {},
                   onImageClicked = {},
                   onGenderSelected = {},
                   onNameChanged = {},
                   onWeightChanged = {},
                   onHeightChanged = {},
                   createAction = {},
                   onDateChanged = {})
}
