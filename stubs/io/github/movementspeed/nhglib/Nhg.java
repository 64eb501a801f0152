/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib;

import io.github.movementspeed.nhglib.assets.Assets;
import io.github.movementspeed.nhglib.core.ecs.Entities;
import io.github.movementspeed.nhglib.core.messaging.Messaging;
import io.github.movementspeed.nhglib.enums.OpenGLVersion;

/** The engine's parts, one set per running entry. */
public class Nhg {
    public static boolean debugLogs;
    public static boolean debugFpsLogs;
    public static OpenGLVersion glVersion = OpenGLVersion.VERSION_2;

    public final Messaging messaging = new Messaging();
    public final Entities entities = new Entities();
    public final Assets assets = new Assets(messaging);
}
