/*
 * Maps interactor state to the view model, which is always Loaded with only the chat list and
 * title, so external state never reaches the view.
 */
@file:JvmName("ChatListComponentKt")

package com.norleria.imamma.community.chat_list

import com.norleria.imamma.community.chat_list.ChatListView.Model
import com.norleria.imamma.community.chat_list.ChatListView.State

internal fun State.toChatListViewModel(): Model =
        Model.Loaded(
                chatList = chatList,
                screenTitle = screenTitle
        )
