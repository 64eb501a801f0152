/*
 * Encodes ToothArchType as 0 or 1, which ToothArchType.fromValue maps back to the same arch.
 */
@file:JvmName("ToothArchTypeKt")

package com.norleria.imamma.tools.models.business.enums

fun ToothArchType.value(): Int {
    return when (this) {
        ToothArchType.SuperiorArch -> 0
        ToothArchType.InferiorArch -> 1
    }
}
