/*
 * Exercises several content repositories end to end against stub servers started from the
 * directory in the stub.servers.dir system property. Before each test the stubs start, and a fresh
 * sign-up yields the token that the shared provider hands to repositories that need it. The
 * caching repositories get the Android context and a named key-value store first. The contest,
 * development-stage and percentile repositories are built from the base URL and the token
 * provider. One test posts a child with a plain HTTP call to get a server id for the check.
 */
package com.norleria.imamma

import com.norleria.signUpAtStandIn
import androidx.test.core.app.ApplicationProvider
import com.norleria.androidContext
import com.norleria.core.auth.TokenProvider
import com.norleria.core.storage.KVStorage
import com.norleria.core.storage.KeyValueStorage
import com.norleria.core.utils.logging.Logger
import com.norleria.imamma.baby_texts.repository.BabyTextsRepository
import com.norleria.imamma.business.repositories.sync.factory.childrenSync
import com.norleria.imamma.baby_texts.repository.factory.babyTextsRepositoryModule
import com.norleria.imamma.contest.models.business.RegisteredContestInfo
import com.norleria.imamma.contest.models.business.UnregisteredContestInfo
import com.norleria.imamma.contest.models.business.types.ExtractionType
import com.norleria.imamma.contest.repository.InternalContestRepository
import com.norleria.imamma.contest.repository.factory.createContestRepository
import com.norleria.imamma.development_checkpoints.repository.factory.createDevelopmentCheckpointsRepository
import com.norleria.imamma.database.ImammaDatabase
import com.norleria.imamma.percentiles.repository.factory.createPercentilesRepository
import com.norleria.imamma.tools.dao.impls.ChildDaoImpl
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.imamma.tools.models.database.DatabaseChild
import com.norleria.imamma.videos.repository.factory.createVideosRepository
import com.norleria.stubs.servers.StubServers
import java.nio.file.Path
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Videos, baby texts, development stages, percentiles, the contest and children's sync through the app's v2 repositories and the backend stand-in's content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentBackendTest {
    /**
     * Every repository and direct request in this class is pointed at this base URL.
     */
    private val BASE = "https://api.app-backend.example/api"
    /**
     * Set in standIns before each test and read by tokens at call time, so each test uses its own
     * sign-up.
     */
    private lateinit var token: String

    @Before
    fun standIns() {
        StubServers.start(Path.of(System.getProperty("stub.servers.dir")))
        token = signUpAtStandIn()
    }

    private val tokens = object : TokenProvider {
        override suspend fun token() = token
    }

    @Test
    fun videosAreCachedAndReadBack() = runBlocking {
        // The global context is set before any repository or store is created in this test.
        androidContext = ApplicationProvider.getApplicationContext()
        val repository = createVideosRepository(BASE, keyValueStorage = KVStorage("videos-test"))
        // The cache starts absent; the test fills it and then reads the videos back from it.
        assertFalse(repository.cachePresent())
        repository.cache()
        val videos = repository.get()
        assertTrue(videos.isSuccess)
        // The forty-weeks category is expected to list weeks 4 through 40, in order.
        assertEquals((4..40).toList(), videos.value.pregnancyVideos.fortyWeeksCategory.videos.map { it.week })
        assertEquals(1, videos.value.babyVideos.firstYearHealthVisits.videos.single().month)
    }

    @Test
    fun babyTextsAreCachedAndReadBack() = runBlocking {
        androidContext = ApplicationProvider.getApplicationContext()
        val koin = koinApplication {
            // Koin gets the settings from the base URL, plus a named store bound as
            // KeyValueStorage, for the baby-texts module to resolve.
            modules(settingsModule(BASE), module { single<KeyValueStorage> { KVStorage("baby-texts-test") } }, babyTextsRepositoryModule)
        }.koin
        val repository = koin.get<BabyTextsRepository>()
        repository.cache()
        assertTrue(repository.cachePresent())
        // The third text is expected to carry no week.
        assertEquals(listOf(1, 2, null), repository.get().value.map { it.week })
    }

    @Test
    fun theContestLoadsAndKeepsWhoTookPart() = runBlocking {
        // The cast to InternalContestRepository gives access to register and update.
        val contest = createContestRepository(BASE, tokens) as InternalContestRepository
        val open = contest.info().value
        assertTrue(open is UnregisteredContestInfo)
        assertEquals(listOf(ExtractionType.InstantPrize, ExtractionType.SuperPrize, ExtractionType.FinalPrize), open.extractions.map { it.type })
        // The app registers only with the policy ticked: the registration keeps it accepted.
        assertTrue(contest.register().isSuccess)
        assertEquals(true, (contest.info().value as RegisteredContestInfo).policyAccepted)
        // A null from update is the success case here, and afterwards the stored acceptance reads
        // false.
        assertNull(contest.update(false))
        assertEquals(false, (contest.info().value as RegisteredContestInfo).policyAccepted)
    }

    @Test
    fun developmentStagesAndAChildsCheck() = runBlocking {
        val repository = createDevelopmentCheckpointsRepository(BASE, tokens)
        val stages = repository.get()
        assertTrue(stages.isSuccess)
        assertEquals(listOf(1, 2, 3), stages.value.months.months.map { it.month })

        // The child is created directly on the backend so the check below has a real child id. The
        // token travels in a header named token.
        val child = Request.Builder().url("$BASE/v2/children").header("token", token)
            .post("""{"name":"Bea","birth_date":1767225600,"gender":"f"}""".toRequestBody("application/json".toMediaType())).build()
        val childId = OkHttpClient().newCall(child).execute().use {
            // The new child's id is read from data.children.data[0].id in the response.
            JSONObject(it.body!!.string()).getJSONObject("data").getJSONObject("children").getJSONArray("data").getJSONObject(0).getLong("id")
        }
        // Checkpoint 701 is expected among the processed ids, and 9999 among the failed ones.
        assertEquals(listOf(701L), repository.check(childId, 701).value.processed)
        assertEquals(listOf(9999L), repository.check(childId, 9999).value.failed)
    }

    @Test
    fun aChildTheBackendRefusesIsReportedBySync() = runBlocking {
        androidContext = ApplicationProvider.getApplicationContext()
        // A fresh database holds two local children that differ only in name.
        val database = ImammaDatabase.createDatabase()
        val children = ChildDaoImpl(database.childQueries)
        fun child(name: String) = DatabaseChild(0, 0, 1_700_000_000, false, 1_700_000_000, name, 1_690_000_000, 1, null, null, null, null, "p-1")
        // The backend refuses a child with no name, while it takes the other one.
        children.insert(listOf(child("Anna"), child("")))
        // submit returns the refusals as a list: one error here, and only the accepted child ends
        // up with a positive server id.
        val errors = childrenSync(BASE, tokens, database, children, Logger(false)).submit()
        assertEquals(1, errors.size)
        assertEquals(listOf("Anna"), children.getAll().filter { it.serverId > 0 }.map { it.name })
    }

    @Test
    fun aHeightPercentileAndItsChart() = runBlocking {
        // Birth is placed 183 days before now, so the age at measurement stays the same whatever
        // day the test runs.
        val birth = (Clock.System.now() - 183.days).toLocalDateTime(TimeZone.currentSystemDefault())
        val height = createPercentilesRepository(BASE, tokens).getHeight(birth, 68, GenderType.Male)
        assertTrue(height.isSuccess)
        // A height of 68 for that age is expected to fall between the 50th and 65th percentiles.
        assertTrue(height.value.percentile in 50f..65f)
        // The result's image URL is fetched to check that the chart is served.
        val chart = OkHttpClient().newCall(Request.Builder().url(height.value.image).build()).execute()
        assertEquals(200, chart.use { it.code })
    }
}
