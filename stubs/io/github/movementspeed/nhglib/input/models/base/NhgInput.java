/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.input.models.base;

import com.badlogic.gdx.math.Vector2;

/** One input event of a named mapping: its action and value. */
public class NhgInput {
    public enum Action {
        DOWN, UP, DRAG, ZOOM
    }

    private final String name;
    private final Action action;
    private final Vector2 value;

    public NhgInput(String name, Action action, Vector2 value) {
        this.name = name;
        this.action = action;
        this.value = value;
    }

    public boolean is(String name) {
        return this.name.equals(name);
    }

    public Action getAction() {
        return action;
    }

    public Vector2 getValue() {
        return value;
    }
}
