/*
 * Holds one stored image row: its name, source url and local file_path, all required. Equality and
 * hashing use all three fields, folded with multiplier 31.
 */
package com.norleria.carosello

data class Adv_images (
  val name: String,
  val url: String,
  val file_path: String
) {
  override fun toString(): String = """
  |Adv_images [
  |  name: ${name}
  |  url: ${url}
  |  file_path: ${file_path}
  |]
  """.trimMargin()

  /**
   * Two rows are equal only when name, url and file_path all match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is Adv_images) return false

    if (name != other.name) return false

    if (url != other.url) return false

    if (file_path != other.file_path) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()

    result = 31 * result + url.hashCode()

    result = 31 * result + file_path.hashCode()

    return result
  }
}
