/*
 * Shows the result of an instant-win contest extraction in a Compose screen hosted by a fragment
 * view, optionally after a one-shot Lottie counter animation. onStart installs the content, which
 * reads hasAnimation and extractionDetails from the Koin-provided view model and the Lottie
 * progress, then hands them to SetupBaseUI. That function picks between the counter and the result
 * and gates the close button on the same progress. A non-null hashId in ExtractionDetail is the
 * only signal of a win. The close button, the confirm button and the back press all navigate back
 * to ContestScreen.
 */
package com.norleria.ui.contest.fragment

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.norleria.business.logic.contest.InstantWinViewModel
import com.norleria.business.screens.ContestScreen
import com.norleria.business.screens.contest.InstantWinScreen
import com.norleria.business.utils.NavigationCommand
import com.norleria.commons.delayMillis
import com.norleria.design_system.BaseButton
import com.norleria.design_system.CloseButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.whiteColor
import com.norleria.imamma.contest.mvi.ExtractionDetail
import com.norleria.ui.R
import com.norleria.ui.contest.instantWinColor
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstantWinFragment : AbsFragment<InstantWinScreen, InstantWinViewModel>() {

    /**
     * The view model is resolved by Koin on first access; its hasAnimation and extractionDetails
     * are read inside the composition, not pushed from here.
     */
    override val vm: InstantWinViewModel by viewModel()
    override val layout: Int = R.layout.compose_view
    /**
     * The inflated compose_view layout is bound as a ComposeViewBinding; the cast below relies on
     * this binding type.
     */
    override fun bind(view: View): ViewBinding = ComposeViewBinding.bind(view)

    /**
     * Null when the base class holds no binding or one of another type; setContent then silently
     * renders nothing.
     */
    private val binding get() = _binding as? ComposeViewBinding

    @ExperimentalAnimationApi
    override fun onStart() {
        super.onStart()
        // setContent is handed to delayMillis with 300L as a callback rather than called directly,
        // so the Compose tree is set up on every onStart, not once per fragment instance.
        delayMillis(300L) {
            setContent()
        }
    }

    override fun onPause() {
        super.onPause()

        // Called after super.onPause, so the base fragment finishes its own pause handling before
        // the retained view is removed.
        removeRetainedView()
    }

    override fun onBackPressed(): Boolean {
        // The system back press is routed to the same BackTo(ContestScreen) command used by the
        // close and confirm buttons, so all three exits land on the same screen.
        viewNavigationController?.backTo(
            NavigationCommand.BackTo(
                ContestScreen::class.java
            )
        )
        return false
    }

    @ExperimentalAnimationApi
    private fun setContent() {
        binding?.root?.setContent {
            val systemUiController = rememberSystemUiController()
            // The composition loads asynchronously from the raw resource; until it is ready,
            // progress stays at 0.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_contest))
            // With the library defaults, this plays the composition once and exposes its progress
            // as state, so each frame recomposes this block.
            val state = animateLottieCompositionAsState(
                composition
            )

            val hasAnimation = vm.hasAnimation
            val extractionDetails = vm.extractionDetails

            // True until playback reaches the end, and also while the composition is still
            // loading. For example, progress 0.4 gives true and 1.0 gives false.
            val animationState = state.progress < 1.0f
            val instantWinColor = instantWinColor()
            // SideEffect runs after every successful composition, so the status bar is recoloured
            // with the current instantWinColor on each recomposition.
            SideEffect {
                systemUiController.setStatusBarColor(color = instantWinColor)
            }

            SetupBaseUI(modifier = Modifier, hasAnimation, extractionDetails, animationState, state)
        }
    }

    /**
     * Lays out the header (logo plus conditional close button) and the body. The body is the
     * counter only when hasAnimation and isAnimating are both true, otherwise the result. The same
     * modifier is threaded into every child, and callers pass a bare Modifier.
     */
    @ExperimentalAnimationApi
    @Composable
    fun SetupBaseUI(
        modifier: Modifier,
        hasAnimation: Boolean,
        extractionDetails: ExtractionDetail?,
        isAnimating: Boolean,
        animationState: LottieAnimationState
    ) {
        Scaffold(
            modifier = modifier.fillMaxSize(),
            backgroundColor = instantWinColor(),
        ) { contentPadding ->
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(start = 30.dp, top = 36.dp, end = 30.dp, bottom = 60.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = modifier
                        .height(48.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_contest_logo_toolbar_white),
                        contentDescription = stringResource(
                            id = R.string.im_contest_logo_description
                        ),
                        modifier = modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                    )

                    // The close button stays hidden while the counter animation is running
                    if ((hasAnimation && isAnimating.not()) || hasAnimation.not()) {
                        CloseButton(modifier = modifier
                            .align(Alignment.CenterEnd)
                            .height(48.dp)
                            .width(48.dp)
                            .absoluteOffset(x = (20).dp),
                            onClick = {
                                viewNavigationController?.backTo(
                                    NavigationCommand.BackTo(
                                        ContestScreen::class.java
                                    )
                                )
                            }
                        )
                    }
                }
                // Fades the result in over 300 ms when the counter's isAnimating turns false.
                AnimatedVisibility(
                    visible = hasAnimation && isAnimating.not(),
                    enter = fadeIn(
                        animationSpec = tween(300)
                    )
                ) {
                    ShowContestResult(modifier, extractionDetails)
                }

                // With hasAnimation false, the counter is never shown, even while the Lottie
                // progress is still below 1.
                if (hasAnimation && isAnimating) {
                    ShowContestCounter(modifier, animationState)
                } else if (hasAnimation.not()) {
                    ShowContestResult(modifier, extractionDetails)
                }
            }
        }
    }

    @ExperimentalAnimationApi
    @Composable
    fun ShowContestCounter(
        modifier: Modifier,
        animationState: LottieAnimationState
    ) {
        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) makes this Box take all the vertical space left in the column, so the
            // label and animation are centred in it.
            Box(
                modifier = modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_contest_instant_win_label),
                        contentDescription = stringResource(
                            id = R.string.im_contest_logo_description
                        ),
                        modifier = modifier.fillMaxWidth()
                            .padding(bottom = 40.dp),
                        alignment = Alignment.Center
                    )

                    // progress is animationState.value, the animated fraction from
                    // animateLottieCompositionAsState. requiredSize forces 166dp even if the
                    // parent's constraints are smaller.
                    LottieAnimation(
                        composition = animationState.composition,
                        progress = animationState.value,
                        modifier = modifier
                            .requiredSize(166.dp)
                            .align(Alignment.CenterHorizontally),
                    )
                }
            }
        }
    }

    @Preview(showBackground = true)
    @Composable
    fun ContestResultPreview() {
        // Passing null exercises the lost branch: no code line, the not-won image and the lost
        // text.
        ShowContestResult(modifier = Modifier, null)
    }

    @Composable
    fun ShowContestResult(modifier: Modifier, extractionDetails: ExtractionDetail?) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                extractionDetails?.hashId?.let {
                    // The resource string is used as a format template with hashId as its
                    // argument. Formatting uses the default locale.
                    val codeHash = String.format(
                        stringResource(R.string.im_contest_won_code),
                        extractionDetails.hashId
                    )

                    Text(
                        text = codeHash,
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        color = colorResource(id = R.color.white),
                        textAlign = TextAlign.Center,
                        style = IMammaFontStyle.Content1.textStyle
                    )
                }

                Box(
                    modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    extractionDetails?.hashId?.let {
                        // When hashId is set, wonPrizes must hold at least one entry, because
                        // first() throws on an empty list. Only the first prize's winImage URL is
                        // shown.
                        WonContestContent(modifier, extractionDetails.wonPrizes.first().winImage)
                    } ?: run {
                        painterResource(id = R.drawable.ic_contest_instant_win_not_win).let {
                            LostContestContent(modifier, it)
                        }
                    }
                }
            }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Uses the same hashId-not-null test as the code line and the image, so text and
                // image always agree on won or lost.
                val resultText = getResultText(won = extractionDetails?.hashId != null)
                Text(
                    text = resultText,
                    modifier = modifier
                        .padding(bottom = 40.dp),
                    color = colorResource(id = R.color.white),
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.Paragraph2.textStyle
                )

                WhiteContestButton(
                    modifier = modifier.fillMaxWidth(),
                    text = stringResource(R.string.im_fitness_disclaimer_ok),
                ) {
                    // Confirming the result navigates back to ContestScreen, the same target as
                    // the close button and the back press.
                    viewNavigationController?.backTo(
                        NavigationCommand.BackTo(
                            ContestScreen::class.java
                        )
                    )
                }
            }
        }
    }

    @Composable
    private fun getResultText(won: Boolean) = when {
        won -> stringResource(id = R.string.im_contest_won)
        else -> stringResource(id = R.string.im_contest_lost)
    }

    @Composable
    private fun LostContestContent(modifier: Modifier, painter: Painter) {
        Image(
            painter = painter,
            contentDescription = stringResource(id = R.string.im_contest_lost_image_content_description),
            modifier = modifier,
            alignment = Alignment.Center
        )
    }

    @Composable
    private fun WonContestContent(modifier: Modifier, url: String) {
        IMImage(
            data = url,
            contentDescription = stringResource(id = R.string.im_contest_won_image_content_description),
            modifier = modifier
        )
    }

    @Composable
    fun WhiteContestButton(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean = true,
        clickAction: () -> Unit = {}
    ) {
        // enabled feeds both isEnabled and isActive, so a disabled button is also shown as
        // inactive. The default clickAction does nothing.
        BaseButton(
            modifier = modifier,
            text,
            backgroundColor = instantWinColor(),
            textColor = whiteColor(),
            isEnabled = enabled,
            isActive = enabled,
            callback = clickAction
        )
    }

}
