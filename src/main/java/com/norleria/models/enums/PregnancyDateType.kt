/*
 * Pairs the ways a pregnancy can be dated with codes; fromType reads them back.
 */
package com.norleria.models.enums

enum class PregnancyDateType(val type: String)
{
    LastPeriod("last_period"),
    ConceptionDate("conception_date"),
    /**
     * DeliveryDate's code carries a by_ prefix, unlike its name, so lookups must use
     * by_delivery_date.
     */
    DeliveryDate("by_delivery_date"),
    Unknown("unknown");

    companion object {
        fun fromType(type: String): PregnancyDateType {
            return when(type.lowercase())
            {
                "last_period" -> LastPeriod
                "conception_date" -> ConceptionDate
                "by_delivery_date" -> DeliveryDate
                else -> { Unknown }
            }
        }
    }
}
