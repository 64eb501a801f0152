/*
 * Exercises the app's Retrofit APIs against the stub servers, covering sign-up and login, weight
 * records, error bodies and the tools catalogues. Before each test, Koin starts with the
 * networking, parsing and error modules plus an EventBus. SetupErrorAdapterTask then runs so the
 * Moshi in Koin reads error bodies into the registered error classes, and Koin is stopped after
 * each test. signUp registers a fresh user and returns the token that the record calls take as
 * their first argument.
 */
package com.norleria.network

import com.norleria.business.tasks.SetupErrorAdapterTask
import com.norleria.commons.Generic
import com.norleria.commons.errorsModule
import com.norleria.commons.models.ObError
import com.norleria.commons.tasking.TasksImpl
import com.norleria.imamma.parsingModuleDeclaration
import com.norleria.models.domain.error.LoginInvalidEmailOrPassword
import com.norleria.models.domain.weight.Weight
import com.norleria.models.domain.fitness.PregnancyFitness
import com.norleria.network.api.AuthApi
import com.norleria.network.api.FitnessApi
import com.norleria.network.api.Objects3dApi
import com.norleria.network.api.PregnancyApi
import com.norleria.network.api.WeightApi
import com.norleria.network.errors.ImErrorProcessor
import com.squareup.moshi.Moshi
import com.norleria.stubs.servers.StubServers
import java.nio.file.Path
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import retrofit2.Retrofit

/** Sign-up, sign-in and a user's records through the app's Retrofit (networkingModule) and the v1 backend stand-in. */
class BackendRecordsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun standIns() {
            StubServers.start(Path.of(System.getProperty("stub.servers.dir")))
        }
    }

    @Before
    fun koin() {
        // The parsing declarations go in a module with createdAtStart false, so its singletons are
        // created only when first requested.
        startKoin { modules(networkingModule, module(createdAtStart = false, parsingModuleDeclaration), errorsModule, module { single { EventBus.getDefault() } }) }
        // This runs before any call, so the error adapter is in place whenever a test parses an
        // error body.
        runBlocking { SetupErrorAdapterTask().execute(TasksImpl()) }
    }

    @After
    fun noKoin() = stopKoin()

    /**
     * This is a getter, so each use fetches the Retrofit from the Koin started for the current
     * test.
     */
    private val retrofit: Retrofit get() = get(Retrofit::class.java)

    private fun signUp(email: String): String {
        fun text(value: String) = value.toRequestBody("text/plain".toMediaType())
        // Arguments follow the register call's order, with nulls for the parts left out. The
        // username gets a random suffix from 1000..9999, so usernames differ between sign-ups.
        val user = retrofit.create(AuthApi::class.java).register(
            text(email), text("Anna"), text("Rossi"), text("Secret1"), text("Secret1"), text("it"),
            text("anna" + (1000..9999).random()), text("1"), text("0"), text("0"), text("1"), text("1"),
            null, null, null, null, text("631152000"), text("0"), text(""), null, null, null, null
        ).execute().body()!!
        // body()!! fails the test if the sign-up returned an error instead of a user.
        return user.token
    }

    @Test
    fun anAddedWeightComesBackInTheHistory() {
        // A random UUID in the address makes each run sign up a new user.
        val token = signUp("w-${UUID.randomUUID()}@example.org")
        val api = retrofit.create(WeightApi::class.java)
        // A new record is sent with serverId 0, and the returned record is expected to carry a
        // positive id.
        val added = api.addWeight(token, Weight(serverId = 0, value = 61.5f, dateSeconds = 1_767_225_600)).execute().body()!!
        assertTrue(added.serverId > 0)
        val history = api.getWeightHistory(token).execute().body()!!
        // The record is found by its returned id, so other entries in the history do not matter.
        assertEquals(61.5f, history.single { it.serverId == added.serverId }.value)
    }

    @Test
    fun aWrongPasswordIsLoginInvalidEmailOrPassword() {
        val email = "l-${UUID.randomUUID()}@example.org"
        signUp(email)
        val response = retrofit.create(AuthApi::class.java).login(email, "Wrong1pass").execute()
        // As ImErrorProcessor reads an error body: the app's Moshi with the registered error classes.
        val error = get<Moshi>(Moshi::class.java).adapter(ObError::class.java).fromJson(response.errorBody()!!.string())
        assertTrue(error is LoginInvalidEmailOrPassword)
    }

    @Test
    fun anErrorBodyCutShortIsAGenericError() {
        // The body of a wrong password's answer, its last byte lost with the connection.
        val body = "{\"error_code\":\"${LoginInvalidEmailOrPassword().code}\",\"error_message\":\"Wrong\"".toResponseBody("application/json".toMediaType())
        // The body stops before its closing brace and cannot be parsed, so the processor is
        // expected to give Generic, not the login error its code names.
        assertTrue(ImErrorProcessor().parse(body) is Generic)
    }

    @Test
    fun theToolsCataloguesParseAsTheAppsModels() {
        val sizes = retrofit.create(PregnancyApi::class.java).getFetusSizes().execute().body()!!
        // Weeks come back as the strings "4" through "40", in order.
        assertEquals((4..40).map { "$it" }, sizes.map { it.week })
        // The fixed texts the app's own callers (FitnessRepositoryImpl, Get3dObjects) send as token.
        val fitness = retrofit.create(FitnessApi::class.java).getFitness("FITNESS_API_KEY_PLACEHOLDER").execute().body()!!
        // The result is a map keyed by section. Its "pregnancy" entry is cast to PregnancyFitness,
        // whose quarters are expected to be keyed "1" and "2" in that order.
        assertEquals(listOf("1", "2"), (fitness["pregnancy"] as PregnancyFitness).quarters.keys.toList())
        // first() fails if no object is named Week_12. That object's resources are expected to
        // include a fetus file for week 12.
        val week = retrofit.create(Objects3dApi::class.java).getObjects3D("YOUR_API_TOKEN").execute().body()!!.first { it.name == "Week_12" }
        assertTrue(week.resources.any { it.url.endsWith("Fetus_Week_12.json") })
    }
}
