/*
 * The Scaffold content of ExtractionInfoFragment: a scrolling column with the type's label and a
 * close button that goes back, then the fragment's ShowExtractionDetails. The prize row's items
 * are the extraction's available prizes, each drawn by the fragment's Prize; a tap opens the
 * prize sheet, one at a time.
 */
package com.norleria.ui.contest.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norleria.design_system.CloseButton
import com.norleria.design_system.bottombar.BottomBar
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.imamma.contest.mvi.ExtractionDetail
import com.norleria.ui.R
import com.norleria.ui.contest.contestPrize

/**
 * The four countdown states are never read here. They are handed on as State objects, together
 * with the detail, to ShowExtractionDetails.
 */
@Composable
internal fun SetupBaseUIContent(
    modifier: Modifier,
    scrollState: ScrollState,
    fragment: ExtractionInfoFragment,
    extractionDetail: ExtractionDetail,
    secondsState: State<Int>,
    minutesState: State<Int>,
    hoursState: State<Int>,
    daysState: State<Int>,
) {
    // The caller's modifier goes on this column only. Because fillMaxSize comes before
    // verticalScroll, the header box scrolls away with the details under the caller's scrollState.
    Column(modifier = modifier.fillMaxSize().verticalScroll(scrollState)) {
        Box(modifier = Modifier.fillMaxWidth().padding(start = 25.dp, top = 36.dp, end = 5.dp)) {
            // The fragment picks the title image from the detail's type. With a null description,
            // screen readers skip it.
            Image(
                painter = fragment.setScreenTitle(extractionDetail.type),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart)
            )
            // The close button fills a 48 dp square at the end of the box and asks the fragment's
            // vm to go back.
            CloseButton(
                modifier = Modifier.align(Alignment.CenterEnd).size(48.dp),
                onClick = { fragment.vm.back() }
            )
        }
        // A fresh Modifier is passed here, so the caller's modifier never reaches the details.
        fragment.ShowExtractionDetails(
            modifier = Modifier,
            extractionDetails = extractionDetail,
            secondsState = secondsState,
            minutesState = minutesState,
            hoursState = hoursState,
            daysState = daysState
        )
    }
}

/**
 * Adds one list item per available prize, in list order, and an empty list adds none. It has to be
 * called inside a lazy list builder.
 */
internal fun LazyListScope.showExtractionDetailsItems(
    extractionDetail: ExtractionDetail,
    fragment: ExtractionInfoFragment,
) {
    items(extractionDetail.availablePrizes) { prize ->
        val sheetTitle = stringResource(
            when (extractionDetail.type) {
                // The when is an expression, so every ExtractionType needs a title here. A new
                // type will not compile until it gets one.
                ExtractionType.InstantPrize -> R.string.im_contest_extraction_type_instant_win
                ExtractionType.SuperPrize -> R.string.im_contest_extraction_type_super_prize
                ExtractionType.FinalPrize -> R.string.im_contest_extraction_type_final_prize
            }
        )
        fragment.Prize(
            prize = prize,
            clickAction = { clicked ->
                if (fragment.prizeDialog == null) {
                    // The null check above stops a second tap from opening another sheet while one
                    // is already showing. The sheet is built from the prize that the click hands
                    // back.
                    fragment.prizeDialog = BottomBar.contestPrize(
                        bottomBarTitle = sheetTitle,
                        title = clicked.name,
                        description = clicked.contestDescription,
                        galleryImages = clicked.galleryImages
                    ).apply {
                        // Clearing prizeDialog when the sheet closes is what lets the next tap
                        // open a sheet. Without it, only the first tap would ever show one.
                        setClosedAction { fragment.prizeDialog = null }
                    }
                    // The safe call is needed because Kotlin will not smart-cast a mutable
                    // property of another object. The sheet is shown in the fragment's child
                    // manager under the tag extraction_prize.
                    fragment.prizeDialog?.show(fragment.childFragmentManager, "extraction_prize")
                }
            },
            editMode = false
        )
    }
}
