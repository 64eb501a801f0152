/*
 * Shortcuts dashboard element pairing a list of shortcut types with three no-argument callbacks;
 * it implements no Parcelable.
 */
package com.norleria.models.domain.dashboardV2

import com.norleria.models.enums.ShortcutType

class ShortcutsV2(
        val shortcuts: List<ShortcutType>,
        val action1: () -> Unit,
        val action2: () -> Unit,
        val action3: () -> Unit
) : DashboardV2Element(DashboardV2ElementType.Shortcuts)
