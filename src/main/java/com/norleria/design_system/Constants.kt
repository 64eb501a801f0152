/*
 * Shared layout dimensions as dp values, which scale with screen density.
 */
package com.norleria.design_system

import androidx.compose.ui.unit.dp

// ======================
// Layout
// ======================

val BottomNavigationBarHeight = 50.dp

val ViewContentHorizontalPadding = 20.dp

val ViewContentVerticalPadding = 15.dp
