/*
 * Period start date, optionally marked as a pregnancy. The one-argument constructor builds a
 * plain, inactive, non-pregnant record. The five-argument constructor always sets pregnant to true
 * and takes activity, conception date, abortion flag and redating from the caller.
 */
package com.norleria.models.domain.fertility

import org.threeten.bp.LocalDate

class Menstruation {
    val periodDate: LocalDate
    var pregnant = false
    /**
     * Both constructors assign this, so it is null only if it is set to null afterwards.
     */
    var active: Boolean? = null
    var isAbortion: Boolean = false
    var conceptionDate: LocalDate? = null
    var ecographyRedating: Int? = null

    constructor(periodDate: LocalDate) {
        this.periodDate = periodDate
        this.pregnant = false
        this.active = false
    }

    constructor(periodDate: LocalDate, active: Boolean, conceptionDate: LocalDate?, isAbortion: Boolean, ecographyRedating: Int?) {
        this.periodDate = periodDate
        this.pregnant = true
        this.active = active
        this.isAbortion = isAbortion
        this.conceptionDate = conceptionDate
        this.ecographyRedating = ecographyRedating
    }
}
