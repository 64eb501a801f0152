/*
 * Turns a Page into the string sent in the request, and maps each AB variant onto its Page.
 */
@file:JvmName("PageKt")

package com.norleria.subito.business.models

import com.norleria.core.abba.AB

fun Page.value(): String {
    return when (this) {
        Page.A -> "A"
        Page.B -> "B"
    }
}

fun AB.page(): Page {
    return when (this) {
        AB.A -> Page.A
        AB.B -> Page.B
    }
}
