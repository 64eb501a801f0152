/*
 * Encodes BathType as 0, 1 or 2, which BathType.fromValue turns back into the same constant.
 */
@file:JvmName("BathTypeKt")

package com.norleria.imamma.tools.models.business.enums

fun BathType.value(): Int {
    return when (this) {
        BathType.Bath -> 0
        BathType.Massage -> 1
        BathType.Mixed -> 2
    }
}
