/*
 * Shows a guide banner whose enter button starts a chain of permission checks, then sends the user
 * to the main screen or to login based on the stored "is_login" flag. Each check method either
 * asks for a permission or calls checkPermission again with a different tag. The chain ends in
 * goOn once the read-phone permission is held, or when the user cancels the permission dialog.
 * Permission results under code 202 and activity results under code 300 both restart the chain in
 * multi mode. Only stored preferences are shared along the way.
 */
package com.dorrivik.cityhome.module.home

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.module.login.ui.LoginAct
import com.dorrivik.cityhome.utils.PermissionUtils
import com.dorrivik.cityhome.utils.PreferenceTool
import com.dorrivik.cityhome.view.dialog.CustomDialog

import kotlinx.android.synthetic.main.guide_activity.*

/** 启动页  */
class GuideActivity : BaseActivity() {

    // Tags that only pick a branch in checkPermission and are compared by value. The read-phone
    // tag is also passed as the permission name to PermissionUtils.showPermissionDialog.
    companion object {
        const val REQUEST_EXTERNAL_PERMISSION_MSG = "存储"
        const val REQUEST_READ_PHONE_PERMISSION_MSG = "设备信息"
        const val REQUEST_FINE_LOCATION_PERMISSION_MSG = "位置"
        const val REQUEST_MULTI_PERMISSION_MSG = "存储、设备信息、位置"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.guide_activity)
        // The list stays empty, so no pages are supplied to the banner from here.
        val views = ArrayList<View>()
        mGuideBanner.setData(views)
        // Clicking the enter button starts the permission chain in read-phone mode. The skip view
        // id is given as 0.
        mGuideBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0) { checkPermission(REQUEST_READ_PHONE_PERMISSION_MSG) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 202 is the code used by checkReadPhonePermission. The chain resumes in multi mode
        // whether or not the user granted it, and checkAllPermission then decides between going on
        // and showing the dialog.
        if (requestCode == 202) {
            checkPermission(REQUEST_MULTI_PERMISSION_MSG)
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back with request code 300 re-runs the multi check, whatever the result code is.
        if (requestCode == 300) {
            checkPermission(REQUEST_MULTI_PERMISSION_MSG)
        }

    }

    // The gate is always the read-phone permission, whatever checkMsg says. checkMsg only chooses
    // the follow-up when that permission is missing, and any other tag, such as the location one,
    // does nothing.
    private fun checkPermission(checkMsg: String) {
        if (!PermissionUtils.checkReadPhonePermission(this)) {
            when (checkMsg) {
                REQUEST_READ_PHONE_PERMISSION_MSG -> checkReadPhonePermission()
                REQUEST_MULTI_PERMISSION_MSG -> checkAllPermission()
                REQUEST_EXTERNAL_PERMISSION_MSG -> checkExternalPermission()
            }
        } else {
            goOn()
        }
    }



    // Ends the chain: it goes on if the permission is held, and otherwise shows the dialog.
    private fun checkAllPermission() {
        if (!PermissionUtils.checkReadPhonePermission(this)) {
            showPermissionDialog(REQUEST_READ_PHONE_PERMISSION_MSG)
        } else {
            goOn()
        }
    }

    // Asks for storage under code 200. If storage is already granted, it passes to the read-phone
    // step.
    private fun checkExternalPermission() {
        if (!PermissionUtils.checkExternalPermission(this)) {
            PermissionUtils.requestPermission(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 200)
        } else {
            checkPermission(REQUEST_READ_PHONE_PERMISSION_MSG)
        }
    }

    // First time through, it explains the permission with a single-button dialog. Confirming asks
    // for READ_PHONE_STATE under code 202, and cancel does nothing. If already granted, it moves
    // to multi mode.
    private fun checkReadPhonePermission() {
        if (!PermissionUtils.checkReadPhonePermission(this)) {
            CustomDialog.Builder(this)
                .setShowSingleButton(true)
                .setKnow("我知道了")
                .setTitle(getString(R.string.permission_title))
                .setTitleBold(true)
                .setContent(getString(R.string.permission_phone))
                .setOnDialogClickListener(object : CustomDialog.OnConfirmClickListener {
                    override fun onConfirm() {
                        PermissionUtils.requestPermission(this@GuideActivity, arrayOf(Manifest.permission.READ_PHONE_STATE), 202)
                    }

                    override fun onCancel() {}
                }).create().show()
        } else {
            checkPermission(REQUEST_MULTI_PERMISSION_MSG)
        }
    }

    // Asks for location under code 203, or moves to multi mode if location is already granted.
    private fun checkLocationPermission() {
        if (!PermissionUtils.checkLocationPermission(this)) {
            PermissionUtils.requestPermission(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 203)
        } else {
            checkPermission(REQUEST_MULTI_PERMISSION_MSG)
        }
    }

    // The number 5 is passed to PermissionUtils as is. Cancel posts goOn to the UI thread, so
    // navigation runs there whatever thread calls the listener. Confirm does nothing here.
    private fun showPermissionDialog(permissionName: String) {
        PermissionUtils.showPermissionDialog(this, 5, permissionName, object : PermissionUtils.DialogCancelListener {
            override fun cancel() {
                runOnUiThread { goOn() }
            }

            override fun confirm() {}
        })
    }

    // The "six_guide" flag is cleared after navigation has started, on both routes.
    private fun goOn() {
        if (PreferenceTool.getBoolean("is_login", false)) {
            goToMain()
        } else {
            goToLogin()
        }
        PreferenceTool.putBoolean("six_guide", false)
    }

    // finish removes this screen from the back stack. The fade is set right after so it applies to
    // this exit.
    private fun goToMain() {
        startActivity(Intent(this, MainAct::class.java))
        finish()
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    private fun goToLogin() {
        LoginAct.start(this)
        finish()
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }


}
