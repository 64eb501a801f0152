/*
 * Checks the contest screen's actor by giving it one intent in a given state and collecting every
 * effect it emits into a list. Each test builds the actor through actor(). That wires a repository
 * whose info() and update() return fixed values and a token provider that returns a fixed string.
 * register() and sendOtp() throw, so any path reaching them fails the test. The expected lists fix
 * both which effects appear and their order, for loading, opening extractions, navigating to
 * participate and changing the policy checkbox.
 */
package com.norleria.imamma.contest

import com.norleria.core.auth.TokenProvider
import com.norleria.core.errors.InvalidToken
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.contest.models.business.ContestExtraction
import com.norleria.imamma.contest.models.business.ContestInfo
import com.norleria.imamma.contest.models.business.ContestOtp
import com.norleria.imamma.contest.models.business.ContestRegister
import com.norleria.imamma.contest.models.business.RegisteredContestInfo
import com.norleria.imamma.contest.models.business.UnregisteredContestInfo
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.imamma.contest.mvi.ContestActorImpl
import com.norleria.imamma.contest.mvi.ContestIntent
import com.norleria.imamma.contest.mvi.ContestInteractor.ContestTopBarFeedbackMessage
import com.norleria.imamma.contest.mvi.ContestInteractor.Effect
import com.norleria.imamma.contest.mvi.ContestState
import com.norleria.imamma.contest.mvi.ExtractionDetail
import com.norleria.imamma.contest.repository.InternalContestRepository
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The contest screen's actor: what each intent does in each state. */
class ContestActorTest {
    private val instant = ContestExtraction(ExtractionType.InstantPrize, "Instant", "Every day", "#fff", "#000", "h1", null, emptyList(), emptyList())
    private val unregistered = UnregisteredContestInfo(listOf(instant), emptyList(), "rules", "header.png", emptyList(), emptyMap())

    /**
     * By default info() succeeds with the unregistered contest, update() returns no error and the
     * token is empty. Each argument overrides one of these for a single case.
     */
    private fun actor(info: Either<ContestInfo, KTError> = success(unregistered), updateError: KTError? = null, token: String = "") =
        ContestActorImpl(object : InternalContestRepository {
            override suspend fun info() = info
            override suspend fun update(accepted: Boolean) = updateError
            override suspend fun register(): Either<ContestRegister, KTError> = throw UnsupportedOperationException()
            override suspend fun sendOtp(): Either<ContestOtp, KTError> = throw UnsupportedOperationException()
        }, object : TokenProvider {
            override suspend fun token() = token
        })

    /**
     * runBlocking with toList collects the flow until it completes, so the actor's flow must
     * finish for the test to return.
     */
    private fun effects(actor: ContestActorImpl, state: ContestState, intent: ContestIntent) = runBlocking { actor(state, intent).toList() }

    @Test
    fun loadingTellsWhoIsLookingAndAnExpiredTokenLogsInAgain() {
        // A token of only spaces is expected to count as not logged, while "t" below counts as
        // logged. In both cases LoadingStarted comes first.
        assertEquals(listOf(Effect.LoadingStarted, Effect.NotLogged(unregistered)),
            effects(actor(token = "  "), ContestState.Loading, ContestIntent.LoadContest))
        assertEquals(listOf(Effect.LoadingStarted, Effect.LoggedNotParticipating(unregistered)),
            effects(actor(token = "t"), ContestState.Loading, ContestIntent.LoginSuccess))
        val registered = RegisteredContestInfo(emptyList(), emptyList(), "rules", "header.png", emptyList(), emptyMap(), true)
        // Only the last effect is checked here. Starting from an Error state, it shows that a load
        // is accepted from Error as well as from Loading.
        assertEquals(Effect.LoggedParticipating(true, registered),
            effects(actor(success(registered)), ContestState.Error("", null), ContestIntent.LoadContest).last())
        // An InvalidToken failure from info() is expected to produce AutoLogin after
        // LoadingStarted, not an error effect.
        assertEquals(listOf(Effect.LoadingStarted, Effect.AutoLogin),
            effects(actor(failure(InvalidToken)), ContestState.Loading, ContestIntent.LoadContest))
        // Outside loading and error, a reload is refused.
        assertTrue(effects(actor(), ContestState.NotLogged(unregistered), ContestIntent.LoadContest).single() is Effect.SilentError)
    }

    @Test
    fun extractionsOpenByTypeAndParticipatingNeedsThePolicy() {
        val state = ContestState.NotLogged(unregistered)
        // The detail copies the fields of the extraction in the state's info that matches the
        // type. A type with no matching extraction, as FinalPrize below, yields a SilentError.
        assertEquals(listOf(Effect.OpenExtraction(ExtractionDetail("Instant", "Every day", "h1", null, emptyList(), emptyList(), ExtractionType.InstantPrize))),
            effects(actor(), state, ContestIntent.OpenExtraction(ExtractionType.InstantPrize)))
        assertTrue(effects(actor(), state, ContestIntent.OpenExtraction(ExtractionType.FinalPrize)).single() is Effect.SilentError)

        val policy = ContestTopBarFeedbackMessage.PolicyMessage
        // The boolean in LoggedNotParticipating is the policy flag. False gives the policy
        // feedback message, and true lets the navigation through.
        assertEquals(listOf(Effect.TopBarFeedback(policy.text, policy.type)),
            effects(actor(), ContestState.LoggedNotParticipating(false, unregistered), ContestIntent.NavigateToParticipate))
        assertEquals(listOf(Effect.NavigateToParticipate),
            effects(actor(), ContestState.LoggedNotParticipating(true, unregistered), ContestIntent.NavigateToParticipate))
    }

    @Test
    fun aPolicyChangeTheServerRefusesIsUndone() {
        val state = ContestState.LoggedParticipating(false, unregistered)
        assertEquals(listOf(Effect.PolicyOn), effects(actor(), state, ContestIntent.SetPolicyCheckbox(true)))

        // With updateError set, update() returns an error. The actor is expected to emit PolicyOn
        // first, then revert with PolicyOff, show the edit error message and finally report the
        // error itself.
        val refused = effects(actor(updateError = InvalidToken), state, ContestIntent.SetPolicyCheckbox(true))
        val message = ContestTopBarFeedbackMessage.EditPolicyErrorMessage
        assertEquals(listOf(Effect.PolicyOn, Effect.PolicyOff, Effect.TopBarFeedback(message.text, message.type)), refused.take(3))
        // The fourth effect carries the same error the repository returned.
        assertEquals(InvalidToken, (refused[3] as Effect.SilentError).error)
    }
}
