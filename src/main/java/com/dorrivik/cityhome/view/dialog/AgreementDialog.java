/*
 * Shows a centered, non-cancelable consent dialog whose hint text carries two tappable links that
 * open web pages, and two buttons whose clicks go to the interface passed to the constructor. All
 * setup happens in the constructor, in this order: window sizing and dimming, view lookup, span
 * building, then click wiring. Once constructed, the dialog only needs to be shown. The context
 * must be an Activity, because the constructor casts it to get the window manager that supplies
 * the screen width.
 */
package com.dorrivik.cityhome.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.cityhome.R;
import com.dorrivik.cityhome.common.CommonWebActivity;
import com.dorrivik.cityhome.common.Constants;

public class AgreementDialog extends Dialog {
    private Context context;
    private TextView leftTv, rightTv, hintTv,titleTv;
    /**
     * Receives both button clicks; the constructor assigns it, and it is read each time a button
     * is tapped.
     */
    onRightClickListener onRightClickListener ;
    
    
    /**
     * The left button triggers onLeftClickListener and the right button triggers
     * onRightClickListener.
     */
    public interface onRightClickListener {
        void onLeftClickListener();
        void onRightClickListener();
    }
    
    private void setOnRightClickListener(onRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

    public AgreementDialog(Context context, onRightClickListener onRightClickListener) {
        super(context, R.style.Theme_dialog);
        this.context=context;
        this.onRightClickListener=onRightClickListener;
        // 引入窗口配置
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        // The content must be set before the findViewById calls below, because they search this
        // layout.
        setContentView(R.layout.layout_dialog_xy);

        // 获取屏幕宽高
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is four fifths of the display width in pixels; for example, a 1080 px display
        // gives 864. The multiplication runs before the integer division.
        lp.width = display.getWidth() * 4 / 5; // 设置宽度

        // Dims the content behind the dialog to half; this only takes effect together with the
        // FLAG_DIM_BEHIND flag added below.
        lp.dimAmount = 0.5f;

        getWindow().setAttributes(lp); // 设置生效

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Neither outside touches nor the back key close the dialog, so it can only be left
        // through the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        titleTv = findViewById(R.id.titleTv);
        rightTv = findViewById(R.id.rightTv);
        leftTv = findViewById(R.id.leftTv);
        hintTv = findViewById(R.id.hintTv);
        String data=new String("您确定该服请您在使用前仔细阅读并同意《用户协议》及《隐私政策》其中的重点条款以为您标注，方便您了解自己的权利。");
        SpannableStringBuilder spannableString =new SpannableStringBuilder(data);
        spannableString.setSpan(new RelativeSizeSpan(1f), 0, data.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Both spans open CommonWebActivity with a URL from Constants and a page title, and draw
        // their text in a fixed color with an underline.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override public void onClick(View widget) {

                ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                CommonWebActivity.Companion.start(context, Constants.INSTANCE.getCLAIM_URL(), "用户协议");
            }

            @Override public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#7042FF"));

                ds.setUnderlineText(true);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(android.R.color.transparent));
                CommonWebActivity.Companion.start(context, Constants.INSTANCE.getPRIVACY_URL(), "隐私政策");
            }

            @Override public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#7042FF"));

                ds.setUnderlineText(true);
            }
        };
        // The offsets count characters of data: 18 to 24 covers 《用户协议》 (indices 18 to 23) and 25
        // to 31 covers 《隐私政策》 (25 to 30), leaving 及 at index 24 unlinked. Changing the sentence
        // means recounting these offsets.
        spannableString.setSpan(clickableSpan1, 18, 24, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan2, 25, 31, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        hintTv.setMovementMethod(LinkMovementMethod.getInstance());

        // A fully transparent highlight means tapping a link paints no background behind it.
        hintTv.setHighlightColor(0x00000000);
        hintTv.setText(spannableString);

        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button closes the dialog before notifying, while the right button
                // notifies before closing.
                dismiss();
                onRightClickListener.onLeftClickListener();
            }
        });
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onRightClickListener.onRightClickListener();
                dismiss();
            }
        });
    }
}
