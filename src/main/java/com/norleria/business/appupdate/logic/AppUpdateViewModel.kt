/*
 * Drives an app-update prompt screen through a one-way intent loop: lifecycle callbacks and UI
 * events are queued into an unbounded channel, expanded into follow-up intents, then reduced into
 * the state flow or into navigation side effects. The updates payload is read from arguments on
 * first init, and Init and CtaClick emit nothing until it is set.
 */
package com.norleria.business.appupdate.logic

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norleria.business.appupdate.screen.AppUpdateScreen
import com.norleria.business.logic.AbsViewModel
import com.norleria.imamma.app_updates.models.business.Updates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

internal class AppUpdateViewModel : AbsViewModel<AppUpdateScreen>() {
    private val intentChannel: Channel<AppUpdateIntent> =
        Channel<AppUpdateIntent>(Channel.UNLIMITED)

    private val _stateFlow: MutableStateFlow<AppUpdateState> =
        MutableStateFlow<AppUpdateState>(AppUpdateState())

    val state: StateFlow<AppUpdateState>
        get() = _stateFlow

    private var updates: Updates? = null

    init {
        expectsResults = true

        // A single collector runs for the ViewModel's lifetime, and flatMapMerge collects effect
        // flows concurrently, so intents from different effects may reach reduce in a different
        // order than they were submitted.
        viewModelScope.launch {
            intentChannel.consumeAsFlow()
                .flatMapMerge { intent -> effectOf(intent) }
                .collect { intent -> reduce(intent) }
        }
    }

    override fun firstInit() {
        updates = arguments?.updates
    }

    override fun started() {
        action(AppUpdateIntent.Init)
    }

    // Back is only allowed once updates are known and not mandatory
    override suspend fun beforeBack(): Boolean {
        return updates?.mandatory == false
    }

    fun action(intent: AppUpdateIntent) {
        // On an unlimited channel trySend does not suspend and accepts the intent while the channel
        // is open.
        intentChannel.trySend(intent)
    }

    /**
     * Init becomes Load and CtaClick becomes OpenUrl, both using the stored updates, while any
     * other intent passes through unchanged so reduce can act on it.
     */
    private fun effectOf(intent: AppUpdateIntent): Flow<AppUpdateIntent> {
        return when (intent) {
            AppUpdateIntent.Init -> flow {
                updates?.let {
                    emit(AppUpdateIntent.Load(it))
                }
            }
            AppUpdateIntent.CtaClick -> flow {
                updates?.let {
                    emit(AppUpdateIntent.OpenUrl(it.ctaLink))
                }
            }
            else -> flow {
                emit(intent)
            }
        }
    }

    private fun reduce(intent: AppUpdateIntent) {
        if (intent is AppUpdateIntent.Load) {
            _stateFlow.value = _stateFlow.value.let { curState ->
                curState.copy(
                    closeEnabled = !intent.updates.mandatory,
                    headerImageUrl = intent.updates.headerImage,
                    title = intent.updates.title,
                    description = intent.updates.description,
                    button = intent.updates.ctaText,
                )
            }
        } else if (intent is AppUpdateIntent.OpenUrl) {
            // A bad URL or a failed launch is printed and reported to Crashlytics instead of
            // crashing the screen.
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(intent.url))
                launchIntent(browserIntent)
            } catch (t: Throwable) {
                t.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        } else if (intent == AppUpdateIntent.Close) {
            back()
        }
    }
}
