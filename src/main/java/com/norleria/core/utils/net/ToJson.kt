/*
 * Contract for types that serialize themselves into a JSON string.
 */
package com.norleria.core.utils.net

interface ToJson {
    fun json(): String
}
