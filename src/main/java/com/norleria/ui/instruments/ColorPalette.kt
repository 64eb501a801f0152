/*
 * Resolves two color ids to color ints at construction; later changes to the ids do not re-resolve
 * them.
 */
package com.norleria.ui.instruments

import android.content.Context

class ColorPalette(
    context: Context,
    var primaryColorRes: Int,
    var secondaryColorRes: Int
) {

    var primaryColor = context.getColor(primaryColorRes)
    var secondaryColor = context.getColor(secondaryColorRes)
}
