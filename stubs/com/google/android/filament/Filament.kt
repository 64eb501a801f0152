/*
 * Stand-in for Filament (com.google.android.filament; Filament and its utils are not served), written from the
 * app's calls. A plain renderer stand-in: engine, scene and view keep the settings they are given and draw nothing.
 */
package com.google.android.filament

class Engine private constructor() {
    fun createScene() = Scene()
    fun createView() = View()

    companion object {
        @JvmStatic
        fun create() = Engine()
    }
}

class Scene {
    var indirectLight: IndirectLight? = null
    var skybox: Skybox? = null
}

class Skybox

/** Image-based lighting: an intensity and a 3x3 rotation (row after row). */
class IndirectLight {
    var intensity = 30_000f
    private val rotation = floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f)

    fun getRotation(out: FloatArray): FloatArray {
        rotation.copyInto(out)
        return out
    }

    fun setRotation(rotation: FloatArray) {
        rotation.copyInto(this.rotation, endIndex = 9)
    }
}

class View {
    enum class QualityLevel { LOW, MEDIUM, HIGH, ULTRA }
    enum class AntiAliasing { NONE, FXAA }

    class DynamicResolutionOptions {
        var enabled = false
    }

    class AmbientOcclusionOptions {
        var enabled = false
        var quality = QualityLevel.LOW
        var upsampling = QualityLevel.LOW
        var resolution = 0.5f
        var intensity = 1f
    }

    class BloomOptions {
        var enabled = false
    }

    var scene: Scene? = null
    var dynamicResolutionOptions = DynamicResolutionOptions()
    var ambientOcclusionOptions = AmbientOcclusionOptions()
    var bloomOptions = BloomOptions()
    private var antiAliasing = AntiAliasing.NONE

    fun setAntiAliasing(antiAliasing: AntiAliasing) {
        this.antiAliasing = antiAliasing
    }
}
