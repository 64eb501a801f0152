/*
 * Distinguishes week-based timing from month-based timing for baby texts.
 */
package com.norleria.imamma.baby_texts.models.business

enum class TimeType {
    Week,
    Month
}
