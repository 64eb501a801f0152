/*
 * Renders the contest screen from a ContestView.Model inside a Scaffold whose top bar holds a
 * Toolbar. The model picks a spinner, an error with a retry button, or the full loaded page. The
 * loaded page is one vertically scrolling column: a header image, a row that depends on the user's
 * login and participation state, a grid of partner logos, a horizontal row of extraction cards and
 * a two-column grid of prizes. Every user interaction is forwarded through callback parameters, so
 * the composables keep no state of their own beyond scroll positions. The checkbox shows only the
 * value it is given and changes when the caller supplies a new model.
 */
package com.norleria.ui.contest

import androidx.compose.foundation.Image
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.PinkButton
import com.norleria.design_system.WhiteStrokedButton
import com.norleria.design_system.blackColor
import com.norleria.design_system.error.ErrorWithButton
import com.norleria.design_system.grid.Grid
import com.norleria.design_system.lunarColor
import com.norleria.design_system.primaryColor
import com.norleria.design_system.smokeColor
import com.norleria.design_system.titanColor
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.design_system.whiteColor
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.imamma.contest.mvi.ContestView
import com.norleria.ui.R

/**
 * Chooses the body by matching on the model, so each new model the caller supplies swaps the whole
 * content area. All callbacks default to no-ops. Each one is passed down to the composable that
 * raises it. rulesAction is passed both to the toolbar actions and to the loaded page's header
 * image. The Scaffold modifier fills the full width and height, so the error and loading states
 * can centre themselves on the screen.
 */
@ExperimentalFoundationApi
@Composable
fun ContestMain(
    modifier: Modifier = Modifier,
    model: ContestView.Model = ContestView.Model.Loading,
    backAction: () -> Unit = { },
    rulesAction: (String ) -> Unit = { },
    prizeAction: (ContestView.Prize ) -> Unit = { },
    loginAction: () -> Unit = { },
    registerAction: () -> Unit = { },
    policyChanged: (Boolean) -> Unit = { },
    participateAction: () -> Unit = { },
    extractionAction: (ContestView.Extraction) -> Unit = { },
    retryAction: () -> Unit = { }
) = Scaffold(
        modifier = modifier.fillMaxWidth().fillMaxHeight(),
        topBar = {
            Toolbar(
                backAction = backAction,
                actions = { ContestMainToolbarContent(model, rulesAction) }
            )
        },
        content = { _ ->
            when (model) {
                is ContestView.Model.Loading -> ContestMainLoading()
                is ContestView.Model.Error -> ContestMainError(
                    title = stringResource(R.string.im_contest_error_title),
                    message = stringResource(R.string.im_contest_error_description),
                    retryAction = retryAction
                )
                is ContestView.Model.Loaded -> ContestMainLoaded(
                    state = model,
                    loginAction = loginAction,
                    registerAction = registerAction,
                    policyChanged = policyChanged,
                    rulesAction = rulesAction,
                    participateAction = participateAction,
                    extractionAction = extractionAction,
                    prizeAction = prizeAction
                )
            }
        }
    )

/**
 * The column scrolls vertically as a whole, so every section below stacks in one scrollable page
 * rather than each section scrolling on its own. editMode is passed only to the IMImage calls and
 * is not used anywhere else. The preview sets it to true.
 */
@ExperimentalFoundationApi
@Composable
fun ContestMainLoaded(
    modifier: Modifier = Modifier,
    state: ContestView.Model.Loaded,
    loginAction: () -> Unit = { },
    registerAction: () -> Unit = { },
    policyChanged: (Boolean) -> Unit = { },
    rulesAction: (String ) -> Unit = { },
    participateAction: () -> Unit = { },
    extractionAction: (ContestView.Extraction) -> Unit = { },
    prizeAction: (ContestView.Prize ) -> Unit = { },
    editMode: Boolean = false
) = Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
    // Tapping the header calls rulesAction with contest.guidelines, the same callback the toolbar
    // actions receive. The clip comes before clickable, so the touch ripple is bounded by the 15dp
    // rounded corners.
    IMImage(
        data = state.contest.headerImage,
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .clickable { rulesAction(state.contest.guidelines) },
        previewPlaceholder = R.drawable.ic_card_contest_rules,
        editMode = editMode,
        contentDescription = null
    )
    // Only the user's state decides what appears here: login and register buttons, the policy
    // checkbox with a participate button, or the checkbox alone.
    UserRow(Modifier.padding(start = 25.dp, top = 20.dp, end = 25.dp), state.contest, state.user,
        loginAction, registerAction, policyChanged, participateAction)
    // The 25dp side insets here and on the header and user row line up the left edges of the
    // fixed-width sections.
    PartnersColumn(Modifier.padding(start = 25.dp, top = 30.dp, end = 25.dp), state.contest.partnerImages, editMode = editMode)
    // Unlike the sections above, no horizontal padding is set here, because the LazyRow adds its
    // own 25dp content padding. This lets the cards scroll to the screen edges.
    ExtractionsColumn(Modifier.padding(top = 30.dp), extractions = state.extractions, clickAction = extractionAction)
    // PrizesColumn emits its heading and grid directly into this Column, so this modifier's 30dp
    // top padding lands on the heading only.
    PrizesColumn(Modifier.padding(top = 30.dp), prizes = state.prizes, clickAction = prizeAction, editMode = editMode)
    // Leaves trailing space after the prize grid at the bottom of the scroll.
    Spacer(Modifier.height(37.dp))
}

/**
 * Centres a thin black progress indicator in the full available space while the model is Loading.
 */
@Composable
fun ContestMainLoading(modifier: Modifier = Modifier) = Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
) { CircularProgressIndicator(color = blackColor(), strokeWidth = 1.5.dp) }

/**
 * The title and message defaults are only sample text. ContestMain always passes both from string
 * resources, while the button label always comes from a resource. Tapping the button calls
 * retryAction.
 */
@Composable
fun ContestMainError(
    modifier: Modifier = Modifier,
    title: String = "Titolo di prova",
    message: String = "Messaggio di errore di prova",
    retryAction: () -> Unit = { }
) = ErrorWithButton(
        modifier = modifier.fillMaxSize().padding(15.dp),
        verticalArrangement = Arrangement.Center,
        title = title,
        description = message,
        buttonText = stringResource(R.string.im_contest_error_button),
        clickAction = retryAction
    )

/**
 * Preview of the loaded page in the LoggedParticipating state, with ten partner images and one
 * extraction and one prize of each ExtractionType. editMode is true so IMImage receives it for
 * every image.
 */
@ExperimentalFoundationApi
@Preview
@Composable
private fun MainLoadedPreview(modifier: Modifier = Modifier) {
    // The Loaded constructor takes, in order, the user, the contest, the extractions and the
    // prizes. The contest's strings map has no "policy_text" key, so UserRow renders the checkbox
    // with an empty label.
    ContestMainLoaded(
        modifier = modifier,
        ContestView.Model.Loaded(
            ContestView.User(
                ContestView.UserState.LoggedParticipating,
                false,
                false
            ),
            ContestView.Contest(
                "guidelines",
                "https://via.placeholder.com/325x180.png",
                listOf(
                    "partnerImage",
                    "partnerImage",
                    "partnerImage",
                    "partnerImage",
                    "partnerImage",
                    "partnerImage",
                    "partnerImage",
                    "partnerImage",
                    "partnerImage",
                    "partnerImage"
                ),
                mapOf(
                    "title" to "wow"
                )
            ),
            listOf(
                ContestView.Extraction(
                    "omg",
                    "Scopri subito se hai vinto!",
                    true,
                    ExtractionType.InstantPrize
                ),
                ContestView.Extraction("omg", "Mancano 165 giorni", true, ExtractionType.SuperPrize),
                ContestView.Extraction("omg", "Mancano 198 giorni", true, ExtractionType.FinalPrize)
            ),
            listOf(
                ContestView.Prize(
                    "name",
                    "description",
                    "brandImage",
                    "appProductImage",
                    listOf("galleryImage"),
                    ExtractionType.InstantPrize
                ),
                ContestView.Prize(
                    "name",
                    "description",
                    "brandImage",
                    "appProductImage",
                    listOf("galleryImage"),
                    ExtractionType.SuperPrize
                ),
                ContestView.Prize(
                    "name",
                    "description",
                    "brandImage",
                    "appProductImage",
                    listOf("galleryImage"),
                    ExtractionType.FinalPrize
                )
            )
        ),
        editMode = true
    )
}

/**
 * Selects one of three layouts by user.userState and hands each only the values it needs. The
 * NotLogged layout gets no policy text or checkbox state.
 */
@Composable
private fun UserRow(
    modifier: Modifier = Modifier,
    contest: ContestView.Contest = ContestView.Contest("","", listOf(""), mapOf(Pair("policy_text", "test"))),
    user: ContestView.User = ContestView.User(ContestView.UserState.NotLogged, false, false),
    loginAction: () -> Unit = { },
    registerAction: () -> Unit = { },
    policyChanged: (Boolean) -> Unit = { },
    participateAction: () -> Unit = { }
) {
    // A missing "policy_text" entry gives an empty label rather than failing, so the checkbox
    // still renders.
    val policyText = contest.strings["policy_text"] ?: ""

    // The match lists every UserState case and has no else branch, so a new case would have to be
    // added here before it compiles.
    when (user.userState) {
        // Logged-out users see no checkbox and no participate button, only login and register.
        ContestView.UserState.NotLogged -> UserNotLoggedColumn(modifier, loginAction, registerAction)
        // participatingButtonGrayed and policyCheckbox are separate flags on the user, so the
        // button's look does not follow the checkbox by itself. The caller must update the model
        // for either to change.
        ContestView.UserState.LoggedNotParticipating -> UserLoggedNotParticipatingColumn(
            modifier,
            policyText,
            user.participatingButtonGrayed,
            user.policyCheckbox,
            policyChanged,
            participateAction
        )
        // A participating user keeps the policy checkbox, so policyChanged can still fire, but has
        // no participate button.
        ContestView.UserState.LoggedParticipating -> UserLoggedParticipating(
            modifier,
            policyText,
            user.policyCheckbox,
            policyChanged
        )
    }
}

/**
 * Shows an info line above two buttons of equal width. Each button only forwards its tap to
 * loginAction or registerAction.
 */
@Composable
private fun UserNotLoggedColumn(
    modifier: Modifier = Modifier,
    loginAction: () -> Unit = {},
    registerAction: () -> Unit = {},
) = Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
) {
    // Top alignment keeps the icon level with the first line when the info text wraps.
    Row(verticalAlignment = Alignment.Top) {
        Image(painterResource(R.drawable.ic_info_contest), null)
        Text(
            text = stringResource(R.string.im_contest_privacy_checkbox_info),
            modifier = Modifier.padding(start = 10.dp),
            color = titanColor(),
            style = IMammaFontStyle.Content2.textStyle
        )
    }
    // Both buttons get weight 1f with 15dp between them, so each takes half of the width left
    // after the gap.
    Row(
        modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The stroked button is used for login and the filled pink one for register.
        WhiteStrokedButton(
            Modifier.weight(1f),
            stringResource(R.string.im_contest_login),
            onClick = loginAction
        )
        PinkButton(
            Modifier.weight(1f),
            stringResource(R.string.im_contest_register),
            onClick = registerAction
        )
    }
}

/**
 * The checkbox is controlled: it shows the checked value it is given and reports taps through
 * checkedChanged without storing anything. A tap only changes the visible tick once the caller
 * supplies a new checked value.
 */
@Composable
private fun CheckboxWithTextRow(
    modifier: Modifier = Modifier,
    text: String = "Sample text",
    checked: Boolean = true,
    checkedChanged: (Boolean) -> Unit = { }
) = Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
) {
    // Checked boxes use the primary colour with a white tick, and unchecked ones the smoke colour.
    Checkbox(
        checked = checked,
        onCheckedChange = checkedChanged,
        colors = CheckboxDefaults.colors(
            checkedColor = primaryColor(),
            uncheckedColor = smokeColor(),
            checkmarkColor = whiteColor()
        )
    )
    // Top alignment in the row keeps a multi-line policy text starting level with the checkbox.
    Text(
        text = text,
        modifier = Modifier.padding(start = 9.dp),
        style = IMammaFontStyle.Content2.textStyle
    )
}

/**
 * Used when the user is logged in but not yet participating: the policy checkbox sits above a
 * full-width participate button.
 */
@Composable
private fun UserLoggedNotParticipatingColumn(
    modifier: Modifier = Modifier,
    policyText: String = "",
    participatingButtonGrayed: Boolean = false,
    policyCheckbox: Boolean = false,
    policyChanged: (Boolean) -> Unit = { },
    participateAction: () -> Unit = { },
) = Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
) {
    // An empty Modifier here means all outer padding comes from the column's modifier supplied by
    // UserRow.
    CheckboxWithTextRow(
        modifier = Modifier,
        text = policyText,
        checked = policyCheckbox,
        checkedChanged = policyChanged
    )
    // enabled is the inverse of participatingButtonGrayed. clickableWhenDisabled is passed as
    // well, so how a tap on the grayed button reaches participateAction is up to PinkButton.
    PinkButton(
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
        text = stringResource(R.string.im_contest_participate),
        enabled = !participatingButtonGrayed,
        clickableWhenDisabled = true,
        onClick = participateAction
    )
}

/**
 * Reuses the same checkbox row with the caller's modifier applied directly, since there is no
 * button to stack below it.
 */
@Composable
private fun UserLoggedParticipating(
    modifier: Modifier = Modifier,
    policyText: String = "Prova",
    policyCheckbox: Boolean = false,
    policyChanged: (Boolean) -> Unit = {},
) = CheckboxWithTextRow(
        modifier = modifier,
        text = policyText,
        checked = policyCheckbox,
        checkedChanged = policyChanged
)

/**
 * Lays out partner logos in a fixed five-column Grid, so ten images give two rows and eleven would
 * start a third. Each logo is at most 60dp wide with a 120:51 ratio, so at 60dp it is about 25.5dp
 * tall. FillBounds stretches the image to exactly that box.
 */
@ExperimentalFoundationApi
@Preview
@Composable
private fun PartnersColumn(
    modifier: Modifier = Modifier,
    partnersImages: List<String> = listOf("1","2","3","4","5","1","2","3","4","5"),
    editMode: Boolean = true
) = Grid(
        cells = GridCells.Fixed(5),
        items = partnersImages,
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp)
    ) { url ->
        IMImage(
            data = url,
            modifier = Modifier.widthIn(max = 60.dp).aspectRatio(120f / 51f),
            contentScale = ContentScale.FillBounds,
            previewPlaceholder = R.drawable.ic_sample_partner,
            editMode = editMode,
            contentDescription = null
        )
    }

/**
 * Draws a heading over a horizontally scrolling row of extraction cards. Both are inset by 25dp to
 * line up with the rest of the page.
 */
@Composable
private fun ExtractionsColumn(
    modifier: Modifier = Modifier,
    extractions: List<ContestView.Extraction> = listOf(
        ContestView.Extraction("name", "description", true, ExtractionType.InstantPrize),
        ContestView.Extraction("name", "description", true, ExtractionType.SuperPrize),
        ContestView.Extraction("name", "description", true, ExtractionType.FinalPrize)
    ),
    clickAction: (ContestView.Extraction) -> Unit = {}
) = Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
) {
    Text(
        text = stringResource(R.string.im_contest_extractions),
        modifier = Modifier.padding(start = 25.dp),
        style = IMammaFontStyle.Title3.textStyle
    )
    // contentPadding rather than a padding modifier, so the first and last cards start 25dp in but
    // scroll freely to the screen edges.
    LazyRow(
        modifier = Modifier.padding(top = 10.dp),
        contentPadding = PaddingValues(horizontal = 25.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        // Items are addressed by index into the list, so the row shows exactly extractions.size
        // cards, and none if the list is empty.
        items(extractions.size) { i ->
            val extraction = extractions[i]
            Extraction(
                extraction = extraction,
                clickAction = clickAction
            )
        }
    }
}

/**
 * A fixed 140 by 160dp card, clipped to rounded corners before clickable so the ripple stays
 * inside the shape. Tapping passes the whole extraction to clickAction.
 */
@Composable
internal fun Extraction(
    modifier: Modifier = Modifier,
    extraction: ContestView.Extraction = ContestView.Extraction(
        "name", "description", true, ExtractionType.InstantPrize
    ),
    clickAction: (ContestView.Extraction) -> Unit = { }
) = Box(
        modifier = modifier
            .width(140.dp)
            .height(160.dp)
            .clip(RoundedCornerShape(15.dp))
            .clickable { clickAction(extraction) },
        contentAlignment = Alignment.TopStart
) {
    // The background is picked in two steps: enabled chooses the on or off set, then the type
    // chooses within it. For example, an enabled SuperPrize gets super_prize_on and a disabled one
    // gets super_prize_off. The type has no null branch, so every card has a background.
    val extractionImage = if (extraction.enabled) when (extraction.type) {
        ExtractionType.InstantPrize -> R.drawable.ic_contest_extraction_instant_win_on
        ExtractionType.SuperPrize -> R.drawable.ic_contest_extraction_super_prize_on
        ExtractionType.FinalPrize -> R.drawable.ic_contest_extraction_super_final_prize_on
    } else when (extraction.type) {
        ExtractionType.InstantPrize -> R.drawable.ic_contest_extraction_instant_win_off
        ExtractionType.SuperPrize -> R.drawable.ic_contest_extraction_super_prize_off
        ExtractionType.FinalPrize -> R.drawable.ic_contest_extraction_super_final_prize_off
    }
    // The background fills the whole card, and the text below is drawn over it.
    Image(
        painter = painterResource(extractionImage),
        contentDescription = null,
        modifier = Modifier.fillMaxSize()
    )
    // Pinned to the bottom start of the card with 15dp insets, in white so it reads over the
    // artwork.
    Text(
        text = extraction.extractionDescription,
        modifier = Modifier
            .padding(start = 15.dp, end = 15.dp, bottom = 15.dp)
            .align(Alignment.BottomStart),
        color = whiteColor(),
        style = IMammaFontStyle.Body2.textStyle
    )
}

/**
 * Emits the heading and the grid straight into the caller's layout with no wrapping Column. The
 * caller's modifier reaches only the heading, while the grid uses its own padding.
 */
@ExperimentalFoundationApi
@Composable
private fun PrizesColumn(
    modifier: Modifier = Modifier,
    prizes: List<ContestView.Prize> = listOf(
        ContestView.Prize(
            "name",
            "description",
            "brandImage",
            "appProductImage",
            listOf("galleryImage"),
            ExtractionType.InstantPrize
        ),
        ContestView.Prize(
            "name",
            "description",
            "brandImage",
            "appProductImage",
            listOf("galleryImage"),
            ExtractionType.SuperPrize
        ),
        ContestView.Prize(
            "name",
            "description",
            "brandImage",
            "appProductImage",
            listOf("galleryImage"),
            ExtractionType.FinalPrize
        )
    ),
    clickAction: (ContestView.Prize) -> Unit = {},
    editMode: Boolean = true
) {
    // modifier comes from the caller, so any padding passed in is added before this 25dp start
    // inset.
    Text(
        text = stringResource(R.string.im_contest_prizes),
        modifier = modifier.padding(start = 25.dp),
        style = IMammaFontStyle.Title3.textStyle
    )
    // Two fixed columns with 15dp gaps. The three prizes in the preview give two rows, the second
    // holding one card.
    Grid(
        cells = GridCells.Fixed(2),
        items = prizes,
        modifier = Modifier.wrapContentHeight().padding(start = 25.dp, top = 15.dp, end = 25.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
    ) { prize ->
        Prize(prize = prize, clickAction = clickAction, editMode = editMode)
    }
}

/**
 * Draws a clickable card above the prize name. Only the card area is clickable, so taps on the
 * name below it do nothing.
 */
@Composable
private fun Prize(
    modifier: Modifier = Modifier,
    prize: ContestView.Prize = ContestView.Prize(
        "name",
        "description",
        "brandImage",
        "appProductImage",
        listOf("galleryImage"),
        ExtractionType.InstantPrize
    ),
    clickAction: (ContestView.Prize) -> Unit = { },
    editMode: Boolean = true
) = Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
) {
    // The height comes from the width by the 31:40 ratio. For example, a 155dp-wide card is 200dp
    // tall. Clipping comes before the background and clickable, so both follow the 10dp rounded
    // corners.
    Box(
        modifier = modifier
            .aspectRatio(31f / 40f)
            .clip(RoundedCornerShape(10.dp))
            .background(lunarColor())
            .clickable { clickAction(prize) }
    ) {
        // The product image is made square by the aspectRatio of 1, inside 15dp side insets and
        // 20dp from the top.
        IMImage(
            data = prize.appProductImage,
            modifier = Modifier
                .padding(start = 15.dp, top = 20.dp, end = 15.dp)
                .aspectRatio(1.0f)
                .fillMaxWidth(),
            previewPlaceholder = R.drawable.ic_sample_prize_brand_image,
            editMode = editMode,
            contentDescription = null
        )
        // prize.extractionType can be null, unlike the type on an extraction. A null type maps to
        // no logo.
        val extractionTypeLogo = when (prize.extractionType) {
            ExtractionType.InstantPrize -> R.drawable.ic_contest_instant_win_logo
            ExtractionType.SuperPrize -> R.drawable.ic_contest_sp_logo
            ExtractionType.FinalPrize -> R.drawable.dw_contest_spf_logo
            null -> null
        }
        // The logo is drawn only when a type is present, placed at the top start over the product
        // image.
        extractionTypeLogo?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.padding(start = 15.dp, top = 15.dp)
            )
        }
        // The brand image is anchored to the bottom centre with 42dp side insets, so it stays
        // narrower than the product image above it.
        IMImage(
            data = prize.brandImage,
            modifier = Modifier
                .padding(start = 42.dp, top = 10.dp, end = 42.dp, bottom = 15.dp)
                .align(Alignment.BottomCenter),
            previewPlaceholder = R.drawable.sample_contest_item,
            editMode = editMode,
            contentDescription = null
        )
    }
    // The name has a fixed 155dp width and a single line, so longer names are cut with an ellipsis
    // instead of wrapping.
    Text(
        text = prize.name,
        modifier = Modifier
            .width(155.dp)
            .padding(top = 5.dp),
        style = IMammaFontStyle.Footnote1.textStyle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
