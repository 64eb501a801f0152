/*
 * Test endpoints of the server; the app calls none of them.
 */
package com.norleria.network.api

interface TestApi
