/*
 * Two page variants sent in tracking, one for each AB value.
 */
package com.norleria.subito.business.models

enum class Page {
    A,
    B
}
