/*
 * Kinds of content the MVI navigation host shows for a route. A Composable draws a destination
 * from its back stack entry, as the screen classes of this package do.
 */
package com.norleria.ui.mvi

import androidx.navigation.NavBackStackEntry

interface NavigationFlow {
    interface Composable : NavigationFlow {
        @androidx.compose.runtime.Composable
        operator fun invoke(entry: NavBackStackEntry)
    }
}
