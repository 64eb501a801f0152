/*
 * Declares the sticker contract: a list of ISticker with an optional change callback, a
 * synchronous update from database Stickers rows, and a suspending lookup of one Sticker.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.database.tables.Stickers
import com.norleria.models.domain.community.Sticker
import com.norleria.models.interfaces.ISticker
import kotlin.Unit

interface StickersRepository : ImRepository {

    var stickers: List<ISticker>

    var stickersChanged: (List<ISticker>) -> Unit
    fun updateStickers(stickers: List<Stickers>)

    /**
     * Stickers are looked up by full-name string, not by a numeric id.
     */
    suspend fun getSticker(stickerFullName: String): Either<Sticker, ObError>
}
