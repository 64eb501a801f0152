/*
 * Sends a locally stored pregnancy to the server as an edit and writes the server's copy back into
 * the local database and the shared repository. The worker declares network, registration and
 * authentication as its constraints. executeForObject loads the row by its local id and calls the
 * edit endpoint with the current token. On a successful response it stores every returned field,
 * then reloads the repository's list and current pregnancy. A missing row or a field-validation
 * error ends the work as a failure; other failures ask WorkManager to retry.
 */
package com.norleria.data.cloud.requests.edit

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.EditPregnancyAssumedDeliveryDateNotInteger
import com.norleria.models.domain.error.EditPregnancyDateTypeNotAString
import com.norleria.models.domain.error.EditPregnancyEcographyRedatingNotInteger
import com.norleria.models.domain.error.EditPregnancyEndedDateNotInteger
import com.norleria.models.domain.error.EditPregnancyEndedNotABoolean
import com.norleria.models.domain.error.EditPregnancyEndedReasonNotAString
import com.norleria.models.domain.error.EditPregnancyFirstChildNameNotAString
import com.norleria.models.domain.error.EditPregnancyFixedDeliveryDateNotInteger
import com.norleria.models.domain.error.EditPregnancyGenreNotAString
import com.norleria.models.domain.error.EditPregnancyInvalidDateType
import com.norleria.models.domain.error.EditPregnancyInvalidEndedReason
import com.norleria.models.domain.error.EditPregnancyInvalidGenre
import com.norleria.models.domain.error.EditPregnancyInvalidType
import com.norleria.models.domain.error.EditPregnancySecondChildNameNotAString
import com.norleria.models.domain.error.EditPregnancyStartDateNotInteger
import com.norleria.models.domain.error.EditPregnancyTypeNotAString
import com.norleria.network.api.PregnancyApi
import org.koin.core.component.inject

/**
 * Classe responsável por executar a requisição HTTP de edição de uma gestação no servidor.
 *
 * @param appContext Se refere ao contexto global da aplicação.
 * @param params Se refere aos parâmetros do Worker.
 */
class EditPregnancyCloudWorker(appContext: Context, params: WorkerParameters) :
    ImCloudSendWorker(appContext, params) {
    /**
     * Propriedade que baseia quais restrições devem ser avaliadas no momento da criação dos
     * requests.
     */
    override val constraints = listOf(this::connectedToNetwork, this::registered,
        this::authenticated)

    /**
     * Propriedade lateral para acessar o repositório de gestações globais através da injeção do mesmo.
     */
    private val pregnancyRepository: PregnancyRepository by inject()

    /**
     * Referência para a interface responsável por realizar as requisições HTTP.
     */
    private val pregnancyApi: PregnancyApi by inject()

    /**
     * Função responsável por realizar a requisição HTTP para edição de dados na plataforma através
     * do enfileiramento da mesma.
     *
     * @param id Se refere ao identificador local da gestação.
     * @return Worker.Result
     */
    override suspend fun executeForObject(id: Long): Result {
        // If no local row exists for the id, no request is sent and the work fails, because
        // retrying cannot make the row appear.
        return database.pregnancies.get(id)?.let { pregnancy ->
            pregnancyApi.editPregnancy(token(), pregnancy).suspendExecute().run {
                // The success path needs a body to copy from. For example, a successful status
                // with a null body falls through to retry, so the same edit is sent again on a
                // later run.
                if (isSuccessful) {
                    // Every field, including serverId, is overwritten with the server's values.
                    // The local row therefore mirrors what the server accepted, not what was sent,
                    // while the row stays keyed by the local id.
                    this.body()?.let { p ->
                        this@EditPregnancyCloudWorker.database.pregnancies.serverUpdated(
                            id,
                            p.serverId,
                            p.ended,
                            p.startDateSeconds,
                            p.endDateSeconds,
                            p.ecographyRedatingDays,
                            p.assumedDeliveryDateSeconds,
                            p.fixedDeliveryDateSeconds,
                            p.nameFirstChild,
                            p.nameSecondChild,
                            p.startDateType,
                            p.pregnancyType,
                            p.childGenre,
                            p.endReason
                        )
                        // This must run after serverUpdated so that getAll reads the row already
                        // holding the server values. Reordering it would leave the repository with
                        // the pre-response data.
                        this@EditPregnancyCloudWorker.pregnancyRepository.pregnancies =
                            this@EditPregnancyCloudWorker.database.pregnancies.getAll()
                        // The current pregnancy is re-read from the database rather than kept from
                        // before. An edit such as changing the ended fields can alter what this
                        // query returns.
                        this@EditPregnancyCloudWorker.pregnancyRepository.currentPregnancy =
                            this@EditPregnancyCloudWorker.database.pregnancies.getCurrentPregnancy()
                        // Success is reported only after both the database row and the repository
                        // have been refreshed.
                        Result.success()
                    } ?: Result.retry()
                } else {
                    // Erros de validação não se resolvem com nova tentativa
                    when (errorFromResponse(this)) {
                        is EditPregnancyStartDateNotInteger, is EditPregnancyDateTypeNotAString,
                            is EditPregnancyInvalidDateType, is EditPregnancyEcographyRedatingNotInteger,
                            is EditPregnancyAssumedDeliveryDateNotInteger,
                            is EditPregnancyFixedDeliveryDateNotInteger, is EditPregnancyTypeNotAString,
                            is EditPregnancyInvalidType, is EditPregnancyGenreNotAString,
                            is EditPregnancyInvalidGenre, is EditPregnancyFirstChildNameNotAString,
                            is EditPregnancySecondChildNameNotAString, is EditPregnancyEndedNotABoolean,
                            is EditPregnancyEndedDateNotInteger, is EditPregnancyEndedReasonNotAString,
                            is EditPregnancyInvalidEndedReason -> Result.failure()
                        else -> Result.retry()
                    }
                }
            }
        } ?: Result.failure()
    }
}
