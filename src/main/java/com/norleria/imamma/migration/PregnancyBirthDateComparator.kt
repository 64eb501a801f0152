/*
 * Orders OldBirth records by their date, earliest first, when sorting births.
 */
package com.norleria.imamma.migration

import com.norleria.imamma.migration.database.models.OldBirth

class PregnancyBirthDateComparator : Comparator<OldBirth> by compareBy({ it.date })
