/*
 * Pushes a fresh JSONObject onto a stack, runs the block so that String.To writes into the top
 * object, then pops and returns it; null values are skipped.
 */
package com.norleria.business.utils

import org.json.JSONObject
import java.util.ArrayDeque

/**
 * Builder to simplify construction of JSON Objects according to syntax
 * of Kotlin language with typesafe builders in mind
 * */
class JsonObjectBuilder {

    private val deque = ArrayDeque<JSONObject>()

    fun json(build: JsonObjectBuilder.() -> Unit): JSONObject {
        deque.push(JSONObject())
        this.build()
        return deque.pop()
    }

    infix fun <T> String.To(value: T?) {
        value ?: return
        deque.peek().put(this, value)
    }
}
