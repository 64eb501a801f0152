/*
 * Shows a baby article screen as a Compose view inside a view-binding layout. Each start throws
 * away any earlier composition and builds an Article from the view model's texts state. The
 * article's Title is mapped to an image, a label string and a label color, and its TimeInfo to a
 * date string. The status bar goes transparent and full-screen on start. Both the close button and
 * back press restore it before asking the view model to close.
 */
package com.norleria.ui.baby.babytexts

import android.view.View
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.viewbinding.ViewBinding
import com.google.accompanist.insets.navigationBarsPadding
import com.norleria.business.screens.baby.BabyTextsScreen
import com.norleria.business.logic.baby.BabyTextsViewModel
import com.norleria.carosello.Carosello
import com.norleria.carosello.ads.ui.AdLogicProvider
import com.norleria.design_system.fertilityColor
import com.norleria.design_system.parentsColor
import com.norleria.design_system.postPartumColor
import com.norleria.design_system.pregnancyColor
import com.norleria.imamma.baby_texts.models.business.TimeInfo
import com.norleria.imamma.baby_texts.models.business.Title
import com.norleria.ui.R
import com.norleria.ui.databinding.ComposeViewBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.time
import com.norleria.ui.title
import com.norleria.ui.utils.styling.fullscreenStatusBarTransparent
import com.norleria.ui.utils.styling.removeFullScreenAndResetStatusBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class BabyTextsFragment : AbsFragment<BabyTextsScreen, BabyTextsViewModel>(), KoinComponent {
    override val vm: BabyTextsViewModel by viewModel()
    override val layout = R.layout.compose_view
    /**
     * The safe cast yields null when _binding is not a ComposeViewBinding, and then every ?. call
     * in onStart does nothing, so no content is shown.
     */
    private val binding get() = _binding as? ComposeViewBinding
    private val adLogicProvider = AdLogicProvider(get<Carosello>())

    override fun bind(view: View): ViewBinding = ComposeViewBinding.bind(view)

    @ExperimentalMaterialApi
    override fun onStart() {
        super.onStart()
        // Disposing first makes each restart build a fresh composition instead of keeping the one
        // from the previous start.
        binding?.root?.disposeComposition()
        binding?.root?.setContent {
            // collectAsState makes the Article recompose whenever textsState emits a new value.
            val texts = vm.textsState.collectAsState().value
            Article(
                modifier = Modifier.navigationBarsPadding(),
                image = texts.title.getImageResource(),
                label = texts.title?.title()?.let { resources.getString(it) },
                labelColor = texts.title.labelColor(),
                timeInfo = texts.timeInfo?.timeInfo(),
                text = texts.text,
                advertisement = texts.advertisement,
                adLogicProvider = adLogicProvider,
                closeAction = { resetStatusBarAndClose() }
            )
        }
        appCompatActivity.fullscreenStatusBarTransparent()
    }

    override fun onBackPressed(): Boolean {
        resetStatusBarAndClose()
        // Returning false keeps the back callback from going back again after the close, so leaving
        // goes only through the same status-bar reset as the close button.
        return false
    }

    private fun resetStatusBarAndClose() {
        // The status bar is restored before the view model is told to close.
        appCompatActivity.removeFullScreenAndResetStatusBar()
        vm.close()
    }

    /**
     * Formats the string resource chosen by time() with number as its format argument.
     */
    private fun TimeInfo.timeInfo() = resources.getString(
        time(), number
    )

    /**
     * The when is exhaustive, so a new Title case will not compile until it gets a drawable here;
     * a null title gives no image.
     */
    private fun Title?.getImageResource(): Int? = when (this) {
        Title.Baby -> R.drawable.ic_baby_preview_img_article
        Title.Advice -> R.drawable.ic_advice_preview_img_article
        Title.Parents -> R.drawable.dw_parents_preview_img_article
        Title.Activities -> R.drawable.ic_activity_preview_img_article
        null -> null
    }

    @Composable
    private fun Title?.labelColor(): Color = when (this) {
        Title.Baby -> postPartumColor()
        Title.Advice -> fertilityColor()
        Title.Parents -> parentsColor()
        Title.Activities -> pregnancyColor()
        null -> Color.Transparent
    }
}
