/*
 * Binds one evaluation row per ordered goods item: its title and thumbnail, a review text field, a
 * star rating and a three-column photo grid. Each change to the text, rating or photos is written
 * straight into the Goods item, then reported through the check listener so the host screen can
 * decide again whether submitting is allowed. Adding photos first checks permissions and then
 * opens the gallery picker. The picked images replace the item's image lists and trigger the
 * upload listener with the row position. Most callbacks dereference the listeners with !!, so both
 * listeners must be set before the user interacts.
 */
package com.dorrivik.cityhome.module.order.adapter

import android.Manifest
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.RatingBar

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belrovio.DensityUtil
import com.belrovio.StringUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.CheckEnableListener
import com.dorrivik.cityhome.base.OnUploadImageListener
import com.dorrivik.cityhome.bean.MyOrderBean
import com.dorrivik.cityhome.module.mine.adapter.PublishPhotoAdapter
import com.dorrivik.cityhome.module.order.ui.OrderEvaluationAct
import com.dorrivik.cityhome.picture.ImageFileCompressEngine
import com.dorrivik.cityhome.utils.GlideEngine
import com.dorrivik.cityhome.view.GridSpaceItemDecoration
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted

class OrderEvaluationAdapter(layoutRes: Int, list: MutableList<MyOrderBean.Goods>) : BaseQuickAdapter<MyOrderBean.Goods, BaseViewHolder>(layoutRes, list) {
    /**
     * Called after each text edit, rating change, photo pick or photo removal. Only the text
     * watcher tolerates this being unset.
     */
    private var mCommonCheckListener: CheckEnableListener? = null

    /**
     * Receives the row's layout position after a non-empty picker result.
     */
    private var mOnUploadImageListener: OnUploadImageListener? = null

    fun setCommonCheckListener(listener: CheckEnableListener) {
        mCommonCheckListener = listener
    }

    fun setOnUploadImageListener(listener: OnUploadImageListener) {
        mOnUploadImageListener = listener
    }

    /**
     * A null item throws here, at the !! on item.
     */
    override fun convert(helper: BaseViewHolder, item: MyOrderBean.Goods?) {
        helper.setText(R.id.mTvGoodsTitle, item!!.name)
            .addOnClickListener(R.id.mRatingScore)
        Glide.with(mContext)
            .asBitmap()
            .load(item.thumbnail)
            .apply(
                RequestOptions()
                    .placeholder(R.mipmap.logo)
                    .error(R.mipmap.logo)
                    .override(DensityUtil.dip2px(mContext, 44f), DensityUtil.dip2px(mContext, 44f))
                    .centerCrop()
            )
            .into(helper.getView<ImageView>(R.id.mIvGoods))
        // Rows are recycled, so the watcher from the previous bind is kept in the view tag. It is
        // removed before setText; otherwise setting this item's text would fire the old watcher
        // and overwrite the previous item's evaluate.
        val mEdtScope = helper.getView<AppCompatEditText>(R.id.mEdtScope)
        if (mEdtScope.tag != null && mEdtScope.tag is TextWatcher) {
            mEdtScope.removeTextChangedListener(mEdtScope.tag as TextWatcher)
        }
        if (!item.evaluate.isNullOrEmpty()) {
            mEdtScope.setText(item.evaluate)
        } else {
            mEdtScope.setText("")
        }
        // The length field is a string. Only a non-empty, non-zero value installs a LengthFilter;
        // for example "200" caps input at 200 characters. getTextWatcher applies the same filter
        // again.
        if (StringUtil.isNotEmpty(item.length) && item.length.toInt() != 0) {
            //限制内容最大字符数量
            val maxLength = item.length.toInt()
            mEdtScope.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
        // The watcher is attached after setText, so filling the field during binding does not
        // report a change. It is stored in the tag so the next bind can detach it.
        val textWatcher = getTextWatcher(mEdtScope, item)
        mEdtScope.addTextChangedListener(textWatcher)
        mEdtScope.tag = textWatcher
        // The rating is stored as the raw float from the bar, for example 3.5.
        helper.getView<RatingBar>(R.id.mRatingScore)
            .setOnRatingBarChangeListener { _, rating, _ ->
                item.score = rating
                mCommonCheckListener!!.checkEnable()
            }
        val mRecyclerView = helper.getView<RecyclerView>(R.id.rvImg)
        mRecyclerView.layoutManager =
            GridLayoutManager(mContext, 3)
        // Removes the decoration added by an earlier bind so spacing does not stack on recycled
        // rows.
        if (mRecyclerView.itemDecorationCount != 0) {
            mRecyclerView.removeItemDecorationAt(0)
        }
        val horizontalSpacing = DensityUtil.dip2px(mContext, 8f)
        val verticalSpacing = DensityUtil.dip2px(mContext, 8f)
        mRecyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                horizontalSpacing,
                verticalSpacing,
                3,
                false
            )
        )
        // The grid adapter is built on item.compressImgList itself. Its entries are compressed
        // paths, and an empty string marks the add tile.
        val mImgAdapter = PublishPhotoAdapter(
            mContext, R.layout.publish_photo_recycler_item, item.compressImgList
        )
        mImgAdapter.setPicNum(9)
        mRecyclerView.adapter = mImgAdapter
        // Tapping the empty-string tile starts the permission and picker flow. Tapping any other
        // cell opens the preview at that position.
        mImgAdapter.setOnItemClickListener { _, _, position ->
            if (TextUtils.isEmpty(mImgAdapter.data[position])) {
                //add icon
                requestPermissions(item, helper.layoutPosition, mImgAdapter)
            } else {
                //preview images
                previewPic(position, mImgAdapter, item, mRecyclerView)
            }
        }
        // Removes the same index from imgList, uploadImgList and the grid data. This requires all
        // three lists to stay index-aligned.
        mImgAdapter.setOnItemChildClickListener { _, _, position ->
            item.imgList
                .removeAt(position)
            item
                .uploadImgList
                .removeAt(position)
            mImgAdapter
                .remove(position)
            mCommonCheckListener!!.checkEnable()
        }
    }

    /**
     * Also reapplies the length limit to the field. The returned watcher acts only in
     * afterTextChanged.
     */
    private fun getTextWatcher(
        editView: AppCompatEditText,
        item: MyOrderBean.Goods
    ): TextWatcher {
        if (StringUtil.isNotEmpty(item.length) && item.length.toInt() != 0) {
            //限制内容最大字符数量
            val maxLength = item.length.toInt()
            editView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
        return object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Reads the field's full text and trims surrounding whitespace, so "  good " is
                // stored as "good".
                val trim = editView.text.toString().trim()
                item.evaluate = trim
                // This is the one place that tolerates an unset check listener.
                if (null != mCommonCheckListener) {
                    mCommonCheckListener!!.checkEnable()
                }
            }
        }
    }

    /**
     * Request code 205 is the same code passed to EasyPermissions.requestPermissions below.
     */
    @AfterPermissionGranted(205)
    private fun requestPermissions(
        item: MyOrderBean.Goods,
        helperPosition: Int,
        mImgAdapter: PublishPhotoAdapter
    ) {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The picker opens only when all three camera and storage permissions are held. Otherwise
        // the host activity is asked with a rationale message; mContext must be an
        // OrderEvaluationAct, or the cast throws.
        if (EasyPermissions.hasPermissions(mContext, *permissions)) {
            // Have permission, do the thing!
            selectImage(item, mImgAdapter, helperPosition)
        } else {
            // Ask for the permissions
            EasyPermissions.requestPermissions(
                mContext as OrderEvaluationAct,
                "使用此功能需要存储和照相机权限，是否请求权限？",
                205,
                *permissions
            )
        }
    }

    /**
     * 选择图片
     */
    private fun selectImage(
        item: MyOrderBean.Goods,
        mImgAdapter: PublishPhotoAdapter,
        helperPosition: Int
    ) {
        // Opens an image-only gallery with up to 9 picks, 3 per row, compression and a camera
        // entry. Passing item.imgList preselects earlier choices, so the result is the full new
        // selection rather than an addition to it.
        PictureSelector.create(mContext)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(9)// 最大图片选择数量
            .setImageSpanCount(3) // 每行显示个数
            .setCompressEngine(ImageFileCompressEngine())
            .isPageSyncAlbumCount(true)
            .isPreviewImage(true)
            .isPreviewFullScreenMode(true)
            .isDisplayCamera(true)
            .isMaxSelectEnabledMask(true)
            .isDirectReturnSingle(true)// 单选模式下是否直接返回结果
            .setSelectedData(item.imgList)  //列表已经选择的数据集
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null or empty result leaves every list unchanged.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        if (!item.imgList.isNullOrEmpty()) {
                            item.imgList.clear()
                        }
                        // The result replaces imgList. compressImgList is rebuilt from each
                        // compressPath plus a trailing "" add slot; for example, two picks give
                        // [p1, p2, ""]. uploadImgList is not changed here.
                        item.imgList.addAll(result)
                        item.compressImgList.clear()
                        for (i in result.indices) {
                            item.compressImgList.add(result[i].compressPath)
                        }
                        item.compressImgList.add("")
                        mImgAdapter.setNewData(item.compressImgList)
                        mCommonCheckListener!!.checkEnable()

                        // Passes the row position so the listener knows which item's images to
                        // upload.
                        mOnUploadImageListener!!.onUploadImage(helperPosition)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    private fun previewPic(
        position: Int,
        mImgAdapter: PublishPhotoAdapter,
        item: MyOrderBean.Goods,
        mRecyclerView: RecyclerView
    ) {
        // Previews a copy of imgList starting at the tapped position, zooming from the grid cell.
        PictureSelector.create(mContext)
            .openPreview()
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true, mRecyclerView)
            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                // Deleting inside the preview removes the same index from both item lists and from
                // the grid, then rechecks whether submitting is allowed.
                override fun onPreviewDelete(position: Int) {
                    item.imgList.removeAt(position)
                    item.uploadImgList.removeAt(position)
                    mImgAdapter.remove(position)
                    mCommonCheckListener!!.checkEnable()
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }
            })
            .startActivityPreview(position, true, ArrayList(item.imgList))
    }
}
