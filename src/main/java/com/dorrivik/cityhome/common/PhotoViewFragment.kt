/*
 * Adds a save action to the photo view inherited from BasePhotoFragment. A long press, taken only
 * while the image is in its normal state, reads the URL stored under the glide_img_tag tag and
 * opens a bottom sheet. Tapping save checks the storage permission, then hands the URL to
 * SaveBitmapUtils. If the permission is missing, a dialog can open this app's settings page
 * instead.
 */
package com.dorrivik.cityhome.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jalrilio.previewpvlib.view.BasePhotoFragment
import com.jalrilio.previewpvlib.wight.SmoothImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.utils.PermissionUtils
import com.dorrivik.cityhome.utils.SaveBitmapUtils
import com.dorrivik.cityhome.view.dialog.CustomDialog

class PhotoViewFragment : BasePhotoFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageView.setOnLongClickListener {
            // Presses in any other state are ignored, yet returning true still consumes them.
            if (imageView.status != SmoothImageView.Status.STATE_NORMAL) {
                return@setOnLongClickListener true
            }
            val imgUrl = imageView.getTag(R.id.glide_img_tag).toString()
            showSaveBottom(imgUrl)
            return@setOnLongClickListener true
        }
    }

    private fun showSaveBottom(imgUrl: String) {
        val dialog = BottomSheetDialog(requireContext())
        val view: View = View.inflate(context, R.layout.save_picture_layout, null)
        val tvSave: TextView = view.findViewById(R.id.tv_save)
        val tvCancel: TextView = view.findViewById(R.id.tv_cancel)
        dialog.setContentView(view)
        dialog.show()
        tvSave.setOnClickListener(View.OnClickListener {
            // The sheet closes before the permission check, so a denial leaves only the permission
            // dialog on screen.
            dialog.dismiss()
            if (!PermissionUtils.checkExternalPermission(requireContext())) {
                showPermissionDialog("存储")
                return@OnClickListener
            }
            // Example: a URL ending in photo.gif goes to saveGif, but photo.GIF goes to save,
            // because endsWith is case-sensitive here.
            if (imgUrl.endsWith(".gif")) {
                SaveBitmapUtils.saveGif(requireContext(), imgUrl)
            } else {
                SaveBitmapUtils.save(requireContext(), imgUrl)
            }
        })
        tvCancel.setOnClickListener { dialog.dismiss() }
    }
    private fun showPermissionDialog(permissionName: String?) {
        // Joins the given permission name with the permission_save_attach_alert string resource to
        // form the dialog text.
        val msg = ("当前应用缺少" + permissionName + "权限。\n\n"
                + requireContext().getString(R.string.permission_save_attach_alert) + "\n\n"
                + "请点击\"设置\"-\"权限\"-打开所需权限。" + "\n\n最后点击两次后退按钮,即可返回。")
        val dialog = CustomDialog.Builder(context)
            .setTitle(msg)
            .setCancelMsg("取消").setConfirmMsg("设置")
            .setOnDialogClickListener(object :CustomDialog.OnConfirmClickListener{
                override fun onConfirm() {
                    val intent = Intent()
                    // Opens this app's details page in system settings, which the package: URI
                    // identifies.
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val uri = Uri.parse("package:" + context!!.packageName)
                    intent.data = uri
                    context!!.startActivity(intent)
                }

                override fun onCancel() {

                }

            })
            .create()
        dialog.show()
    }
}
