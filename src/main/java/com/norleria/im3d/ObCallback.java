/*
 * Two no-argument hooks that a scene client implements for render and screenshot events.
 */
package com.norleria.im3d;

public interface ObCallback {
    void onRender();

    void onScreenshotTaken();
}
