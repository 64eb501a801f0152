/*
 * Builders for header pairs, plus a header map for sending an image with a fixed filename.
 */
package com.norleria.core.network.client

fun contentType(value: String) = "Content-Type" to value
fun contentDisposition(value: String) = "Content-Disposition" to value

val contentTypeImageAll = contentType("image/*")
val imageHeaders = mapOf(contentTypeImageAll, contentDisposition("filename=image"))
