/*
 * Enumerates the two tooth arches and decodes stored integers back into them.
 */
package com.norleria.imamma.tools.models.business.enums

enum class ToothArchType {
    SuperiorArch,
    InferiorArch;

    companion object {
        /**
         * 0 gives SuperiorArch; any other value gives InferiorArch.
         */
        fun fromValue(value: Int): ToothArchType {
            return when (value) {
                0 -> SuperiorArch
                else -> InferiorArch
            }
        }
    }
}
