/*
 * Wraps the birth-list network API as a repository that returns `Either` results: the success side
 * carries the parsed body, and the error side carries an `ObError`. Every method follows the same
 * sequence. It runs the base-class `proceed()` guard, builds a call with `token()`, runs it
 * through `suspendExecute`, and turns a non-successful response or a null body into an error. Each
 * method runs on `Dispatchers.Main`. The page-creating, page-updating and thank-adding methods
 * also record `Tool.PregnancyPage` as last used through `ToolsRepository`.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.NullBody
import com.norleria.commons.models.ObError
import com.norleria.commons.suspendExecute
import com.norleria.commons.toSeconds
import com.norleria.commons.utils.Either
import com.norleria.data.BirthListRepository
import com.norleria.data.ToolsRepository
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.birthlist.PregnancyPage
import com.norleria.models.domain.birthlist.Thank
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.PregnancyPageTheme
import com.norleria.models.enums.Tool
import com.norleria.network.api.BirthListApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime

internal class BirthListRepositoryImpl : AbsImRepository(),
    BirthListRepository {

    /**
     * Both dependencies come from Koin's lazy `inject()`, so they are resolved on first access
     * rather than at construction.
     */
    private val birthListApi: BirthListApi by inject()
    private val toolsRepository: ToolsRepository by inject()

    /**
     * Empty, so no setup has to run before the other methods are called.
     */
    override suspend fun init() {
    }

    override suspend fun getPage(pregnancy: Pregnancy?): Either<PregnancyPage, ObError> = withContext(Dispatchers.Main) {
        // If the guard fails, the method returns at once and no request is made.
        if (!proceed()) return@withContext error(proceedError())

        val page = birthListApi.getPage(token(), pregnancy?.serverId)
        val pageResponse = page.suspendExecute()

        if (!pageResponse.isSuccessful) return@withContext error(pageResponse)

        // A successful response with no body still counts as a failure and becomes `NullBody`.
        val body = pageResponse.body() ?: return@withContext error(NullBody)

        success(body)
    }

    /**
     * A null pregnancy sends a null `serverId`. The theme is sent as its `color` value.
     */
    override suspend fun createPage(pregnancy: Pregnancy?,
                                    theme: PregnancyPageTheme,
                                    birthListUrl: String?,
                                    allowThanks: Boolean): Either<PregnancyPage, ObError> = withContext(Dispatchers.Main) {
        if (!proceed()) return@withContext error(proceedError())

        val createPageAnswer =
            birthListApi.createPage(token(), pregnancy?.serverId, theme.color, birthListUrl, allowThanks)
        val pageAnswerResponse = createPageAnswer.suspendExecute()

        // This runs before the success check, so even a failed request is recorded as a use of the
        // page tool.
        toolsRepository.saveLastUsed(Tool.PregnancyPage)

        if (!pageAnswerResponse.isSuccessful) return@withContext error(pageAnswerResponse)

        val pageAnswer = pageAnswerResponse.body() ?: return@withContext error(NullBody)

        success(pageAnswer)
    }

    /**
     * Each nullable argument is forwarded as null when absent. For example, a null theme sends a
     * null color, and a null date-time sends no seconds value.
     */
    override suspend fun updatePage(pregnancy: Pregnancy?,
                                    theme: PregnancyPageTheme?,
                                    birthListUrl: String?,
                                    active: Boolean?,
                                    allowThanks: Boolean?,
                                    otpConfirmedDateTime: LocalDateTime?): Either<PregnancyPage, ObError> = withContext(Dispatchers.Main) {
        if (!proceed()) return@withContext error(proceedError())

        val createPageAnswer =
            birthListApi.updatePage(token(),
                                    pregnancy?.serverId,
                                    theme?.color,
                                    birthListUrl,
                                    active,
                                    allowThanks,
                                    otpConfirmedDateTime?.toSeconds(true))
        val pageAnswerResponse = createPageAnswer.suspendExecute()

        // As in `createPage`, this is recorded whether or not the update succeeded.
        toolsRepository.saveLastUsed(Tool.PregnancyPage)

        if (!pageAnswerResponse.isSuccessful) return@withContext error(pageAnswerResponse)

        val pageAnswer = pageAnswerResponse.body() ?: return@withContext error(NullBody)

        success(pageAnswer)
    }

    /**
     * The comment text is sent as given. The returned `Thank` comes from the response body.
     */
    override suspend fun addThank(pregnancy: Pregnancy?, comment: String): Either<Thank, ObError> = withContext(Dispatchers.Main) {
        if (!proceed()) return@withContext error(proceedError())

        val addThank = birthListApi.addThank(token(), pregnancy?.serverId, comment)
        val thankResponse = addThank.suspendExecute()

        toolsRepository.saveLastUsed(Tool.PregnancyPage)

        if (!thankResponse.isSuccessful) return@withContext error(thankResponse)

        val thank = thankResponse.body() ?: return@withContext error(NullBody)

        success(thank)
    }

    /**
     * Only `thank.id` is sent. Unlike the other write methods, this one does not record tool use.
     * An `Empty` body is still required, and a null body is reported as `NullBody`.
     */
    override suspend fun deleteThank(thank: Thank): Either<Empty, ObError> = withContext(Dispatchers.Main) {
        if (!proceed()) return@withContext error(proceedError())

        val deleteThank = birthListApi.deleteThank(token(), thank.id)
        val deleteThankResponse = deleteThank.suspendExecute()

        if (!deleteThankResponse.isSuccessful) return@withContext error(deleteThankResponse)

        val empty = deleteThankResponse.body() ?: return@withContext error(NullBody)

        success(empty)
    }

}
