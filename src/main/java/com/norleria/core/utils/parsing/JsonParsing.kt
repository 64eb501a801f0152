/*
 * Parses raw bytes into kotlinx JSON trees: the bytes are decoded as UTF-8 text, parsed with the
 * default Json instance, then narrowed to an object or an array.
 */
package com.norleria.core.utils.parsing

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

internal fun ByteArray.jsonElement(): JsonElement = Json.decodeFromString(decodeToString())

/**
 * Throws if the top-level element is not an object; jsonArray behaves the same way for arrays.
 */
internal fun ByteArray.jsonObject(): JsonObject = jsonElement().jsonObject

internal fun ByteArray.jsonArray(): JsonArray = jsonElement().jsonArray
