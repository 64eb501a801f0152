/*
 * Checks resources the app ships. The binding test gathers every *Binding class from class-path
 * directories and inflates each in one themed AppCompatActivity, collecting each failure with its
 * cause, so a single run lists all broken layouts. The raw-configuration test starts Koin with the
 * ads modules and reads the ad and video-tracking configs and both raw AWS configurations. From
 * them it builds the hosts they would reach and requires each to be listed in the hosts file under
 * stub.servers.dir; it then parses every raw animation named anim_ with Lottie. Koin is stopped in
 * a finally block so a failed check does not leave it running for later tests.
 */
package com.norleria.ui.resources

import android.content.Context
import android.os.Looper.getMainLooper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.airbnb.lottie.LottieCompositionFactory
import com.amazonaws.mobile.config.AWSConfiguration
import com.norleria.ads.adsModule
import com.norleria.ads.common.models.KinesisConfig
import com.norleria.ads.common.models.ad.AdConfig
import com.norleria.ads.videoTrackingModule
import com.squareup.moshi.Moshi
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import com.norleria.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.net.URI

/**
 * Every committed binding class inflates its layout (the ids, view classes and binding tags it expects are there), and the
 * raw configurations and animations parse with their readers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppResourcesTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // Only directories on the class path are walked, not jars. A path relative to its root,
        // such as a/b/databinding/XBinding.class, becomes the class name a.b.databinding.XBinding.
        val bindings = System.getProperty("java.class.path").split(File.pathSeparator).map(::File).filter { it.isDirectory }
            .flatMap { dir -> dir.walk().filter { it.name.endsWith("Binding.class") && it.parentFile.name == "databinding" }.map { it.relativeTo(dir) } }
            .map { Class.forName(it.path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !it.name.startsWith("androidx.") }
            .sortedBy { it.name }
            .toList()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        // The theme is set before create so the layouts' theme attributes resolve.
        activity.setTheme(R.style.AppTheme)
        // The layouts are under test here, not the fragments they host.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Any fragment named in a layout is made as a plain Fragment, so inflation never runs
            // the app's fragment code.
            override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
        }
        controller.create()
        val inflater = activity.layoutInflater
        val failures = bindings.mapNotNull { binding ->
            try {
                val bound = checkNotNull(inflate(binding, inflater, FrameLayout(activity))) { "no binding for its layout" }
                // Every public instance field of a binding is one of its views, so a null names a
                // view the layout did not give it.
                val missing = binding.fields.filter { !Modifier.isStatic(it.modifiers) && it.get(bound) == null }.map { it.name }
                check(missing.isEmpty()) { "no view for $missing" }
                // Runs work posted while inflating, so a failure there is blamed on this binding.
                shadowOf(getMainLooper()).idle()
                null
            } catch (e: Throwable) {
                // Reflection wraps what inflate throws, so the wrapped exception is reported
                // instead.
                val cause = if (e is InvocationTargetException) e.targetException else e
                "${binding.simpleName}: $cause"
            }
        }
        assertTrue("${failures.size} of ${bindings.size} bindings fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun rawConfigurationsParseAndNameOnlyTheStandInsHosts() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val standIns = File(System.getProperty("stub.servers.dir"), "hosts").readLines()
            .flatMap { it.substringBefore('#').trim().split(Regex("\\s+")).drop(1) }.toSet()
        val koin = startKoin {
            androidContext(context)
            modules(module { single { context.resources }; single { Moshi.Builder().build() } }, adsModule, videoTrackingModule)
        }.koin
        try {
            val ads = koin.get<AdConfig>()
            val videoTracking = koin.get<KinesisConfig>(StringQualifier("kinesis_videotracking"))
            // getIdentifier gives 0 for an unknown name, so the AWSConfiguration is then built
            // from no resource at all.
            val cognitoRegions = listOf("awsconfiguration", "native_awsconfiguration").map { name ->
                AWSConfiguration(context, context.resources.getIdentifier(name, "raw", context.packageName))
                    .optJsonObject("CredentialsProvider").getJSONObject("CognitoIdentity").getJSONObject("Default").getString("Region")
            }
            // The recorders name their region in the configurations or, for the two handlers, in the code.
            val firehoseRegions = listOf(ads.kinesisClient.region, videoTracking.region, "us-east-1", "eu-central-1")
            // For example, a Cognito region of eu-west-1 yields
            // cognito-identity.eu-west-1.amazonaws.com.
            val hosts = listOf(URI(ads.baseUrl).host) + cognitoRegions.map { "cognito-identity.$it.amazonaws.com" } +
                firehoseRegions.map { "firehose.$it.amazonaws.com" }
            // Comparing with an empty list makes a failure print the unlisted hosts.
            assertEquals(emptyList<String>(), hosts.filter { it !in standIns })
        } finally {
            stopKoin()
        }
        val animations = R.raw::class.java.fields.filter { it.name.startsWith("anim_") }
        // Fails when no anim_ resource exists, so the check below cannot pass on an empty list.
        assertTrue(animations.isNotEmpty())
        // The sync result holds a null value when the animation does not parse.
        assertEquals(emptyList<String>(), animations.filter { LottieCompositionFactory.fromRawResSync(context, it.getInt(null)).value == null }.map { it.name })
    }

    /**
     * Calls the binding's static inflate, preferring the one-argument form, then the form with a
     * parent, then the three-argument form with attachToRoot false, so the view is never added to
     * the shared parent.
     */
    private fun inflate(binding: Class<*>, inflater: LayoutInflater, parent: ViewGroup): ViewBinding? {
        val statics = binding.methods.filter { it.name == "inflate" && Modifier.isStatic(it.modifiers) }
        val types = statics.map { it.parameterTypes.toList() }
        return when {
            listOf(LayoutInflater::class.java) in types ->
                binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            listOf(LayoutInflater::class.java, ViewGroup::class.java) in types ->
                binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
            else -> binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false)
        } as ViewBinding?
    }
}
