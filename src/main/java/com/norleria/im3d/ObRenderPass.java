/*
 * PBR render pass that installs ObShaderProvider when created, so renderables get ObShader.
 */
package com.norleria.im3d;

import io.github.movementspeed.nhglib.graphics.shaders.forward.PBRRenderPass;

public class ObRenderPass extends PBRRenderPass {
    @Override
    public void created() {
        setShaderProvider(new ObShaderProvider());
    }
}
