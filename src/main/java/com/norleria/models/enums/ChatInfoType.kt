/*
 * Lists chat info kinds as plain constants, with no string codes attached.
 */
package com.norleria.models.enums

enum class ChatInfoType
{
    UserJoined,
    UserLeft,
    Typing,
    NoAction
}
