/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.graphics.utils;

import com.badlogic.gdx.graphics.g3d.Material;

/** A material with the aliases of its PBR textures and its metalness and roughness. */
public class PBRMaterial extends Material {
    public String albedo;
    public String normal;
    public float metalnessValue;
    public float roughnessValue;
}
