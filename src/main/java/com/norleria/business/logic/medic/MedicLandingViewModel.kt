/*
 * Sends the first line of a stored patients file to another app through an explicit ACTION_SEND
 * intent. Any failure, such as reading the file or launching the intent, goes to a callback the
 * screen can replace.
 */
package com.norleria.business.logic.medic

import android.content.Context
import android.content.Intent

import com.norleria.business.actions.medic.MedicLandingActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.medic.MedicLandingScreen

import java.io.BufferedReader
import java.io.File
import java.io.FileReader

import org.koin.core.component.get

class MedicLandingViewModel : AbsViewModel<MedicLandingScreen>(), MedicLandingActions {

    /**
     * Does nothing by default; the owner assigns it to show an error. It runs for every exception
     * caught below, not only when the app is missing.
     */
    var appNotInstalledError: () -> Unit = {}

    override fun exportToIOBStetrics() {
        val context = get<Context>()
        try {
            val directory = context.filesDir
            val file = File(directory, "patients.txt")
            // Only the first line is read. A missing file throws and ends in the catch. An empty
            // file makes readLine return null, which is then sent as the text extra.
            val str = BufferedReader(FileReader(file)).use { it.readLine() }
            val intent = Intent(Intent.ACTION_SEND)
            // Fixed package and activity target the intent at that one app. Any exception from
            // launchIntent also reaches the catch.
            intent.setClassName(
                "com.norleria.iobstetrics",
                "com.norleria.iobstetrics.SplashActivity"
            )
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, str)
            launchIntent(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            appNotInstalledError()
        }
    }
}
