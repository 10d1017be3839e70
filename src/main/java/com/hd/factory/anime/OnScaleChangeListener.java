/*
 * Callback reporting a scale change with its factor and focal point coordinates.
 */
package com.hd.factory.anime;

public interface OnScaleChangeListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
