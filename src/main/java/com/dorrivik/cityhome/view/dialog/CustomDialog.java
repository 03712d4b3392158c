/*
 * Builds a general prompt dialog through a nested Builder. The setters record title, body, button
 * labels, colors, sizes and margins. create() inflates the layout, applies only the values that
 * differ from their defaults, wires the buttons to an OnConfirmClickListener and returns a new
 * dialog. The dialog shows either a cancel/confirm pair or, in single-button mode, one acknowledge
 * button. Outside touches are ignored and back-key events with no repeats are consumed, so the
 * buttons are how it closes.
 */
package com.dorrivik.cityhome.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.core.content.ContextCompat;

import com.belrovio.DensityUtil;
import com.dorrivik.cityhome.R;

/**
 * 提示 dialog
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning true for back-key events with repeat count 0 consumes them, so they do not
        // close the dialog; other keys fall through to the default handling.
        setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);

    }

    /**
     * Holds settings until create(). It also keeps references to the views of the most recently
     * inflated layout, which setValue, setBooleanEvent and the click wiring all use, so those
     * steps must run after initView.
     */
    public static class Builder {
        /**
         * An empty string means the label from the layout is kept.
         */
        private String mTitle = "";
        private String mContent = "";
        private String mCancelMsg = "";
        private String mConfirmMsg = "";
        private String mKnow = "";
        /**
         * Zero means unset for these sizes, so a real zero cannot be requested. Padding is given
         * in dp, while the margins are applied as raw pixels.
         */
        private int mPadding = 0;
        private int mTitleMargin = 0;
        private int mTitleStartMargin = 0;
        private int mContentMargin = 0;
        /**
         * -1 marks the title size as unset; any other value is applied in sp.
         */
        private float mTitleTextSize = -1f;
        /**
         * The color fields hold color resource IDs, resolved through ContextCompat.getColor, and 0
         * keeps the layout's color.
         */
        private int mKnowColor = 0;
        private int mConfirmColor = 0;
        private int mTitleColor = 0;
        /**
         * Only true forces the title visible; false leaves whatever visibility the layout gives
         * it.
         */
        private boolean isShowTitle = true;
        private boolean isTitleBold = false;
        private boolean isShowSingleButton = false;
        private boolean isGravityStart = false;

        private Context mContext;

        private TextView tvTitle, tvContent, tvKnow, tvCancel, tvConfirm;
        private RelativeLayout rootLayout;
        private LinearLayout doubleBtnLayout;

        /**
         * Optional. The cancel and acknowledge buttons close the dialog without it, but the
         * confirm button does nothing while it is null.
         */
        private OnConfirmClickListener onDialogClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setTitleColor(int mTitleColor) {
            this.mTitleColor = mTitleColor;
            return this;
        }

        public Builder setTitleTextSize(float textSize) {
            this.mTitleTextSize = textSize;
            return this;
        }

        public Builder setGravityStart(boolean gravityStart) {
            isGravityStart = gravityStart;
            return this;
        }

        public Builder setTitleMargin(int mTitleMargin) {
            this.mTitleMargin = mTitleMargin;
            return this;
        }

        public Builder setTitleStartMargin(int mTitleStartMargin) {
            this.mTitleStartMargin = mTitleStartMargin;
            return this;
        }

        public Builder setContent(String content) {
            this.mContent = content;
            return this;
        }

        public Builder setCancelMsg(String cancelMsg) {
            this.mCancelMsg = cancelMsg;
            return this;
        }

        public Builder setConfirmMsg(String confirmMsg) {
            this.mConfirmMsg = confirmMsg;
            return this;
        }

        public Builder setKnow(String msg) {
            this.mKnow = msg;
            return this;
        }

        public Builder setPadding(int padding) {
            this.mPadding = padding;
            return this;
        }

        public Builder setContentMargin(int mContentMargin) {
            this.mContentMargin = mContentMargin;
            return this;
        }

        public Builder setKnowColor(int mKnowColor) {
            this.mKnowColor = mKnowColor;
            return this;
        }

        public Builder setConfirmColor(int mConfirmColor) {
            this.mConfirmColor = mConfirmColor;
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            this.isShowTitle = showTitle;
            return this;
        }

        public Builder setTitleBold(boolean titleBold) {
            isTitleBold = titleBold;
            return this;
        }

        public Builder setShowSingleButton(boolean showSingleButton) {
            this.isShowSingleButton = showSingleButton;
            return this;
        }

        public Builder setOnDialogClickListener(OnConfirmClickListener confirmClickListener) {
            this.onDialogClickListener = confirmClickListener;
            return this;
        }

        public CustomDialog create() {
            // Each call builds a new dialog with the dialog theme and inflates a fresh layout,
            // rebinding the Builder's view fields to that layout.
            CustomDialog dialog = new CustomDialog(mContext, R.style.dialog);
            @SuppressLint("InflateParams")
            View layout = View.inflate(mContext, R.layout.common_custom_pop, null);

            // The order matters: views must be looked up before values, visibility and click
            // handlers are applied to them.
            initView(layout);
            setValue();
            setBooleanEvent();
            setOnClickListener(dialog);

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        private void initView(View view) {
            rootLayout = view.findViewById(R.id.root_layout);
            tvTitle = view.findViewById(R.id.custom_title);
            tvContent = view.findViewById(R.id.custom_content);
            tvCancel = view.findViewById(R.id.negative_button);
            tvConfirm = view.findViewById(R.id.positive_button);
            tvKnow = view.findViewById(R.id.see_button);
            doubleBtnLayout = view.findViewById(R.id.doubleBtnLayout);
        }

        private void setValue() {
            if (!TextUtils.isEmpty(mTitle)) {
                tvTitle.setText(mTitle);
            }

            // The comparison is exact, so only the default -1 is skipped; for example, 18 sets the
            // title to 18sp.
            if (mTitleTextSize != -1) tvTitle.setTextSize(Dimension.SP, mTitleTextSize);
            if (mTitleColor != 0) tvTitle.setTextColor(ContextCompat.getColor(mContext, mTitleColor));
            if (isGravityStart) {
                tvTitle.setGravity(Gravity.START);
            }
            // The content becomes visible only when it is non-empty; otherwise it keeps its layout
            // visibility.
            if (!TextUtils.isEmpty(mContent)) {
                tvContent.setText(mContent);
                tvContent.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(mCancelMsg)) tvCancel.setText(mCancelMsg);
            if (!TextUtils.isEmpty(mConfirmMsg)) tvConfirm.setText(mConfirmMsg);
            if (!TextUtils.isEmpty(mKnow)) tvKnow.setText(mKnow);
            // Padding is applied to left and right only, converted from dp through
            // DensityUtil.dip2px; top and bottom are set to 0 whenever padding is nonzero.
            if (mPadding != 0) {
                rootLayout.setPadding(DensityUtil.dip2px(mContext, mPadding), 0, DensityUtil.dip2px(mContext, mPadding), 0);
            }
            if (mKnowColor != 0) tvKnow.setTextColor(ContextCompat.getColor(mContext, mKnowColor));
            if (mConfirmColor != 0) tvConfirm.setTextColor(ContextCompat.getColor(mContext, mConfirmColor));


            if (mTitleStartMargin != 0) {
                // These casts require the title and content to sit in a LinearLayout parent.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                layoutParams.leftMargin = mTitleStartMargin;
                tvTitle.setLayoutParams(layoutParams);
            }
            // Sets the title's top and bottom margins to the same value.
            if (mTitleMargin != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                layoutParams.topMargin = mTitleMargin;
                layoutParams.bottomMargin = mTitleMargin;
                tvTitle.setLayoutParams(layoutParams);
            }
            if (mContentMargin != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
                layoutParams.topMargin = mContentMargin;
                layoutParams.bottomMargin = mContentMargin;
                tvContent.setLayoutParams(layoutParams);

                // This runs after the title-margin block, so a nonzero content margin resets the
                // title's bottom margin to 0. For example, mTitleMargin 20 with mContentMargin 10
                // leaves the title with top 20 and bottom 0, and the content with 10 above and
                // below.
                layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                layoutParams.bottomMargin = 0;
                tvTitle.setLayoutParams(layoutParams);
            }
        }

        private void setBooleanEvent() {
            if (isShowTitle) tvTitle.setVisibility(View.VISIBLE);
            // Single-button mode shows the acknowledge button and hides the cancel/confirm row;
            // that button reports through onConfirm.
            if (isShowSingleButton) {
                tvKnow.setVisibility(View.VISIBLE);
                doubleBtnLayout.setVisibility(View.GONE);
            }
            // Fake bold thickens the drawn strokes through the paint instead of switching
            // typeface.
            if (isTitleBold) tvTitle.getPaint().setFakeBoldText(true);
        }

        private void setOnClickListener(CustomDialog dialog) {
            // Cancel and the single acknowledge button always dismiss first, then notify if a
            // listener is set.
            tvCancel.setOnClickListener(view -> {
                dialog.dismiss();
                if (onDialogClickListener != null) onDialogClickListener.onCancel();
            });
            tvKnow.setOnClickListener(view -> {
                dialog.dismiss();
                if (onDialogClickListener != null) onDialogClickListener.onConfirm();
            });
            setConfirmClickListener(dialog);
        }

        private void setConfirmClickListener(CustomDialog dialog) {
            // Unlike the other buttons, confirm dismisses only when a listener is present, and it
            // dismisses before calling onConfirm.
            tvConfirm.setOnClickListener(view -> {
                if (onDialogClickListener != null) {
                    dialog.dismiss();
                    onDialogClickListener.onConfirm();
                }
            });
        }
    }

    /**
     * onConfirm comes from either the confirm button or the single acknowledge button; onCancel
     * comes only from the cancel button.
     */
    public interface OnConfirmClickListener {

        void onConfirm();

        void onCancel();
    }
}
