/*
 * Plain holder pairing a sticker and its pack with a full name string.
 */
package com.norleria.database.tables

import com.norleria.models.domain.community.Sticker
import com.norleria.models.domain.community.StickerPack

data class Stickers(
    val stickerFullName: String,
    val stickerPack: StickerPack,
    val sticker: Sticker
)
