package com.dorrivik.cityhome.utils

import com.bilibili.boxing.loader.IBoxingMediaLoader

/**
 * 九宫格图片选择的图片加载器，App 启动时注册给 BoxingMediaLoader
 */
class BoxingGlideLoader : IBoxingMediaLoader
