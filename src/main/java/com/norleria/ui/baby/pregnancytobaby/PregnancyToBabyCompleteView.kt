/*
 * Draws the pregnancy-to-baby completion screen from a state holder, showing a loading view while
 * the state says loading and the date-and-confirm success view otherwise. Content sits in a column
 * padded clear of the status bar, navigation bar and keyboard, with a top bar layered over it.
 * Back taps, picked dates and confirmation are passed straight to the caller's callbacks.
 */
package com.norleria.ui.baby.pregnancytobaby

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.derivedWindowInsetsTypeOf
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.norleria.business.logic.baby.PregnancyToBabyState
import com.norleria.business.logic.topbar.TopBarViewModel
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.ui.topbar.TopBar
import org.threeten.bp.LocalDate

/**
 * Reading model.value during composition makes this composable recompose and swap views whenever
 * the state changes.
 */
@ExperimentalAnimationApi
@Composable
internal fun PregnancyToBabyCompleteView(
    topBarViewModel: TopBarViewModel,
    model: State<PregnancyToBabyState>,
    onBack: () -> Unit,
    onDateSelected: (date: LocalDate) -> Unit,
    onConfirm: () -> Unit,
) {
    // The Box lets TopBar, placed after the Column, draw over the column's content instead of
    // below it.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                // Status bar inset on top
                .composed {
                    padding(
                        rememberInsetsPaddingValues(
                            insets = LocalWindowInsets.current.statusBars,
                            applyTop = true
                        )
                    )
                }
                // Combined IME and navigation bar insets on start, end and bottom
                .composed {
                    // Both inset types are read from the composition-local window insets on every
                    // recomposition of this modifier.
                    val ime = LocalWindowInsets.current.ime
                    val navigationBars = LocalWindowInsets.current.navigationBars
                    // Keyed on both inputs, so the combined inset type is only rebuilt when either
                    // one changes.
                    val insets = remember(ime, navigationBars) {
                        derivedWindowInsetsTypeOf(ime, navigationBars)
                    }
                    padding(
                        rememberInsetsPaddingValues(
                            insets = insets,
                            applyStart = true,
                            applyEnd = true,
                            applyBottom = true
                        )
                    )
                }
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Toolbar(backAction = { onBack() })
            // The toolbar stays visible in both branches, so back stays available while loading.
            if (model.value.loading) {
                PregnancyToBabyLoadingView()
            } else {
                PregnancyToBabySuccessView(
                    state = model.value,
                    onDateSelected = onDateSelected,
                    onConfirm = onConfirm
                )
            }
        }
        // An empty Modifier is passed, so the top bar gets no inset padding from this screen.
        TopBar(Modifier, topBarViewModel)
    }
}
