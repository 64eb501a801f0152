/*
 * Maps each of the app's four HttpMethod values to the matching Ktor HttpMethod constant.
 */
package com.norleria.core.network.ktor

import com.norleria.core.network.client.HttpMethod

fun HttpMethod.toKtorHttpMethod() = when(this) {
    HttpMethod.Get -> io.ktor.http.HttpMethod.Get
    HttpMethod.Post -> io.ktor.http.HttpMethod.Post
    HttpMethod.Put -> io.ktor.http.HttpMethod.Put
    HttpMethod.Delete -> io.ktor.http.HttpMethod.Delete
}
