/*
 * Operations for moving between routes, plus a system back that takes no route.
 */
package com.norleria.imamma.navigation

interface Router {
    fun navigate(route: Route)
    fun back(route: Route)
    fun backTo(route: Route)
    fun systemBack()
}
