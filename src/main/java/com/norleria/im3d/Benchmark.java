/*
 * Callback that receives one pass-or-fail result when a benchmark finishes.
 */
package com.norleria.im3d;

public interface Benchmark {
    void onBenchmarkCompleted(boolean passed);
}
