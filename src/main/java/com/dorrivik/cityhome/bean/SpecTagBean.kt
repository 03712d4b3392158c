package com.dorrivik.cityhome.bean

/**
 * @fileName SpecTagBean
 * @packageName com.dorrivik.cityhome.bean
 */
class SpecTagBean(var name:String,var isChecked:Boolean = false)
