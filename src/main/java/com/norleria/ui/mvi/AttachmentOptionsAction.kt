/*
 * Turns the fragment's attachment options call into a two-argument function value that passes the
 * attachment and callback on unchanged.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.models.ImageAttachment

internal class AttachmentOptionsAction(
  private val fragment: MVIFragment
) : (ImageAttachment, () -> Unit) -> Unit {

  override fun invoke(imageAttachment: ImageAttachment, callback: () -> Unit) {
    fragment.showAttachmentOptions(imageAttachment, callback)
  }
}
