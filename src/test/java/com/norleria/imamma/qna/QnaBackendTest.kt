/*
 * Runs the QnA workers end to end over NetworkClient against the stub servers started once for the
 * class. One user is signed up once and its token shared across tests. Each test builds a fresh
 * QnaApiImpl whose token provider returns a given string. It then submits through AddQuestionImpl
 * or GetMyQuestionsImpl and checks the mapped business results.
 */
package com.norleria.imamma.qna

import com.norleria.signUpAtStandIn
import com.norleria.core.auth.TokenProvider
import com.norleria.core.errors.InvalidToken
import com.norleria.core.network.client.NetworkClient
import com.norleria.imamma.qna.api.QnaApi
import com.norleria.imamma.qna.api.impls.QnaApiImpl
import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory
import com.norleria.imamma.qna.parsing.MyQnaCommentListParser
import com.norleria.imamma.qna.parsing.QnaCommentListParser
import com.norleria.imamma.qna.parsing.QnaCommentParser
import com.norleria.imamma.qna.parsing.QnaListParser
import com.norleria.imamma.qna.parsing.QnaParser
import com.norleria.imamma.qna.repository.mappers.QnaCommentMapper
import com.norleria.imamma.qna.repository.mappers.QnaMapper
import com.norleria.imamma.qna.repository.workers.impls.AddQuestionImpl
import com.norleria.imamma.qna.repository.workers.impls.GetMyQuestionsImpl
import com.norleria.stubs.servers.StubServers
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** Questions through the app's QnA workers, the Ktor client and the v2 backend stand-in. */
class QnaBackendTest {
    companion object {
        private lateinit var token: String

        @BeforeClass
        @JvmStatic
        fun standIns() {
            // The servers' directory comes from the stub.servers.dir system property, which must
            // be set. The sign-up runs after the servers start.
            StubServers.start(Path.of(System.getProperty("stub.servers.dir")))
            token = signUpAtStandIn()
        }
    }

    /**
     * The parsers are passed in the order the constructor takes them.
     */
    private fun api(token: String): QnaApi = QnaApiImpl(
        "https://api.app-backend.example/api",
        NetworkClient(),
        object : TokenProvider {
            override suspend fun token() = token
        },
        QnaListParser(),
        QnaParser(),
        QnaCommentListParser(),
        MyQnaCommentListParser(),
        QnaCommentParser(),
    )

    private val mapper = QnaMapper(QnaCommentMapper())

    @Test
    fun anAddedQuestionIsAmongMine() = runBlocking {
        val added = AddQuestionImpl(api(token), mapper).submit("When does the nausea end?", BusinessQnaCategory.Pregnancy, null)
        assertTrue(added.isSuccess)
        val mine = GetMyQuestionsImpl(api(token), mapper).submit(null)
        assertTrue(mine.isSuccess)
        // The added question is found by the server id the add returned, so the user's other
        // questions do not affect the check.
        val question = mine.value.list.single { it.serverID == added.value.serverID }
        assertEquals("When does the nausea end?", question.content)
        assertEquals(BusinessQnaCategory.Pregnancy, question.category)
    }

    @Test
    fun anUnknownTokenIsInvalidToken() = runBlocking {
        val added = AddQuestionImpl(api("not-a-token"), mapper).submit("Hello?", BusinessQnaCategory.Other, null)
        // assertSame requires the InvalidToken object itself, not just an equal value.
        assertSame(InvalidToken, added.error)
    }
}
