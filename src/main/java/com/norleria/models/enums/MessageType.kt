/*
 * Pairs message kinds with codes; text and image use short forms.
 */
package com.norleria.models.enums

enum class MessageType(val type: String)
{
    Text("txt"),
    Image("img"),
    Sticker("sticker"),
    Institutional("institutional"),
    Unknown("unknown")
}
