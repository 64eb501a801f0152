/*
 * Reports whether a pregnancy type is one of the two twin variants.
 */
package com.norleria.business.extensions

import com.norleria.models.enums.PregnancyType

fun PregnancyType.isTwins(): Boolean {
    return this == PregnancyType.TwinHeterozygous ||
            this == PregnancyType.TwinHomozygous
}
