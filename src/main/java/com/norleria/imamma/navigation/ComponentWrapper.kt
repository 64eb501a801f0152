/*
 * Wraps an AbsComponent that the subclass creates lazily on the first lifecycle, dispatch or
 * callback call, and forwards those calls to it. Render and single-event callbacks are swapped
 * into the component's atomic slots, replacing any earlier ones.
 */
package com.norleria.imamma.navigation

import com.norleria.mvi.component.AbsComponent
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

abstract class ComponentWrapper<Model, Event, SingleEvent, Intent, State, News>: BaseComponentWrapper<Model, Event, SingleEvent>() {
    private var baseComponent = atomic<AbsComponent<Model, Event, SingleEvent, Intent, State, News>?>(null)
    private var initialized = atomic(false)

    override fun started() {
        initIfRequired()
        baseComponent.value?.onStart()
    }

    override fun stopped() {
        initIfRequired()
        baseComponent.value?.onStop()
    }

    override fun dispatch(event: Event) {
        initIfRequired()
        baseComponent.value?.dispatch(event)
    }

    override fun destroyed() {
        initIfRequired()
        baseComponent.value?.onDestroy()
    }

    override fun onRender(block: (model: Model) -> Unit) {
        initIfRequired()
        baseComponent.value?.render?.getAndSet(block)
    }

    override fun onSingleEvent(block: (singleEvent: SingleEvent) -> Unit) {
        initIfRequired()
        baseComponent.value?.singleEvent?.getAndSet(block)
    }

    /**
     * Neither models nor singleEvents triggers creation, so before any other call they return an
     * empty flow instead of the component's flow.
     */
    override val models: Flow<Model>
        get() = baseComponent.value?.models ?: flowOf()

    override val singleEvents: Flow<SingleEvent>
        get() = baseComponent.value?.singleEvents ?: flowOf()

    protected abstract fun createComponent(): AbsComponent<Model, Event, SingleEvent, Intent, State, News>

    /**
     * Creates the component once and sets the flag only after storing it, so later calls reuse the
     * same instance.
     */
    private fun initIfRequired() {
        if (!initialized.value) {
            baseComponent.value = createComponent()
            initialized.value = true
        }
    }

}
