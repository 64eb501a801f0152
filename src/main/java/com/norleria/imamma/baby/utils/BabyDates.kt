/*
 * Declares the age calculations for a baby's birth date: the age as text made of its largest
 * units, optionally capped to a number of parts, and the age as an ordinal week.
 * BabyDatesResources implements it against the current system time.
 */
package com.norleria.imamma.baby.utils

import kotlinx.datetime.LocalDateTime

interface BabyDates {

    /**
     * Restituisce l'età in ANNI, MESI, SETTIMANE E GIORNI.
     * Prende in input la data di nascita del bambino.
     * L'ordine è sempre decrescente.
     */
    fun getAge(birthday: LocalDateTime): String?

    /**
     * Restituisce l'età in ANNI, MESI, SETTIMANE E GIORNI.
     * Prende in input la data di nascita del bambino e un parametro che equivale
     * al numero di elementi da restituire (es. solo i primi 2).
     * L'ordine è sempre decrescente.
     */
    fun getAge(
        birthday: LocalDateTime,
        elements: Int,
    ): String?

    /**
     * Restituisce l'età del bambino in SETTIMANE.
     * Basato sulla data di nascita del bambino.
     */
    fun getWeeks(birthday: LocalDateTime): String
}
