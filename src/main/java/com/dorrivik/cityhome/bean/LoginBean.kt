/*
 * Carries one uid string as a ResultInfo subclass with value equality.
 */
package com.dorrivik.cityhome.bean

import com.dorrivik.cityhome.network.ResultInfo

data class LoginBean(
    val uid: String
) : ResultInfo()
