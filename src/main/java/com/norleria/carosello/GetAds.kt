/*
 * Holds one ad record as an immutable value: ids, image names and URLs, info image file paths and
 * tracking settings, with a toString that lists every field on its own line.
 */
package com.norleria.carosello

/**
 * The data class derives equals, hashCode and copy from all twenty properties; only the nullable
 * ones may be null.
 */
data class GetAds(
    val space_name: String,
    val ad_id: Long,
    val space_id: Long,
    val image_name: String,
    val image_url: String,
    val bubble_image_name: String?,
    val bubble_image_url: String,
    val type_name: String?,
    val name: String?,
    val campaign_name:String?,
    val tracking_clicks_url:String,
    val tracking_impressions_method:String,
    val tracking_impressions_url:String,
    val tracking_impressions_extras:String?,
    val info_image_name: String,
    val info_image_url:String,
    val info_image_file_path:String,
    val info_bubble_image_name:String?,
    val info_bubble_image_url:String?,
    val info_bubble_image_file_path:String?
) {
    /**
     * Replaces the generated one-line form with a labelled multi-line listing.
     */
    override fun toString(): String {
        // trimMargin strips each line up to its leading '|' and drops the blank first and last
        // lines, so output runs from "GetAds [" to "]"; null fields print as "null".
        return """
          |GetAds [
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
