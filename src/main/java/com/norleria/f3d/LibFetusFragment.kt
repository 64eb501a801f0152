/*
 * Shows a 3D fetus model for a chosen week, single or twins, on a Filament-rendered SurfaceView,
 * with a uterus-like light and skybox and looping sound. onCreateView reads the arguments, builds
 * the viewer with a pivot taken from the pivots table, loads the model and lighting, and tunes the
 * view's effects. A Choreographer frame callback then drives the skeletal animation and rendering
 * on every frame. The callback starts in onResume and stops in onPause. Eight seconds after the
 * callback object is created, loaded() fires once, runs loadedAction and starts the sound, whose
 * heartbeat volume then follows the viewer's zoom.
 */
package com.norleria.f3d

import android.animation.ValueAnimator
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.filament.utils.Float3
import com.google.android.filament.utils.Float4
import com.google.android.filament.utils.KtxLoader
import com.google.android.filament.utils.Mat4
import com.google.android.filament.utils.Utils
import com.google.android.filament.utils.rotation
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import kotlin.math.roundToLong

class LibFetusFragment : Fragment() {

    private lateinit var surfaceView: SurfaceView
    private lateinit var choreographer: Choreographer
    /**
     * Stays null when the viewer cannot be built on this device, so every later use is
     * null-guarded and the fragment then shows only an empty surface.
     */
    private var modelViewer: FetusModelViewer? = null
    /**
     * Created only in playAudio, so it is null until the model counts as loaded; earlier calls
     * such as the zoom volume update do nothing.
     */
    private var soundPool: SoundPool? = null

    private var fileName: String? = ""
    private var fetusWeek: Int = 5
    private var twins: Boolean = false
    private var test: Boolean = false
    /**
     * Set once by loaded() so the frame callback triggers it a single time.
     */
    private var loaded = false

    /**
     * -1 means no sample was loaded; heartbeatId also stays -1 before week 10.
     */
    private var ambienceId = -1
    private var heartbeatId = -1
    private var heartbeatStreamId = 0

    /**
     * Called once from loaded(), on the frame callback's thread, about eight seconds after the
     * callback object is created.
     */
    var loadedAction: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments fall back to defaults; fileName becomes null only when there is no
        // arguments bundle at all, and createRenderables then loads nothing.
        fileName = arguments?.getString(KEY_FILE_NAME, "")
        test = arguments?.getBoolean(KEY_TEST, false) ?: false
        fetusWeek = arguments?.getInt(KEY_FETUS_WEEK, 5) ?: 5
        twins = arguments?.getBoolean(KEY_TWINS, false) ?: false

        surfaceView = SurfaceView(requireContext())
        choreographer = Choreographer.getInstance()

        // Singles fill pivots 0–35 for weeks 5–40, and twins fill 36–71. For example, a single at
        // week 5 gives 0, and twins at week 5 give 31+5=36. A week outside 5–40 indexes past the
        // table.
        val idx = if(twins) 31 + fetusWeek else fetusWeek-5
        val pivot = pivots[idx]
        // A failed viewer setup is reported with a long toast instead of crashing, and everything
        // that follows is skipped.
        modelViewer = try {
            FetusModelViewer(surfaceView, pivot = pivot)
        }catch (e: IllegalStateException) {
            e.printStackTrace()
            Toast.makeText(requireContext(), "Il tuo dispositivo non è supportato", Toast.LENGTH_LONG).show()
            null
        }

        modelViewer?.let { viewer ->
            surfaceView.setOnTouchListener { _, event ->
                viewer.onTouchEvent(event)
                // Returning true consumes every touch so the viewer receives the whole gesture.
                true
            }

            // The model loads before the light and skybox, which both use the viewer's engine and
            // scene.
            createRenderables()
            createIndirectLight()

            // Set Dynamic Resolution to true
            with(viewer.view.dynamicResolutionOptions) {
                enabled = true
                // The options object is changed and then assigned back, because Filament only
                // applies options when they are set on the view.
                viewer.view.dynamicResolutionOptions = this
            }

            // Set Ambient Occlusion to true
            with(viewer.view.ambientOcclusionOptions) {
                quality = com.google.android.filament.View.QualityLevel.ULTRA
                resolution = 1f
                intensity = .5f
                upsampling = com.google.android.filament.View.QualityLevel.ULTRA
                enabled = true
                viewer.view.ambientOcclusionOptions = this
            }

            viewer.view.setAntiAliasing(com.google.android.filament.View.AntiAliasing.FXAA)

            // Disable bloom
            with(viewer.view.bloomOptions) {
                enabled = false
                viewer.view.bloomOptions = this
            }

            // The value the viewer reports on zoom is used as both the left and the right
            // heartbeat volume.
            viewer.setZoomChanged {
                soundPool?.setVolume(heartbeatStreamId, it, it)
            }
        }

        return surfaceView
    }

    /**
     * Returns without loading when there is no viewer or no file name.
     */
    private fun createRenderables() {
        val viewer = modelViewer ?: return
        val filesDir = fileName ?: return

        // In test mode the name is an asset path; otherwise it is a file under the app's private
        // files directory, and a missing file yields null.
        val buffer = if (test) {
            requireContext().assets.open(filesDir)
        } else {
            val file = File(requireContext().filesDir, filesDir)
            if (file.exists()) {
                FileInputStream(file)
            } else {
                null
            }
        }
        // The stream is closed after use. The whole content is read into one buffer, which is
        // handed to the viewer as GLB data.
        buffer?.use {
            val bytes = ByteArray(it.available())
            it.read(bytes)
            viewer.loadModelGlb(ByteBuffer.wrap(bytes))
            // Runs after loadModelGlb so it acts on the model that was just loaded.
            viewer.transformToUnitCube()
        }
    }

    private fun createIndirectLight() {
        val viewer = modelViewer ?: return

        // Create Indirect Light
        val engine = viewer.engine
        val scene = viewer.scene
        val ibl = "uterus_ibl.ktx"
        // The KTX asset is read fully into memory and turned into image-based lighting.
        scene.indirectLight = KtxLoader.createIndirectLight(engine, readCompressedAsset(ibl))
        scene.indirectLight?.intensity = 30_000.0f

        // Calculates Indirect Light rotation and applies rotation
        val sceneRotation = FloatArray(9) { 0f }
        // Fills the 3×3 rotation of the light into the nine-element array.
        scene.indirectLight?.getRotation(sceneRotation)
        // The current 3×3 rotation is widened to a 4×4 matrix with no translation, and a -60
        // rotation about Y is applied before it.
        val newRotation = rotation(Float3(0f, -60f, 0f)) * Mat4(
            Float4(sceneRotation[0], sceneRotation[1], sceneRotation[2], 0f),
            Float4(sceneRotation[3], sceneRotation[4], sceneRotation[5], 0f),
            Float4(sceneRotation[6], sceneRotation[7], sceneRotation[8], 0f),
            Float4(0f, 0f, 0f, 1f)
        )
        // Keeps elements 0–2, 4–6 and 8–10 of the 16-element array, which is the 3×3 part without
        // the fourth entry of each group, as setRotation expects.
        val entry = newRotation.toFloatArray()
        val array = floatArrayOf(
            entry[0],
            entry[1],
            entry[2],
            entry[4],
            entry[5],
            entry[6],
            entry[8],
            entry[9],
            entry[10])
        scene.indirectLight?.setRotation(array)

        // Create Skybox Light
        scene.skybox = KtxLoader.createSkybox(engine, readCompressedAsset("uterus_skybox.ktx"))
    }

    /**
     * Reads the asset's available() bytes in one read and wraps them without copying.
     */
    private fun readCompressedAsset(assetName: String): ByteBuffer {
        requireContext().assets.open(assetName).use { asset ->
            val bytes = ByteArray(asset.available())
            asset.read(bytes)
            return ByteBuffer.wrap(bytes)
        }
    }

    /**
     * A single instance is kept so that removeFrameCallback in onPause and onDestroy cancels the
     * same callback that onResume posted.
     */
    private val frameScheduler = FrameCallback()

    inner class FrameCallback : Choreographer.FrameCallback {
        // Fixed when the fragment is constructed, so the load timer counts from then and not from
        // onResume.
        private val startTime = System.nanoTime()
        private var lastTime = System.nanoTime()


        override fun doFrame(frameTimeNanos: Long) {
            // Nanoseconds since startTime, in seconds; for example, 9_500_000_000 ns gives 9.5.
            val time = (frameTimeNanos - startTime).toDouble() / 1_000_000_000
            lastTime = System.nanoTime()

            // Choreographer callbacks fire only once, so the callback posts itself again to keep
            // rendering every frame.
            choreographer.postFrameCallback(this)

            modelViewer?.animator?.let { animator ->

                if (animator.animationCount > 0) {
                    // Created on the first frame that has an animation and reused afterwards; only
                    // animation 0 is ever played.
                    if (floatAnimator == null) {
                        val duration = animator.getAnimationDuration(0)
                        floatAnimator = ValueAnimator.ofFloat(0f, duration).apply {
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.REVERSE
                            // The duration in seconds is rounded to whole seconds and then turned
                            // into milliseconds; for example, 2.4 s gives 2000 ms while the value
                            // still runs from 0 to 2.4. REVERSE makes it go back and forth.
                            this.duration = duration.roundToLong() * 1_000
                            start()
                        }
                    }
                    // The animator's current value is used as the time in seconds for animation 0.
                    val v = floatAnimator?.animatedValue as Float
                    animator.applyAnimation(0, v)
                }

                // Only checked when the viewer has an animator; fires the first time more than
                // eight seconds have passed.
                if (!loaded && time > 8.0) {
                    loaded()
                }

                // Runs after applyAnimation so the skinning uses this frame's pose.
                animator.updateBoneMatrices()
            }

            // Renders even when there is no animator, as long as a viewer exists.
            modelViewer?.render(frameTimeNanos)
        }
    }

    override fun onResume() {
        super.onResume()
        // autoResume and autoPause only act on the sound once playAudio has created the pool.
        soundPool?.autoResume()
        floatAnimator?.start()
        choreographer.postFrameCallback(frameScheduler)
    }

    override fun onPause() {
        super.onPause()
        soundPool?.autoPause()
        floatAnimator?.cancel()
        choreographer.removeFrameCallback(frameScheduler)
    }

    /**
     * Releases the pool and nulls it so that later calls, such as zoom volume changes, become
     * no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            soundPool?.release()
            soundPool = null
        }catch (e: Exception) {
            e.printStackTrace()
        }
        choreographer.removeFrameCallback(frameScheduler)
    }

    private fun loaded() {
        loaded = true
        loadedAction()
        playAudio()
    }

    private var floatAnimator: ValueAnimator? = null

    /**
     * Builds a pool of at most two streams, one for ambience and one for the heartbeat.
     */
    private fun playAudio() {
        val attributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_GAME)
            .build()
        soundPool = SoundPool.Builder()
            .setAudioAttributes(attributes)
            .setMaxStreams(2)
            .build()

        // Each sample starts as soon as it finishes loading, at full volume, with priority 1 and
        // loop -1, so it repeats forever; samples that fail to load stay silent.
        soundPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
            if (status == 0) {
                val streamId = soundPool.play(sampleId, 1f, 1f, 1, -1, 1.0f)
                if (sampleId == heartbeatId) heartbeatStreamId = streamId
            }
        }

        val descriptor = requireContext().assets.openFd("ambience.ogg")
        val descriptorHeart = requireContext().assets.openFd("heartbeat.ogg")

        ambienceId = soundPool?.load(descriptor, 1) ?: -1
        // The heartbeat is loaded only from week 10 on.
        heartbeatId = if(fetusWeek >= 10) soundPool?.load(descriptorHeart, 1) ?: -1 else -1
        descriptor.close()
        descriptorHeart.close()

        if(ambienceId != -1) {
            soundPool?.setLoop(ambienceId, -1)
        }

        if(heartbeatId != -1) {
            soundPool?.setLoop(heartbeatId, -1)
        }
    }

    companion object {
        const val KEY_FILE_NAME = "file_name"
        const val KEY_TEST = "test"
        const val KEY_FETUS_WEEK = "fetus_week"
        const val KEY_TWINS = "twins"

        init {
            // Runs when the class is first loaded, so Filament's utilities are set up before any
            // viewer is built.
            Utils.init()
        }

        /**
         * Read through the index computed in onCreateView and passed as the viewer's pivot: 36
         * single entries for weeks 5–40, then 36 twin entries for the same weeks.
         */
        val pivots: Array<Float4> = arrayOf(
            // Singles
            // Week 5
            Float4(.0150f, 0f, -0.0040f, 00121f),

            // Week 6
            Float4(0.0050f, 0f, -.0150f, 0144f),

            // Week 7
            Float4(0.0001f, 0f, -0.0007f, 0145f),

            // Week 8
            Float4(0.0030f, 0f, -0.0350f, 0254f),

            // Week 9
            Float4(.0100f, 0f, -0.0300f, 0147f),

            // Week 10
            Float4(0.00035f, 0f, -0.0010f, 0148f),

            // Week 11
            Float4(0.0008f, 0f, -0.0010f, 0140f),

            // Week 12
            Float4(0.0006f, 0f, -0.0001f, 0016f),

            // Week 13
            Float4(0.0200f, 0f, -0.0100f, 0021f),

            // Week 14
            Float4(.0007f, 0f, 0.0001f, 0155f),

            // Week 15
            Float4(0f, 0f, 0.0006f, 0168f),

            // Week 16
            Float4(-0.0003f, 0f, 0.0003f, 0160f),

            // Week 17
            Float4(-.0002f, 0f, 0.0003f, 0154f),

            // Week 18
            Float4(-0.03f, 0f, 0f, 0138f),

            // Week 19
            Float4(-0.0001f, 0f, 0.0001f, 0142f),

            // Week 20
            Float4(-.0004f, 0f, 0.0001f, 0030f),

            // Week 21
            Float4(0.0150f, 0f, -.0150f, 0143f),

            // Week 22
            Float4(.0080f, 0f, 0.0040f, 0143f),

            // Week 23
            Float4(-0.00045f, 0f, 0.0001f, 0170f),

            // Week 24
            Float4(-0.005f, 0f, 0.0001f, 0171f),

            // Week 25
            Float4(0.0200f, 0f, -0.01f, 0157f),

            // Week 26
            Float4(-0.00025f, 0f, -0.0001f, 0177f),

            // Week 27
            Float4(-0.0150f, 0f, 0f, -0072f),

            // Week 28
            Float4(0.0001f, 0f, 0.0004f, 0174f),

            // Week 29
            Float4(-0.0003f, 0f, 0.0005f, -0042f),

            // Week 30
            Float4(-0.0200f, 0f, 0.04f, -0086f),

            // Week 31
            Float4(-0.0001f, 0f, 0.0003f, -0132f),

            // Week 32
            Float4(0.0001f, 0f, 0.0003f, -0089f),

            // Week 33
            Float4(0.0001f, 0f, 0.0004f, -0103f),

            // Week 34
            Float4(.0130f, 0f, -0.0100f, 0174f),

            // Week 35
            Float4(.0200f, 0f, -0.0100f, 0157f),

            // Week 36
            Float4(.0020f, 0f, -0.0100f, 0123f),

            // Week 37
            Float4(.0100f, 0f, 0.005f, 0203f),

            // Week 38
            Float4(0.0070f, 0f, -0.00050f, 0124f),

            // Week 39
            Float4(0.012f, 0f, -0.00050f, 0152f),

            // Week 40
            Float4(.0400f, 0f, -0.05f, 0143f),

            // Twins, one entry per week from week 5 to week 40
            Float4(.0100f, 0f, -0.02f, 0008f),
            Float4(.0100f, 0f, -0.01f, 0066f),
            Float4(.01f, 0.013f, -0.015f, -0100f),
            Float4(0f, 0f, -0.015f, -105f),
            Float4(.02f, 0f, -0.03f, -104f),
            Float4(.02f, 0f, -0.03f, 147f),
            Float4(.01f, 0f, -0.02f, 124f),
            Float4(.03f, 0f, 0f, 138f),
            Float4(.02f, 0f, 0.02f, 196f),
            Float4(.03f, 0f, -0.01f, 146f),
            Float4(.033f, 0f, 0.035f, 154f),
            Float4(-0.015f, 0f, 0.01f, -132f),
            Float4(0f, 0f, 0.03f, -140f),
            Float4(0f, 0f, 0f, -146f),
            Float4(-.01f, 0f, -0.01f, 147f),
            Float4(-.01f, 0f, 0.02f, -026f),
            Float4(0f, 0f, 0.0f, 150f),
            Float4(0.008f, 0f, 0.008f, 167f),
            Float4(-.005f, 0f, 0f, -204f),
            Float4(-.004f, 0f, -0.003f, -145f),
            Float4(0.003f, 0f, -0.006f, 180f),
            Float4(-.008f, 0f, 0.005f, -19f),
            Float4(0f, 0f, 0.025f, -028f),
            Float4(-.03f, 0f, 0.01f, -174f),
            Float4(-.035f, 0f, 0.05f, -054f),
            Float4(-0.02f, 0f, 0.055f, -059f),
            Float4(.01f, 0f, 0f, -132f),
            Float4(-0.015f, 0f, 0.015f, -088f),
            Float4(.015f, 0f, 0.015f, -136f),
            Float4(.036f, 0f, 0f, -139f),
            Float4(0f, 0f, 0.01f, -189f),
            Float4(0.01f, 0f, -0.04f, 170f),
            Float4(.03f, 0f, 0.02f, 111f),
            Float4(.04f, 0f, -0.05f, 175f),
            Float4(.03f, 0f, 0.03f, 120f),
            Float4(.05f, 0f, 0f, 128f),
        )
    }
}
