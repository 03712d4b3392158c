package com.dorrivik.cityhome.event

import com.dorrivik.cityhome.bean.LiveGoodsBean

/**
 * Wraps one non-null LiveGoodsBean in a read-only property set at construction.
 */
class EventLiveAddGoods(
    val goodsBean: LiveGoodsBean
)
