/*
 * HTTP verbs paired with their wire names.
 */
package com.norleria.core.network.client

enum class HttpMethod(val method: String) {
    Get("GET"), Post("POST"), Put("PUT"), Delete("DELETE");

    companion object {
        fun fromName(name: String): HttpMethod {
            // Matches case-insensitively, so "get" gives Get, and an unknown name makes first
            // throw NoSuchElementException.
            return values().first { it.method.equals(name, true) }
        }
    }
}
