package com.dorrivik.cityhome.event

import com.dorrivik.cityhome.bean.AddressListBean

/**
 * Wraps a nullable AddressListBean.Data, so whoever receives it must handle null.
 */
class EventAddressDefault(val data: AddressListBean.Data?)
