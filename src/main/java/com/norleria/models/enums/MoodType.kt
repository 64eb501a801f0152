/*
 * Pairs moods with lowercase codes and reads a code back through fromType.
 */
package com.norleria.models.enums

import java.util.Locale

enum class MoodType(val type: String)
{
    Happy("happy"),
    Hungry("hungry"),
    Sick("sick"),
    Angry("angry"),
    Sleepy("sleepy"),
    Calm("calm"),
    Focused("focused"),
    Confused("confused"),
    Amused("amused"),
    Pain("pain"),
    Love("love"),
    Surprised("surprised"),
    Sad("sad"),
    Unknown("unknown"),
    /**
     * Bored sits after Unknown, so it holds the last ordinal; reordering changes ordinals.
     */
    Bored("bored");

    companion object {
        /**
         * Lowercases with the root locale, then matches every listed code, "unknown" included,
         * so "Calm" gives Calm and "unknown" gives Unknown; only unlisted codes yield null.
         */
        fun fromType(type: String): MoodType? {
            return when(type.lowercase(Locale.ROOT))
            {
                "happy" -> Happy
                "hungry" -> Hungry
                "sick" -> Sick
                "angry" -> Angry
                "sleepy" -> Sleepy
                "calm" -> Calm
                "focused" -> Focused
                "confused" -> Confused
                "amused" -> Amused
                "pain" -> Pain
                "love" -> Love
                "surprised" -> Surprised
                "sad" -> Sad
                "unknown" -> Unknown
                "bored" -> Bored
                else -> { null }
            }
        }
    }
}
