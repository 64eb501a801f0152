/*
 * Turns a child's stored image path into an image attachment, treating a missing or empty path as
 * no image.
 */
package com.norleria.imamma.tools.models.business

import com.norleria.core.io.pathForDeserialization
import com.norleria.imamma.models.ImageAttachment

fun Child.imageAttachment(): ImageAttachment =
              if(image == null) ImageAttachment(ImageAttachment.Image.None) else {
                  // Only a non-empty path is passed through pathForDeserialization before it
                  // becomes a Url image.
                  if(image.isNotEmpty()) ImageAttachment(ImageAttachment.Image.Url(pathForDeserialization(image)))
                  else ImageAttachment(ImageAttachment.Image.None)
              }
