/*
 * Composable content that draws the send icon from the drawable resource id given at construction,
 * labeled Send.
 */
package com.norleria.ui.community

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal class SendIconContent(
    private val sendButtonRes: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Image(painterResource(sendButtonRes), "Send")
    }
}
