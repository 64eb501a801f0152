/*
 * Common shape of a multipart part: a field name, a typed payload and headers.
 */
package com.norleria.core.network.client.multipart

interface Part<T> {
    val name: String
    val data: T
    val headers: Map<String, String>
}
