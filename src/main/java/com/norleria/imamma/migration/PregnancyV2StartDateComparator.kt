/*
 * Orders Pregnancy records by startDate ascending, so the earliest pregnancy comes first.
 */
package com.norleria.imamma.migration

import com.norleria.models.domain.pregnancy.Pregnancy

class PregnancyV2StartDateComparator : Comparator<Pregnancy> by compareBy({ it.startDate })
