/*
 * Shows an AMap map centred on the device's position and marks nearby stores fetched from the
 * server. Location fixes reach onLocationChanged, which stores the coordinates and centres the
 * camera on the first good fix. Later fixes only move the position marker, and the first fix also
 * starts getZxgjList. Each store becomes a marker whose title is its index in list; tapping it
 * opens MarkerDetailsPop, whose confirm offers navigation in one of three map apps. The reset and
 * zoom buttons read or move the camera, and onDestroy releases the sensor, the location client and
 * the map view.
 */
package com.dorrivik.cityhome.module.mall.ui

import android.Manifest
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.belrovio.LogUtils
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.ZxgjBean
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultListInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.LngLonUtil
import com.dorrivik.cityhome.utils.NavigationUtil
import com.dorrivik.cityhome.utils.SensorEventHelper
import com.dorrivik.cityhome.view.pop.MarkerDetailsPop
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 装修管家
 */
class DecorationHouseKeeperAct : BaseActivity(), AMap.OnCameraChangeListener,
    AMapLocationListener, LocationSource {
    /**
     * Assigned in locationAddressInfo just before moveCamera; as a lateinit it must not be read
     * before that first call.
     */
    private lateinit var mCameraUpdate: CameraUpdate
    /**
     * True until the first successful fix; while true, onCameraChangeFinish copies the camera
     * target into mLatitude/mLongitude, and onLocationChanged still centres the camera.
     */
    private var mLocating = true
    /**
     * Set before each store request and cleared only in onFailure, so at most one successful load
     * happens per screen.
     */
    private var mStoresAsked = false
    private val mTouchMove = 1;
    private var circle: Circle? = null
    private var mCameraMoveMode = 1;
    /**
     * Zoom used whenever locationAddressInfo centres the camera, both on the first fix and on
     * reset.
     */
    private val zoomLevel = 18f

    /**
     * Latest good fix; it is written before addMarker and updateMyMarkerLatLng read it.
     */
    private var myLatLng: LatLng? = null
    private var mSensorHelper: SensorEventHelper? = null
    /**
     * Scratch copies of the current camera zoom and target, refilled by each zoom button tap.
     */
    private var mapZoom = 0f
    private var mapTarget: LatLng? = null
    /**
     * When non-null, updateMyMarkerLatLng moves this marker instead of mLocMarker.
     */
    private var myMaker: Marker? = null

    private var makerA: Marker? = null

    /**
     * Store beans from the server; store marker titles are indices into this list.
     */
    private val list: MutableList<ZxgjBean> = ArrayList()

    private var aMap: AMap? = null

    private val mCustomLatLngList: MutableList<LatLng> = arrayListOf()

    //经纬度
    private var mLatitude = 0.0
    /**
     * Point the reset button returns to; each good fix writes it, and so does camera movement
     * while mLocating is true.
     */
    private var mLongitude = 0.0
    private var mAddress: String? = null

    //当前定位的Marker对象
    private var mLocMarker: Marker? = null

    /**
     * Listener the map hands over in activate.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    /**
     * setContentView must come first so findViewById works, and MapView.onCreate must run before
     * initView, because initMap reads the map from that view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_decoration_house_keeper)
        bindActivity(this)
        // With both permissions already held this starts location at once; initMap then calls
        // initLocation again, reusing the existing client with a fresh option.
        requestPermissions()
        findViewById<MapView>(R.id.mMapView).onCreate(savedInstanceState)
        initView()
        initData()
        initListener()

    }

    private fun initView() {
        setTitle("装修管家", 1)
        showNavigationIcon()

        initMap()
    }


    /**
     * Adds two decimal strings exactly, turns the sum into a double, then rounds it half-up to 6
     * places, e.g. "1.0000004" + "0.0000002" gives 1.000001; a null or non-numeric argument
     * throws.
     */
    fun add(v1: String?, v2: String?): Double {
        val b1 = BigDecimal(v1)
        val b2 = BigDecimal(v2)
        val v3 = BigDecimal(b1.add(b2).toDouble()).setScale(6, BigDecimal.ROUND_HALF_UP).toDouble()
        return v3
    }

    /**
     * Uses aMap, so it must run after initView has called initMap.
     */
    private fun initListener() {
        setNavigationClickListener {
            finish()
        }
        aMap!!.setOnMapTouchListener {
            mCameraMoveMode = mTouchMove
        }

        val mResetView = findViewById<ImageView>(R.id.mResetView)
        // Jumps to the stored coordinates at zoomLevel without animation, with tilt and bearing
        // reset.
        mResetView.setOnClickListener {
            //复位地图
            locationAddressInfo(
                mLatitude,
                mLongitude
            )
        }


        // Steps one level from the live camera zoom around the current target, e.g. 18 becomes 19;
        // the zoom-out button does the same with minus one.
        findViewById<ImageView>(R.id.mZoomIn).setOnClickListener {
            mapZoom = aMap!!.cameraPosition.zoom
            mapTarget = aMap!!.cameraPosition.target
            mapZoom = mapZoom + 1
            scaleLargeMap(mapTarget!!, mapZoom)
        }
        findViewById<ImageView>(R.id.mZoomOut).setOnClickListener {
            mapZoom = aMap!!.cameraPosition.zoom
            mapTarget = aMap!!.cameraPosition.target
            mapZoom = mapZoom - 1
            scaleLargeMap(mapTarget!!, mapZoom)
        }

        // The position marker is added without a title, so it returns false at once; store markers
        // carry their list index as the title.
        aMap!!.setOnMarkerClickListener { marker ->
            if (marker.title == null) return@setOnMarkerClickListener false
            // The title string is parsed back to an Int to pick the bean, and the pop is shown
            // anchored to the bottom of the map view.
            MarkerDetailsPop.Builder(this)
                .setMapBean(
                    list[marker.title.toInt()]
                )
                .setOnPopConfirmListener(object :
                    MarkerDetailsPop.OnViewListener{
                    // This local list of app names shadows the field list inside this callback.
                    override fun onConfirm(lat: String, lon: String, site: String) {
                        var list = arrayOf("高德地图", "百度地图", "腾讯地图")
                        XPopup.Builder(this@DecorationHouseKeeperAct).asBottomList(
                            "请选择",
                            list
                        ) { position, text ->
                            when (position) {
                                0 -> {
                                    // AMap takes the coordinates unchanged, passed longitude
                                    // first.
                                    NavigationUtil.gaoDe(
                                        this@DecorationHouseKeeperAct,
                                        lon,
                                        lat,
                                        site
                                    )
                                }
                                1 -> {
                                    // Baidu gets the coordinates only after gcj02_To_Bd09 converts
                                    // them, passing element 0 and then element 1 of the result.
                                    val locations = LngLonUtil.gcj02_To_Bd09(
                                        lat.toDouble(),
                                        lon.toDouble()
                                    )
                                    NavigationUtil.goToBaiduActivity(
                                        this@DecorationHouseKeeperAct,
                                        site,
                                        locations.get(0).toString(),
                                        locations.get(1).toString()
                                    )
                                }
                                2 -> {
                                    // Tencent receives the raw latitude and longitude strings,
                                    // latitude first.
                                    NavigationUtil.gotoTengxun(
                                        this@DecorationHouseKeeperAct,
                                        site,
                                        lat,
                                        lon
                                    )
                                }
                            }
                        }.show()
                    }
                })
                .create().showAtLocation(findViewById<MapView>(R.id.mMapView), Gravity.BOTTOM,0,0)
            // Returning false leaves the click unconsumed, so the map's default marker handling
            // also runs.
            return@setOnMarkerClickListener false
        }

    }

    /**
     * Fetches the map once and registers this activity as camera listener and location source. It
     * hides the built-in zoom and locate controls because the layout's own ImageViews do those
     * jobs, and it starts the sensor helper that rotates the position marker before location
     * begins.
     */
    private fun initMap() {
        if (aMap == null) {
            aMap = findViewById<MapView>(R.id.mMapView).map
        }
        aMap!!.setOnCameraChangeListener(this)


        //定位的小图标 默认是定位的样式
        aMap!!.setLocationSource(this@DecorationHouseKeeperAct)
        //是否显示定位的小蓝点
        aMap!!.setMyLocationEnabled(true)
        //地图控件
        val settings = aMap!!.uiSettings
        //是否显示+——
        settings.setZoomControlsEnabled(false)
        //是否可以使用手势改写地图
        settings.setZoomGesturesEnabled(true)
        //是否显示'定位'按钮
        settings.setMyLocationButtonEnabled(false)
        //是否显示尺
        settings.setScaleControlsEnabled(true)


        mSensorHelper =
            SensorEventHelper(this@DecorationHouseKeeperAct)
        if (mSensorHelper != null) {
            mSensorHelper!!.registerSensorListener()
        }
        initLocation()
    }

    /**
     * The privacy calls run before an AMapLocationClient is built, as the AMap location SDK
     * requires. The option is applied twice: the second call makes the 3000 ms interval, the 3000
     * ms HTTP timeout and continuous mode take effect.
     */
    private fun initLocation() {
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        if (mLocationClient == null) {
            mLocationClient =
                AMapLocationClient(applicationContext)
        }
        mLocationOption =
            AMapLocationClientOption()
        //设置定位监听
        mLocationClient!!.setLocationListener(this)
        //设置高精度定位模式
        mLocationOption!!.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置定位参数
        mLocationClient!!.setLocationOption(mLocationOption)
        mLocationOption!!.interval = 3000
        mLocationOption!!.httpTimeOut = 3000
        //非一次定位
        mLocationOption!!.isOnceLocation = false
        mLocationClient!!.setLocationOption(mLocationOption)
        // 启动定位
        mLocationClient!!.startLocation()
    }

    /**
     * 地址定位坐标信息
     */
    private fun locationAddressInfo(lat: Double, lng: Double) {
        // Tilt and bearing are 0, so the view is flat and north-up.
        val latLng = LatLng(lat, lng)
        mCameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(latLng, zoomLevel, 0f, 0f)
        )
        aMap!!.moveCamera(mCameraUpdate)
    }

    /**
     * Moves whichever own-position marker exists, preferring myMaker, to myLatLng.
     */
    private fun updateMyMarkerLatLng() {
        if (myMaker != null) {
            myMaker?.position = myLatLng
            myMaker?.showInfoWindow()
        } else if (mLocMarker != null) {
            mLocMarker?.position = myLatLng
            mLocMarker?.showInfoWindow()
        }
    }

    /**
     * 添加门店Marker，title 为其在 list 中的下标
     */
    private fun addStoreMarker(index:String,latLng: LatLng) {
        // The info window is disabled, so a tap shows only MarkerDetailsPop. The icon is rendered
        // from an inflated layout and centred on the point.
        val markerOption = MarkerOptions().title(index)
            .infoWindowEnable(false)
        var view = LayoutInflater.from(this).inflate(R.layout.item_mark_map, null)
        markerOption.icon(
            BitmapDescriptorFactory.fromView(view)
        )
        markerOption.anchor(
            0.5f,
            0.5f
        )
        markerOption.position(latLng)
        aMap!!.addMarker(markerOption);
    }

    /**
     * 添加我的Marker
     */
    private fun addMarker(latLng: LatLng) {
        // Only the first call creates the marker; later fixes reposition it through
        // updateMyMarkerLatLng instead.
        if (mLocMarker != null) {
            return
        }
        //定义Maker坐标点
        val des = BitmapDescriptorFactory
            .fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.navi_map_gps_locked
                )
            )
        val markerOption = MarkerOptions()
        markerOption.icon(des)
        markerOption.anchor(
            0.5f,
            0.5f
        )
        markerOption.position(latLng)
        mLocMarker = aMap!!.addMarker(markerOption)
        // The sensor helper rotates this marker with the device heading.
        mSensorHelper!!.setCurrentMarker(mLocMarker) //定位图标旋转
    }

    /**
     * 设置地图在不同zoom值下的缩放显示
     */
    private fun scaleLargeMap(nowLocation: LatLng, scaleValue: Float) {
        // Animated, unlike the instant moveCamera in locationAddressInfo.
        aMap!!.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                nowLocation,
                scaleValue
            )
        )
    }


    /**
     * 检查权限
     */
    @AfterPermissionGranted(203)
    private fun requestPermissions() {
        // @AfterPermissionGranted(203) makes EasyPermissions call this again once request 203 is
        // granted, so granting leads straight to initLocation. Both coarse and fine location must
        // be held.
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            initLocation()
        } else {
            EasyPermissions.requestPermissions(
                this,
                "使用此功能需要地理定位权限，是否请求权限？",
                203,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }


    override fun onCameraChange(cameraPosition: CameraPosition?) {

    }

    /**
     * A null cameraPosition throws at the !! while mLocating is true.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        if (mLocating) {
            mLatitude = cameraPosition!!.target.latitude
            mLongitude = cameraPosition.target.longitude
        }
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // errorCode 0 marks a successful AMap fix; failed or null fixes are ignored without
        // feedback.
        if (null != location && location.errorCode == 0) {
            mLatitude = location.latitude
            mLongitude = location.longitude
            myLatLng = LatLng(mLatitude, mLongitude)
            mAddress = location.address
            LogUtils.e("TAG", "-location ---- street-" + location.street + "--}")
            addMarker(myLatLng!!)
            // Only the first good fix centres the camera; mLocating then stays false, so later
            // fixes only move the position marker.
            if (mLocating) {
                mLocating = false
                locationAddressInfo(
                    location.latitude,
                    location.longitude)
            } else {
                updateMyMarkerLatLng();
            }
            // Nearby stores are asked once; after a failed request the next fix asks again.
            if (!mStoresAsked) {
                mStoresAsked = true
                getZxgjList(location.latitude.toString(),location.longitude.toString())
            }
        }
    }


    /**
     * Nulling the client lets a later activate build a new one.
     */
    override fun deactivate() {
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
        }
        mLocationClient = null
    }

    /**
     * A null listener throws. A client is built only when none exists; this path sets high
     * accuracy but not the interval or timeout that initLocation uses.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener!!
        if (mLocationClient == null) {
            //初始化定位
            mLocationClient =
                AMapLocationClient(this@DecorationHouseKeeperAct) //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //设置定位回调监听
            mLocationClient!!.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption!!.locationMode =
                AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mLocationClient!!.setLocationOption(mLocationOption)
            //启动定位
            mLocationClient!!.startLocation()
        }
    }

    /**
     * Detaching the marker from the sensor helper after unregistering keeps it from rotating a
     * marker on a destroyed map.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mSensorHelper != null) {
            mSensorHelper!!.unRegisterSensorListener()
            mSensorHelper!!.setCurrentMarker(null)
        }
        if (mLocationClient != null) {
            mLocationClient!!.onDestroy()
        }
        if (findViewById<MapView>(R.id.mMapView) != null) {
            findViewById<MapView>(R.id.mMapView).onDestroy()
        }
    }

    /**
     * Sends the fix as strings in a JSON body and handles the reply asynchronously. An empty list
     * returns silently. A business error shows the server msg. An HTTP error has no body, so it
     * shows nothing.
     */
    private fun getZxgjList(lat:String,lon:String) {

        val map = JSONObject()
        map["longitude"] = lon
        map["latitude"] = lat
        ServiceClient.getService()
            .zxgjList(BaseModel.generalRequestBody(map))
            .enqueue(object : Callback<ResultListInfo<ZxgjBean>> {
            override fun onResponse(
                call: Call<ResultListInfo<ZxgjBean>>,
                response: Response<ResultListInfo<ZxgjBean>>
            ) {
                if (response.isSuccessful) {
                    // The body is forced non-null on a successful response, as is its code.
                    if (BaseModel.isSuccess(response.body()!!.code!!)) {
                        if (response.body()!!.dataList.isEmpty())
                            return
                        // Appends rather than replaces; getZxgjList runs again only after a failed
                        // request, so list starts empty and each marker title equals its index.
                        list.addAll(response.body()!!.dataList)
                        // With 3 beans, the markers get titles "0", "1" and "2", matching list
                        // indices for the click handler.
                        for (i in 0..list.size - 1){
                            addStoreMarker(i.toString(),
                                LatLng(
                                    list.get(i).latitude.toDouble(),
                                    list.get(i).longitude.toDouble()
                                )
                            )
                        }
                        return
                    }
                }
                response.body()?.let { ToastUtils.show(it.msg) }
            }

            override fun onFailure(call: Call<ResultListInfo<ZxgjBean>>, t: Throwable) {
                // Clearing the flag lets the next location fix retry the request; nothing happens
                // while the activity is finishing.
                if (isFinishing) return
                mStoresAsked = false
                ToastUtils.show("附近装修管家加载失败")
            }

        })
    }

    /**
     * Runs from onCreate after initView; it is empty, so store data arrives only through location
     * fixes.
     */
    private fun initData() {


    }

}
