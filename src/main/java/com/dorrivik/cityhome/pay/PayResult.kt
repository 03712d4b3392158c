package com.dorrivik.cityhome.pay

/**
 * 支付宝支付结果：SDK 返回的 map 里 resultStatus 为状态码（"9000" 为成功），result 为需验证的信息
 */
class PayResult(rawResult: Map<String?, String?>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
}
