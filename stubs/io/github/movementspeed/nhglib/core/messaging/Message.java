/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.core.messaging;

import io.github.movementspeed.nhglib.utils.data.Bundle;

public class Message {
    public final String name;
    public final Bundle data;

    public Message(String name) {
        this(name, new Bundle());
    }

    public Message(String name, Bundle data) {
        this.name = name;
        this.data = data;
    }

    public boolean is(String name) {
        return this.name.equals(name);
    }
}
