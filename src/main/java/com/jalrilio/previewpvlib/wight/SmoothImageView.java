package com.jalrilio.previewpvlib.wight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.jalrilio.previewpvlib.photoview.gestures.GestureDetector;
import com.jalrilio.previewpvlib.photoview.gestures.OnGestureListener;
import com.jalrilio.previewpvlib.photoview.gestures.ScaleDragDetector;

/**
 * Image view of a preview page. It shows its picture fitted to the view, zooms it with two fingers
 * (up to three times) and pans it while zoomed. It can grow out of the thumbnail's screen
 * rectangle and shrink back into it; with drag on, an unzoomed picture dragged up or down far
 * enough shrinks back as well.
 */
public class SmoothImageView extends ImageView implements OnGestureListener {

    /**
     * STATE_IN and STATE_OUT while growing out of and shrinking into the thumbnail, STATE_MOVE
     * while dragged to close or springing back.
     */
    public enum Status {
        STATE_NORMAL, STATE_IN, STATE_OUT, STATE_MOVE
    }

    /**
     * Told when growing in (STATE_IN) or shrinking out (STATE_OUT) has finished.
     */
    public interface OnTransformListener {
        void onTransformCompleted(Status status);
    }

    private static final float MAX_SCALE = 3f;

    private final Matrix mMatrix = new Matrix();
    private final GestureDetector mDetector;
    private Status status = Status.STATE_NORMAL;
    private OnTransformListener mTransformListener;
    private Rect mThumbRect;
    private boolean isDrag;
    private boolean mPendingIn;
    private boolean mGestured;
    private float mFitScale = 1f;
    private ValueAnimator mAnimator;

    public SmoothImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mDetector = new ScaleDragDetector(context);
        mDetector.setOnGestureListener(this);
    }

    public Status getStatus() {
        return status;
    }

    /**
     * The thumbnail's rectangle in screen coordinates.
     */
    public void setThumbRect(Rect thumbRect) {
        mThumbRect = thumbRect;
    }

    public void setDrag(boolean drag) {
        isDrag = drag;
    }

    public void setOnTransformListener(OnTransformListener listener) {
        mTransformListener = listener;
    }

    /**
     * Grows the picture out of the thumbnail once both the picture and the view size are known.
     * Without a thumbnail rectangle the picture just shows.
     */
    public void transformIn() {
        mPendingIn = true;
        startIn();
    }

    /**
     * Shrinks the picture into the thumbnail, then reports STATE_OUT; reports at once when there
     * is no picture or no thumbnail rectangle.
     */
    public void transformOut() {
        if (status == Status.STATE_OUT) {
            return;
        }
        mPendingIn = false;
        Matrix end = fitted(thumbRectInView());
        if (end != null) {
            animateTo(end, Status.STATE_OUT);
        } else {
            status = Status.STATE_OUT;
            if (mTransformListener != null) {
                mTransformListener.onTransformCompleted(status);
            }
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    // A new picture or size starts fitted to the view.
    private void fit() {
        Matrix m = fitted(new RectF(0, 0, getWidth(), getHeight()));
        if (m != null) {
            mMatrix.set(m);
            mFitScale = scaleOf(mMatrix);
            setImageMatrix(mMatrix);
            startIn();
        }
    }

    private void startIn() {
        Matrix end = fitted(new RectF(0, 0, getWidth(), getHeight()));
        if (!mPendingIn || end == null) {
            return;
        }
        mPendingIn = false;
        Matrix start = fitted(thumbRectInView());
        if (start != null) {
            mMatrix.set(start);
            animateTo(end, Status.STATE_IN);
        }
    }

    // The matrix that shows the whole picture centred in dst; null without a picture or room.
    private Matrix fitted(RectF dst) {
        Drawable d = getDrawable();
        if (d == null || dst == null || dst.isEmpty() || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()), dst, Matrix.ScaleToFit.CENTER);
        return m;
    }

    private RectF thumbRectInView() {
        if (mThumbRect == null) {
            return null;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        RectF r = new RectF(mThumbRect);
        r.offset(-location[0], -location[1]);
        return r;
    }

    private void animateTo(Matrix end, final Status s) {
        if (mAnimator != null) {
            ValueAnimator old = mAnimator;
            mAnimator = null;
            old.cancel();
        }
        final float[] from = new float[9], to = new float[9], now = new float[9];
        mMatrix.getValues(from);
        end.getValues(to);
        status = s;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        animator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            for (int i = 0; i < 9; i++) {
                now[i] = from[i] + (to[i] - from[i]) * f;
            }
            mMatrix.setValues(now);
            setImageMatrix(mMatrix);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation != mAnimator) {
                    return;
                }
                mAnimator = null;
                if (s != Status.STATE_OUT) {
                    status = Status.STATE_NORMAL;
                }
                if (s != Status.STATE_MOVE && mTransformListener != null) {
                    mTransformListener.onTransformCompleted(s);
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // No touches while growing in or shrinking out.
        if (status == Status.STATE_IN || status == Status.STATE_OUT) {
            return true;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mGestured = false;
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            // A pinch stays with the picture; the pager must not take it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mDetector.onTouchEvent(ev);
        mGestured |= mDetector.isDragging() || mDetector.isScaling();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && status == Status.STATE_MOVE) {
            endDragMove();
        }
        // Clicks and long presses go through the view as usual, but not after a drag or pinch.
        MotionEvent e = MotionEvent.obtain(ev);
        if (mGestured) {
            e.setAction(MotionEvent.ACTION_CANCEL);
        }
        super.onTouchEvent(e);
        e.recycle();
        return true;
    }

    // A drag to close ends: far enough shrinks out, otherwise the picture springs back.
    private void endDragMove() {
        RectF r = displayRect();
        Matrix fit = fitted(new RectF(0, 0, getWidth(), getHeight()));
        if (r != null && Math.abs(r.centerY() - getHeight() / 2f) > getHeight() / 6f) {
            transformOut();
        } else if (fit != null) {
            animateTo(fit, Status.STATE_MOVE);
        } else {
            status = Status.STATE_NORMAL;
        }
    }

    @Override
    public void onDrag(float dx, float dy) {
        if (getDrawable() == null) {
            return;
        }
        mMatrix.postTranslate(dx, dy);
        if (status == Status.STATE_MOVE
                || isDrag && !mDetector.isScaling() && !isZoomed() && Math.abs(dy) > Math.abs(dx)) {
            // Dragged to close: the picture follows the finger freely.
            status = Status.STATE_MOVE;
        } else {
            keepInside();
        }
        setImageMatrix(mMatrix);
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // ScaleDragDetector reports no flings: the picture stays where the finger left it.
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        if (status != Status.STATE_NORMAL || getDrawable() == null) {
            return;
        }
        float scale = scaleOf(mMatrix);
        float target = Math.max(mFitScale, Math.min(mFitScale * MAX_SCALE, scale * scaleFactor));
        mMatrix.postScale(target / scale, target / scale, focusX, focusY);
        keepInside();
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // A zoomed picture that can still pan that way keeps the pager from turning the page.
        RectF r = displayRect();
        return r != null && (direction < 0 ? Math.round(r.left) < 0 : Math.round(r.right) > getWidth());
    }

    // Centres a picture smaller than the view, and keeps a larger one covering it.
    private void keepInside() {
        RectF r = displayRect();
        if (r != null) {
            mMatrix.postTranslate(inside(r.left, r.right, getWidth()), inside(r.top, r.bottom, getHeight()));
        }
    }

    private static float inside(float start, float end, int size) {
        if (end - start <= size) {
            return (size - start - end) / 2;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(r);
        return r;
    }

    private boolean isZoomed() {
        return scaleOf(mMatrix) > mFitScale * 1.01f;
    }

    private static float scaleOf(Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        return v[Matrix.MSCALE_X];
    }
}
