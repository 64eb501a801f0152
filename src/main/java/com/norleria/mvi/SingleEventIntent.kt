/*
 * Marks a sync intent that may produce a one-off news event.
 */
package com.norleria.mvi

interface SingleEventIntent : SyncIntent
