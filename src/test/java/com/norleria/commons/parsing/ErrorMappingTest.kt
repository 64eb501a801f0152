/*
 * Decodes ObError JSON through a Moshi adapter that has ErrorAdapter added. The one ErrorAdapter
 * instance is both added to Moshi and put in Koin as a single before SetupErrorAdapterTask runs.
 * The test then reads that adapter's private subclasses list by reflection. Each registered class
 * must decode from its own code, an unknown code decodes to null, and unknown fields are skipped.
 */
package com.norleria.commons.parsing

import com.norleria.business.tasks.SetupErrorAdapterTask
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.commons.models.ObError
import com.norleria.models.domain.error.LoginMissingEmail
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class ErrorMappingTest {
    private val adapter = ErrorAdapter()
    /**
     * Built before setUp runs, but it holds the same adapter object that the task later fills.
     */
    private val json = Moshi.Builder().add(adapter).build().adapter(ObError::class.java)

    @Before
    fun setUp() {
        startKoin { modules(module { single { adapter } }) }
        // A Tasks whose every method returns null.
        val noTasks = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Tasks::class.java)) { _, _, _ -> null } as Tasks
        // execute must report success before any test runs.
        assertTrue(runBlocking { SetupErrorAdapterTask().execute(noTasks) })
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun everyRegisteredCodeDecodesToItsOwnClassWithTheMessage() {
        @Suppress("UNCHECKED_CAST")
        val registered = ErrorAdapter::class.java.getDeclaredField("subclasses")
            .apply { isAccessible = true }.get(adapter) as List<KClass<*>>
        // The exact count, so adding or removing an error class means changing this number.
        assertEquals(307, registered.size)
        registered.forEach { errorClass ->
            val code = (errorClass.primaryConstructor!!.call() as ObError).code
            val error = json.fromJson("""{"error_code":"$code","error_message":"text"}""")!!
            // The exact class must match, not just a superclass.
            assertEquals(errorClass, error::class)
            assertEquals("text", error.message)
        }
    }

    @Test
    fun unknownCodesGiveNothingAndUnknownFieldsAreSkipped() {
        // An unregistered code decodes to null, not to an error.
        assertNull(json.fromJson("""{"error_code":"no such code","error_message":"text"}"""))
        // The extra array is skipped, and error_message is absent.
        val error = json.fromJson("""{"extra":[1,2],"error_code":"${LoginMissingEmail().code}"}""")
        assertTrue(error is LoginMissingEmail)
        // A missing message decodes as an empty string.
        assertEquals("", error!!.message)
    }
}
