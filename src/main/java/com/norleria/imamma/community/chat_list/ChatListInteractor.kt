/*
 * Fixes ReducerInteractor's generic types to the chat list's intent, state and event types. It
 * passes the reducer, news publisher, coroutine scope and initial state straight through, with
 * null in the third slot, so subclasses only pick these pieces.
 */
package com.norleria.imamma.community.chat_list

import com.norleria.imamma.community.chat_list.ChatListView.Intent
import com.norleria.imamma.community.chat_list.ChatListView.SingleEvent
import com.norleria.imamma.community.chat_list.ChatListView.State
import com.norleria.mvi.interactor.ReducerInteractor
import kotlinx.coroutines.CoroutineScope

abstract class ChatListInteractor(

        reducer: (State, Intent) -> State,
        newsPublisher: ReducerInteractor.SimpleNewsPublisher<Intent, State, SingleEvent>,
        coroutineScope: CoroutineScope,

        initialState: State

) : ReducerInteractor<Intent, State, SingleEvent>(
        initialState,
        reducer,
        null,
        newsPublisher,
        coroutineScope
)
