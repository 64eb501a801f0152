/*
 * Selects which of three activity lists is shown; Answer selects the comment list.
 */
package com.norleria.imamma.community.activity.enums

enum class ActivityFilter{
    Notification,
    Question,
    Answer
}
