/*
 * Wraps the palette's color resources in composable getters that must be called during
 * composition, because colorResource resolves them there. Semantic helpers reuse those getters,
 * and baseButtonColors feeds the results into Material ButtonColors.
 */
package com.norleria.design_system

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.imamma.design_system.R

@Composable
public fun blackColor(): Color {
    return colorResource(R.color.black)
}

@Composable
public fun obscurityColor(): Color {
    return colorResource(R.color.obscurity)
}

@Composable
public fun titanColor(): Color {
    return colorResource(R.color.titan)
}

@Composable
public fun smokeColor(): Color {
    return colorResource(R.color.smoke)
}

@Composable
public fun whiteColor(): Color {
    return colorResource(R.color.white)
}

@Composable
public fun lunarColor(): Color {
    return colorResource(R.color.lunar)
}

@Composable
public fun cementColor(): Color {
    return colorResource(R.color.cement)
}

@Composable
public fun primaryColor(): Color {
    return colorResource(R.color.primary)
}

@Composable
public fun pregnancyColor(): Color {
    return colorResource(R.color.pregnancy)
}

@Composable
public fun fertilityColor(): Color {
    return colorResource(R.color.fertility)
}

@Composable
public fun postPartumColor(): Color {
    return colorResource(R.color.postpartum)
}

@Composable
public fun babyColor(): Color {
    return colorResource(R.color.baby)
}

@Composable
public fun parentsColor(): Color {
    return colorResource(R.color.parents)
}

@Composable
public fun otherColor(): Color {
    return colorResource(R.color.other)
}

/**
 * Disabled fields and disabled text reuse the palette getters instead of separate resources, so
 * changing smoke or white also changes them.
 */
@Composable
public fun disabledFieldColor(): Color {
    return smokeColor()
}

@Composable
public fun disabledTextColor(): Color {
    return whiteColor()
}

/**
 * Unlike the other getters, this returns a fixed Color.Red and is not read from resources.
 */
@Composable
public fun errorColor(): Color {
    return Color.Red
}

/**
 * Both disabled colors have defaults, but they sit before and after required parameters, so
 * callers must pass contentColor by name or supply all four colors positionally.
 */
@Composable
public fun baseButtonColors(
    backgroundColor: Color,
    disabledBackgroundColor: Color = disabledFieldColor(),
    contentColor: Color,
    disabledContentColor: Color = disabledTextColor()
): ButtonColors {
    // The arguments go positionally in the order that buttonColors declares them: background,
    // content, disabled background, then disabled content. This order differs from this function's
    // own parameter order.
    return ButtonDefaults.buttonColors(
        backgroundColor,
        contentColor,
        disabledBackgroundColor,
        disabledContentColor
    )
}
