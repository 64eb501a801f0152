/*
 * Turns the type strings of weekly pregnancy texts into constants; fromType matches them without
 * regard to case and returns Unknown for any string it does not know.
 */
package com.norleria.models.enums

enum class PregnancyWeekTextType(val type: String) {
    Mother(type = "mamma"),
    Child(type = "bambino"),
    Activities(type = "attivita"),
    Suggestions(type = "curiosita"),
    Unknown(type = "unknown");

    companion object {

        /**
         * Input "Bambino" is lowercased to "bambino" and yields Child.
         */
        fun fromType(type: String): PregnancyWeekTextType {
            return when (type.lowercase()) {
                Child.type -> Child
                Mother.type -> Mother
                Activities.type -> Activities
                Suggestions.type -> Suggestions
                else -> Unknown
            }
        }
    }

}
