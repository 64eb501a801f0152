/*
 * Pairs pregnancy page themes with lowercase color names; no reverse lookup exists.
 */
package com.norleria.models.enums

enum class PregnancyPageTheme(val color: String)
{
    Yellow("yellow"),
    Green("green"),
    Blue("blue"),
    Pink("pink"),
    Purple("purple"),
    Unknown("unknown")
}
