/*
 * Loads the sticker packs of the chat.
 */
package com.norleria.network.api

import com.norleria.models.domain.community.StickerPack
import retrofit2.Call
import retrofit2.http.GET

interface StickersApi {

    @GET("v1/chat/stickers")
    fun getChatStickers(): Call<List<StickerPack>>
}
