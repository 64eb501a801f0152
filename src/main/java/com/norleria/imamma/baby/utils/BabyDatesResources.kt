/*
 * Computes a baby's age between a birth date and a current moment, as an Italian phrase or as an
 * ordinal week. The public overrides read the system clock in the system default time zone and
 * delegate to internal overloads that take an explicit now, so a fixed moment can be passed in.
 * getAge splits the interval into a BabyDate through getDifferences and lists the largest units
 * first. getWeeks relies on getWeeksWithDays, which keeps the time of day.
 */
package com.norleria.imamma.baby.utils

import kotlinx.datetime.*

/**
 * Metodi di libreria per i calcoli riguardanti le date
 * dei bambini (nati pretermine e non).
 */
object BabyDatesResources: BabyDates {

    /**
     * Restituisce l'età in ANNI, MESI, SETTIMANE E GIORNI.
     * Prende in input la data di nascita del bambino.
     * L'ordine è sempre decrescente.
     */
    override fun getAge(
        birthday: LocalDateTime,
    ): String? = getAge(birthday, 3)

    /**
     * Restituisce l'età in ANNI, MESI, SETTIMANE E GIORNI.
     * Prende in input la data di nascita del bambino e un parametro che equivale
     * al numero di elementi da restituire (es. solo i primi 2).
     * L'ordine è sempre decrescente.
     */
    override fun getAge(
        birthday: LocalDateTime,
        elements: Int,
    ): String? = getAge(birthday, Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()), elements)

    /**
     * Restituisce l'età del bambino in SETTIMANE.
     * Basato sulla data di nascita del bambino.
     */
    override fun getWeeks(
        birthday: LocalDateTime,
    ): String = getWeeks(birthday, Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()))

    /**
     * Restituisce l'età in ANNI, MESI, SETTIMANE E GIORNI.
     * Prende in input la data di nascita del bambino e un parametro che equivale
     * al numero di elementi da restituire (es. solo i primi 2).
     * L'ordine è sempre decrescente.
     */
    internal fun getAge(
        birthday: LocalDateTime,
        now: LocalDateTime,
        elements: Int = 3,
    ): String? {

        // Trace: born 10 January, now 25 March of the same year gives BabyDate(0, 2, 2, 1).
        val babyDate: BabyDate = getDifferences(birthday, now)

        // Once at least one month has passed, weeks are not shown on their own and are folded into
        // this count; 2 weeks and 1 day become 15.
        val totalDays = babyDate.weeks * 7 + babyDate.days

        val totalDaysText = when {
            // Branches are tried in order, so with months set the singular branch below only
            // matches a total of 1, meaning zero weeks and one day. Without months only the
            // remainder days are shown, and the "0 giorni" branch covers an age of zero. Cases
            // that give an empty string are never added to the list.
            babyDate.months >= 1 && totalDays > 1 -> "$totalDays giorni"
            babyDate.months >= 1 && babyDate.days == 1 -> "$totalDays giorno"
            babyDate.days > 1 -> "${babyDate.days} giorni"
            babyDate.days == 1 -> "${babyDate.days} giorno"
            babyDate.weeks == 0 && babyDate.days == 0 -> "${babyDate.days} giorni"
            else -> ""
        }

        val daysText = totalDaysText

        // Singular or plural forms are picked by value; a zero count gives an empty string that
        // the list below skips.
        val yearsText = when {
            babyDate.years > 1 -> "${babyDate.years} anni"
            babyDate.years == 1 -> "${babyDate.years} anno"
            else -> ""
        }
        val monthsText = when {
            babyDate.months > 1 -> "${babyDate.months} mesi"
            babyDate.months == 1 -> "${babyDate.months} mese"
            else -> ""
        }
        val weeksText = when {
            babyDate.weeks > 1 -> "${babyDate.weeks} settimane"
            babyDate.weeks == 1 -> "${babyDate.weeks} settimana"
            else -> ""
        }

        // Units are appended from largest to smallest, so take keeps the most significant ones.
        val list = mutableListOf<String>()

        if (babyDate.years > 0) list.add(yearsText)
        if (babyDate.months > 0) list.add(monthsText)
        // Weeks appear only when no month has elapsed; with 1 year, 0 months, 2 weeks and 3 days
        // the result is "1 anno, 2 settimane e 3 giorni".
        if (babyDate.months == 0 && babyDate.weeks > 0) list.add(weeksText)
        // Days are added when a remainder exists, when months are present and the folded total is
        // positive, or when every component is zero, so a newborn reads "0 giorni".
        if (babyDate.days > 0
            || (((babyDate.months > 0 && totalDays > 0))
                    || ((babyDate.years == 0 && babyDate.months == 0 && babyDate.weeks == 0 && babyDate.days == 0)))
        ) {
            list.add(daysText)
        }

        // elements must not be negative, since take rejects negative counts; with 2, "1 anno, 2
        // mesi e 5 giorni" becomes "1 anno e 2 mesi".
        val take = list.take(elements)

        // Three or more parts are joined with commas and " e " before the last; an empty list, for
        // example with elements 0, returns null.
        return when (take.size) {
            in 3..Int.MAX_VALUE -> "${take.take(list.take(elements).size - 1).joinToString(", ")} e ${take.last()}"
            2 -> take.joinToString(" e ")
            1 -> take.first()
            else -> null
        }
    }

    /**
     * Restituisce l'età del bambino in SETTIMANE.
     * Basato sulla data di nascita del bambino.
     */
    internal fun getWeeks(
        birthday: LocalDateTime,
        now: LocalDateTime,
    ): String {
        // An exact multiple of a week counts as the end of the previous week: 14 days gives (2, 0)
        // and "2° settimana", 15 days gives "3° settimana", and the birth day itself gives "1°
        // settimana".
        val (week, days) = getWeeksWithDays(birthday, now)
        return if (week != 0 && days <= 0) "$week° settimana" else "${week + 1}° settimana"
    }

    /**
     * Calcola l'esatto ammontare di [BabyDate] di differenza tra due date.
     */
    private fun getDifferences(
        from: LocalDateTime,
        until: LocalDateTime,
    ): BabyDate {
        // The time is dropped so both ends sit at midnight and the period counts calendar days
        // only.
        val fromToUse: LocalDateTime =
            LocalDateTime(from.year, from.month, from.dayOfMonth, 0, 0, 0, 0)
        val untilToUse: LocalDateTime =
            LocalDateTime(until.year, until.month, until.dayOfMonth, 0, 0, 0, 0)
        val fromInstant = fromToUse.toInstant(TimeZone.currentSystemDefault())
        val untilInstant = untilToUse.toInstant(TimeZone.currentSystemDefault())

        // Utilizza la funzione `periodUntil` per ottenere la differenza come una `DateTimePeriod`.

        val period: DateTimePeriod = fromInstant.periodUntil(
            untilInstant,
            TimeZone.currentSystemDefault()
        )

        // Ottieni la differenza in anni e mesi direttamente dalla `DateTimePeriod`.
        val years = period.years
        // Only years and months are taken from the period; weeks and days are recomputed from
        // dates below.
        val months = period.months

        // Sottrai anni e mesi dalla data finale per ottenere la data finale modificata.
        val intermediateDate = untilInstant
            .toLocalDateTime(TimeZone.currentSystemDefault()).date
            .minus(years, DateTimeUnit.MonthBased(12))
            .minus(months, DateTimeUnit.MonthBased(1))

        // Calcola la differenza in settimane e giorni tra la data iniziale e la data finale modificata.
        val weeks = fromInstant.toLocalDateTime(TimeZone.currentSystemDefault()).date
            .daysUntil(intermediateDate).div(7)
        // Integer division leaves a remainder below 7, which days then measures; in the trace, 10
        // to 25 January is 15 days, so 2 weeks and 1 day.
        val date = intermediateDate.minus(weeks, DateTimeUnit.WEEK)
        val days = fromInstant.toLocalDateTime(TimeZone.currentSystemDefault()).date.daysUntil(date)

        // Restituisci un oggetto BabyDate con i valori calcolati.
        return BabyDate(years, months, weeks, days)
    }

    /**
     * Calcola l'ammontare esatto in settimane e giorni
     * che intercorrono tra due date.
     */
    private fun getWeeksWithDays(
        from: LocalDateTime,
        until: LocalDateTime,
    ): Pair<Int, Int> {
        // Unlike getDifferences, the time of day is kept, so the count of whole weeks depends on
        // the hour as well as the date.
        val fromInstant = from.toInstant(TimeZone.currentSystemDefault())
        val untilInstant = until.toInstant(TimeZone.currentSystemDefault())

        // Calcola la differenza in settimane e giorni tra la data iniziale e la data finale.
        val weeks =
            fromInstant.until(untilInstant, DateTimeUnit.WEEK, TimeZone.currentSystemDefault())
                .toInt()
        // Subtracting the whole weeks from the end date leaves the remaining days, measured from
        // the birth date.
        val date = untilInstant.toLocalDateTime(TimeZone.currentSystemDefault()).date
            .minus(weeks, DateTimeUnit.WEEK)
        val days = fromInstant.toLocalDateTime(TimeZone.currentSystemDefault()).date.daysUntil(date)

        return weeks to days
    }
}
