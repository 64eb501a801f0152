package com.norleria.ui.activities.main

import android.view.View
import com.norleria.AppHostRunner
import com.norleria.data.UserRepository
import com.norleria.ui.R
import com.norleria.ui.picture
import java.nio.file.Files
import java.nio.file.Path
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The dashboard at the start shows its native cards (pharmacy, contest, second-hand) unscrolled: a card on screen
 * records its impression (the native tracking's Firehose stream, at the stand-in) without any scroll.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NativeImpressionStartTest : AppStart() {
    @Test
    fun aNativeCardOnScreenAtTheStartRecordsItsImpression() {
        // An app status of 2 signs a user up and logs them in first, so the repository has a user
        // on the next line.
        val activity = startToFirstScreen(appStatus = 2).first
        val user = GlobalContext.get().get<UserRepository>().user!!.userName
        val log = Path.of(System.getProperty("stub.servers.dir"), "firehose-imamma_native_tracking_production.log")
        // A missing log reads as no impressions. Each line is parsed as one JSON object, and only
        // impression events of this user name are kept, mapped to their card type.
        fun impressions() = if (!Files.exists(log)) emptyList() else Files.readAllLines(log).map(::JSONObject)
            .filter { it.optString("event") == "impression" && it.optString("user_username") == user }.map { it.optString("type") }
        idleUntil("a native card's impression") { impressions().isNotEmpty() }
        println("Dashboard at the start: ${activity.window.decorView.picture("native-impression-start.png")}, impressions ${impressions()}")
        // A scrollY of 0 shows that no scroll happened before the impression was recorded.
        assertEquals(0, activity.findViewById<View>(R.id.sv_dashboard).scrollY)
    }
}
