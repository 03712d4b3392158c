/*
 * Base activity that, in onCreate, applies the app theme and immersive status bar, registers
 * itself with ActivityManager, and implements IToolbar over a shared title bar. A subclass sets
 * its content view, then calls bindActivity to look up the title-bar views and size the app bar;
 * the toolbar setters read those fields. Touches outside a focused EditText hide the keyboard, and
 * fragments are swapped into R.id.content_layout.
 */
package com.dorrivik.cityhome.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.belrovio.ActivityManager
import com.belrovio.DensityUtil
import com.belrovio.StatusBarUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.utils.ExitAppUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * activity基类
 */
abstract class BaseActivity : AppCompatActivity(), FragmentListener, IToolbar {

    /**
     * Read on every ACTION_DOWN in dispatchTouchEvent; subclasses turn it off through
     * setAutoHideKeyboard.
     */
    private var mAutoHideKeyboard = true //是否自动隐藏键盘

    /**
     * These view fields stay null until bindActivity runs, and also when the layout lacks the id;
     * setters using safe calls then silently do nothing.
     */
    private var toolbar: Toolbar? = null
    private var tvLeft: TextView? = null  //标题栏左侧文本
    private var ivBackImg: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvRight: TextView? = null
    private var ivRight: ImageView? = null
    private var appBarLayout: AppBarLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the system recreated this activity; reloadApp is called and the
        // setup below still continues.
        if (savedInstanceState != null) {
            //当前页面被系统异常重启，如:系统低电量，切换横竖平，APP重启，前台進程被杀。
            ExitAppUtils.reloadApp(this)
        }
        // Applied before a subclass inflates its layout after super.onCreate, so those views use
        // this theme.
        setTheme(getMTheme())
        initImmersionBar()
        StatusBarUtils.setStatusBarLightMode(this)
        ActivityManager.getInstance().addActivity(this)
    }


    private fun getMTheme(): Int {
        return R.style.AppTheme
    }

    //是否全屏
    private fun fullScreen(): Boolean {
        return false
    }


    open fun initImmersionBar() {
        // fullScreen() always returns false, so only this branch runs: transparent bars with dark
        // status-bar text, R.id.statusBarView sized as the status bar, and the navigation bar
        // hidden.
        if (!fullScreen()) {
            //沉浸式以及toolbar的处理
            ImmersionBar.with(this)
                .statusBarView(R.id.statusBarView)
                .statusBarDarkFont(true)
                .transparentBar()
                .keyboardEnable(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)  //隐藏导航栏
                .init()
        } else {
            //隐藏状态栏和导航栏
            ImmersionBar.with(this)
                .fullScreen(true)
                .keyboardEnable(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init()
        }

    }

    override fun setContentView(layoutResID: Int) {
        // Inflating with a null parent drops the root element's layout_* attributes before the
        // view is handed to the View overload.
        val view = LayoutInflater.from(this).inflate(layoutResID, null)
        setContentView(view)
    }

    /**
     * Call after the content view is set, since every lookup searches the inflated layout; the app
     * bar is then resized to cover the status bar.
     */
    protected fun bindActivity(activity: Activity) {
        toolbar = activity.findViewById(R.id.toolbar)
        ivBackImg = activity.findViewById(R.id.iv_common_back)
        tvLeft = activity.findViewById(R.id.tv_left)
        tvTitle = activity.findViewById(R.id.tv_title)
        tvRight = activity.findViewById(R.id.tv_right)
        ivRight = activity.findViewById(R.id.iv_right)
        appBarLayout = activity.findViewById(R.id.appBarLayout)
        adjustToolBarLayout(appBarLayout)
    }

    override fun getToolBarHeight(): Int {
        // Status bar height plus 44dp; e.g. a 72px status bar at density 3 gives 72 + 132 = 204px.
        return QMUIStatusBarHelper.getStatusbarHeight(this) + DensityUtil.dip2px(this, 44f)
    }

    override fun adjustToolBarLayout(view: View?) {
        if (view != null) {
            val layoutParams = view.layoutParams
            // Only LinearLayout, RelativeLayout and FrameLayout params get the new height; any
            // other type keeps its height but still gets the padding below.
            layoutParams?.let {
                when (layoutParams) {
                    is LinearLayout.LayoutParams -> layoutParams.height = getToolBarHeight()
                    is RelativeLayout.LayoutParams -> layoutParams.height = getToolBarHeight()
                    is FrameLayout.LayoutParams -> layoutParams.height = getToolBarHeight()
                    else -> {

                    }
                }
            }
            // Top padding equal to the status bar pushes the toolbar content below it; left, right
            // and bottom padding are reset to 0.
            view.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(this), 0, 0)
        }
    }

    override fun setToolbarBackground(color: Int) {
        // Passed to setBackgroundResource, so color must be a resource id, not a color value.
        toolbar?.setBackgroundResource(color)
    }

    override fun setToolbarTransparent() {
        toolbar?.setBackgroundColor(Color.TRANSPARENT)
    }


    override fun showNavigationIcon() {
        // If ivBackImg is null the check is still true, but the safe call does nothing.
        if (ivBackImg?.visibility != View.VISIBLE) {
            ivBackImg?.visibility = View.VISIBLE
        }
        ivBackImg?.setImageResource(R.mipmap.arrow_left)
        ivBackImg?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun setNavigationIcon(resId: Int) {
        if (ivBackImg?.visibility != View.VISIBLE) {
            ivBackImg?.visibility = View.VISIBLE
        }
        ivBackImg?.setImageResource(resId)
        ivBackImg?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun setNavigationClickListener(listener: View.OnClickListener) {
        if (ivBackImg?.visibility != View.VISIBLE) {
            ivBackImg?.visibility = View.VISIBLE
        }
        ivBackImg?.setOnClickListener(listener)
    }

    override fun setTitle(title: String) {
        tvTitle?.text = title
    }

    override fun setTitle(title: String, type: Int) {
        tvTitle?.text = title
        tvTitle?.typeface = Typeface.defaultFromStyle(type)
    }

    override fun setTitleTextColor(colorRes: Int) {
        if (tvTitle?.visibility != View.VISIBLE) {
            tvTitle?.visibility = View.VISIBLE
        }
        // colorRes is resolved with ContextCompat, so pass a color resource id.
        tvTitle?.setTextColor(ContextCompat.getColor(this, colorRes))
    }

    override fun setRightText(resId: Int) {
        tvRight?.run {
            text = getString(resId)
            visibility = View.VISIBLE
        }
    }

    override fun setRightText(text: String) {
        tvRight?.run {
            setText(text)
            visibility = View.VISIBLE
        }
    }

    override fun setRightTextColor(colorRes: Int) {
        if (tvRight?.visibility != View.VISIBLE) {
            tvRight?.visibility = View.VISIBLE
        }
        tvRight?.setTextColor(ContextCompat.getColor(this, colorRes))
    }

    override fun setRightTextSize(size: Float) {
        if (tvRight?.visibility != View.VISIBLE) {
            tvRight?.visibility = View.VISIBLE
        }
        tvRight?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    override fun setRightTextBackground(resId: Int) {
        if (tvRight?.visibility != View.VISIBLE) {
            tvRight?.visibility = View.VISIBLE
        }
        tvRight?.setBackgroundResource(resId)
    }

    override fun setRightTextCenter() {
        if (tvRight?.visibility != View.VISIBLE) {
            tvRight?.visibility = View.VISIBLE
        }
        tvRight?.gravity = Gravity.CENTER
    }

    override fun setRightTextClickListener(listener: View.OnClickListener) {
        if (tvRight?.visibility != View.VISIBLE) {
            tvRight?.visibility = View.VISIBLE
        }
        tvRight?.setOnClickListener(listener)
    }

    override fun setRightBtnEnabled(enable: Boolean) {
        tvRight?.isEnabled = enable
    }

    override fun setRightImgRes(resId: Int) {
        if (ivRight?.visibility != View.VISIBLE) {
            ivRight?.visibility = View.VISIBLE
        }
        ivRight?.setImageResource(resId)
    }

    override fun setRightImgDrawable(drawable: Drawable) {
        if (ivRight?.visibility != View.VISIBLE) {
            ivRight?.visibility = View.VISIBLE
        }
        ivRight?.setImageDrawable(drawable)
    }

    override fun setRightImgClickListener(resId: Int, listener: View.OnClickListener) {
        // Sets the image, which also makes the view visible, before attaching the listener.
        setRightImgRes(resId)
        ivRight?.setOnClickListener(listener)
    }

    override fun setRightImgClickListener(listener: View.OnClickListener) {
        if (ivRight?.visibility != View.VISIBLE) {
            ivRight?.visibility = View.VISIBLE
        }
        ivRight?.setOnClickListener(listener)
    }

    /**
     * Null before bindActivity or when the layout has no tv_right.
     */
    override fun getRightTextView(): TextView? {
        return tvRight
    }

    override fun hideArrowLeft() {
        ivBackImg?.visibility = View.GONE
    }


    override fun setTvLeft(text: String) {
        if (tvLeft?.visibility != View.VISIBLE) {
            tvLeft?.visibility = View.VISIBLE
        }
        tvLeft?.text = text
    }

    override fun setTvLeftClickListener(listener: View.OnClickListener) {
        // Unlike the other setters this does not make tvLeft visible.
        tvLeft?.setOnClickListener(listener)
    }

    override fun hideElevation() {
        // The !! requires bindActivity to have found appBarLayout, else a NullPointerException is
        // thrown; elevation exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) appBarLayout!!.elevation = 0f
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On a press, the keyboard is hidden when the focused view is an EditText and the press
        // lands outside it, then normal dispatch follows.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (isShouldHideInput(currentFocus, ev) && mAutoHideKeyboard) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // isShouldHideInput returns true only for a non-null EditText, so currentFocus is
                // non-null here.
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // Other actions go to the window first and return true when it consumes them; otherwise
        // the default activity dispatch runs.
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Uses window coordinates with strict bounds; e.g. an EditText at (100, 400) sized 300x80
     * gives false for a touch at (150, 420) and true at (100, 420). A null or non-EditText view
     * gives false.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        var ret = false
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                ret = false
            } else {
                ret = true
            }
        }
        return ret
    }


    private fun switchFragment(fragment: BaseFragment, contentRes: Int, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes fragments already in the container; fragment.tag serves as both the tag
        // and the back-stack name.
        transaction.replace(contentRes, fragment, fragment.tag)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.tag)
        }
        transaction.commit()
    }

    override fun switchFragment(fragment: BaseFragment, addToBackStack: Boolean) {
        // The layout must contain R.id.content_layout.
        switchFragment(fragment, R.id.content_layout, addToBackStack)
    }


    protected fun adjustNotch(view: View) {
        val height = DensityUtil.getNotchHeight(this)
        // Without a notch the padding is left as is; otherwise top padding becomes the notch
        // height and the other sides become 0.
        if (height == 0) {
            return
        }
        view.setPadding(0, height, 0, 0)
    }

    protected fun setAutoHideKeyboard(auto: Boolean) {
        mAutoHideKeyboard = auto
    }

}
