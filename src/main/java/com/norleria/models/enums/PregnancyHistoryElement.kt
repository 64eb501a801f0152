/*
 * Lists the sections of a pregnancy history as plain constants.
 */
package com.norleria.models.enums

enum class PregnancyHistoryElement
{
    BirthList,
    Photos,
    Ecographies,
    Weights,
    Contractions,
    Exams
}
