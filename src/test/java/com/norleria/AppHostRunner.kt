package com.norleria

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.lang.reflect.Method
import java.util.UUID
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Robolectric hosting the app as Android starts it: the manifest's content providers (Firebase's init
 * provider) are installed before Application.onCreate, which Robolectric leaves off unless asked, and the
 * device's AndroidKeyStore is there (AndroidKeyStoreStandIn), where the encrypted preferences keep their key, and
 * bound services of the manifest run; the device's process, frames and network as DeviceState sets them.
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

    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> = super.getExtraShadows(method) + arrayOf(DeviceState::class.java, PushServiceRpc::class.java)
}

/**
 * What a device gives the app before Application.attach, set in the sandbox as the application is attached:
 * the application info names the app's process (as Application.getProcessName does; WorkManager runs its jobs
 * only in the default process), frames follow the looper's clock instead of advancing it themselves, and the
 * active network is online (connected, validated), as the app's cloud workers require. Once the app is up, the
 * messaging library asks the device's push service (PushServiceRpc) for its token, as its auto-init does on a first
 * start (which the library leaves off where it finds no Google Play services), keeps it and hands it, new, to the
 * messaging service the manifest names (a NEW_TOKEN event, its onNewToken); later requests get the kept token.
 */
@Implements(Application::class)
class DeviceState : ShadowApplication() {
    override fun callAttach(context: Context) {
        context.applicationInfo.processName = context.packageName
        ShadowChoreographer.setPaused(true)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        pushToken = "host-${UUID.randomUUID()}"
        Handler(Looper.getMainLooper()).post { FirebaseMessaging.getInstance().token }
        super.callAttach(context)
    }

    companion object {
        /** The token the device's push service gives the app on this start. */
        var pushToken = ""
    }
}

/**
 * The device's push service (Google Play services) as the messaging library reaches it, through its Rpc (what
 * FirebaseMessaging.getToken sends): a token request is answered with the token DeviceState hands the app.
 */
@Implements(className = "com.google.android.gms.cloudmessaging.Rpc", isInAndroidSdk = false)
class PushServiceRpc {
    @Implementation
    fun send(data: Bundle): Task<Bundle> = Tasks.forResult(Bundle().apply { putString("registration_id", DeviceState.pushToken) })
}
