/*
 * Sort orders for question lists, matching BusinessQnaOrder one to one.
 */
package com.norleria.imamma.community.enums

enum class QnaOrder {
    Recent,
    Popular
}
