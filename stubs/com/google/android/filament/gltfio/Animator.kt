/*
 * Stand-in for Filament's gltfio Animator (com.google.android.filament.gltfio; not served), written from the app's
 * calls: the animations of a loaded model by their durations; applying one records its time and moves nothing.
 */
package com.google.android.filament.gltfio

class Animator(private val durations: FloatArray) {
    val animationCount: Int
        get() = durations.size

    /** Seconds. */
    fun getAnimationDuration(index: Int) = durations[index]

    private val times = FloatArray(durations.size)

    fun applyAnimation(index: Int, time: Float) {
        times[index] = time
    }

    fun updateBoneMatrices() {
    }
}
