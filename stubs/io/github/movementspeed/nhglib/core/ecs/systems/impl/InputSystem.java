/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.core.ecs.systems.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.github.movementspeed.nhglib.input.interfaces.InputListener;

/** Keeps the input mapping file, the enabled contexts and the listeners; no input device feeds it here. */
public class InputSystem {
    private String mapping;
    private final Map<String, Boolean> contexts = new HashMap<>();
    private final List<InputListener> listeners = new ArrayList<>();

    public void loadMapping(String mapping) {
        this.mapping = mapping;
    }

    public void setEnableContext(String context, boolean enabled) {
        contexts.put(context, enabled);
    }

    public void addInputListener(InputListener listener) {
        listeners.add(listener);
    }
}
