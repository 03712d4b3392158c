/*
 * Touch gesture source that consumes MotionEvents, reports whether a scale or drag is under way,
 * and passes gestures to one listener.
 */
package com.jalrilio.previewpvlib.photoview.gestures;

import android.view.MotionEvent;

public interface GestureDetector {
	public abstract boolean onTouchEvent(MotionEvent ev);

	public abstract boolean isScaling();

	public abstract boolean isDragging();

	public abstract void setOnGestureListener(OnGestureListener listener);

}
