package com.jalrilio.previewpvlib.photoview.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

/**
 * GestureDetector on the platform ScaleGestureDetector: a pinch reports scale factors, and the
 * centre of the fingers reports drags once it has moved past the touch slop. Flings are not
 * reported.
 */
public class ScaleDragDetector implements GestureDetector {

	private final ScaleGestureDetector mScaleDetector;
	private final float mTouchSlop;
	private OnGestureListener mListener;
	private float mLastX, mLastY;
	private boolean mDragging;

	public ScaleDragDetector(Context context) {
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				if (Float.isNaN(factor) || Float.isInfinite(factor)) {
					return false;
				}
				mListener.onScale(factor, detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		mScaleDetector.onTouchEvent(ev);
		int action = ev.getActionMasked();
		// The centre of the fingers that stay down; a lifting finger no longer counts.
		int lifting = action == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
		float x = 0, y = 0;
		int n = 0;
		for (int i = 0; i < ev.getPointerCount(); i++) {
			if (i != lifting) {
				x += ev.getX(i);
				y += ev.getY(i);
				n++;
			}
		}
		x /= n;
		y /= n;
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				mDragging = false;
				// fall through
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
				// A finger more or less moves the centre: later drags are measured from here.
				mLastX = x;
				mLastY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = x - mLastX, dy = y - mLastY;
				if (!mDragging) {
					mDragging = Math.hypot(dx, dy) >= mTouchSlop;
				}
				if (mDragging) {
					mListener.onDrag(dx, dy);
					mLastX = x;
					mLastY = y;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mDragging = false;
				break;
		}
		return true;
	}

	@Override
	public boolean isScaling() {
		return mScaleDetector.isInProgress();
	}

	@Override
	public boolean isDragging() {
		return mDragging;
	}

	@Override
	public void setOnGestureListener(OnGestureListener listener) {
		mListener = listener;
	}

}
