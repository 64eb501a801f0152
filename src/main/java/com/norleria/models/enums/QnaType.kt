/*
 * Two constants, Popular and Recent, with no codes or parsing.
 */
package com.norleria.models.enums

enum class QnaType {
    Popular,
    Recent
}
