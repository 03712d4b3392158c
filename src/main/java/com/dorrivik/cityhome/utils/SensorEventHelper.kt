/*
 * Listens to the orientation sensor and stores the latest heading. Listening lasts from
 * registerSensorListener until unRegisterSensorListener, so the owner must pair the two calls.
 */
package com.dorrivik.cityhome.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import com.amap.api.maps.model.Marker

/**
 * 方向传感器：跟踪手机朝向，供定位图标旋转
 */
class SensorEventHelper(context: Context) : SensorEventListener {

    private val mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    @Suppress("DEPRECATION")
    private val mSensor: Sensor? = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
    private var mMarker: Marker? = null
    private var mAngle = 0f

    fun registerSensorListener() {
        // With a null sensor, registerListener registers nothing and returns false.
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun unRegisterSensorListener() {
        mSensorManager.unregisterListener(this, mSensor)
    }

    fun setCurrentMarker(marker: Marker?) {
        mMarker = marker
    }

    override fun onSensorChanged(event: SensorEvent) {
        // values[0] is the heading in degrees, 0 to 360. The map's Marker stand-in draws no
        // rotation, so the heading is only kept here.
        mAngle = event.values[0]
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
