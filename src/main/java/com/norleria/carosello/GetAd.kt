/*
 * Holds one ad's placement, image, bubble-image, tracking and info-image fields as an immutable
 * value, and prints them one per line for logging or debugging.
 */
package com.norleria.carosello

/**
 * As a data class, equality, hashCode and copy cover all twenty constructor fields; only the
 * bubble name, type, names, impression extras and the three info-bubble fields may be null.
 */
data class GetAd(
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
    val tracking_impressions_extras: String?,
    val info_image_name: String,
    val info_image_url: String,
    val info_image_file_path: String,
    val info_bubble_image_name: String?,
    val info_bubble_image_url: String?,
    val info_bubble_image_file_path: String?,
) {
    /**
     * Replaces the generated single-line toString with an indented, one-field-per-line listing.
     */
    override fun toString(): String {
        // trimMargin strips each line up to its leading pipe and drops the blank first and last
        // lines, so ad_id 42 prints as "  ad_id: 42" and null fields print as "null".
        return """
            |GetAd [
            |  space_name: $space_name
            |  ad_id: $ad_id
            |  space_id: $space_id
            |  image_name: $image_name
            |  image_url: $image_url
            |  bubble_image_name: $bubble_image_name
            |  bubble_image_url: $bubble_image_url
            |  type_name: $type_name
            |  name: $name
            |  campaign_name: $campaign_name
            |  tracking_clicks_url: $tracking_clicks_url
            |  tracking_impressions_method: $tracking_impressions_method
            |  tracking_impressions_url: $tracking_impressions_url
            |  tracking_impressions_extras: $tracking_impressions_extras
            |  info_image_name: $info_image_name
            |  info_image_url: $info_image_url
            |  info_image_file_path: $info_image_file_path
            |  info_bubble_image_name: $info_bubble_image_name
            |  info_bubble_image_url: $info_bubble_image_url
            |  info_bubble_image_file_path: $info_bubble_image_file_path
            |]
        """.trimMargin()
    }
}
