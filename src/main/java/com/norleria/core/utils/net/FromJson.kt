/*
 * Contract for building a value from a parsed JSON element; the result may be null.
 */
package com.norleria.core.utils.net

import kotlinx.serialization.json.JsonElement

interface FromJson<T> {
    fun json(jsonElement: JsonElement): T?
}
