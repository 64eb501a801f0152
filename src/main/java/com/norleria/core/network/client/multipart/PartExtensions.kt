/*
 * Builders with nullable receivers that turn optional values into multipart parts, or into null
 * when the value is null, so that callers can skip absent fields.
 */
package com.norleria.core.network.client.multipart

import com.norleria.core.network.client.imageHeaders

fun Number?.part(
    name: String
) = if (this == null) null
else NumberPart(
    name = name,
    data = this
)

fun String?.part(
    name: String
) = if (this == null) null
else StringPart(
    name = name,
    data = this
)

/**
 * Image parts attach the shared imageHeaders.
 */
fun ByteArray?.imagePart(
    name: String
) = if (this == null) null
else ByteArrayPart(
    name = name,
    data = this,
    headers = imageHeaders
)

fun String?.imageUriPart(
    name: String
) = if (this == null) null
else UriPart(
    name = name,
    data = this,
    headers = imageHeaders
)
