package com.norleria.business.logic.tools

internal object ScrollToTopAction : () -> Unit {
    override fun invoke() {
    }
}
