package com.norleria.subito

import com.norleria.core.padStart
import kotlinx.datetime.LocalDateTime

// Formats as yyyy-MM-dd HH:mm:ss.000000
fun LocalDateTime.subitoFormat() =
    "${year}-${
        monthNumber.toString().padStart('0', 2)
    }-${
        dayOfMonth.toString().padStart('0', 2)
    } ${
        hour.toString().padStart('0', 2)
    }:${
        minute.toString().padStart('0', 2)
    }:${
        second.toString().padStart('0', 2)
    }.000000"
