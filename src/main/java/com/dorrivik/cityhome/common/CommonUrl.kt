/*
 * Base address that the Constants page URLs append to. The default passed to getProperty means the
 * !! never throws.
 */
package com.dorrivik.cityhome.common

/**
 * 服务器地址：取自设置 cityhome.server.url（系统属性），默认是本机上的服务器
 */
object CommonUrl {
    var url: String = System.getProperty("cityhome.server.url", "http://127.0.0.1:8080/api/")!!
}
