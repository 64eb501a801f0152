/*
 * Plain constants for the content sections of this week, with no codes attached.
 */
package com.norleria.models.enums

enum class ThisWeekType {
    Videos,
    Mom,
    Child,
    Sizes,
    Fetus3D;
}
