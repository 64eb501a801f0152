/*
 * Builds a Compose screen for one extraction detail taken from the view model, hosted in a
 * view-bound fragment whose root view receives Compose content. On start, setContent is handed to
 * delayMillis. It collects four countdown flows as State, picks a color from the detail's type for
 * both the status bar and the Scaffold background, and passes everything down through SetupBaseUI.
 * ShowExtractionDetails stacks a prize header, a horizontal prize row and ShowStatus. ShowStatus
 * chooses between an in-progress message, a live countdown and a completed message from the type
 * and the counter values. Prize draws a single clickable prize card, and small when functions map
 * each ExtractionType to its color, label drawable and header text.
 */
package com.norleria.ui.contest.fragment

import android.view.View
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBinding
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.norleria.business.logic.contest.ExtractionInfoViewModel
import com.norleria.business.screens.contest.ExtractionInfoScreen
import com.norleria.commons.delayMillis
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.bottombar.ComposeBottomSheetDialog
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.lunarColor
import com.norleria.design_system.whiteColor
import com.norleria.imamma.contest.models.business.ContestPrize
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.imamma.contest.mvi.ExtractionDetail
import com.norleria.ui.R
import com.norleria.ui.contest.finalSuperPrizeColor
import com.norleria.ui.contest.instantWinColor
import com.norleria.ui.contest.superPrizeColor
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment in charge of showing the info of the provided [ExtractionDetail].
 */
class ExtractionInfoFragment : AbsFragment<ExtractionInfoScreen, ExtractionInfoViewModel>() {

    /**
     * Resolved through Koin's viewModel delegate, which is lazy, so the instance is created on
     * first access and kept in this fragment's ViewModelStore across configuration changes.
     */
    override val vm: ExtractionInfoViewModel by viewModel()

    /**
     * Layout id given to AbsFragment; it must stay paired with bind below, because the binding
     * getter casts to ComposeViewBinding and yields null for any other binding type.
     */
    override val layout: Int = R.layout.compose_view

    /**
     * The as? cast gives null when _binding is absent or of another type, and setContent then uses
     * ?. chains, so in that case no content is set and nothing throws.
     */
    private val binding: ComposeViewBinding? get() = _binding as? ComposeViewBinding
    /**
     * Wraps the given view in ComposeViewBinding; the binding getter reads _binding back with this
     * same type, so changing one without the other leaves binding null.
     */
    override fun bind(view: View): ViewBinding {
        return ComposeViewBinding.bind(view)
    }

    /**
     * The annotation is required because setContent is marked ExperimentalAnimationApi. Content is
     * set on every start, not once at view creation, and setContent is passed as a block to
     * delayMillis with 300L instead of being called directly.
     */
    @ExperimentalAnimationApi
    override fun onStart() {
        super.onStart()
        delayMillis(300L) {
            setContent()
        }
    }

    /**
     * Pairs with onStart: after a pause, removeRetainedView is called, and the next onStart sets
     * the content again, so each pause/start cycle builds a fresh composition from current
     * view-model state.
     */
    override fun onPause() {
        super.onPause()
        removeRetainedView()
    }

    /**
     * Everything the screen needs is read here once per composition and passed down explicitly;
     * the child composables never touch vm themselves, so the data flow stays in one place.
     */
    @ExperimentalAnimationApi
    private fun setContent() {
        // With a null binding the whole block is skipped, leaving the view empty rather than
        // failing.
        binding?.root?.setContent {
            // Countdown states
            val secondsState = vm.secondsStateFlow.collectAsState()
            // collectAsState is called without an initial value, which Compose allows only for
            // StateFlow, so the first frame already shows each flow's current value and later
            // emissions recompose every reader of these State objects.
            val minutesState = vm.minutesStateFlow.collectAsState()
            val hoursState = vm.hoursStateFlow.collectAsState()
            val daysState = vm.daysStateFlow.collectAsState()

            // Setup system controller
            val systemController = rememberSystemUiController()
            // Remembered across recompositions and handed to SetupBaseUIContent, so the scroll
            // position survives countdown ticks that recompose the screen every second.
            val scrollState = rememberScrollState()

            // Last detail
            val extractionDetails = vm.extractionDetails

            // Screen Color based on type
            val screenColor: Color = setScreenColor(extractionDetails!!.type)

            // SideEffect runs after each successful composition, so the status bar color is
            // reapplied whenever screenColor changes. screenColor comes from extractionDetails!!,
            // so a null detail throws before this point and no content is drawn.
            SideEffect {
                systemController.setStatusBarColor(screenColor)
            }
            // The same type is resolved to a color again inside SetupBaseUI for the Scaffold
            // background, so the status bar and the page background always use one mapping.
            SetupBaseUI(
                modifier = Modifier,
                extractionDetails = extractionDetails,
                secondsState = secondsState,
                minutesState = minutesState,
                hoursState = hoursState,
                daysState = daysState,
                scrollState =  scrollState
            )
        }
    }


    /**
     * Wraps the content in a Scaffold filling the screen, with a background chosen by
     * setScreenColor. The parameter is nullable, but the !! makes a non-null detail a
     * precondition. The incoming modifier gets fillMaxSize only on the Scaffold and is forwarded
     * unchanged to SetupBaseUIContent. The fragment itself is passed along so the content can call
     * the composables defined on it.
     */
    @ExperimentalAnimationApi
    @Composable
    fun SetupBaseUI(
        modifier: Modifier,
        extractionDetails: ExtractionDetail?,
        secondsState: State<Int>,
        minutesState: State<Int>,
        hoursState: State<Int>,
        daysState: State<Int>,
        scrollState: ScrollState,

    ) {
        Scaffold(
            modifier = modifier.fillMaxSize(),
            backgroundColor = setScreenColor(extractionDetails!!.type),
            content = {
                SetupBaseUIContent(
                    modifier = modifier,
                    scrollState = scrollState,
                    fragment = this@ExtractionInfoFragment,
                    extractionDetail = extractionDetails,
                    secondsState = secondsState,
                    minutesState = minutesState,
                    hoursState = hoursState,
                    daysState = daysState
                )
            }
        )
    }


    /**
     * Return object with background color, based on [ExtractionType]
     */
    @Composable
    fun setScreenColor(extractionType: ExtractionType): Color {
        // The when is exhaustive over ExtractionType with no else branch, so a new type fails to
        // compile here until it is mapped. Each branch calls a composable color function, which is
        // why this function must itself be @Composable.
        return when(extractionType) {
            ExtractionType.InstantPrize -> { instantWinColor()}
            ExtractionType.SuperPrize -> { superPrizeColor() }
            ExtractionType.FinalPrize -> { finalSuperPrizeColor() }
        }
    }

    /**
     * Return object with drawable icon, based on [ExtractionType]
     */
    @Composable
    fun setScreenTitle(extractionType: ExtractionType): Painter {
        // painterResource only works during composition, hence @Composable; like the color
        // mapping, it has no else branch, so every type needs its own drawable.
        return when(extractionType) {
            ExtractionType.InstantPrize -> {
                painterResource(R.drawable.ic_contest_instant_win_label)
            }
            ExtractionType.SuperPrize -> painterResource(R.drawable.ic_content_sp_label)
            ExtractionType.FinalPrize -> painterResource(R.drawable.dw_contest_spf_label)
        }
    }

    @Composable
    fun setPrizesTitle(extractionType: ExtractionType): String {
        // Supplies the header text shown above the prize row in ShowExtractionDetails;
        // stringResource resolves against the current configuration, so the text follows the
        // device locale.
        return when (extractionType) {
            ExtractionType.InstantPrize -> stringResource(id = R.string.im_contest_all_instant_wins)
            ExtractionType.SuperPrize -> stringResource(id = R.string.im_contest_all_super_prizes)
            ExtractionType.FinalPrize -> stringResource(id = R.string.im_contest_all_final_super_prizes)
        }
    }

    /**
     * Shows four evenly spaced columns, left to right days, hours, minutes and seconds, each with
     * a label above its number. Reading .value here makes only this row recompose on each tick.
     * Numbers are printed with toString and no padding, so 5 minutes appears as "5", not "05".
     */
    @Composable
    fun ShowCountDown(
        daysState: State<Int>,
        hoursState: State<Int>,
        minutesState: State<Int>,
        secondsState: State<Int>
    ){
        // SpaceEvenly spreads the four columns with equal gaps, including at both edges, and the
        // 40 dp top padding separates the countdown from the prize row above.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 40.dp
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ){
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.im_contest_days),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.SubHeadline.textStyle
                )
                Text(
                    text = daysState.value.toString(),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.Title1.textStyle
                )
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.im_contest_hours),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.SubHeadline.textStyle
                )
                Text(
                    text = hoursState.value.toString(),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.Title1.textStyle
                )
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.im_contest_minutes),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.SubHeadline.textStyle
                )
                Text(
                    text = minutesState.value.toString(),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.Title1.textStyle
                )
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.im_contest_seconds),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.SubHeadline.textStyle
                )
                Text(
                    text = secondsState.value.toString(),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.Title1.textStyle
                )
            }
        }

    }

    /**
     * Chooses the status block from the detail's type. InstantPrize always shows the in-progress
     * text and never a countdown, whatever the counters hold. SuperPrize and FinalPrize switch
     * between a countdown and a completed message. A null detail or type draws nothing.
     */
    @Composable
    fun ShowStatus(
        extractionDetails: ExtractionDetail?,
        secondsState: State<Int>,
        minutesState: State<Int>,
        hoursState: State<Int>,
        daysState: State<Int>
    ){
        // The subject is nullable because of ?., which is why the when needs the null branch below
        // to stay exhaustive.
        when(extractionDetails?.type){
            ExtractionType.InstantPrize -> {
                // Instant Win on going
                Text(
                    text = stringResource(id = R.string.im_contest_instant_win_in_progress),
                    modifier = Modifier
                        .padding(
                            start = 35.dp,
                            top = 40.dp,
                            end = 35.dp,
                            bottom = 40.dp
                        ),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.Paragraph2.textStyle
                )
            }
            // Completion is decided from the plain sum of the four counters, not a conversion to
            // seconds. For example 0 days, 0 h, 0 min and 0 s sums to 0 and shows the completed
            // texts, while 0, 0, 0 and 1 sums to 1 and keeps the countdown. Any single positive
            // counter keeps the prize in progress.
            ExtractionType.SuperPrize -> {
                // Super Prize
                if (isExtractionCompleted(secondsState.value + minutesState.value + hoursState.value + daysState.value)) {
                    // SP Completed
                    Text(
                        text = stringResource(id = R.string.im_contest_extraction_completed) ,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 50.dp,
                                top = 40.dp,
                                end = 50.dp
                            ),
                        color = colorResource(id = R.color.white),
                        textAlign = TextAlign.Center,
                        style = IMammaFontStyle.LargeTitle.textStyle
                    )
                    Text(
                        text = stringResource(id = R.string.im_contest_super_prize_completed),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 35.dp,
                                top = 20.dp,
                                end = 35.dp,
                                bottom = 40.dp
                            ),
                        color = colorResource(id = R.color.white),
                        textAlign = TextAlign.Center,
                        style = IMammaFontStyle.Paragraph2.textStyle
                    )
                } else {
                    // SP On going
                    ShowCountDown(daysState, hoursState, minutesState, secondsState)
                    Text(
                        text = stringResource(id = R.string.im_contest_super_prize_in_progress),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 35.dp,
                                top = 40.dp,
                                end = 35.dp,
                                bottom = 40.dp
                            ),
                        color = colorResource(id = R.color.white),
                        textAlign = TextAlign.Center,
                        style = IMammaFontStyle.Paragraph2.textStyle
                    )
                }
            }
            // Same structure, padding and completion test as the SuperPrize branch; only the
            // completed and in-progress strings differ, so layout changes must be made in both
            // branches.
            ExtractionType.FinalPrize -> {
                // Final Super Prize
                if (isExtractionCompleted(secondsState.value + minutesState.value + hoursState.value + daysState.value)) {
                    // SPF Completed
                    Text(
                        text = stringResource(id = R.string.im_contest_extraction_completed) ,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 50.dp,
                                top = 40.dp,
                                end = 50.dp
                            ),
                        color = colorResource(id = R.color.white),
                        textAlign = TextAlign.Center,
                        style = IMammaFontStyle.LargeTitle.textStyle
                    )
                    Text(
                        text = stringResource(id = R.string.im_contest_final_super_prize_completed),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 35.dp,
                                top = 20.dp,
                                end = 35.dp,
                                bottom = 40.dp
                            ),
                        color = colorResource(id = R.color.white),
                        textAlign = TextAlign.Center,
                        style = IMammaFontStyle.Paragraph2.textStyle
                    )
                } else {
                    // Arguments are positional in days, hours, minutes, seconds order, which
                    // matches ShowCountDown's parameter order even though the enclosing function
                    // takes them seconds first.
                    ShowCountDown(daysState, hoursState, minutesState, secondsState)
                    Text(
                        text = stringResource(id = R.string.im_contest_final_super_prize_in_progress),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 35.dp,
                                top = 40.dp,
                                end = 35.dp,
                                bottom = 40.dp
                            ),
                        color = colorResource(id = R.color.white),
                        textAlign = TextAlign.Center,
                        style = IMammaFontStyle.Paragraph2.textStyle
                    )
                }
            }
            // Reached when the detail or its type is null; the status column then stays empty.
            null -> {
                //nothing
            }
        }
    }

    /**
     * The passed modifier is applied only to the outer column; the inner header column and the
     * status column use fresh modifiers, so caller sizing does not leak into them.
     */
    @Composable
    fun ShowExtractionDetails(
        modifier: Modifier,
        extractionDetails: ExtractionDetail?,
        secondsState: State<Int>,
        minutesState: State<Int>,
        hoursState: State<Int>,
        daysState: State<Int>,
    ){
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Prizes title and list
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
                    .fillMaxWidth()

            ) {
                // Uses !! on the detail, so a null detail throws here even though ShowStatus below
                // would tolerate it.
                Text(
                    text = setPrizesTitle(extractionType = extractionDetails!!.type),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 25.dp,
                            top = 42.dp
                        ),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Start,
                    style = IMammaFontStyle.Title3.textStyle
                )

                // Prizes list
                LazyRow(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = 15.dp),
                    contentPadding = PaddingValues(start = 25.dp, end = 25.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Item emission is delegated to showExtractionDetailsItems, called with the
                    // LazyRow's list scope as receiver, together with the detail and this
                    // fragment; the row adds 25 dp side padding and 10 dp gaps between items.
                    showExtractionDetailsItems(
                        extractionDetail = extractionDetails,
                        fragment = this@ExtractionInfoFragment
                    )
                }
            }

            // Column with the extraction status
            Column {
                // Placed after the prize row, so the status or countdown always appears below the
                // prizes.
                ShowStatus(
                    extractionDetails = extractionDetails,
                    secondsState = secondsState,
                    minutesState = minutesState,
                    hoursState = hoursState,
                    daysState = daysState
                )
            }
        }
    }

    var prizeDialog: ComposeBottomSheetDialog? = null

    /**
     * @param editMode passed on to the prize images.
     * **/
    @Composable
    fun Prize(
        modifier: Modifier = Modifier,
        prize: ContestPrize = ContestPrize(
            name = "MyContestPrize that is too long to be composed in 1 line",
            contestDescription = "MyContestDescription",
            appProductImage = "https://i.picsum.photos/id/517/70/30.jpg?hmac=fKII6_O_t5agOd4k87aswX18KLTDA59LJsce7pTkmks",
            brandImage = "https://i.picsum.photos/id/525/300/300.jpg?hmac=bZJEC1GF1U28l4pBtKfMRdcHe_Io4u_bNEYtdpdTzL0",
            winImage = "https://i.picsum.photos/id/525/300/300.jpg?hmac=bZJEC1GF1U28l4pBtKfMRdcHe_Io4u_bNEYtdpdTzL0",
            galleryImages = listOf("https://i.picsum.photos/id/525/300/300.jpg?hmac=bZJEC1GF1U28l4pBtKfMRdcHe_Io4u_bNEYtdpdTzL0"),
            extractionType = ExtractionType.InstantPrize
        ),
        clickAction: (contestItem: ContestPrize) -> Unit = {},
        editMode: Boolean = true
    ) {
        // Prize Items
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start
        ) {
            // The card is fixed at 155 by 200 dp. clip comes before background and clickable, so
            // both the lunar fill and the touch ripple follow the 10 dp rounded corners. Tapping
            // anywhere on the card passes this prize to clickAction.
            Box(
                modifier = Modifier
                    .width(155.dp)
                    .height(200.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(lunarColor())
                    .clickable {
                        // clickAction defaults to a no-op, so a card with no action still shows
                        // tap feedback but does nothing.
                        clickAction(prize)
                    },
                contentAlignment = Alignment.TopStart

            ) {
                // Product image
                IMImage(
                    modifier = Modifier
                        .padding(
                            start = 15.dp,
                            top = 20.dp,
                            end = 15.dp,
                            bottom = 0.dp
                        )
                        .size(125.dp),
                    data = prize.appProductImage,
                    contentDescription = null,
                    previewPlaceholder = R.drawable.ic_mood_amused,
                    editMode = editMode
                )

                // Logo
                val imLogoIcon: Int? = when (prize.extractionType) {
                    // The when covers a nullable extractionType; each known type maps to its own
                    // logo drawable, and the null branch yields no logo.
                    ExtractionType.InstantPrize -> {
                        //Instant Win Logo
                        R.drawable.ic_contest_instant_win_logo
                    }
                    ExtractionType.SuperPrize -> {
                        // SP Logo
                        R.drawable.ic_contest_sp_logo
                    }
                    ExtractionType.FinalPrize -> {
                        // SPF Logo
                        R.drawable.dw_contest_spf_logo
                    }
                    // A null type produces a null id, so the let below skips the logo entirely
                    // instead of drawing a placeholder.
                    null -> {
                        null
                    }
                }
                // Box stacks children in declaration order, so the logo drawn here sits on top of
                // the product image declared before it.
                imLogoIcon?.let {
                    // The 15 dp start and top padding places the logo in the card's top-left
                    // corner, overlapping the product image, which is inset 15 dp at the start and
                    // 20 dp at the top.
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier.padding(
                            start = 15.dp,
                            top = 15.dp
                        )
                    )
                }

                //Brand Image
                IMImage(
                    modifier = Modifier
                        .padding(
                            start = 42.dp,
                            top = 10.dp,
                            end = 42.dp,
                            bottom = 15.dp
                        )
                        .align(alignment = Alignment.BottomCenter),
                    data = prize.brandImage,
                    contentDescription = null,
                    previewPlaceholder = R.drawable.ic_mood_amused,
                    editMode = editMode
                )
            }

            // Prize name
            Text(
                modifier = Modifier
                    .width(155.dp)
                    .padding(top = 5.dp),
                text = prize.name,
                color = whiteColor(),
                style = IMammaFontStyle.Footnote1.textStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    /**
     * True for zero or any negative value. Callers pass the sum of the four countdown counters, so
     * -1 also counts as completed.
     */
    private fun isExtractionCompleted(remainingSeconds: Int) = remainingSeconds <= 0

}
