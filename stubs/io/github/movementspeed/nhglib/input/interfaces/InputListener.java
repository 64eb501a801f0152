/* Stand-in for nhglib (io.github.movementspeed.nhglib), a 3D engine over libGDX; a plain stand-in written from the app's calls: it keeps state and passes messages, and renders nothing. */
package io.github.movementspeed.nhglib.input.interfaces;

import io.github.movementspeed.nhglib.input.models.base.NhgInput;

public interface InputListener {
    void onInput(NhgInput input);
}
