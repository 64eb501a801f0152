/*
 * The body of a server reply that carries nothing, and the success value of calls that return
 * nothing.
 */
package com.norleria.models.domain.empty

class Empty
