/*
 * Maps a ChildGenre code to one ChildGender per child, so MF gives Male then Female.
 */
package com.norleria.business.extensions

import com.norleria.imamma.onboarding.models.ChildGender
import com.norleria.models.enums.ChildGenre

/**
 * Any value not listed below yields an empty list, so callers must handle zero children.
 */
fun ChildGenre.toGenreList(): List<ChildGender> = when (this) {
    ChildGenre.M -> listOf(ChildGender.Male)
    ChildGenre.F -> listOf(ChildGender.Female)
    ChildGenre.MM -> listOf(ChildGender.Male, ChildGender.Male)
    ChildGenre.FF -> listOf(ChildGender.Female, ChildGender.Female)
    ChildGenre.MF -> listOf(ChildGender.Male, ChildGender.Female)
    else -> listOf()
}
