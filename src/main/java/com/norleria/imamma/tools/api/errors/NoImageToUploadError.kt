/*
 * Singleton error returned when a child has no URI part to upload.
 */
package com.norleria.imamma.tools.api.errors

import com.norleria.core.errors.KTError

object NoImageToUploadError : KTError
