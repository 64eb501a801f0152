/*
 * Multipart part carrying a text value, with no headers by default.
 */
package com.norleria.core.network.client.multipart

class StringPart(override val name: String, override val data: String, override val headers: Map<String, String> = emptyMap()) : Part<String>
