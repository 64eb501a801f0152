/*
 * Names four periods of the day, each with a from and to hour.
 */
package com.norleria.business

enum class SleepMode(val fromH: Int, val toH: Int) {
    MORNING(6, 11),
    AFTERNOON(12, 17),
    EVENING(18, 23),
    NIGHT(0, 5),
    ;
}
