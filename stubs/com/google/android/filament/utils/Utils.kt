/*
 * Stand-in for Filament utils (com.google.android.filament.utils; not served), written from the app's calls:
 * vectors and 4x4 matrices (column-major) with Euler rotations in degrees, the KTX loaders (plain: they build
 * lighting objects without reading the images) and the library setup.
 */
package com.google.android.filament.utils

import com.google.android.filament.Engine
import com.google.android.filament.IndirectLight
import com.google.android.filament.Skybox
import java.nio.ByteBuffer
import kotlin.math.cos
import kotlin.math.sin

data class Float3(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f)

data class Float4(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f, var w: Float = 0f)

/** A 4x4 matrix given by its columns x, y, z (axes) and w (translation). */
data class Mat4(
    val x: Float4 = Float4(x = 1f),
    val y: Float4 = Float4(y = 1f),
    val z: Float4 = Float4(z = 1f),
    val w: Float4 = Float4(w = 1f)
) {
    /** Column after column. */
    fun toFloatArray() = floatArrayOf(x.x, x.y, x.z, x.w, y.x, y.y, y.z, y.w, z.x, z.y, z.z, z.w, w.x, w.y, w.z, w.w)

    operator fun times(m: Mat4): Mat4 {
        val a = toFloatArray()
        val b = m.toFloatArray()
        val c = FloatArray(16) { i ->
            val col = i / 4
            val row = i % 4
            (0 until 4).sumOf { k -> (a[k * 4 + row] * b[col * 4 + k]).toDouble() }.toFloat()
        }
        return Mat4(Float4(c[0], c[1], c[2], c[3]), Float4(c[4], c[5], c[6], c[7]),
            Float4(c[8], c[9], c[10], c[11]), Float4(c[12], c[13], c[14], c[15]))
    }
}

/** Rotation by Euler angles in degrees: about x first, then y, then z. */
fun rotation(d: Float3): Mat4 {
    val (cx, sx) = Math.toRadians(d.x.toDouble()).let { cos(it).toFloat() to sin(it).toFloat() }
    val (cy, sy) = Math.toRadians(d.y.toDouble()).let { cos(it).toFloat() to sin(it).toFloat() }
    val (cz, sz) = Math.toRadians(d.z.toDouble()).let { cos(it).toFloat() to sin(it).toFloat() }
    val rx = Mat4(Float4(1f, 0f, 0f, 0f), Float4(0f, cx, sx, 0f), Float4(0f, -sx, cx, 0f), Float4(w = 1f))
    val ry = Mat4(Float4(cy, 0f, -sy, 0f), Float4(0f, 1f, 0f, 0f), Float4(sy, 0f, cy, 0f), Float4(w = 1f))
    val rz = Mat4(Float4(cz, sz, 0f, 0f), Float4(-sz, cz, 0f, 0f), Float4(0f, 0f, 1f, 0f), Float4(w = 1f))
    return rz * ry * rx
}

object KtxLoader {
    fun createIndirectLight(engine: Engine, buffer: ByteBuffer) = IndirectLight()

    fun createSkybox(engine: Engine, buffer: ByteBuffer) = Skybox()
}

object Utils {
    /** Loads the native libraries in the real library; nothing to load here. */
    fun init() {
    }
}
