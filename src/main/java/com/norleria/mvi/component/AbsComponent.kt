/*
 * Connects a view to an interactor. Events are mapped to intents and emitted, while the
 * interactor's state and news flows are mapped to models and single events and passed to the
 * render and singleEvent callbacks. Collection runs in main-dispatcher coroutine scopes that
 * onStart creates, after which it runs the registered job lists in them. onStop cancels the
 * start-stop scope, and onDestroy cancels the interactor's scope.
 */
package com.norleria.mvi.component

import com.norleria.core.threading.commonBlocking
import com.norleria.mvi.Interactor
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

open class AbsComponent<Model, Event, SingleEvent, Intent, State, News>(
    val interactor: Interactor<Intent, State, News>,
    private val mapperEventToIntent: (Event) -> Intent,
    private val mapperNewsToSingleEvent: (News) -> SingleEvent,
    private val mapperStateToModel: (State) -> Model,
    internal var render: AtomicRef<((Model) -> Unit)?> = atomic(null),
    internal var singleEvent: AtomicRef<((SingleEvent) -> Unit)?> = atomic(null)
) {
    internal var startStopCoroutineScope: AtomicRef<CoroutineScope?> = atomic(null)
    internal var startDestroyCoroutineScope: AtomicRef<CoroutineScope?> = atomic(null)

    /**
     * These jobs get a new scope on every onStart that follows an onStop, because onStop clears
     * that scope.
     */
    protected val startStopCoroutineJobs: AtomicRef<MutableList<(CoroutineScope) -> Unit>> =
        atomic(
            mutableListOf()
        )

    /**
     * Nothing ever clears this scope, so these jobs run only on the first onStart.
     */
    protected val startDestroyCoroutineJobs: AtomicRef<MutableList<(CoroutineScope) -> Unit>> =
        atomic(
            mutableListOf()
        )

    /**
     * The mapping runs only while a collector launched in onStart is collecting.
     */
    internal val models: Flow<Model> = interactor.state.map { mapperStateToModel(it) }
    internal val singleEvents: Flow<SingleEvent> = interactor.news.map { mapperNewsToSingleEvent(it) }

    init {
        // The list is replaced with the two collectors, so each start-stop scope gets both render
        // and news delivery.
        startStopCoroutineJobs.update {
            listOf<(CoroutineScope) -> Unit>(
                this::collectStateToViewRender,
                this::collectNewsToSingleEvent
            ).toMutableList()
        }
    }

    open fun onStart() {
        // A second onStart without an onStop skips this block, so collectors are not launched
        // twice.
        if (startStopCoroutineScope.value == null) {
            startStopCoroutineScope.update {
                CoroutineScope(Dispatchers.Main)
            }
            startStopCoroutineScope.value?.let { scope ->
                startStopCoroutineJobs.value.forEach { job ->
                    job.invoke(scope)
                }
            }
        }
        if (startDestroyCoroutineScope.value == null) {
            startDestroyCoroutineScope.update {
                CoroutineScope(Dispatchers.Main)
            }
            startDestroyCoroutineScope.value?.let { scope ->
                startDestroyCoroutineJobs.value.forEach { job ->
                    job.invoke(scope)
                }
            }
        }
    }

    fun onStop() {
        if (startStopCoroutineScope.value?.isActive == true) startStopCoroutineScope.value?.cancel()
        // Setting the scope back to null lets the next onStart create a fresh scope and relaunch
        // the jobs.
        startStopCoroutineScope.update {
            null
        }
    }

    fun onDestroy() {
        // The start-destroy scope, if onStart created one, and the interactor's scope are
        // cancelled.
        if (startDestroyCoroutineScope.value?.isActive == true) startDestroyCoroutineScope.value?.cancel()
        interactor.coroutineScope.cancel()
    }

    fun dispatch(event: Event) {
        commonBlocking {
            interactor.emit(mapperEventToIntent(event))
        }
    }

    private fun collectStateToViewRender(coroutine: CoroutineScope) {
        coroutine.launch {
            // The callback is read again for each model, so replacing render takes effect on the
            // next model, and a null callback drops the model.
            models.collect { model ->
                render.value?.invoke(model)
            }
        }
    }

    private fun collectNewsToSingleEvent(coroutine: CoroutineScope) {
        coroutine.launch {
            // The label is needed because the lambda parameter hides the singleEvent property.
            singleEvents.collect { singleEvent ->
                this@AbsComponent.singleEvent.value?.invoke(singleEvent)
            }
        }
    }
}
