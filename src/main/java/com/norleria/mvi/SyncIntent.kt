/*
 * Marks intents that the actor passes on directly instead of expanding asynchronously.
 */
package com.norleria.mvi

interface SyncIntent : MviIntent
