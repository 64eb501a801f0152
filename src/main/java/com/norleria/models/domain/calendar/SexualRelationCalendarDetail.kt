/*
 * Calendar row holding a SexualRelation together with its SexualRelationType, with type code 4.
 */
package com.norleria.models.domain.calendar

import com.norleria.models.domain.sexualrelations.SexualRelation
import com.norleria.models.enums.SexualRelationType

data class SexualRelationCalendarDetail(
        val sexualRelation: SexualRelation,
        val sexualRelationType: SexualRelationType
) : CalendarDetail(4)
