/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.core.ecs.systems.impl;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.Environment;

import java.util.HashMap;
import java.util.Map;

import io.github.movementspeed.nhglib.graphics.shaders.forward.PBRRenderPass;

/** Keeps the clear colour, the environment and the render passes; it draws nothing. */
public class RenderingSystem {
    private final Environment environment = new Environment();
    private final Color clearColor = new Color();
    private final Map<Integer, PBRRenderPass> renderPasses = new HashMap<>();

    public void setClearColor(Color color) {
        clearColor.set(color);
    }

    public Environment getEnvironment() {
        return environment;
    }

    /** Puts the pass at this index and tells it it was created. */
    public void setRenderPass(int index, PBRRenderPass renderPass) {
        renderPasses.put(index, renderPass);
        renderPass.created();
    }
}
