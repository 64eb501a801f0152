/*
 * Multipart part carrying raw bytes, with optional extra headers.
 */
package com.norleria.core.network.client.multipart

class ByteArrayPart(
    override val name: String,
    override val data: ByteArray,
    override val headers: Map<String, String> = emptyMap()
) : Part<ByteArray>
