/*
 * Shown while the PregnancyToBaby step saves: a spinner in the middle of the screen.
 */
package com.norleria.ui.baby.pregnancytobaby

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norleria.design_system.blackColor

@Composable
fun PregnancyToBabyLoadingView() = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    CircularProgressIndicator(color = blackColor(), strokeWidth = 1.5.dp)
}
