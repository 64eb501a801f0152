/*
 * Marks a sync intent that the reducer applies to state.
 */
package com.norleria.mvi

interface StateIntent : SyncIntent
