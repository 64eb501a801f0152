/*
 * Shared composable that takes a back stack entry and renders nothing.
 */
package com.norleria.ui.mvi

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val emptyBackStackEntryContent: @Composable (NavBackStackEntry) -> Unit = {}
