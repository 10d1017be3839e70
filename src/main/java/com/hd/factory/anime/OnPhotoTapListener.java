/*
 * Callback for a tap on a photo view, given the view and tap coordinates.
 */
package com.hd.factory.anime;

import android.view.View;

public interface OnPhotoTapListener {

    void onPhotoTap(View view, float x, float y);
}
