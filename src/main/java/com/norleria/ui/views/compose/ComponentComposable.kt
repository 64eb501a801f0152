/*
 * Resolves the component for a route, starts it, wires its single events and back press to
 * callbacks, and passes its collected models as Compose state to content.
 */
package com.norleria.ui.views.compose

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.navigation.Route

@Composable
fun <
        MODEL,
        SINGLE_EVENT,
        INTENT,
        COMPONENT : ComponentWrapper<MODEL, *, SINGLE_EVENT, INTENT, *, *>
        > ComponentComposable(
    route: Route?,
    getComponent: (Route?) -> COMPONENT?,
    getInitialModel: () -> MODEL,
    componentStarted: (COMPONENT) -> Unit,
    singleEvent: (SINGLE_EVENT) -> Unit = { },
    backAction: (COMPONENT) -> Unit = { },
    content: @Composable (State<MODEL>, COMPONENT) -> Unit,
) {
    // Without a route or a component nothing is composed, so content never runs.
    if (route == null) return
    val component = getComponent(route) ?: return
    // These calls sit in the composable body, so they run on every recomposition, not once.
    component.started()
    componentStarted(component)
    // remember reuses one wrapper lambda until singleEvent changes.
    component.onSingleEvent(remember(singleEvent) { { singleEvent(it) } })
    BackHandler { backAction(component) }
    // getInitialModel's value is shown until models first emits.
    val modelState = component.models.collectAsState(getInitialModel()).also {
        println(it.value)
    }
    content(modelState, component)
}
