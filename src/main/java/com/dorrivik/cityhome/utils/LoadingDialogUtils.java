/*
 * Keeps one shared loading dialog behind a lazily built singleton. showDialog creates the dialog
 * on demand and shows it under the tag "dialog". onLoadResult switches it to a success or failure
 * state and schedules its closing through the shared RxTimerUtils timer. dismissDialog then closes
 * it and drops the reference, so the next show builds a fresh dialog. The message variant of
 * showDialog shows nothing without a network connection and posts a short toast instead.
 */
package com.dorrivik.cityhome.utils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.belrovio.NetworkUtil;
import com.belrovio.Utils;
import com.hjq.toast.ToastUtils;
import com.dorrivik.cityhome.view.dialog.CommonLoadingDialog;

/**
 * 功能介绍：loading管理
 */
public class LoadingDialogUtils {

    /**
     * Volatile together with the double-checked lock in getInstance keeps another thread from
     * seeing a partly built instance.
     */
    private volatile static LoadingDialogUtils instance;

    /**
     * Set by showDialog and reset to null by dismissDialog, so null means no dialog is currently
     * held.
     */
    private CommonLoadingDialog sCommonLoadingDialog;

    public static LoadingDialogUtils getInstance (){
        if (instance==null){
            synchronized (LoadingDialogUtils.class){
                if (instance==null){
                    instance = new LoadingDialogUtils();
                }
            }
        }

        return instance;
    }

    /**
     * 显示对话框
     */
    public void showDialog(FragmentManager  manager) {
        if (sCommonLoadingDialog == null) {
            sCommonLoadingDialog = new CommonLoadingDialog();
        }

        // Unlike the message variant, this calls show without first checking isVisible.
        sCommonLoadingDialog.show(manager,"dialog");

    }

    /**
     * 显示对话框
     */
    public void showDialog(FragmentManager manager, String message) {

        if (!NetworkUtil.isNetworkConnected(Utils.getApp())) {
            ToastUtils.showShort("请检查您的网络...");
            return;
        }

        if (sCommonLoadingDialog == null) {
            sCommonLoadingDialog = new CommonLoadingDialog();

        }
        // A null or empty message leaves the dialog's current text unchanged.
        if (!TextUtils.isEmpty(message)) {
            sCommonLoadingDialog.setLoadingText(message);
        }

        // Skips show while the dialog is already visible, so repeated calls only update the text.
        if (!sCommonLoadingDialog.isVisible()){
            sCommonLoadingDialog.show(manager,"dialog");
        }

    }

    /**
     * 加载成功
     */
    private void onLoadSuccess() {
        if (sCommonLoadingDialog == null) {
            return;
        }
        // Status 0 is the success state that onLoadResult maps from its status argument.
        sCommonLoadingDialog.changeStatus(0, "");
    }

    /**
     * 加载成功
     */
    private void onLoadSuccess(String message) {
        if (sCommonLoadingDialog == null) {
            return;
        }
        sCommonLoadingDialog.changeStatus(0, message);
    }

    /**
     * 加载失败
     */
    private void onLoadFailed() {
        if (sCommonLoadingDialog == null) {
            return;
        }
        sCommonLoadingDialog.changeStatus(1, "");
    }

    /**
     * 加载失败
     */
    private void onLoadFailed(String message) {
        if (sCommonLoadingDialog == null) {
            return;
        }
        sCommonLoadingDialog.changeStatus(1, message
        );
    }


    /**
     * 加载结果
     *
     * @param status  0：代表成功  1：代表失败
     */
    public void onLoadResult(int status, String message) {
        // For example, status 0 shows success and closes after 1 second, and status 1 shows
        // failure and closes after 2 seconds. Any other status changes nothing and schedules
        // nothing.
        if (status == 0) {
            onLoadSuccess(message);

            // The delay is in seconds. The callback dismisses the dialog and then calls cancel,
            // which RxTimerUtils ignores while its own callback is running.
            RxTimerUtils.getInstance().delayToDo(1, ()->{dismissDialog();RxTimerUtils.getInstance().cancel();});

        } else if (status == 1) {
            onLoadFailed(message);
            RxTimerUtils.getInstance().delayToDo(2, ()->{dismissDialog();RxTimerUtils.getInstance().cancel();});

        }
    }


    /**
     * 加载结果
     *
     * @param status 0：代表成功  1：代表失败
     */
    public void onLoadResult(int status) {
        if (status == 0) {
            onLoadSuccess();
            RxTimerUtils.getInstance().delayToDo(1, ()->{dismissDialog();RxTimerUtils.getInstance().cancel();});
        } else if (status == 1) {
            onLoadFailed();
            // Here a failure closes after 1 second, not the 2 seconds used when a message is
            // given.
            RxTimerUtils.getInstance().delayToDo(1, ()->{dismissDialog();RxTimerUtils.getInstance().cancel();});
        }
    }


    public void dismissDialog() {
        // A non-null fragment manager means the dialog is still attached. dismissAllowingStateLoss
        // also works after the host has saved its state.
        if (sCommonLoadingDialog != null && sCommonLoadingDialog.getFragmentManager()!=null) {
            sCommonLoadingDialog.dismissAllowingStateLoss();
        }

        // Clearing the reference makes the next showDialog construct a new dialog.
        sCommonLoadingDialog = null;
    }

}
