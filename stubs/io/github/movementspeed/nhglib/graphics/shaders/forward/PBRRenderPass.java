/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.graphics.shaders.forward;

import com.badlogic.gdx.graphics.g3d.utils.ShaderProvider;

/** A render pass; created() is called when it is installed. */
public class PBRRenderPass {
    private ShaderProvider shaderProvider = new PBRShaderProvider();

    public void created() {
    }

    public void setShaderProvider(ShaderProvider shaderProvider) {
        this.shaderProvider = shaderProvider;
    }

    public ShaderProvider getShaderProvider() {
        return shaderProvider;
    }
}
