/*
 * Times a block with the system clock, prints the elapsed seconds to standard output, and returns
 * the block's result unchanged.
 */
package com.norleria.core.utils.benchmark

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.until

/**
 * @param description is the description of your block. What does it do
 * @param block is the function we exec and measure time between start and ending
 */
fun <T> benchmark(description: String, block: () -> T): T {
  val start = Clock.System.now()

  val result: T = block()

  val end = Clock.System.now()
  // until counts whole milliseconds, so 1234 ms prints as 1.234 seconds and a sub-millisecond run
  // prints 0.0.
  val between = "$description -> took ${start.until(end, DateTimeUnit.MILLISECOND, TimeZone.UTC) / 1000.0} seconds"

  println(between)

  return result
}

/**
 * Inline suspend variant in which the block may suspend, and time spent suspended counts toward
 * the printed figure.
 */
suspend inline fun <T> suspendBenchmark(description: String, block: suspend () -> T): T {
  val start = Clock.System.now()

  val result: T = block()

  val end = Clock.System.now()
  val between = "$description -> took ${start.until(end, DateTimeUnit.MILLISECOND, TimeZone.UTC) / 1000.0} seconds"

  println(between)

  return result
}
