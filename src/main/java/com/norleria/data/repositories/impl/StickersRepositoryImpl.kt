/*
 * Turns stored sticker rows into one flat list in which each pack is followed by its stickers, and
 * sends that list to the stickersChanged callback whenever it is replaced. init reads every row
 * from the database and passes them to updateStickers, which groups and flattens them. getSticker
 * does a single lookup by full name.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.RecordNotFound
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.data.StickersRepository
import com.norleria.data.repositories.AbsImRepository
import com.norleria.database.tables.Stickers
import com.norleria.models.domain.community.Sticker
import com.norleria.models.domain.community.StickerPack
import com.norleria.models.interfaces.ISticker

class StickersRepositoryImpl : AbsImRepository(), StickersRepository {
    override var stickersChanged: (List<ISticker>) -> Unit = {}
    override var stickers: List<ISticker> = emptyList()
        set(value) {
            field = value
            stickersChanged.invoke(value)
        }

    override suspend fun init() {
        val allStickers = database.stickers.getAll()
        updateStickers(allStickers)
    }

    override fun updateStickers(stickers: List<Stickers>) {
        // toSet merges packs that are equal as StickerPack values, but the filter below matches
        // rows by pack name only.
        val packs = stickers.map { it.stickerPack }.toSet()
        val map = mutableMapOf<StickerPack, List<Sticker>>()
        packs.forEach { pack ->
            val stickers = stickers
                .filter { it.stickerPack.name.contentEquals(pack.name) }
                .map { it.sticker }
            map[pack] = stickers
        }
        val newList = mutableListOf<ISticker>()
        map.forEach { (pack, stickers) ->
            newList.add(pack)
            newList.addAll(stickers)
        }
        // Assigning the property runs the custom setter, so listeners get the rebuilt list.
        this.stickers = newList
    }

    override suspend fun getSticker(stickerFullName: String): Either<Sticker, ObError> {
        // Both a missing row and a row with a null sticker end in RecordNotFound.
        return database.stickers.get(stickerFullName)?.sticker?.let { sticker ->
            success(sticker)
        } ?: error(RecordNotFound)
    }
}
