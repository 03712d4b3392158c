/*
 * Wraps runtime permission checks and requests through ActivityCompat, and builds Chinese dialogs
 * that send the user to the app's system settings page. Each check method compares one permission
 * against PERMISSION_GRANTED. requestPermission's result reaches the activity's
 * onRequestPermissionsResult, where checkHasAllPermission reads the grant array. Both dialog
 * variants open settings with request code PERMISSION_SETTINGS, so the activity receives the
 * return in onActivityResult.
 */
package com.dorrivik.cityhome.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.dorrivik.cityhome.R

/**
 * 权限管理类
 */
object PermissionUtils {

    /**
     * 权限回调编码
     */
    const val REQUEST_EXTERNAL_PERMISSION = 200

    const val REQUEST_CAMERA_PERMISSION = 201

    const val REQUEST_READ_PHONE_PERMISSION = 202

    const val REQUEST_FINE_LOCATION_PERMISSION = 203

    const val REQUEST_RECORD_PERMISSION = 204

    const val REQUEST_CAMERA_EXTERNAL_STORAGE_PERMISSION = 205

    const val REQUEST_RECORD_AUDIO_PERMISSION = 400

    const val PICK_CAMERA_CODE = 100

    const val PICK_PIC_CODES = 101

    /**
     * 权限编码
     */
    const val READ_CAMERA = 0

    /**
     * The type codes 0 to 7 select the rationale string in the four-argument showPermissionDialog;
     * any other value leaves the rationale empty.
     */
    const val SAVE_PIC = 1

    const val READ_PIC = 2

    const val SAVE_ATTACH = 3

    const val READ_ATTACH = 4

    const val READ_PHONE = 5

    const val READ_LOCATION = 6

    const val ALL_PERMISSION = 7

    /**
     * 跳转到设置页面回调
     */
    const val PERMISSION_SETTINGS = 300


    /**
     * 检测是否拥有相机权限
     */
    fun checkCameraPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检测是否有读写SD卡权限
     */
    fun checkExternalPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检测是否拥有电话权限
     */
    fun checkReadPhonePermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检测是否拥有录音权限
     */
    fun checkRecordPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检测是否拥有定位权限
     */
    fun checkLocationPermission(context: Context): Boolean {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * 请求获取权限
     */
    fun requestPermission(activity: Activity, permission: Array<String?>, requestCode: Int) {
        // The call returns at once; the grant results arrive later in the activity's
        // onRequestPermissionsResult under the same requestCode.
        ActivityCompat.requestPermissions(activity, permission, requestCode)
    }


    /**
     * 检测是否已授权
     */
    fun checkHasAllPermission(grantResults: IntArray): Boolean {
        // False for an empty array, as when the request was interrupted; a single DENIED makes it
        // false.
        return grantResults.isNotEmpty() && grantResults.find {
            PackageManager.PERMISSION_DENIED == it
        } == null
    }

    /**
     * 检测是否需要弹出授权提示框
     */
    fun shouldShowRationale(activity: Activity, permission: String): Boolean {
        // True after an earlier denial where the user did not ask never to be asked again; false
        // on the first request and after a permanent denial, which leaves the settings dialog as
        // the remaining route.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    /**
     * Turns permission strings into Chinese labels for dialog text. A comma-joined list is split
     * and each item trimmed, so "WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE" gives "存储,电话". An
     * unknown item adds no label but still gets its separator, so "CAMERA,ACCESS_FINE_LOCATION"
     * gives ",位置".
     */
    fun transferPermissionName(permissionName:String):String{

        if (permissionName.contains(",")){
            val permissions = permissionName.split(",")
            val sb = StringBuilder()
            for (index in permissions.indices){
                if (permissions[index].trim() == Manifest.permission.WRITE_EXTERNAL_STORAGE){
                    sb.append("存储")
                }
                if (permissions[index].trim() == Manifest.permission.READ_PHONE_STATE){
                    sb.append("电话")
                }
                if (permissions[index].trim() == Manifest.permission.ACCESS_FINE_LOCATION){
                    sb.append("位置")
                }
                if (index != permissions.size - 1){
                    sb.append(",")
                }
            }
            return sb.toString()
        }

        // A single name must match exactly, with no trimming; any other string maps to an empty
        // label.
        return when(permissionName){
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> "存储"
            Manifest.permission.READ_PHONE_STATE -> "电话"
            Manifest.permission.ACCESS_FINE_LOCATION -> "位置"
            else -> ""
        }
    }

    fun showPermissionDialog(context: Activity, permissionName: String){
        // The camera rationale is added only when the label passed in is exactly 相机; any other
        // label gets just the generic instructions.
        val cameraRationale = if (permissionName == "相机"){
            context.getString(R.string.permission_camera_alert) + "\n\n"
        } else ""
        // The positive button opens settings and the negative button only dismisses. The dialog
        // stays cancelable, so back or an outside tap also closes it without any callback.
        AlertDialog.Builder(context)
            .setTitle("提示")
            .setMessage("当前应用缺少" + permissionName + "权限。\n\n"
                    + cameraRationale
                    + "请点击\"设置\"-\"权限\"-打开所需权限。\n\n"
                    + "最后点击两次后退按钮,即可返回。")
            .setPositiveButton("设置") { _, _ -> goToPermissionSettings(context)
            }.setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    /**
     * Lets the caller react to the dialog: confirm runs after settings has been opened, and cancel
     * runs when the user declines.
     */
    interface DialogCancelListener{
        fun cancel()
        fun confirm()
    }

    fun showPermissionDialog(context: Activity, type:Int, permissionName: String, cancelListener: DialogCancelListener?){
        // Picks the rationale from the type code; the dialog's title line still uses
        // permissionName as given.
        val permissionRationale = when(type){
            READ_CAMERA -> context.getString(R.string.permission_camera_alert)
            SAVE_PIC -> context.getString(R.string.permission_save_pic_alert)
            READ_PIC -> context.getString(R.string.permission_read_pic_alert)
            SAVE_ATTACH -> context.getString(R.string.permission_save_attach_alert)
            READ_ATTACH -> context.getString(R.string.permission_read_attach_alert)
            READ_PHONE -> context.getString(R.string.permission_read_phone_alert)
            READ_LOCATION -> context.getString(R.string.permission_read_location_alert)
            ALL_PERMISSION -> context.getString(R.string.permission_all_alert)
            else -> ""
        }
        // Not cancelable, so the user has to pick a button, and each button reports to
        // cancelListener, which may be null.
        AlertDialog.Builder(context)
            .setTitle("提示")
            .setMessage("当前应用缺少\"" + permissionName + "\"权限。\n\n"
                    + permissionRationale + "\n\n"
                    + "请点击\"设置\"-\"权限\"-打开所需权限。\n\n"
                    + "最后点击两次后退按钮,即可返回。")
            .setPositiveButton("设置") { _, _ ->
                goToPermissionSettings(context)
                // confirm fires right after the settings screen is launched, before the user comes
                // back.
                cancelListener?.confirm()}
            .setNegativeButton("取消") { _, _ -> cancelListener?.cancel() }
            .setCancelable(false)
            .setOnCancelListener { cancelListener?.cancel() }.create().show()
    }

    /**
     * Opens this app's system details page, named by the package: URI, and starts it for result
     * with PERMISSION_SETTINGS so the activity's onActivityResult gets that code when the user
     * returns.
     */
    private fun goToPermissionSettings(context: Activity) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:${context.packageName}")
        ActivityCompat.startActivityForResult(context, intent, PERMISSION_SETTINGS, null)

    }

}
