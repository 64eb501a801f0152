/*
 * Lists the three top-bar feedback kinds: warning, success and error.
 */
package com.norleria.imamma.design_system

public enum class TopBarFeedbackType {
    WARNING,
    SUCCESS,
    ERROR;
}
