/*
 * Renders the detail screen for one pregnancy from a PregnancyDetailState. PregnancyDetailMain
 * builds a scrolling column: a themed header (PregnancyDetailHeader) sits above a white details
 * card (PregnancyDetailBody). Over that column it draws a back button and, while a deletion is
 * running, a centred spinner. All data and callbacks come from the state object except onDelete,
 * which the caller passes in separately. The only state these composables hold is the scroll
 * position.
 */
package com.norleria.ui.pregnancy

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.jakewharton.threetenabp.AndroidThreeTen
import com.norleria.business.extensions.format
import com.norleria.business.extensions.isTwins
import com.norleria.business.logic.pregnancy.PregnancyDetailState
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.cementColor
import com.norleria.design_system.lunarColor
import com.norleria.design_system.primaryColor
import com.norleria.design_system.smokeColor
import com.norleria.design_system.whiteColor
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.lists.ListBox
import com.norleria.design_system.lists.ListBoxItem
import com.norleria.design_system.utils.pluralStringResource
import com.norleria.design_system.utils.rippleClickable
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.imamma.tools.models.business.imageAttachment
import com.norleria.models.enums.ChildGenre
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.PregnancyHistoryElement
import com.norleria.models.enums.PregnancyPageTheme
import com.norleria.models.enums.PregnancyType
import com.norleria.ui.R
import com.norleria.ui.gradientBackground
import com.norleria.ui.getData
import com.norleria.ui.getFetusSizeImage
import com.norleria.ui.getPlaceholderThumbnail
import com.norleria.ui.extensions.humanReadableName
import com.norleria.ui.extensions.pillIndicatorColor
import com.norleria.ui.resources.pregnancy.PregnancyHistoryElementResources
import com.norleria.ui.resources.pregnancy.PregnancyThemeResources

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Entry composable for the screen. Children of the outer Box are drawn in declaration order, so
 * the back arrow paints above the scrolling content and the loading spinner paints above both.
 */
@Composable
fun PregnancyDetailMain(
    model: PregnancyDetailState,
    onDelete: () -> Unit
) {
    val scrollState = rememberScrollState()
    val systemUiController = rememberSystemUiController()
    // Makes the status bar transparent with light icons, so the gradient header shows behind it.
    // The call sits in the composable body, so it runs again on every recomposition.
    systemUiController.setStatusBarColor(Color.Transparent, false)

    // navigationBarsWithImePadding keeps the whole screen, overlays included, clear of the
    // navigation bar and the keyboard.
    Box(
        modifier = Modifier.fillMaxSize().navigationBarsWithImePadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(lunarColor())
                .padding(bottom = 25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header receives raw model fields, and the body receives only what it renders or
            // acts on. Neither one reads PregnancyDetailState directly.
            PregnancyDetailHeader(
                childNames = model.childNames,
                theme = model.theme,
                reason = model.pregnancyEndReason,
                type = model.pregnancyType,
                month = model.month,
                startDate = model.startDate,
                endDate = model.endDate,
                children = model.children
            )
            // allowChildrenCreation is true only for a pregnancy that ended in birth and has no
            // children recorded yet. A birth with one or more children, or any other end reason,
            // hides the create button.
            PregnancyDetailBody(
                type = model.pregnancyType,
                genre = model.childGenre,
                allowChildrenCreation = model.pregnancyEndReason == PregnancyEndReason.Birth &&
                        model.children.isEmpty(),
                instruments = model.instruments,
                onCreateBaby = model.onCreateBaby,
                onHistoryElementClicked = model.onHistoryElementClicked,
                onDelete = onDelete,
            )
        }
        // The back arrow is inset by the status bar so it does not collide with the system icons.
        // The clip is applied before the click modifier, so anything drawn later stays inside the
        // rounded shape. The corner radius is 30dp on a 36dp square, which is more than half the
        // side, so the shape is a full circle.
        Image(
            painter = painterResource(R.drawable.ic_back_arrow_white_community_v2),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 15.dp)
                .statusBarsPadding()
                .size(36.dp)
                .clip(RoundedCornerShape(30.dp))
                .rippleClickable(onClick = model.onBack)
        )

        // The loading overlay is only added to the tree while deletePregnancyIsLoading is true. It
        // fills the Box and centres a 52dp spinner in the primary colour.
        if (model.deletePregnancyIsLoading)
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(Modifier.size(52.dp), color = primaryColor())
            }
    }
}

/**
 * Themed top section. It shows the fetus-size artwork, an optional end-reason pill, optional child
 * names, the pregnancy type, overlapping child avatars and a strip with the start and end dates.
 */
@Composable
private fun PregnancyDetailHeader(
    childNames: String?,
    theme: PregnancyPageTheme,
    reason: PregnancyEndReason?,
    type: PregnancyType,
    month: Int,
    startDate: LocalDate,
    endDate: LocalDate?,
    children: List<Child>
) {
    // Maps the page theme to the pair of colour resources used for the header gradient.
    val themeResources = PregnancyThemeResources.fromPregnancyPageTheme(theme)
    // aspectRatio sets height from width: a 360dp-wide screen gives a header about 326dp tall (360
    // / 1.1029412). wrapContentHeight comes first so the ratio decides the final height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .aspectRatio(1.1029412f)
            .gradientBackground(
                listOf(
                    colorResource(themeResources.lightColorRes),
                    colorResource(themeResources.darkColorRes)
                ),
                135f
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The artwork is chosen from the month and whether the type counts as twins.
        // ContentScale.Inside only shrinks an image that is larger than the box and never enlarges
        // it. CenterEnd pins the image to the right edge, below the status bar inset.
        Image(
            painter = painterResource(getFetusSizeImage(month, type.isTwins())),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            alignment = Alignment.CenterEnd,
            contentScale = ContentScale.Inside
        )

        // Arrangement.Bottom together with the weighted Row below pushes the date strip to the
        // bottom edge of the header. The text and avatars fill whatever height remains above it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(horizontal = 25.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this row all the header height left over after the 20dp spacer and
            // the date strip. Its content is aligned to the bottom of that space.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Bottom) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The pill is only drawn when an end reason exists. background is applied
                    // before padding, so the coloured capsule wraps the text plus 10dp horizontal
                    // and 3dp vertical space.
                    reason?.let {
                        val reasonName = reason.humanReadableName()
                        Text(
                            modifier = Modifier
                                .background(
                                    color = reason.pillIndicatorColor(),
                                    shape = CircleShape
                                )
                                .padding(horizontal = 10.dp, vertical = 3.dp),
                            color = whiteColor(),
                            text = reasonName.orEmpty(),
                            style = IMammaFontStyle.Footnote1.textStyle
                        )
                        Spacer(Modifier.height(15.dp))
                    }
                    // When childNames is null, both the title and its 5dp spacer are skipped, so
                    // the type text moves up under the pill.
                    childNames?.let {
                        Text(
                            color = whiteColor(),
                            text = childNames,
                            style = IMammaFontStyle.Title1.textStyle
                        )
                        Spacer(Modifier.height(5.dp))
                    }
                    Text(
                        color = whiteColor(),
                        text = type.humanReadableName(),
                        style = IMammaFontStyle.Paragraph2.textStyle
                    )
                }
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    // Each avatar is 50dp and is shifted 35dp more than the previous one, so
                    // neighbours overlap by 15dp; three children span 120dp. The zIndex values
                    // count down from children.size, so with three children they are 3, 2 and 1.
                    // The clip, white background, 2dp padding and second clip draw a 2dp white
                    // ring around each picture. If a child has no image data, a placeholder
                    // thumbnail is used.
                    Box(contentAlignment = Alignment.TopStart) {
                        // Overlapping avatars, each shifted right; earlier children are drawn on top
                        children.forEachIndexed { index, child ->
                            IMImage(
                                data = child.imageAttachment().getData()
                                    ?: getPlaceholderThumbnail(true),
                                contentDescription = "User Image Icon",
                                modifier = Modifier
                                    .padding(start = 35.dp * index)
                                    .zIndex((children.size - index).toFloat())
                                    .size(50.dp)
                                    .clip(CircleShape)
                                    .background(Color.White)
                                    .padding(2.dp)
                                    .clip(CircleShape),
                            )
                        }
                    }
                }
            }

            // Fixed 20dp gap between the names/avatars area and the date strip.
            Spacer(Modifier.height(20.dp))

            // The date strip has rounded top corners and the body card has rounded bottom corners.
            // Both sit 25dp in from the sides, so they line up edge to edge as the top and bottom
            // of one card.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = lunarColor(),
                        shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
                    )
                    .padding(20.dp)
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        color = smokeColor(),
                        text = stringResource(R.string.im_pregnancy_detail_begin),
                        style = IMammaFontStyle.CallOut1.textStyle
                    )
                    // Both dates pass the same pattern to the format extension, so the start and
                    // end columns render the same way.
                    Text(
                        color = blackColor(),
                        text = startDate.format("dd MMM yyyy"),
                        style = IMammaFontStyle.Body1.textStyle
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        color = smokeColor(),
                        text = stringResource(R.string.im_pregnancy_detail_end),
                        style = IMammaFontStyle.CallOut1.textStyle
                    )
                    // A pregnancy still in progress has no end date, and a dash is shown in its
                    // place.
                    Text(
                        color = blackColor(),
                        text = endDate?.format("dd MMM yyyy") ?: "-",
                        style = IMammaFontStyle.Body1.textStyle
                    )
                }
            }
        }
    }
}

/**
 * White card under the header. It lists type and sex, optionally a create-baby button, the
 * tools-history list and the delete button. Every action is forwarded to the callbacks it
 * receives.
 */
@Composable
private fun PregnancyDetailBody(
    type: PregnancyType,
    genre: ChildGenre?,
    allowChildrenCreation: Boolean,
    instruments: List<PregnancyHistoryElement>,
    onCreateBaby: () -> Unit,
    onHistoryElementClicked: (PregnancyHistoryElement) -> Unit,
    onDelete: () -> Unit
) {
    // The 25dp horizontal padding comes before the background, so it insets the card itself. The
    // 20dp padding after the background spaces the content inside the white area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 25.dp)
            .background(
                whiteColor(),
                RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp)
            )
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // In each label/value row the label wraps its own width and the value takes the rest
        // through weight(1f). With end alignment, the value sits flush against the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.wrapContentWidth(),
                color = blackColor(),
                text = stringResource(R.string.im_pregnancy_detail_type),
                style = IMammaFontStyle.Body1.textStyle
            )
            Text(
                modifier = Modifier.weight(1f),
                color = blackColor(),
                textAlign = TextAlign.End,
                text = type.humanReadableName(),
                style = IMammaFontStyle.Body2.textStyle
            )
        }

        // Vertical padding on the divider leaves a 20dp gap above and below the 1dp line.
        Divider(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = 20.dp),
            color = cementColor(),
            thickness = 1.dp
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier.wrapContentWidth(),
                color = blackColor(),
                text = stringResource(R.string.im_pregnancy_detail_sex),
                style = IMammaFontStyle.Body1.textStyle
            )
            // A null genre shows a dash instead of a sex label.
            Text(
                modifier = Modifier.weight(1f),
                color = blackColor(),
                textAlign = TextAlign.End,
                text = genre?.humanReadableName() ?: "-",
                style = IMammaFontStyle.Body2.textStyle
            )
        }

        Spacer(Modifier.height(25.dp))

        // The button text uses plural quantity 2 for twin types and 1 otherwise. It is followed by
        // its own 25dp spacer, so hiding the button removes that gap as well.
        if (allowChildrenCreation) {
            IMammaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp),
                onClick = onCreateBaby,
                text = pluralStringResource(
                    R.plurals.im_pregnancy_detail_create_baby,
                    if (type.isTwins()) 2 else 1
                ),
                style = IMammaButtonStyle.ChildPrimary
            )
            Spacer(Modifier.height(25.dp))
        }

        // map is an inline function, so calling stringResource inside the lambda still runs in
        // this composable's scope. Each item's click lambda captures its own element. An empty
        // instruments list passes an empty item list.
        ListBox(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 25.dp),
            title = stringResource(R.string.im_pregnancy_detail_tools_history),
            items = instruments.map { element ->
                val resources = PregnancyHistoryElementResources.fromType(element)
                ListBoxItem(
                    resources.iconRes,
                    stringResource(resources.textRes),
                    false,
                    onClick = { onHistoryElementClicked(element) }
                )
            }
        )

        Spacer(Modifier.height(25.dp))

        // The delete action comes from this function's onDelete parameter, not from the state
        // model like the other callbacks. The button's shape is rounded with a 15dp radius.
        TextButton(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 25.dp),
            shape = RoundedCornerShape(15.dp),
            onClick = onDelete
        ) {
            Text(
                text = stringResource(id = com.norleria.ui.R.string.im_pregnancy_detail_delete),
                color = primaryColor(),
                textAlign = TextAlign.Center,
                style = IMammaFontStyle.Body1.textStyle,
            )
        }
    }
}

/**
 * Design-time preview: a single birth that already has two children. allowChildrenCreation is
 * therefore false and the create button stays hidden, while the two avatars show the overlap.
 */
@Composable
@Preview
private fun PregnancyDetailMainPreview() {
    val context = LocalContext.current
    // ThreeTenABP must be initialised before LocalDate.now() and LocalDateTime.now() can load
    // time-zone data. That is why init runs before the state is built.
    AndroidThreeTen.init(context)
    // The start date is nine months before today and the end date is today, so both date columns
    // show values. Month 0 is what selects the fetus artwork here.
    PregnancyDetailMain(
        model = PregnancyDetailState(
            childNames = "Filippamente Filippo e Filippamente Filippo",
            month = 0,
            pregnancyType = PregnancyType.Single,
            pregnancyEndReason = PregnancyEndReason.Birth,
            childGenre = ChildGenre.F,
            startDate = LocalDate.now().minusMonths(9),
            endDate = LocalDate.now(),
            theme = PregnancyPageTheme.Unknown,
            instruments = emptyList(),
            children = listOf(
                Child(
                    0L,
                    0L,
                    null,
                    null,
                    "Sacco",
                    LocalDateTime.now().toKotlinxLocalDateTime(),
                    GenderType.Male,
                    null,
                    null,
                    ""
                ),
                Child(
                    0L,
                    0L,
                    null,
                    null,
                    "Vanzetti",
                    LocalDateTime.now().toKotlinxLocalDateTime(),
                    GenderType.Male,
                    null,
                    null,
                    ""
                )
            ),
            onBack = {},
            onCreateBaby = {},
            onHistoryElementClicked = {},
            deletePregnancyIsLoading = false
        ),
        onDelete = {}
    )
}
