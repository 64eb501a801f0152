/*
 * Encodes bytes as Base64 with Android's DEFAULT flags, which add line breaks.
 */
package com.norleria.core.base64

import android.util.Base64

fun ByteArray.base64(): String = Base64.encodeToString(this, Base64.DEFAULT)
