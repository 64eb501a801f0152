/*
 * Wraps an image that is either nothing, a URL or raw bytes, together with a counter that each
 * copyWith call raises by one. Since only that counter decides equality, two attachments holding
 * the same image compare unequal after any edit, and different images can compare equal when their
 * counters match. saveAsLocalURLWhenByteArray replaces bytes with a file path but keeps the
 * counter, so its result still equals the attachment it came from.
 */
package com.norleria.imamma.models

import com.norleria.core.io.FileRef
import com.norleria.core.io.MPFile
import com.norleria.core.io.StorageDirectoryType
import com.norleria.core.io.pathForSerialization

/**
 * Holds an attached image; equality and hash code depend only on the edit counter.
 */
data class ImageAttachment(val image: Image = Image.None, private val editCounter: Int = 0) {

  fun copyWithURL(url: String) = copy(
    image = Image.Url(url = url),
    editCounter = editCounter + 1
  )

  fun copyWithImage(imageByteArray: ByteArray) = copy(
    image = Image.ByteArray(imageByteArray = imageByteArray),
    editCounter = editCounter + 1
  )

  fun copyWithoutImage() = copy(
    image = Image.None,
    editCounter = editCounter + 1
  )

  /**
   * Writes to a file named by filename in internal storage only when the image is bytes; for None
   * or Url images this same instance is returned.
   */
  fun saveAsLocalURLWhenByteArray(filename: String): ImageAttachment {
    return if (image is Image.ByteArray) {
      val file: MPFile = FileRef(
        dir = StorageDirectoryType.Internal,
        fileName = filename
          )
      file.write(image.imageByteArray)
      copy(image = Image.Url(url = pathForSerialization(file)))
    } else this
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ImageAttachment

    return editCounter == other.editCounter
  }

  override fun hashCode(): Int {
    return editCounter
  }

  /**
   * Yields the URL only for Url images; None and byte images give null.
   */
  fun imageUrl(): String? {
    return when (image) {
      is Image.Url -> image
      else -> null
    }?.url
  }

  sealed class Image {

    object None : Image()

    data class Url(val url: String) : Image() {

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Url) return false

        if (url != other.url) return false

        return true
      }

      override fun hashCode(): Int {
        return url.hashCode()
      }

      override fun toString(): String {
        return "Url(url=$url)"
      }
    }

    data class ByteArray(val imageByteArray: kotlin.ByteArray) : Image() {

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByteArray) return false

        if (!imageByteArray.contentEquals(other.imageByteArray)) return false

        return true
      }

      override fun hashCode(): Int {
        return imageByteArray.contentHashCode()
      }

      override fun toString(): String {
        return "ByteArray(imageByteArray=${imageByteArray.contentToString()})"
      }
    }

    companion object {

      /**
       * A null or empty URL gives None and a non-empty one gives Url.
       */
      fun imageFromUrl(url: String?): Image = url
        ?.let { if (it.isNotEmpty()) Url(it) else null }
        ?: None
    }
  }
}
