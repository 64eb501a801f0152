/*
 * Pairs exercise and rest with codes, rebuilt from a code or an ordinal.
 */
package com.norleria.models.enums

enum class ExerciseType(val type: String)
{
    Exercise("exercise"),
    Rest("rest"),
    Unknown("unknown");

    companion object {
        /**
         * Unmatched codes give Unknown.
         */
        fun fromType(type: String): ExerciseType {
            return when(type.lowercase())
            {
                "exercise" -> Exercise
                "rest" -> Rest
                else -> { Unknown }
            }
        }

        /**
         * Scans every value for a matching ordinal: 1 gives Rest; 2, -1 or 9 all give Unknown.
         */
        fun fromOrdinal(ordinal: Int): ExerciseType {
            var ret: ExerciseType = Unknown
            ExerciseType.values().forEach {
                if(it.ordinal == ordinal)
                    ret = it
            }

            return ret
        }
    }
}
