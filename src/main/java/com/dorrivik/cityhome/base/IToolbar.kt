/*
 * Contract for driving a title bar made of a back icon, left text, centre title, right text and
 * right image. It also includes a method giving the bar's total height including the status bar.
 * BaseFragment implements every method against views it finds in its own layout, so a missing view
 * silently disables the matching calls there.
 */
package com.dorrivik.cityhome.base

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

interface IToolbar {
    /**
     * 获取顶部偏移高度
     */
    fun getToolBarHeight(): Int

    /**
     * Resizes the given bar view to getToolBarHeight and pads its top by the status bar height; in
     * BaseFragment a null view is accepted and ignored.
     */
    fun adjustToolBarLayout(view: View?)

    /**
     * 去掉阴影
     */
    fun hideElevation()

    /**
     * 设置背景
     */
    fun setToolbarBackground(color: Int)

    /**
     * 设置透明背景
     */
    fun setToolbarTransparent()


    /**
     * 显示返回按钮
     */
    fun showNavigationIcon()

    /**
     * 设置返回按钮图标资源
     */
    fun setNavigationIcon(resId: Int)

    /**
     * 设置返回按钮点击事件
     */
    fun setNavigationClickListener(listener: View.OnClickListener)

    /**
     * 设置Title
     */
    fun setTitle(title: String)

    /**
     * 设置Title 文字颜色
     */
    fun setTitleTextColor(colorRes: Int)

    /**
     * 设置带字体样式的Title
     */
    fun setTitle(title: String, type: Int)

    /**
     * 设置右侧文本
     */
    fun setRightText(resId: Int)

    /**
     * 设置右侧文本
     */
    fun setRightText(text: String)

    /**
     * 设置右侧文本 文字颜色
     */
    fun setRightTextColor(colorRes: Int)

    /**
     * 设置右侧文本 文字大小
     */
    fun setRightTextSize(size: Float)

    /**
     * 设置右侧文本的点击事件
     */
    fun setRightTextClickListener(listener: View.OnClickListener)

    /**
     * 设置 RightText enable属性
     */
    fun setRightBtnEnabled(enable: Boolean)

    /**
     * 设置右侧图片通过图片资源
     */
    fun setRightImgRes(resId: Int)

    /**
     * 设置右侧图片通过 Drawable
     */
    fun setRightImgDrawable(drawable: Drawable)

    /**
     * 设置右侧图片 点击事件
     */
    fun setRightImgClickListener(listener: View.OnClickListener)

    /**
     * 隐藏返回箭头
     */
    fun hideArrowLeft()

    /**
     * 设置左侧文本
     */
    fun setTvLeft(text: String)

    /**
     * 设置左侧文本点击事件
     */
    fun setTvLeftClickListener(listener: View.OnClickListener)

    /**
     * 右侧文字居中
     */
    fun setRightTextCenter()

    /**
     * 设置右侧 RightText背景
     */
    fun setRightTextBackground(resId: Int)

    /**
     * Exposes the right text view directly for changes the setters do not cover; it is null when
     * the layout lacks that view.
     */
    fun getRightTextView(): TextView?

    /**
     * 设置右侧图片资源、点击事件
     */
    fun setRightImgClickListener(resId: Int,
                                 listener: View.OnClickListener)
}
