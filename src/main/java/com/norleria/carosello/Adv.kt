/*
 * Holds one advertisement as an immutable value: its space, the ad and image identifiers, the
 * image and bubble-image URLs, and the click and impression tracking endpoints. Equality and
 * hashing compare all fourteen fields, so two records match only when every value matches. That
 * makes them usable as set members or map keys, and toString prints each field on its own line for
 * logs.
 */
package com.norleria.carosello

/**
 * The five nullable fields (bubble_image_name, type_name, name, campaign_name,
 * tracking_impressions_extras) may be absent, while every other value, including both image URLs
 * and all tracking fields, must be given at construction.
 */
data class Adv (
  val space_name: String,
  val ad_id: Long,
  val space_id: Long,
  val image_name: String,
  val image_url: String,
  val bubble_image_name: String?,
  val bubble_image_url: String,
  val type_name: String?,
  val name: String?,
  val campaign_name: String?,
  val tracking_clicks_url: String,
  val tracking_impressions_method: String,
  val tracking_impressions_url: String,
  val tracking_impressions_extras: String?
) {
  /**
   * trimMargin drops everything up to and including each leading pipe and removes the first and
   * last blank lines, so the text starts with "Adv [" and each field is indented two spaces.
   */
  override fun toString(): String = """
  |Adv [
  |  space_name: ${space_name}
  |  ad_id: ${ad_id}
  |  space_id: ${space_id}
  |  image_name: ${image_name}
  |  image_url: ${image_url}
  |  bubble_image_name: ${bubble_image_name}
  |  bubble_image_url: ${bubble_image_url}
  |  type_name: ${type_name}
  |  name: ${name}
  |  campaign_name: ${campaign_name}
  |  tracking_clicks_url: ${tracking_clicks_url}
  |  tracking_impressions_method: ${tracking_impressions_method}
  |  tracking_impressions_url: ${tracking_impressions_url}
  |  tracking_impressions_extras: ${tracking_impressions_extras}
  |]
  """.trimMargin()

  /**
   * Identity is checked first as a shortcut, then fields are compared in declaration order,
   * stopping at the first mismatch; a null optional field equals only another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is Adv) return false

    if (space_name != other.space_name) return false

    if (ad_id != other.ad_id) return false

    if (space_id != other.space_id) return false

    if (image_name != other.image_name) return false

    if (image_url != other.image_url) return false

    if (bubble_image_name != other.bubble_image_name) return false

    if (bubble_image_url != other.bubble_image_url) return false

    if (type_name != other.type_name) return false

    if (name != other.name) return false

    if (campaign_name != other.campaign_name) return false

    if (tracking_clicks_url != other.tracking_clicks_url) return false

    if (tracking_impressions_method != other.tracking_impressions_method) return false

    if (tracking_impressions_url != other.tracking_impressions_url) return false

    if (tracking_impressions_extras != other.tracking_impressions_extras) return false

    return true
  }

  /**
   * Each field is folded in declaration order with multiplier 31, so equal records always give
   * equal hashes; Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = space_name.hashCode()

    result = 31 * result + ad_id.hashCode()

    result = 31 * result + space_id.hashCode()

    result = 31 * result + image_name.hashCode()

    result = 31 * result + image_url.hashCode()

    // A null optional field adds 0, so a null bubble_image_name leaves result at 31 times its
    // previous value.
    result = 31 * result + (bubble_image_name?.hashCode() ?: 0)

    result = 31 * result + bubble_image_url.hashCode()

    result = 31 * result + (type_name?.hashCode() ?: 0)

    result = 31 * result + (name?.hashCode() ?: 0)

    result = 31 * result + (campaign_name?.hashCode() ?: 0)

    result = 31 * result + tracking_clicks_url.hashCode()

    result = 31 * result + tracking_impressions_method.hashCode()

    result = 31 * result + tracking_impressions_url.hashCode()

    result = 31 * result + (tracking_impressions_extras?.hashCode() ?: 0)

    return result
  }
}
