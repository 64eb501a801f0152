/*
 * Reads a quantity string from the current context. count both picks the plural form and fills the
 * format argument.
 */
package com.norleria.design_system.utils

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun pluralStringResource(
    @PluralsRes id: Int,
    count: Int,
): String {
    val context = LocalContext.current

    return context.resources.getQuantityString(id, count, count)
}
