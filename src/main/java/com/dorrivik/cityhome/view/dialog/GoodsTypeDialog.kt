/*
 * Builds a bottom sheet for picking one option from each of one or two specification groups, plus
 * a quantity, and reports the matching variant to a listener. The Builder collects the groups
 * (setSpecs), the variants (setDataList), the button type and the listener; all must be set before
 * create(), which reads them once. create() inflates the layout, wires the tag layouts and
 * steppers, preselects the first option of each group and resolves the matching variant. Each tag
 * click updates spec1/spec2 and the checked flags, then looks the variant up again by parsing each
 * variant's content JSON. initData then refreshes price, stock and image and resets the quantity;
 * submit hands the result to OnSpecDataListener and dismisses.
 */
package com.dorrivik.cityhome.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belrovio.StringUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.bean.AppConstants
import com.dorrivik.cityhome.bean.GoodsSpecificBean
import com.dorrivik.cityhome.bean.SpecBean
import com.dorrivik.cityhome.bean.SpecTagBean
import com.dorrivik.cityhome.utils.GlideHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.ruffian.library.widget.RTextView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/***
 * 商品的规格Dialog
 */
class GoodsTypeDialog : QMUIBottomSheet {

    constructor(context: Context) : super(context) {}

    class Builder(private val mContext: Context) {
        /**
         * Created together with the Builder and returned by create(), so each Builder yields
         * exactly one dialog instance.
         */
        private val bottomDialog: GoodsTypeDialog = GoodsTypeDialog(mContext)
        /**
         * Quantity sent to the listener; add and sub keep it between 1 and the current variant's
         * stock, and initData resets it to 1 whenever a variant is resolved.
         */
        private var mNum = 1

        /**
         * Name of the chosen option in the first group (spec1) and the second group (spec2); the
         * two-group lookup runs only once both are non-empty.
         */
        private var spec1: String? = null
        private var spec2: String? = null

        private var tvPrice: TextView? = null
        private var tvStock: TextView? = null
        private var tvNum: RTextView? = null

        //当前规格旗下商品
        private var mGoods: GoodsSpecificBean.Data? = null
        private var ivGoods: ImageView? = null
        /**
         * These are the same list objects the tag adapters were built on, so setSpecs fills them
         * in place rather than replacing them.
         */
        private val data1 = ArrayList<SpecTagBean>()
        private val data2 = ArrayList<SpecTagBean>()

        /**
         * Stays -1 until setSpecs runs; only 1 and 2 are handled, so any other count shows just
         * the first group and never resolves a variant.
         */
        private var specNum = -1

        //当前商品的总规格
        private var mSpecs: List<GoodsSpecificBean.Spec> = ArrayList()

        //当前商品规格下的所有商品
        private var dataList: List<GoodsSpecificBean.Data> = ArrayList()

        //选完规格后的当前商品的specId
        private var mSpecId: String? = null

        /**
         * Filled by initData from either price or oldPrice of the resolved variant.
         */
        private var mPrice: String? = null

        private var onSpecDataListener: OnSpecDataListener? = null

        //1、立即购买 0、加入购物车
        private var mType = 0
        /**
         * Read only inside create() through initSubmitView, so changing it afterwards has no
         * effect on the button.
         */
        fun setType(type: Int): Builder {
            mType = type
            return this
        }

        fun setOnSpecDataListener(onSpecDataListener: OnSpecDataListener): Builder {
            this.onSpecDataListener = onSpecDataListener
            return this
        }

        //设置商品规格，并生成各规格的标签
        fun setSpecs(mSpecs: List<GoodsSpecificBean.Spec>): Builder {
            this.mSpecs = mSpecs
            specNum = mSpecs.size

            //第一条规格的选项数量
            val specA = mSpecs[0].items.size

            //循环遍历每个规格的list
            for (i in 0 until specA) {
                if (i == 0) {//第一项默认选中，其他不选中
                    data1.add(SpecTagBean(mSpecs[0].items[i], true))
                } else {
                    data1.add(SpecTagBean(mSpecs[0].items[i]))
                }
            }
            // The second tag list is filled only when there are exactly two groups.
            if (specNum == 2) {
                val specB = mSpecs[1].items.size
                for (i in 0 until specB) {
                    if (i == 0) {
                        data2.add(SpecTagBean(mSpecs[1].items[i], true))
                    } else {
                        data2.add(SpecTagBean(mSpecs[1].items[i]))
                    }
                }
            }
            return this
        }


        fun setDataList(dataList: List<GoodsSpecificBean.Data>): Builder {
            this.dataList = dataList
            return this
        }

        /**
         * Rebuilds every tag view on notifyDataChanged; a checked tag gets the green text and
         * selected background, and all other tags get the grey, normal style.
         */
        private val tagAdapter1: TagAdapter<SpecTagBean> =
            object : TagAdapter<SpecTagBean>(data1) {
                override fun getView(
                    parent: FlowLayout?,
                    position: Int,
                    specTagBean: SpecTagBean?
                ): View {
                    val view = View.inflate(mContext, R.layout.item_goods_select, null)
                    val inflate = view.findViewById<TextView>(R.id.tv_name)
                    inflate.text = specTagBean!!.name
                    if (specTagBean.isChecked) {
                        inflate.setTextColor(ContextCompat.getColor(mContext,R.color.color_green_298E8D))
                        inflate.background = ContextCompat.getDrawable(mContext,R.drawable.shape_spec_corner3_selected)
                    }else{
                        inflate.setTextColor(ContextCompat.getColor(mContext,R.color.color_grey_676767))
                        inflate.background = ContextCompat.getDrawable(mContext,R.drawable.shape_spec_corner3_normal)
                    }
                    return view
                }
            }

        private val tagAdapter2: TagAdapter<SpecTagBean> =
            object : TagAdapter<SpecTagBean>(data2) {
                override fun getView(
                    parent: FlowLayout?,
                    position: Int,
                    specTagBean: SpecTagBean?
                ): View {
                    val inflate = View.inflate(mContext, R.layout.item_goods_select, null)
                        .findViewById<TextView>(R.id.tv_name)
                    inflate.text = specTagBean!!.name
                    if (specTagBean.isChecked) {
                        inflate.setTextColor(ContextCompat.getColor(mContext,R.color.color_green_298E8D))
                        inflate.background = ContextCompat.getDrawable(mContext,R.drawable.shape_spec_corner3_selected)
                    }else{
                        inflate.setTextColor(ContextCompat.getColor(mContext,R.color.color_grey_676767))
                        inflate.background = ContextCompat.getDrawable(mContext,R.drawable.shape_spec_corner3_normal)
                    }
                    return inflate
                }
            }

        /**
         * Single-select: the clicked tag becomes checked and every other tag in the group is
         * unchecked before the variant is looked up again.
         */
        private val tagClickListener1: TagFlowLayout.OnTagClickListener =
            TagFlowLayout.OnTagClickListener { _, position, _ ->
                spec1 = data1[position].name

                for (i in  data1.indices){
                    data1[i].isChecked = (i == position)
                }
                tagAdapter1.notifyDataChanged()

                if (specNum == 1){
                    // If no variant matches, mSpecId is cleared so submit is ignored, while mGoods
                    // and the shown price keep the previous match.
                    val data = setSpecData(spec1!!) ?: run { mSpecId = null; return@OnTagClickListener true }
                    mGoods = data
                    initData()
                }
                if (specNum == 2){
                    // With two groups, the lookup waits until an option is also chosen in the
                    // second group.
                    if (StringUtil.isEmpty(spec2)){
                        return@OnTagClickListener true
                    }
                    val data = setSpecData(spec1!!, spec2!!) ?: run { mSpecId = null; return@OnTagClickListener true }
                    mGoods = data
                    initData()
                }
                true
            }

        private val tagClickListener2: TagFlowLayout.OnTagClickListener =
            TagFlowLayout.OnTagClickListener { _, position, _ ->
                spec2 = data2[position].name

                for (i in data2.indices){
                    data2[i].isChecked = (i == position)
                }
                tagAdapter2.notifyDataChanged()
                // Mirrors the first listener: the lookup waits for a first-group choice, and a
                // miss clears mSpecId so submit is ignored.
                if (StringUtil.isEmpty(spec1)){
                    return@OnTagClickListener true
                }
                val data = setSpecData(spec1!!, spec2!!) ?: run { mSpecId = null; return@OnTagClickListener true }
                mGoods = data
                initData()
                true
            }

        fun create(): GoodsTypeDialog {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_goods_select, null)

            // These views are kept in fields because initData, called again from the tag
            // listeners, writes to them.
            tvPrice = view.findViewById(R.id.tvPrice)
            tvStock = view.findViewById(R.id.tvStock)
            ivGoods = view.findViewById(R.id.ivGoods)


            val type1 = view.findViewById<TagFlowLayout>(R.id.type1)
            val type2 = view.findViewById<TagFlowLayout>(R.id.type2)
            val tv1 = view.findViewById<TextView>(R.id.tv1)
            val tv2 = view.findViewById<TextView>(R.id.tv2)

            val sub = view.findViewById<RTextView>(R.id.tvSub)
            val num = view.findViewById<RTextView>(R.id.tvNum)
            tvNum = num
            val add = view.findViewById<RTextView>(R.id.tvAdd)
            val submit = view.findViewById<TextView>(R.id.tvSubmit)
            bottomDialog.setCancelable(true)
            bottomDialog.setCanceledOnTouchOutside(true)
            bottomDialog.addContentView(view)

            //初始化submit按钮样式
            initSubmitView(mType, submit)

            // Starts in step with mNum, which is 1 before any variant is resolved.
            num.text = "1"

            tv1.text = mSpecs[0].name
            type1.adapter = tagAdapter1
            type1.setOnTagClickListener(tagClickListener1)

            if (specNum == 2) {
                tv2.visibility = View.VISIBLE
                type2.visibility = View.VISIBLE
                tv2.text = mSpecs[1].name
                type2.adapter = tagAdapter2
                type2.setOnTagClickListener(tagClickListener2)
            }

            //默认一个规格就选第一个，两个规格就选两个的第一个
            if (specNum == 2) {
                spec1 = data1[0].name
                spec2 = data2[0].name

                // E.g. groups [red, blue] and [S, M] start as red + S; if no variant has that
                // pair, mGoods stays null and add, sub and submit do nothing until a matching pair
                // is clicked.
                mGoods = setSpecData(spec1!!, spec2!!)

            }else if(specNum == 1){
                spec1 = data1[0].name
                mGoods = setSpecData(spec1!!)

            }
            //初始化商品数据
            initData()

            add.setOnClickListener {
                //已经成功选取了规格
                mGoods ?: return@setOnClickListener


                // Compares the shown count, which tracks mNum, with stock; with stock 3, a shown 2
                // becomes 3, and a shown 3 triggers the toast instead.
                val num1 = num.text.toString().trim().toInt()
                if (num1 < mGoods!!.stock) {
                    mNum++
                    num.text = mNum.toString()
                } else {
                    ToastUtils.showShort("\u5df2\u5230\u6dfb\u52a0\u6700\u591a\u6570\u91cf")
                }
            }

            sub.setOnClickListener {
                //已经成功选取了规格
                mGoods ?: return@setOnClickListener

                val num1 = num.text.toString().trim().toInt()
                // The count never drops below 1.
                if (num1 > 1) {
                    mNum--
                    num.text = mNum.toString()
                }
            }

            submit.setOnClickListener {
                //规格还未选择成功
                if (StringUtil.isEmpty(mSpecId)) return@setOnClickListener

                // Expects a listener set through setOnSpecDataListener; the label joins both
                // options with two spaces, so a single group gives e.g. "red" followed by two
                // trailing spaces.
                onSpecDataListener!!.setOnSpecDataListener(
                    mSpecId!!,
                    mPrice!!,
                    spec1 + "  " + (spec2 ?: ""),
                    mNum,
                    mGoods!!.thumbnail
                )
                bottomDialog.dismiss()
            }

            return bottomDialog
        }

        //mType = 1 立即购买 = 0 加入购物车
        private fun initSubmitView(mType: Int, submit: TextView) {
            if ( 1 == mType) {
                submit.text = "\u7acb\u5373\u8d2d\u4e70"
                submit.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_green_298E8D
                    )
                )
            }
            if (mType == 0) {
                submit.text = "\u52a0\u5165\u8d2d\u7269\u8f66"
                submit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_red_C14C54))
            }
        }
        
        /**
         * Does nothing while no variant is resolved; otherwise resets the quantity to 1, because
         * the new variant's stock may be lower than the old count, and records the id and price
         * used by submit.
         */
        private fun initData() {
            mGoods ?: return

            mNum = 1
            tvNum?.text = mNum.toString()

            mSpecId = mGoods!!.id
            //价格
            mPrice = if (AppConstants.ifVip == "1"){
                mGoods!!.price
            }else{
                mGoods!!.oldPrice
            }
            tvPrice!!.text = mPrice

            tvStock!!.text = "\u5e93\u5b58" + mGoods!!.stock+"\u4ef6"

            //图片
            GlideHelper.loadWithCenterCrop(mContext, mGoods!!.thumbnail, ivGoods)
        }

        //规格数由1个，从所有的商品标签中挑选一个对应的Data
        private fun setSpecData(spec: String): GoodsSpecificBean.Data? {
            val dataSize = dataList.size
            for (j in 0 until dataSize) {
                val content = dataList[j].content
                val fromJson = Gson()
                    .fromJson(content, object : TypeToken<ArrayList<SpecBean>>() {}.type)
                        as ArrayList<SpecBean>
                if (spec == fromJson[0].value) {
                    return dataList[j]
                }
            }
            return null
        }

        //规格数由两个，从所有的商品标签中挑选一个对应的Data
        private fun setSpecData(spec1: String, spec2: String): GoodsSpecificBean.Data? {
            val dataSize = dataList.size
            for (j in 0 until dataSize) {
                val specBeans: ArrayList<SpecBean> = Gson()
                    .fromJson(
                        dataList[j].content,
                        object : TypeToken<ArrayList<SpecBean>>() {}.type
                    )
                if (spec1 == specBeans[0].value && spec2 == specBeans[1].value) {
                    return dataList[j]
                }
            }
            return null
        }
    }


    /**
     * 数据传输接口
     */
    interface OnSpecDataListener {
        /**
         * Called once per successful submit, just before the sheet is dismissed, with the resolved
         * variant id, the displayed price, the joined option label, the quantity and the variant
         * thumbnail.
         */
        fun setOnSpecDataListener(
            specId: String,
            price: String,
            spec: String,
            num: Int,
            thumbnail: String
        )
    }
}
