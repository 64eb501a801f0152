package com.norleria.business

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModel
import com.norleria.AppHostRunner
import com.norleria.business.logic.fitness.YouTubeViewModel
import com.norleria.business.logic.topbar.TopBarViewModel
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Modifier
import me.aartikov.alligator.DestinationType
import me.aartikov.alligator.Screen
import me.aartikov.alligator.navigationfactories.NavigationFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/**
 * The navigation registry and the view models behind it, in the app as AppClass starts Koin: every alligator
 * Screen class of business (business/screens and the few beside it) opens, through the NavigationFactory Koin
 * hands out, a fragment or activity that takes that screen, and the view models those fragments and activities
 * ask Koin for resolve.
 */
@RunWith(AppHostRunner::class)
class NavigationRegistryTest {
    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun everyScreenOpensAFragmentOrActivityThatTakesIt() {
        val destinations = destinations()
        // No class takes these four and nothing navigates to them.
        assertEquals(setOf("LessonScreen", "MyQuestionsScreen", "QuestionScreen", "SendPhotoScreen"),
            destinations.filterValues { it == null }.keys.map { it.simpleName }.toSet())
        assertTrue(destinations.size > 130)
        destinations.forEach { (screen, view) ->
            val taken = view?.let { typeArguments(it) }?.get(0) as Class<*>?
            assertTrue("${screen.name} opens ${view?.name}", taken == null || taken.isAssignableFrom(screen))
        }
    }

    @Test
    fun theViewModelsTheScreensAskForResolve() {
        val koin = GlobalContext.get()
        val asked = destinations().values.mapNotNull { view -> view?.let { typeArguments(it) }?.get(1) as Class<*>? } +
            listOf(TopBarViewModel::class.java, YouTubeViewModel::class.java)
        asked.toSet().forEach { assertTrue(it.name, it.isInstance(koin.get<ViewModel>(it.kotlin))) }
    }

    /** Each Screen class under business, with the fragment or activity class the registry gives it. */
    private fun destinations(): Map<Class<out Screen>, Class<*>?> {
        val factory = GlobalContext.get().get<NavigationFactory>()
        val loader = javaClass.classLoader!!
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
        // The package stands in the main classes' folder and in the test classes' one.
        return loader.getResources("com/norleria/business").toList().map { File(it.toURI()) }.flatMap { root ->
            root.walk().filter { it.name.endsWith(".class") }
                .map { Class.forName("com.norleria.business." + it.relativeTo(root).path.removeSuffix(".class").replace('/', '.'), false, loader) }
        }
            .filter { Screen::class.java.isAssignableFrom(it) && !it.isInterface && !Modifier.isAbstract(it.modifiers) }
            .map { it.asSubclass(Screen::class.java) }
            .associateWith { screenClass ->
                val screen = allocate.invoke(unsafe, screenClass) as Screen
                when (factory.getDestinationType(screenClass)) {
                    DestinationType.FRAGMENT -> factory.createFragment(screen).javaClass
                    DestinationType.ACTIVITY -> Class.forName(factory.createIntent(ApplicationProvider.getApplicationContext(), screen).component!!.className)
                        .also { assertTrue(Activity::class.java.isAssignableFrom(it)) }
                    else -> null
                }
            }
    }

    /** The screen and view model type arguments of the Abs* base a fragment or activity extends, or null. */
    private fun typeArguments(view: Class<*>): Array<*>? = generateSequence(view) { it.superclass }
        .map { it.genericSuperclass }.filterIsInstance<ParameterizedType>()
        .map { type -> type.actualTypeArguments.map { (it as? ParameterizedType)?.rawType ?: it }.toTypedArray() }
        .firstOrNull { it.size == 2 && Screen::class.java.isAssignableFrom(it[0] as Class<*>) }
}
