/*
 * Provides a non-cancelable loading indicator as a DialogFragment: a progress bar with optional
 * message text, which can later switch to a success or failure icon that scales in. Text given
 * through setLoadingText before the view exists is applied when onCreateView runs. After that,
 * changeStatus updates the message and, for status 0 or 1, swaps the progress bar for the result
 * icon. The status paths return early while their views are still null.
 */
package com.dorrivik.cityhome.view.dialog;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrovio.AnimationUtils;
import com.belrovio.LogUtils;
import com.dorrivik.cityhome.R;

/**
 * 加载框
 */
public class CommonLoadingDialog extends DialogFragment {

    private TextView mTvMessage;
    private ImageView mIvResult;
    private ProgressBar mProgressBar;
    /**
     * An empty value means no message; initData then hides the text view.
     */
    private String mLoadingText = "";

    /**
     * 初始化一些属性
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a title-less style with the loading_dialog theme. It is called in onCreate so the
        // style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.loading_dialog);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the returned view becomes the dialog's content.
        View view = inflater.inflate(R.layout.common_loading_dialog, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removing this fragment first lets the same instance be shown again after an earlier
            // show. Any exception from either transaction is logged and swallowed instead of
            // reaching the caller.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Keeps the three views so the status methods can change them after creation.
     */
    private void initView(View view) {
        mTvMessage = view.findViewById(R.id.loading_text);
        mIvResult = view.findViewById(R.id.loading_result);
        mProgressBar = view.findViewById(R.id.loading_progress);
    }

    /**
     * Reads mLoadingText only once, when the view is created; later text changes go through
     * changeLoadingText.
     */
    private void initData() {
        if (!TextUtils.isEmpty(mLoadingText)) {
            mTvMessage.setText(mLoadingText);
            mTvMessage.setVisibility(View.VISIBLE);
        } else {
            mTvMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Only takes effect if called before the view is created; afterwards, use changeStatus.
     */
    public void setLoadingText(String loadingText) {
        mLoadingText = loadingText;
    }

    /**
     * If no view exists yet, nothing happens and the result icon is never shown.
     */
    private void showLoadSuccess() {
        if (mIvResult == null) return;
        mIvResult.setImageResource(R.mipmap.load_success);
        // The progress bar hides and the icon appears when the scale-in animation starts, not when
        // it ends, so the swap is immediate.
        AnimationUtils.scaleInAnim(mIvResult, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mProgressBar.setVisibility(View.GONE);
                mIvResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Works like showLoadSuccess but uses the failure icon.
     */
    private void showLoadFailed() {
        if (mIvResult == null) return;
        mIvResult.setImageResource(R.mipmap.load_fail);
        AnimationUtils.scaleInAnim(mIvResult, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mProgressBar.setVisibility(View.GONE);
                mIvResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void changeLoadingText(String text) {
        if (mTvMessage == null) return;
        if (!TextUtils.isEmpty(text)) {
            mTvMessage.setText(text);
            mTvMessage.setVisibility(View.VISIBLE);
        } else {
            mTvMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Status 0 shows the success icon and 1 shows the failure icon. Any other value only updates
     * the message and leaves the progress bar running. An empty or null loadingText hides the
     * message.
     */
    public void changeStatus(int status, String loadingText) {
        changeLoadingText(loadingText);
        switch (status) {
            case 0://成功
                showLoadSuccess();
                break;
            case 1://失败
                showLoadFailed();
                break;
        }
    }
}
