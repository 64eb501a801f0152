/*
 * Pairs fitness phases with codes, rebuilt from a code or an ordinal.
 */
package com.norleria.models.enums

enum class FitnessType(val type: String)
{
    Pregnancy("pregnancy"),
    PostPartum("post_partum"),
    Unknown("unknown");

    companion object {
        /**
         * Case-insensitive, so "POST_PARTUM" gives PostPartum; other codes give Unknown.
         */
        fun fromType(type: String): FitnessType {
            return when(type.lowercase())
            {
                "pregnancy" -> Pregnancy
                "post_partum" -> PostPartum
                else -> { Unknown }
            }
        }

        /**
         * Scans all values and keeps the one whose ordinal matches: 0 gives Pregnancy,
         * out-of-range input gives Unknown.
         */
        fun fromOrdinal(ordinal: Int): FitnessType {
            var ret: FitnessType = Unknown
            FitnessType.values().forEach {
                if(it.ordinal == ordinal)
                    ret = it
            }

            return ret
        }
    }
}
