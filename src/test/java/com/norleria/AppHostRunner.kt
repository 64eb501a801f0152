package com.norleria

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric hosting the app as Android starts it: the manifest's content providers (Firebase's init
 * provider) are installed before Application.onCreate, which Robolectric leaves off unless asked, and the
 * device's AndroidKeyStore is there (AndroidKeyStoreStandIn), where the encrypted preferences keep their key, and
 * bound services of the manifest run.
 */
class AppHostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        AndroidKeyStoreStandIn.install()
        // Binding a service of the app's manifest binds the service itself, as Android does (Firebase's sessions
        // client sends its lifecycle events to its service), where Robolectric would hand over no binder.
        System.setProperty("robolectric.bindRealServices", "true")
        // Android's default handler logs an uncaught exception and ends the app; here it is logged and the test
        // goes on to fail on what the app no longer does (Crashlytics hands crashes on to this handler, and
        // without one ends the JVM).
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}:"); e.printStackTrace() }
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
