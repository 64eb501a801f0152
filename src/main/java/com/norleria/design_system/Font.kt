/*
 * Builds two internal font families from bundled resources, each mapping Normal, Medium and Bold
 * upright weights to separate files.
 */
package com.norleria.design_system

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.imamma.design_system.R

/**
 * Unlisted weights fall back to the nearest listed face.
 */
internal val RobotoFontFamily =
    FontFamily(
        Font(R.font.roboto_regular, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.roboto_medium, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.roboto_bold, FontWeight.Bold, FontStyle.Normal),
    )

/**
 * The Normal weight uses the book file here.
 */
internal val CircularFontFamily =
    FontFamily(
        Font(R.font.circular_std_book, FontWeight.Normal, FontStyle.Normal),
        Font(R.font.circular_std_medium, FontWeight.Medium, FontStyle.Normal),
        Font(R.font.circular_std_bold, FontWeight.Bold, FontStyle.Normal),
    )
