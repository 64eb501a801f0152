/*
 * Renders a round selection indicator whose ring and fill colors switch on one Boolean, plus a
 * preview column that stacks both states. Every color except the icon's is read from app
 * resources, so these functions must run inside a composition.
 */
package com.norleria.design_system

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.imamma.design_system.R

@Composable
public fun CheckmarkDemo(): Unit {
    // The unchecked state comes first and the checked state second, so both looks can be compared
    // in one column.
    Column() { 
        Checkmark(false)
        Checkmark(true)
    }
}

@Composable
public fun Checkmark(checked: Boolean = false): Unit {
    // Outer ring color
    val ringColor: Color =
        if (checked)
            colorResource(R.color.primary)
        else
            colorResource(R.color.smoke)
    // Inner fill color
    val fillColor: Color =
        if (checked)
            colorResource(R.color.primary)
        else
            colorResource(R.color.white)
    // The modifier order builds the ring: a 26dp clipped circle is painted ringColor, inset by 2dp
    // on each side, clipped again and painted fillColor, which leaves a 22dp inner disc around the
    // centered 16dp icon.
    Box(
        Modifier.clip(CircleShape).size(26.dp).background(ringColor).padding(2.dp).clip(CircleShape).background(fillColor),
        contentAlignment = Alignment.Center
    ) {
        Icon(Icons.Default.Check, "", Modifier.size(16.dp), Color.White)
    }
}
