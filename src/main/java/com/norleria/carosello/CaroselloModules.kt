/*
 * Keeps one process-wide Carosello; later createCarosello calls return it and ignore their new
 * arguments.
 */
package com.norleria.carosello

import com.norleria.carosello.common.tracking.Kinesis

var carosello: Carosello? = null

fun createCarosello(kinesis: Kinesis, debug: Boolean): Carosello =
    carosello ?: Carosello(
        kinesis,
        debug
    ).let { c ->

        carosello = c

        c
    }
