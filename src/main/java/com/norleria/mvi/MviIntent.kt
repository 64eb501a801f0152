/*
 * Root marker type shared by all sync and async intents.
 */
package com.norleria.mvi

interface MviIntent
