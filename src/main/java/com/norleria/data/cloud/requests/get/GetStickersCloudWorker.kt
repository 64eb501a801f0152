/*
 * Downloads the chat sticker packs, turns each sticker into one Stickers row tied to its pack,
 * replaces the whole local sticker table with these rows and hands the stored result to the
 * repository. An unsuccessful response or a null body makes the worker retry and leaves the table
 * untouched.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.StickersRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.database.tables.Stickers
import com.norleria.network.api.StickersApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetStickersCloudWorker(context: Context, parameters: WorkerParameters) :
    ImCloudWorker(context, parameters), KoinComponent {

    override var failOnConstraints = false

    /**
     * Empty, so no registration or authentication check gates this request, which also sends no
     * token.
     */
    override val constraints = emptyList<() -> Boolean>()

    private val stickersApi: StickersApi by inject()

    private val stickersRepository: StickersRepository by inject()

    override suspend fun execute(): Result {
        val response = stickersApi.getChatStickers().suspendExecute()

        if (!response.isSuccessful) {
            errorFromResponse(response)
            return Result.retry()
        }

        val stickerPacks = response.body() ?: return Result.retry()

        // Two packs holding 3 and 2 stickers give 5 rows, each carrying its own pack.
        val stickers = stickerPacks
            .flatMap { pack ->
                pack.stickers
                    .map { sticker -> Stickers(sticker.fullName, pack, sticker) }
            }

        // Clearing first drops stickers the server no longer lists; an empty pack list therefore
        // empties the table.
        database.stickers.clear()
        database.stickers.insert(stickers.toTypedArray())

        stickersRepository.updateStickers(database.stickers.getAll())

        return Result.success()
    }
}
