/*
 * Pairs each room kind with a string code; no lookup function is declared for them.
 */
package com.norleria.models.enums

enum class RoomType(val type: String) {
    Fertility(type = "fertility"),
    Pregnancy(type = "pregnancy"),
    PostPartum(type = "post_partum"),
    Direct(type = "direct"),
    Unknown(type = "unknown")
}
