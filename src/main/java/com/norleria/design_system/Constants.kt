/*
 * Shared layout dimensions as dp values, which scale with screen density.
 */
package com.norleria.design_system

import androidx.compose.ui.unit.dp

// ======================
// Layout
// ======================

val bottomNavigationBarHeight = 50.dp

val viewContentHorizontalPadding = 20.dp

val viewContentVerticalPadding = 15.dp
