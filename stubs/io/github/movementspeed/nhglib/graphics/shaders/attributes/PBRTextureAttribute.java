/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.graphics.shaders.attributes;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Attribute;

/** A PBR map of a material: albedo or normal texture, or the roughness, metalness and ambient occlusion values. */
public class PBRTextureAttribute extends Attribute {
    public static final long Albedo = register("pbrAlbedo");
    public static final long Normal = register("pbrNormal");
    public static final long RMA = register("pbrRMA");
    public final Texture texture;
    public final float roughness;
    public final float metalness;
    public final float ambientOcclusion;

    public PBRTextureAttribute(long type, Texture texture, float roughness, float metalness, float ambientOcclusion) {
        super(type);
        this.texture = texture;
        this.roughness = roughness;
        this.metalness = metalness;
        this.ambientOcclusion = ambientOcclusion;
    }

    public static PBRTextureAttribute createAlbedo(Texture texture) {
        return new PBRTextureAttribute(Albedo, texture, 0, 0, 0);
    }

    public static PBRTextureAttribute createNormal(Texture texture) {
        return new PBRTextureAttribute(Normal, texture, 0, 0, 0);
    }

    public static PBRTextureAttribute createRMA(float roughness, float metalness, float ambientOcclusion) {
        return new PBRTextureAttribute(RMA, null, roughness, metalness, ambientOcclusion);
    }

    @Override
    public Attribute copy() {
        return new PBRTextureAttribute(type, texture, roughness, metalness, ambientOcclusion);
    }

    @Override
    public int compareTo(Attribute o) {
        return Long.compare(type, o.type);
    }
}
