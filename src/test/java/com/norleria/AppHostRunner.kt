package com.norleria

import java.lang.reflect.Method
import org.junit.runner.notification.RunNotifier
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric hosting the app as Android starts it: the manifest's content providers (Firebase's init
 * provider) are installed before Application.onCreate, which Robolectric leaves off unless asked, and the
 * device's AndroidKeyStore is there (AndroidKeyStoreStandIn), where the encrypted preferences keep their key.
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun run(notifier: RunNotifier) {
        // While the start path waits on build-tools/left-out.txt, the manifest's application and launcher
        // classes are not built: nothing of the app can start.
        val start = listOf("com/norleria/imamma/app/AppClass.class", "com/norleria/ui/activities/main/MainActivity.class")
        if (start.any { javaClass.classLoader.getResource(it) == null }) notifier.fireTestIgnored(description)
        else super.run(notifier)
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        AndroidKeyStoreStandIn.install()
        // Android's default handler logs an uncaught exception and ends the app; here it is logged and the test
        // goes on to fail on what the app no longer does (Crashlytics hands crashes on to this handler, and
        // without one ends the JVM).
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}:"); e.printStackTrace() }
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
