/*
 * Connects an MviView to an Interactor: view events become intents, interactor state becomes
 * models to render, and news becomes one-off view events, each link running as a coroutine on the
 * main dispatcher. Jobs are kept in two lists. One list runs in a scope that lives from onStart to
 * onStop, the other in a scope that lives from onStart to onViewDestroyed. onViewCreated must come
 * before onStart, because each collector reads the view when it begins.
 */
package com.norleria.mvi.component

import com.norleria.mvi.Interactor
import com.norleria.mvi.MviView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Deprecated("Migrate to AbsComponent")
abstract class BaseComponent<Model : Any, Event : Any, SingleEvent : Any, Intent, State, News>(
    val interactor: Interactor<Intent, State, News>,
    private val mapperEventToIntent: (Event) -> Intent,
    private val mapperNewsToSingleEvent: (News) -> SingleEvent,
    private val mapperStateToModel: (State) -> Model
) {
    private var view: MviView<Model, SingleEvent, out Event>? = null
    internal var startDestroyCoroutineScope: CoroutineScope? = null
    internal var startStopCoroutineScope: CoroutineScope? = null

    /**
     * Each entry is given a scope and launches its work in it. Entries added later run only on a
     * later onStart, when a new scope is built.
     */
    protected val startStopCoroutineJobs: MutableList<(CoroutineScope) -> Unit> = mutableListOf()
    protected val startDestroyCoroutineJobs: MutableList<(CoroutineScope) -> Unit> = mutableListOf()

    init {
        // The three built-in collectors are registered here, so they run before any jobs a
        // subclass adds.
        startStopCoroutineJobs.add(::collectStateToViewRender)
        startStopCoroutineJobs.add(::collectNewsToSingleEvent)
        startStopCoroutineJobs.add(::collectViewEventsToIntent)
    }

    fun onViewCreated(view: MviView<Model, SingleEvent, out Event>) {
        this.view = view
    }


    /**
     * Operations for start work
     * Used coroutines scopes
     */
    open fun onStart(){
        // The null checks make a repeated onStart do nothing for a scope that is already running.
        // After onStop, only the start/stop jobs are launched again, while the start/destroy jobs
        // keep running.
        if (startStopCoroutineScope == null){
            startStopCoroutineScope = CoroutineScope(Dispatchers.Main)
            startStopCoroutineScope?.let { startStopScope ->
                startStopCoroutineJobs.forEach { job -> job(startStopScope) }
            }
        }
        if (startDestroyCoroutineScope == null){
            startDestroyCoroutineScope = CoroutineScope(Dispatchers.Main)
            startDestroyCoroutineScope?.let { startDestroyScope ->
                startDestroyCoroutineJobs.forEach { job -> job(startDestroyScope) }
            }
        }
    }


    /**
     * Operations for stop work
     * Used coroutines scopes
     */
    fun onStop(){
        if (startStopCoroutineScope?.isActive == true) {
            startStopCoroutineScope?.cancel()
        }
        // Cleared so that the next onStart builds a fresh scope, because a cancelled scope cannot
        // launch new coroutines.
        startStopCoroutineScope = null
    }

    fun onViewDestroyed(){
        view = null
        if (startDestroyCoroutineScope?.isActive == true) {
            startDestroyCoroutineScope?.cancel()
        }
        startDestroyCoroutineScope = null
    }

    fun onDestroy(){
        if (interactor.coroutineScope.isActive) {
            interactor.coroutineScope.cancel()
        }
    }


    private fun collectStateToViewRender(coroutine: CoroutineScope) {
        coroutine.launch {
            // The view is read once when the coroutine starts, and requireNotNull throws if it is
            // still null.
            val currentView = requireNotNull(view)
            interactor
                .state
                .map { mapperStateToModel(it) }
                .collect { currentView.render(it) }
        }
    }

    private fun collectNewsToSingleEvent(coroutine: CoroutineScope) {
        coroutine.launch {
            val currentView = requireNotNull(view)
            interactor
                .news
                .map { mapperNewsToSingleEvent(it) }
                .collect { currentView.singleEvent(it) }
        }
    }

    private fun collectViewEventsToIntent(coroutine: CoroutineScope) {
        coroutine.launch {
            // The events flow is taken from the view at launch, and each mapped intent is passed
            // to interactor.emit.
            requireNotNull(view)
                .events
                .map { mapperEventToIntent(it) }
                .collect { interactor.emit(it) }
        }
    }
}
