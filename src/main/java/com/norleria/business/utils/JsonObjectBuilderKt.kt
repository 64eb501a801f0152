/*
 * Top-level shortcut that builds one JSONObject with a new JsonObjectBuilder.
 */
@file:JvmName("JsonObjectBuilderKt")

package com.norleria.business.utils

import org.json.JSONObject

fun json(build: JsonObjectBuilder.() -> Unit): JSONObject = JsonObjectBuilder().json(build)
