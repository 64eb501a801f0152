/*
 * Declares the question-and-answer contract. Saved questions and answers are exposed as lists with
 * optional change callbacks. Suspending calls fetch, post, delete, rate and report questions and
 * answers, each returning Either of a result or an ObError.
 */
package com.norleria.data

import android.net.Uri
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.database.tables.SavedAnswer
import com.norleria.database.tables.SavedQuestion
import com.norleria.models.domain.dashboard.Question
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.qna.Answer
import kotlin.Unit

interface QuestionsAndAnswerRepository : ImRepository {

    /**
     * Saved questions and answers use database table types, unlike the domain Question and Answer
     * types returned by the fetch calls.
     */
    var savedQuestions: List<SavedQuestion>

    var savedQuestionsChanged: ((List<SavedQuestion>) -> Unit)

    var savedAnswers: List<SavedAnswer>

    var savedAnswersChanged: ((List<SavedAnswer>) -> Unit)

    suspend fun getPopularQuestions(): Either<List<Question>, ObError>

    suspend fun getPopularAnswers(questionId: Long): Either<List<Answer>, ObError>

    /**
     * fromDateSeconds is an Int count of seconds marking where recent questions are requested
     * from; getRecentAnswers takes the same kind of value.
     */
    suspend fun getRecentQuestions(fromDateSeconds: Int): Either<List<Question>, ObError>

    suspend fun getRecentAnswers(questionId: Long, fromDateSeconds: Int): Either<List<Answer>, ObError>

    suspend fun getMyQuestions(): Either<List<Question>, ObError>

    suspend fun getQuestion(questionId: Long): Either<Question, ObError>

    /**
     * imageUri defaults to null, so a question can be posted as text alone.
     */
    suspend fun addQuestion(question: String, imageUri: Uri? = null): Either<Question, ObError>

    suspend fun deleteQuestion(questionId: Long): Either<Empty, ObError>

    suspend fun reportQuestion(questionId: Long, reason: String): Either<Empty, ObError>

    suspend fun answerQuestion(questionId: Long, answer: String): Either<Answer, ObError>

    /**
     * Likes, dislikes and answer reports need both the question id and the answer id; likes and
     * dislikes return only Empty on success.
     */
    suspend fun likeAnswer(questionId: Long, answerId: Long): Either<Empty, ObError>

    suspend fun dislikeAnswer(questionId: Long, answerId: Long): Either<Empty, ObError>

    suspend fun reportAnswer(questionId: Long, answerId: Long, reason: String): Either<Empty, ObError>
}
