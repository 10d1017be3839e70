/*
 * Receives drag offsets, fling start and velocity, scale factor with focus point, and the end of
 * scaling.
 */
package com.hd.factory.anime;

public interface OnScaleDragGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onScaleEnd();
}
