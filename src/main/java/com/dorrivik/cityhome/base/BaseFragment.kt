/*
 * Base class for fragments whose layout holds a shared title bar. A subclass supplies the layout
 * through getLayout, and onCreateView inflates it. The subclass then passes the inflated view to
 * bindFragment, which caches the bar's views by id and sizes the app bar to cover the status bar.
 * After that, the IToolbar setters act on the cached views; most of them use safe calls or null
 * checks, so a view missing from the layout turns its setter into a no-op. The host activity must
 * implement FragmentListener, which is captured once the activity is created.
 */
package com.dorrivik.cityhome.base

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.belrovio.DensityUtil
import com.google.android.material.appbar.AppBarLayout
import com.dorrivik.cityhome.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

abstract class BaseFragment : Fragment(), IToolbar {

    /**
     * Set in onActivityCreated from the host activity; because it is lateinit, reading it before
     * then throws.
     */
    lateinit var fgListener: FragmentListener

    /**
     * These view fields are null until bindFragment runs. Each stays null if the layout has no
     * view with that id, since findViewById then returns null.
     */
    private var toolbar: Toolbar? = null
    private var ivBackImg: ImageView? = null //返回
    private var tvLeft: TextView? = null //左侧文字
    private var tvTitle: TextView? = null//中间文字
    private var tvRight: TextView? = null //右侧文字
    private var ivRight: ImageView? = null //右侧图标
    /**
     * Bar container whose height and top padding adjustToolBarLayout rewrites; hideElevation also
     * writes to it.
     */
    private var appBarLayout: AppBarLayout? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false)
    }

    /**
     * Layout resource id the subclass provides; it must contain the toolbar ids looked up in
     * bindFragment for the setters to have any effect.
     */
    protected abstract fun getLayout(): Int

    /**
     * Must run after inflation and before any toolbar setter; it caches every bar view and resizes
     * the app bar in one pass.
     */
    protected fun bindFragment(mView: View) {
        toolbar = mView.findViewById(R.id.toolbar)
        ivBackImg = mView.findViewById(R.id.iv_common_back)
        tvLeft = mView.findViewById(R.id.tv_left)
        tvTitle = mView.findViewById(R.id.tv_title)
        tvRight = mView.findViewById(R.id.tv_right)
        ivRight = mView.findViewById(R.id.iv_right)

        appBarLayout = mView.findViewById(R.id.appBarLayout)
        adjustToolBarLayout(appBarLayout)
    }

    override fun getToolBarHeight(): Int {
        // Status bar height from QMUI plus the DensityUtil.dip2px result for 44f. For example, a
        // 72 px status bar and a dip2px result of 132 give 204.
        return QMUIStatusBarHelper.getStatusbarHeight(context) + DensityUtil.dip2px(context, 44f)
    }

    override fun adjustToolBarLayout(view: View?) {
        if (view != null) {
            // Height is written only under these three parent layout types. Under any other parent
            // the declared height stays, but the padding below is still applied.
            if (view.layoutParams is LinearLayout.LayoutParams) {
                val layoutParams = view.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = getToolBarHeight()
            } else if (view.layoutParams is RelativeLayout.LayoutParams) {
                val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = getToolBarHeight()
            } else if (view.layoutParams is FrameLayout.LayoutParams) {
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                layoutParams.height = getToolBarHeight()
            }
            // Top padding equal to the status bar height pushes the bar's content below the status
            // bar, leaving the dip2px(44) band for it. Left, right and bottom padding are reset to
            // 0.
            view.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(context), 0, 0)
        }
    }

    override fun hideElevation() {
        // Elevation exists only from API 21, so on older devices this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout!!.elevation = 0f
        }
    }

    /**
     * The argument is applied as a resource id through setBackgroundResource, not as a color
     * value.
     */
    override fun setToolbarBackground(color: Int) {

        if (toolbar != null) {
            toolbar!!.setBackgroundResource(color)
        }
    }

    override fun setToolbarTransparent() {

        if (toolbar != null) {
            toolbar!!.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun showNavigationIcon() {
        // Makes the back icon visible if it is not already; with no back view bound, both lines
        // are no-ops. The same show-then-set pattern recurs in the setters below.
        if (!(ivBackImg != null && ivBackImg!!.visibility == View.VISIBLE))
            ivBackImg?.visibility = View.VISIBLE

        // Restores the default arrow image, replacing any icon set through setNavigationIcon.
        ivBackImg?.setImageResource(R.mipmap.arrow_left)
    }

    override fun setNavigationIcon(resId: Int) {
        if (!(ivBackImg != null && ivBackImg!!.visibility == View.VISIBLE))
            ivBackImg?.visibility = View.VISIBLE

        ivBackImg?.setImageResource(resId)
    }

    override fun setNavigationClickListener(listener: View.OnClickListener) {
        ivBackImg?.setOnClickListener(listener)
    }

    override fun setTitle(title: String) {
        tvTitle?.text = title
    }

    override fun setTitleTextColor(colorRes: Int) {
        if (!(tvTitle != null && tvTitle!!.visibility == View.VISIBLE)) {
            tvTitle?.visibility = View.VISIBLE
        }

        // colorRes is resolved through the context, so the fragment must be attached; context!!
        // throws otherwise.
        tvTitle?.setTextColor(ContextCompat.getColor(context!!, colorRes))
    }

    override fun setTitle(title: String, type: Int) {
        tvTitle?.text = title
        // type is a Typeface style constant such as Typeface.BOLD, applied to the default typeface
        // after the text is set.
        tvTitle?.typeface = Typeface.defaultFromStyle(type)
    }

    override fun setRightText(resId: Int) {
        // getString resolves through the fragment's resources, so the fragment must be attached.
        tvRight?.text = getString(resId)
        tvRight?.visibility = View.VISIBLE
    }

    override fun setRightText(text: String) {
        tvRight?.text = text
        tvRight?.visibility = View.VISIBLE
    }

    override fun setRightTextColor(colorRes: Int) {
        if (!(tvRight != null && tvRight!!.visibility == View.VISIBLE))
            tvRight?.visibility = View.VISIBLE

        tvRight?.setTextColor(colorRes)
    }

    override fun setRightTextSize(size: Float) {
        if (!(tvRight != null && tvRight!!.visibility == View.VISIBLE))
            tvRight?.visibility = View.VISIBLE

        // size is taken in scaled pixels, so it follows the user's font-size setting.
        tvRight?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    override fun setRightTextClickListener(listener: View.OnClickListener) {
        if (!(tvRight != null && tvRight!!.visibility == View.VISIBLE))
            tvRight?.visibility = View.VISIBLE

        tvRight?.setOnClickListener(listener)
    }

    override fun setRightBtnEnabled(enable: Boolean) {
        // Only toggles the enabled state; visibility is unchanged, so a hidden right text stays
        // hidden.
        tvRight?.isEnabled = enable
    }

    override fun setRightImgRes(resId: Int) {
        if (!(ivRight != null && ivRight!!.visibility == View.VISIBLE))
            ivRight?.visibility = View.VISIBLE

        ivRight?.setImageResource(resId)
    }

    override fun setRightImgDrawable(drawable: Drawable) {
        if (!(ivRight != null && ivRight!!.visibility == View.VISIBLE))
            ivRight?.visibility = View.VISIBLE

        ivRight?.setImageDrawable(drawable)
    }

    override fun setRightImgClickListener(listener: View.OnClickListener) {
        if (!(ivRight != null && ivRight!!.visibility == View.VISIBLE))
            ivRight?.visibility = View.VISIBLE

        ivRight?.setOnClickListener(listener)
    }

    override fun hideArrowLeft() {
        // Uses GONE rather than INVISIBLE, so the back icon stops taking space in the bar.
        ivBackImg?.visibility = View.GONE
    }

    override fun setTvLeft(text: String) {
        if (tvLeft != null) {
            if (tvLeft!!.visibility != View.VISIBLE) {
                tvLeft!!.visibility = View.VISIBLE
            }
            tvLeft!!.text = text
        }
    }

    override fun setTvLeftClickListener(listener: View.OnClickListener) {
        tvLeft?.setOnClickListener(listener)
    }

    override fun setRightTextCenter() {
        if (!(tvRight != null && tvRight!!.visibility == View.VISIBLE))
            tvRight?.visibility = View.VISIBLE

        tvRight?.gravity = Gravity.CENTER
    }

    override fun setRightTextBackground(resId: Int) {
        if (!(tvRight != null && tvRight!!.visibility == View.VISIBLE))
            tvRight?.visibility = View.VISIBLE
        tvRight?.setBackgroundResource(resId)
    }

    override fun getRightTextView(): TextView? {
        return tvRight
    }

    override fun setRightImgClickListener(resId: Int,
                                          listener: View.OnClickListener) {
        // Delegates to setRightImgRes so the image is shown and set before the listener is
        // attached.
        setRightImgRes(resId)
        ivRight?.setOnClickListener(listener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host activity must implement FragmentListener: any other activity makes the cast
        // throw, and a null activity makes !! throw.
        fgListener = (activity as FragmentListener?)!!
    }

    /**
     *  适配刘海屏，获取刘海尺寸进行偏移
     */
    protected fun adjustNotch(view: View) {
        val notchHeight = DensityUtil.getNotchHeight(context)
        // A notch height of 0 leaves the padding untouched. Otherwise the view's whole padding is
        // replaced, with left, right and bottom set to 0.
        if (notchHeight != 0)
            view.setPadding(0, notchHeight, 0, 0)
    }

    /**
     * Reads the current text of the bound title view as a plain String.
     */
    protected fun getTitle() = tvTitle?.text.toString()
}
