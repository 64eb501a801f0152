/*
 * Orders Period records by date descending, so the most recent period comes first.
 */
package com.norleria.imamma.migration

import com.norleria.models.domain.fertility.Period

class PregnancyV2PeriodDateDescendingComparator :
    Comparator<Period> by compareByDescending({ it.date })
