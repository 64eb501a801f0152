/*
 * Holds a postcard's type, its image, title and description resource ids, and optional data.
 */
package com.norleria.models.domain.pregnancy

class PostcardModel(
    val type: Int,
    val imageRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val data: String = ""
)
