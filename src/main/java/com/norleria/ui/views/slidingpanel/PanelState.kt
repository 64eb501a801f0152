/*
 * Names the three positions a sliding panel reports: fully open, fully closed, or moving between
 * them.
 */
package com.norleria.ui.views.slidingpanel

enum class PanelState {
    EXPANDED, COLLAPSED, SLIDING
}
