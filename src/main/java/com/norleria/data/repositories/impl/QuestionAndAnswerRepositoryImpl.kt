/*
 * Sends question and answer actions to a remote API and returns each result as an Either holding
 * either the decoded body or an ObError. Every public call runs in the main dispatcher, usually
 * checks proceed() first, sends the request with token() and suspendExecute, and maps the reply to
 * one of three outcomes: success, NullBody or error. Adding or answering a question has a
 * fallback: when proceed() refuses or the server rejects the request, the text is inserted into
 * the local saved-question or saved-answer table. The in-memory lists of saved rows are filled
 * only by init(), and each assignment reports the new list through its change callback.
 */
package com.norleria.data.repositories.impl

import android.content.Context
import android.net.Uri
import com.norleria.commons.NullBody
import com.norleria.commons.models.ObError
import com.norleria.commons.suspendExecute
import com.norleria.commons.utils.Either
import com.norleria.data.QuestionsAndAnswerRepository
import com.norleria.data.getFileBytes
import com.norleria.data.repositories.AbsImRepository
import com.norleria.database.tables.SavedAnswer
import com.norleria.database.tables.SavedQuestion
import com.norleria.models.domain.dashboard.Question
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.qna.Answer
import com.norleria.network.api.QuestionsAndAnswersApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.get
import org.koin.core.component.inject

class QuestionAndAnswerRepositoryImpl : AbsImRepository(), QuestionsAndAnswerRepository {

    /**
     * Koin's inject() is lazy, so the API client is looked up on first use rather than at
     * construction.
     */
    private val questionsAndAnswersApi: QuestionsAndAnswersApi by inject()

    /**
     * The default does nothing, and assigning a new listener does not replay the current list, so
     * it only hears later assignments; set it before init() to see the first load.
     */
    override var savedQuestionsChanged: ((List<SavedQuestion>) -> Unit) = {}
    /**
     * Every assignment calls savedQuestionsChanged with the new list. Rows inserted by
     * saveQuestion do not reach this list until init() runs again.
     */
    override var savedQuestions: List<SavedQuestion> = listOf()
        set(value) {
            field = value
            savedQuestionsChanged(field)
        }

    override var savedAnswersChanged: ((List<SavedAnswer>) -> Unit) = {}
    /**
     * Follows the same rule as savedQuestions: every assignment calls savedAnswersChanged, and
     * saveAnswer inserts never update this list.
     */
    override var savedAnswers: List<SavedAnswer> = listOf()
        set(value) {
            field = value
            savedAnswersChanged(field)
        }

    /**
     * Assigns questions before answers, so each change callback fires once per call. Calling it
     * again picks up rows saved since the last load.
     */
    override suspend fun init() {
        savedQuestions = database.savedQuestions.getAll()
        savedAnswers = database.savedAnswers.getAll()
    }

    /**
     * Example: with proceed() false and a null imageUri, nothing is sent, the text is stored as a
     * SavedQuestion, and the proceedError() value is returned.
     */
    override suspend fun addQuestion(question: String, imageUri: Uri?): Either<Question, ObError> =
        withContext(Dispatchers.Main) {
            if (!proceed()) {
                // Keep the question in the local database when it cannot be sent
                saveQuestion(question = question)
                return@withContext error(proceedError())
            }

            // Built only when a Uri is given; otherwise image is null in the API call.
            val imagePart = imageUri?.let {
                // Context is taken from Koin at call time and is used only to read the Uri's
                // bytes.
                val context: Context = get()
                getFileBytes(context, it).let { bytes ->
                    val body = bytes.toRequestBody("image/jpeg".toMediaTypeOrNull(), 0, bytes.size)

                    // The part goes under form field "image" with file name "picture".
                    MultipartBody.Part.createFormData("image", "picture", body)
                }
            }

            val questionMediaType = "text/plain".toMediaTypeOrNull()
            val questionBody = question.toRequestBody(questionMediaType)

            val response = questionsAndAnswersApi.addQuestion(
                token = token(),
                question = questionBody,
                image = imagePart
            ).suspendExecute()

            if (response.isSuccessful) {
                // When a successful reply has no body, the early return inside the elvis yields
                // NullBody, and the question is not saved in that case.
                return@withContext success(response.body() ?: return@withContext error(NullBody))
            } else {
                // Any unsuccessful HTTP reply stores the question locally before returning the
                // error, as when proceed() refuses.
                saveQuestion(question = question)

                return@withContext error(response)
            }
        }

    /**
     * Read-only calls like this have no local fallback: a proceed() refusal and an HTTP failure
     * both go straight to error.
     */
    override suspend fun getQuestion(questionId: Long): Either<Question, ObError> =
        withContext(Dispatchers.Main) {
            if (!proceed()) {
                return@withContext error(proceedError())
            }

            val response = questionsAndAnswersApi.getQuestion(
                token = token(),
                questionId = questionId
            ).suspendExecute()

            if (response.isSuccessful) {
                return@withContext success(response.body() ?: return@withContext error(NullBody))
            } else {
                return@withContext error(response)
            }
        }

    /**
     * Works like addQuestion. The answer is stored with its questionId when it cannot be sent or
     * is rejected, but not when a successful reply has an empty body.
     */
    override suspend fun answerQuestion(questionId: Long, answer: String): Either<Answer, ObError> =
        withContext(Dispatchers.Main) {
            if (!proceed()) {
                // Keep the answer in the local database when it cannot be sent
                saveAnswer(questionId = questionId, answer = answer)
                return@withContext error(proceedError())
            }

            val response = questionsAndAnswersApi.answerQuestion(
                token = token(),
                questionId = questionId,
                answer = answer
            ).suspendExecute()

            if (response.isSuccessful) {
                return@withContext success(response.body() ?: return@withContext error(NullBody))
            } else {
                saveAnswer(questionId = questionId, answer = answer)

                return@withContext error(response)
            }
        }

    /**
     * Returns Empty on success and touches no local table, so saved answers for this questionId
     * remain.
     */
    override suspend fun deleteQuestion(questionId: Long): Either<Empty, ObError> =
        withContext(Dispatchers.Main) {
            if (!proceed()) {
                return@withContext error(proceedError())
            }

            val response = questionsAndAnswersApi.deleteQuestion(
                token = token(),
                questionId = questionId
            ).suspendExecute()

            if (response.isSuccessful) {
                return@withContext success(response.body() ?: return@withContext error(NullBody))
            } else {
                return@withContext error(response)
            }
        }

    /**
     * The reason is passed through unchanged; nothing here checks it for blank text.
     */
    override suspend fun reportQuestion(questionId: Long, reason: String): Either<Empty, ObError> =
        withContext(Dispatchers.Main) {
            if (!proceed()) {
                return@withContext error(proceedError())
            }

            val response = questionsAndAnswersApi.reportQuestion(
                token = token(),
                questionId = questionId,
                reason = reason
            ).suspendExecute()

            if (response.isSuccessful) {
                return@withContext success(response.body() ?: return@withContext error(NullBody))
            } else {
                return@withContext error(response)
            }
        }

    /**
     * Passes both ids and the reason straight to the API with the same three-way result mapping.
     */
    override suspend fun reportAnswer(
        questionId: Long,
        answerId: Long,
        reason: String
    ): Either<Empty, ObError> =
        withContext(Dispatchers.Main) {
            if (!proceed()) {
                return@withContext error(proceedError())
            }

            val response = questionsAndAnswersApi.reportAnswer(
                token = token(),
                questionId = questionId,
                answerId = answerId,
                reason = reason
            ).suspendExecute()

            if (response.isSuccessful) {
                return@withContext success(response.body() ?: return@withContext error(NullBody))
            } else {
                return@withContext error(response)
            }
        }

    /**
     * Calls the shared getAnswers endpoint with findBy "popular" and no date. getRecentAnswers
     * uses the same endpoint with "recent" and a start time.
     */
    override suspend fun getPopularAnswers(questionId: Long): Either<List<Answer>, ObError> =
        withContext(Dispatchers.Main) {
            if (!proceed()) {
                return@withContext error(proceedError())
            }

            val response = questionsAndAnswersApi.getAnswers(
                token = token(),
                questionId = questionId,
                findBy = "popular"
            ).suspendExecute()

            if (response.isSuccessful) {
                return@withContext success(response.body() ?: return@withContext error(NullBody))
            } else {
                return@withContext error(response)
            }
        }

    /**
     * fromDateSeconds is forwarded as an Int of seconds without conversion.
     */
    override suspend fun getRecentAnswers(
        questionId: Long,
        fromDateSeconds: Int
    ): Either<List<Answer>, ObError> =
        withContext(Dispatchers.Main) {
            if (!proceed()) {
                return@withContext error(proceedError())
            }

            val response = questionsAndAnswersApi.getAnswers(
                token = token(),
                questionId = questionId,
                findBy = "recent",
                fromDateSeconds = fromDateSeconds
            ).suspendExecute()

            if (response.isSuccessful) {
                return@withContext success(response.body() ?: return@withContext error(NullBody))
            } else {
                return@withContext error(response)
            }
        }

    /**
     * This call and getRecentQuestions never call proceed(), so the request is always sent with
     * whatever token() returns.
     */
    override suspend fun getPopularQuestions(): Either<List<Question>, ObError> =
        withContext(Dispatchers.Main) {
            val response = questionsAndAnswersApi.getQuestions(
                token = token(),
                findBy = "popular"
            ).suspendExecute()

            if (response.isSuccessful) {
                return@withContext success(response.body() ?: return@withContext error(NullBody))
            } else {
                return@withContext error(response)
            }
        }

    override suspend fun getRecentQuestions(fromDateSeconds: Int): Either<List<Question>, ObError> =
        withContext(Dispatchers.Main) {
            val response = questionsAndAnswersApi.getQuestions(
                token = token(),
                findBy = "recent",
                fromDateSeconds = fromDateSeconds
            ).suspendExecute()

            if (response.isSuccessful) {
                return@withContext success(response.body() ?: return@withContext error(NullBody))
            } else {
                return@withContext error(response)
            }
        }

    /**
     * No id is passed; only the token decides whose questions come back.
     */
    override suspend fun getMyQuestions(): Either<List<Question>, ObError> =
        withContext(Dispatchers.Main) {
            if (!proceed()) {
                return@withContext error(proceedError())
            }

            val response = questionsAndAnswersApi.getMyQuestions(token = token()).suspendExecute()

            if (response.isSuccessful) {
                return@withContext success(response.body() ?: return@withContext error(NullBody))
            } else {
                return@withContext error(response)
            }
        }

    /**
     * Each call sends one like request, and nothing here tracks or blocks repeats.
     */
    override suspend fun likeAnswer(questionId: Long, answerId: Long): Either<Empty, ObError> =
        withContext(Dispatchers.Main) {
            if (!proceed()) {
                return@withContext error(proceedError())
            }

            val response = questionsAndAnswersApi.likeAnswer(
                token = token(),
                questionId = questionId,
                answerId = answerId
            ).suspendExecute()

            if (response.isSuccessful) {
                return@withContext success(response.body() ?: return@withContext error(NullBody))
            } else {
                return@withContext error(response)
            }
        }

    /**
     * Calls a separate endpoint from likeAnswer but takes the same arguments and returns the same
     * result shape.
     */
    override suspend fun dislikeAnswer(questionId: Long, answerId: Long): Either<Empty, ObError> =
        withContext(Dispatchers.Main) {
            if (!proceed()) {
                return@withContext error(proceedError())
            }

            val response = questionsAndAnswersApi.dislikeAnswer(
                token = token(),
                questionId = questionId,
                answerId = answerId
            ).suspendExecute()

            if (response.isSuccessful) {
                return@withContext success(response.body() ?: return@withContext error(NullBody))
            } else {
                return@withContext error(response)
            }
        }

    /**
     * Inserts a row with only the question text set and returns whatever insert returns.
     */
    private suspend fun saveQuestion(question: String) = withContext(Dispatchers.Main) {
        database.savedQuestions.insert(SavedQuestion(question = question))
    }

    /**
     * Stores the answer with its questionId so the row stays tied to its question.
     */
    private suspend fun saveAnswer(questionId: Long, answer: String) =
        withContext(Dispatchers.Main) {
            database.savedAnswers.insert(
                SavedAnswer(
                    questionId = questionId, answer = answer
                )
            )
        }

}
