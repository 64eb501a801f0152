/*
 * Turns top bar requests into one observable state. Callers push Intents through action into an
 * unbounded channel, which a coroutine started at construction drains. Each show request becomes
 * its own flow that may dismiss the current bar, then shows the new one and may later hide it.
 * These flows run concurrently, and the collector is the only writer of the state.
 */
package com.norleria.business.logic.topbar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norleria.models.domain.topbar.TopBarData

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

@OptIn(ExperimentalCoroutinesApi::class)
internal class TopBarViewModel : ViewModel() {

    /**
     * Unbounded, so action hands off an intent without waiting for the consumer.
     */
    private val _intentChannel = Channel<Intent>(Channel.UNLIMITED)
    /**
     * Starts hidden with the empty data until the first show request.
     */
    private val _state = MutableStateFlow(State(TopBarData.EmptyTopBarData, false))

    init {
        viewModelScope.launch {
            handleIntents()
        }
    }

    fun getState(): StateFlow<State> = _state

    fun action(intent: Intent) {
        _intentChannel.trySend(intent)
    }

    private suspend fun handleIntents() {
        // Merging keeps an earlier show's auto-hide delay running while newer intents arrive;
        // dismissals pass through as one-element flows.
        _intentChannel.consumeAsFlow().flatMapMerge { intent ->
            when (intent) {
                is Intent.ShowTopBar -> addIntentForShowTopBar(intent)
                is Intent.DismissTopBar -> flow {
                    emit(intent)
                }
            }
        }.collect { intent ->
            when (intent) {
                is Intent.ShowTopBar -> {
                    _state.value = _state.value.copy(
                        topBarData = intent.topBarData,
                        visible = true,
                    )
                }
                is Intent.DismissTopBar -> {
                    _state.value = _state.value.copy(
                        visible = false,
                    )
                }
            }
        }
    }

    private fun addIntentForShowTopBar(value: Intent.ShowTopBar): Flow<Intent> = flow {
        if (_state.value.visible) {
            hidePreviousTopBar(this)
        }
        emit(value)
        autoHideTopBar(this, value.topBarData)
    }

    private suspend fun hidePreviousTopBar(collector: FlowCollector<Intent>) {
        collector.emit(Intent.DismissTopBar)
        // Dismissal leaves topBarData unchanged, so this waits for the outgoing bar's slide
        // duration before the new bar is emitted.
        delay(_state.value.topBarData.durationSlideAnimation)
    }

    // A duration of DURATION_INDEFINITELY keeps the bar shown until it is dismissed explicitly.
    private suspend fun autoHideTopBar(collector: FlowCollector<Intent>, topBarData: TopBarData) {
        if (topBarData.duration == TopBarData.DURATION_INDEFINITELY) return
        delay(topBarData.duration)
        // Stops an older timer from hiding a newer bar: A shown for 3000 ms, B shown at 1000 ms;
        // at 3000 the state holds B, so nothing is emitted.
        if (_state.value.topBarData == topBarData) {
            collector.emit(Intent.DismissTopBar)
        }
    }
}
