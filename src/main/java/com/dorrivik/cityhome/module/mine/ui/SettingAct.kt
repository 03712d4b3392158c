/*
 * A settings screen that shows the stored phone number and a switch saved under "DXTS", and sends
 * taps to phone change, password change, logout, account deletion and a version check. The version
 * check compares the server's version number with the installed one and offers an update in a pop.
 * Confirming it checks storage permission, opens a progress dialog and downloads the APK on a
 * worker thread, following redirects by hand. The worker reports through HomeHandler on the main
 * looper, which ends in installAPK once install permission is held. installAPK checks package name
 * and signatures before handing the file to the installer, and the fields progress, length and
 * downloading pass state between the worker and the main thread.
 */
package com.dorrivik.cityhome.module.mine.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.alibaba.fastjson.JSONObject
import com.belrovio.FileUtils
import com.gastudio.downloadloadding.library.GADownloadingView
import com.google.android.material.appbar.AppBarLayout
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.utils.SpUtils
import com.dorrivik.cityhome.R
import com.dorrivik.cityhome.base.BaseActivity
import com.dorrivik.cityhome.bean.VersionBean
import com.dorrivik.cityhome.event.EventFinish
import com.dorrivik.cityhome.module.login.ui.RegisterAct
import com.dorrivik.cityhome.network.BaseModel
import com.dorrivik.cityhome.network.ResultInfo
import com.dorrivik.cityhome.network.ServiceClient
import com.dorrivik.cityhome.utils.ApkUtils
import com.dorrivik.cityhome.utils.ExitAppUtils
import com.dorrivik.cityhome.utils.LoadingDialogUtils
import com.dorrivik.cityhome.utils.LoginInfoManager
import com.dorrivik.cityhome.utils.PermissionUtils
import com.dorrivik.cityhome.utils.PreferenceTool
import com.dorrivik.cityhome.utils.RxBus
import com.dorrivik.cityhome.utils.RxTimerUtils
import com.dorrivik.cityhome.view.pop.CommonPopDialog
import com.dorrivik.cityhome.view.pop.OnCommonConfirmClickListener
import com.dorrivik.cityhome.view.pop.VersionUpdatePop
import com.ruffian.library.widget.RTextView

import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingAct : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in initListener and disposed in onDestroy, so initListener must run before the
     * activity can be destroyed.
     */
    private lateinit var mDisposable: Disposable
    /**
     * This start value is replaced in initView before any download can begin.
     */
    private var savePath = FileUtils.savePath
    /**
     * A getter, so it always joins the current savePath with only the last name part of
     * FileUtils.saveFileName.
     */
    private val saveFileName get() = savePath + File.separator + File(FileUtils.saveFileName).name

    private var apkUrl: String? = null //apk下载链接地址
    /**
     * Overwritten with the response's content length after redirects; that can be -1 when the
     * server sends none, and the progress step skips such values.
     */
    var length = 1 //记录apk文件大小(初始设置为1,避免除数为0的情况)

    private var alertDialog2: AlertDialog? = null  //下载进度弹出框
    private var mUpdateProgress: GADownloadingView? = null
    /**
     * Written on the download thread and read by HomeHandler when a DOWNLOADING message arrives.
     */
    private var progress: Int? = 0
    private var mContent: String? = null
    /**
     * While true, the read loop stops after its current chunk and sends no DOWNLOADED message.
     */
    private var cancelFlag // 取消下载的标志位
            = false
    /**
     * Volatile because the worker clears it in its finally block while the progress view's click
     * listener reads it on the main thread.
     */
    @Volatile
    private var downloading = false
    private var homeHandler: HomeHandler? = null


    //更新版本提示框
    private var updatePop: VersionUpdatePop? = null

    companion object {
        /**
         * Message codes sent by the download thread and handled in HomeHandler.handleMessage.
         */
        private const val DOWNLOADING = 1
        private const val DOWNLOADED = 2
        private const val DOWNLOAD_FAILED = 3

        /**
         * Request code for the install-packages permission request made in HomeHandler; the result
         * comes back in onRequestPermissionsResult.
         */
        private const val INSTALL_PACKAGES_REQUEST_CODE = 100
        /**
         * Request code for the unknown-sources settings screen; onActivityResult checks it before
         * checking install permission again.
         */
        private const val GET_UNKNOWN_APP_SOURCES = 101

        fun start(context: Context) {
            val starter = Intent(context, SettingAct::class.java)
            context.startActivity(starter)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initData and initListener look up their views.
        setContentView(R.layout.act_setting)
        bindActivity(this)
        initView()
        initData()
        initListener()
    }


    private fun initView() {
        showNavigationIcon()
        setTitle("设置", 1)

        // Puts updates under the app's own external DCIM folder in point/update; older releases
        // use the shared external storage root instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
            savePath = getExternalFilesDir(Environment.DIRECTORY_DCIM).toString() + File.separator +
                    "point" + File.separator + "update"
        } else {
            savePath = Environment.getExternalStorageDirectory().path + File.separator +
                    "point" + File.separator + "update"
        }
        // Built here so the download thread's messages run on the main looper, where the views may
        // be changed.
        homeHandler = HomeHandler()

    }

    private fun initData() {
        findViewById<TextView>(R.id.tvPhone).text = PreferenceTool.getString("user_phone")
        // Restores the switch from the "DXTS" preference, with false when nothing is stored; each
        // later change is written straight back.
        findViewById<Switch>(R.id.mSwitchBtn).setChecked(SpUtils.getBoolean(this, "DXTS", false));
        findViewById<Switch>(R.id.mSwitchBtn).setOnCheckedChangeListener { buttonView, isChecked ->
            SpUtils.putBoolean(this, "DXTS", isChecked);
        }
    }

    private fun initListener() {
        findViewById<RTextView>(R.id.RtLogout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlUpdatePhone).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlVersion).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlLogout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlUpdatePwd).setOnClickListener(this)

        // Any EventFinish posted on the shared bus closes this screen; other event types are
        // ignored.
        mDisposable = RxBus.getDefault().toObservable()
            .subscribe { o ->
                if (o is EventFinish) {
                    finish()
                }
            }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }

    @SuppressLint("InflateParams")
    private fun showDownloadDialog() {
        // 检查存储权限，没有授权无法下载更新
        if (!PermissionUtils.checkExternalPermission(this)) {
            // Without storage permission this shows the permission dialog and returns, so no
            // progress dialog opens and no download starts.
            PermissionUtils.showPermissionDialog(
                this,
                3,
                "存储",
                object : PermissionUtils.DialogCancelListener {
                    override fun cancel() {
                        ToastUtils.showShort("存储权限未打开，将无法下载更新，您可以在打开存储权限后再次更新")
                    }

                    override fun confirm() {}
                })
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle("正在更新中")
        // 给下载对话框增加进度条
        val v = LayoutInflater.from(this).inflate(R.layout.softupdate_progress, null)
        mUpdateProgress = v.findViewById(R.id.update_progress)
        builder.setView(v)
        alertDialog2 = builder.create()
        // Not cancelable, so the dialog stays open until a DOWNLOADED message dismisses it; after
        // a failure it stays on screen for a retry by tap.
        alertDialog2!!.setCancelable(false)
        alertDialog2!!.show()

        //开始播放加载动画
        mUpdateProgress!!.performAnimation()
        // A tap starts another download only when none is running.
        mUpdateProgress!!.setOnClickListener {
            // downLoadAPK sets downloading before its thread starts, so a second quick tap is
            // ignored.
            if (downloading) return@setOnClickListener
            //重新播放加载动画
            mUpdateProgress!!.performAnimation()
            downLoadAPK()
        }
        // 下载文件
        downLoadAPK()
    }

    /*
     * 显示更新版本信息的提示框
     */
    private fun showUpdatePop(versionName: String, content: String) {
        // The pop is built only once; later calls reuse it, so its content and version name stay
        // those of the first call.
        if (updatePop == null) {
            updatePop = VersionUpdatePop.Builder(this)
                .setOnWhichClickListener { view, which ->
                    when (which) {
                        // Choice 0 starts the download flow and choice 1 only closes the pop.
                        0 -> {
                            showDownloadDialog()
                            updatePop!!.dismiss()
                        }
                        1 -> updatePop!!.dismiss()
                    }
                }
                .setContent(content)
                .create(versionName)
        }
        if (!updatePop!!.isShowing) {
            updatePop!!.showAtLocation(findViewById<AppBarLayout>(R.id.appbar_layout), Gravity.NO_GRAVITY, 0, 0)
        }
    }


    override fun onClick(v: View?) {
        // Assumes a non-null view; ids with no branch are ignored.
        when (v!!.id) {
            R.id.RtLogout -> showExitPop()
            R.id.rlUpdatePhone -> ModifyPhoneNumAct.start(this)
            R.id.rlVersion -> updateVersion()
            R.id.rlLogout -> showLogoutPop()
            R.id.rlUpdatePwd -> RegisterAct.start(this, 3)
        }
    }

    /*
     * 显示/隐藏加载框
     * @param show
     */
    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            LoadingDialogUtils.getInstance().showDialog(supportFragmentManager)
        } else {
            LoadingDialogUtils.getInstance().dismissDialog()
        }
    }

    /*
     * 加载结果提示
     * @param msg
     * @param status 进度状态 0:成功 1.失败
     */
    private fun showLoadingResult(msg: String, status: Int) {
        LoadingDialogUtils.getInstance().onLoadResult(status, msg)
    }


    /**
     * 下载apk文件
     */
    private fun downLoadAPK() {
        // Set on the main thread before the worker starts, so the retry listener sees it at once.
        downloading = true
        Thread(Runnable {
            var `is`: InputStream? = null
            var fos: FileOutputStream? = null
            try {
                val url = URL(apkUrl)
                // 创建连接
                val conn = url.openConnection()
                // openConnectionCheckRedirects then reads the stream, handles any redirect and
                // sets length.
                conn.connect()
                // 处理重定向并获取输入流
                val iss = openConnectionCheckRedirects(conn)
                `is` = iss

                val file = File(savePath)
                // 判断文件目录是否存在
                if (!file.exists()) {
                    // Creates the whole update folder path when it is missing, before the APK file
                    // is opened for writing.
                    file.mkdirs()
                }
                val apkFile = File(saveFileName)
                // Replaces any earlier APK at the same path.
                fos = FileOutputStream(apkFile)
                var count = 0
                // 缓存
                val buf = ByteArray(1024)
                // 写入到文件中
                do {
                    // At end of stream read returns -1, which still passes through the progress
                    // step below before the loop ends.
                    val numread = `is`!!.read(buf)
                    count += numread
                    // 计算进度条位置
                    if (length > 0) progress = (count.toFloat() / length.toFloat() * 100).toInt()
                    // 更新进度
                    homeHandler!!.sendEmptyMessage(DOWNLOADING)
                    // A read of zero or less counts as finished, so DOWNLOADED follows the last
                    // DOWNLOADING message.
                    if (numread <= 0) { // 下载完成
                        homeHandler!!.sendEmptyMessage(DOWNLOADED)
                        break
                    }
                    // 写入文件
                    fos.write(buf, 0, numread)
                } while (!cancelFlag) // 取消时停止下载
                fos.close()
                `is`!!.close()
            } catch (e: java.lang.Exception) {
                // 下载失败就隐藏进度框
                homeHandler!!.sendEmptyMessage(DOWNLOAD_FAILED)
                e.printStackTrace()
            } finally {
                // Closes again in case an exception skipped the closes above; close errors are
                // dropped.
                try {
                    fos?.close()
                } catch (e: IOException) {
                }
                try {
                    `is`?.close()
                } catch (e: IOException) {
                }
                // Cleared however the thread ends, so a tap on the progress view can start a new
                // download.
                downloading = false
            }
        }).start()
    }

    /**
     * Follows up to five HTTP or HTTPS redirects by hand and returns the stream of the last
     * connection.
     */
    @Throws(IOException::class)
    private fun openConnectionCheckRedirects(c: URLConnection): InputStream {
        var conn = c
        var manualRedirect: Boolean
        var redirects = 0
        var iss: InputStream
        do {
            manualRedirect = false
            if (conn is HttpURLConnection) {
                // Automatic redirects are turned off so each hop can be checked here.
                conn.instanceFollowRedirects = false
            }
            iss = conn.inputStream
            if (conn is HttpURLConnection) {
                val http: HttpURLConnection = conn
                val stat: Int = http.responseCode
                // Statuses 300 to 307 count as redirects, except 306 and 304 (not modified).
                if (stat in 300..307 && stat != 306 &&
                    stat != HttpURLConnection.HTTP_NOT_MODIFIED
                ) {
                    val base = http.url
                    val loc = http.getHeaderField("Location")
                    var target: URL? = null
                    if (loc != null) {
                        // A relative Location is resolved against the current URL.
                        target = URL(base, loc)
                    }
                    http.disconnect()
                    // Redirection should be allowed only for HTTP and HTTPS
                    // and should be limited to 5 redirections at most.
                    if (target == null || !(target.protocol == "http" || target.protocol == "https")
                        || redirects >= 5
                    ) {
                        throw SecurityException("illegal URL redirect")
                    }
                    manualRedirect = true
                    conn = target.openConnection()
                    redirects++
                }
            }
        } while (manualRedirect)
        // Taken from the final connection, so the progress maths uses the size of the real file
        // and not of a redirect reply.
        length = conn.contentLength
        return iss
    }


    /*
     * 显示退出登录提示框
     */
    private fun showExitPop() {
        CommonPopDialog.Builder(this)
            .setTitle("确定退出登录吗？")
            .setCancelText("取消")
            .setConfirmText("确定")
            .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                override fun onConfirm() {
                    // Confirming leaves the app through ExitAppUtils; cancel only closes the pop.
                    ExitAppUtils.exit(this@SettingAct)
                }
            })
            .create().showAtLocation(findViewById<LinearLayout>(R.id.llContent), Gravity.NO_GRAVITY, 0, 0)

    }

    /*
     * 显示注销账号提示框
     */
    private fun showLogoutPop() {
        CommonPopDialog.Builder(this)
            .setTitle("确定注销账号吗？")
            .setCancelText("取消")
            .setConfirmText("确定")
            .setOnCommonConfirmClickListener(object : OnCommonConfirmClickListener {
                override fun onConfirm() {
                    logout()
                }
            })
            .create().showAtLocation(findViewById<LinearLayout>(R.id.llContent), Gravity.NO_GRAVITY, 0, 0)

    }


    /**
     * 注销用户
     */
    private fun logout() {
        // A fastjson JSONObject serves as the request map, holding only the current user's uid.
        val requestMap: MutableMap<String, Any> = JSONObject()
        requestMap["uid"] = LoginInfoManager.getUid()
        showLoadingDialog(true)
        ServiceClient.getService().logout(BaseModel.generalRequestBody(requestMap))
            .enqueue(object : Callback<ResultInfo?> {
                override fun onResponse(
                    call: Call<ResultInfo?>,
                    response: Response<ResultInfo?>
                ) {
                    // Only an HTTP success with a success code in the body counts; every other
                    // reply falls through to the failure message below.
                    if (response.isSuccessful) {
                        val code = response.body()!!.code
                        if (BaseModel.isSuccess(code!!)) {
                            showLoadingResult("注销成功", 0)
                            // Waits 300 ms so the success result can show before the app exits,
                            // then cancels the shared timer.
                            RxTimerUtils.getInstance().delayToDoWithMillis(300) {
                                ExitAppUtils.exit(this@SettingAct)
                                RxTimerUtils.getInstance().cancel()
                            }
                            return
                        }
                    }
                    // Appends the server's msg when the body has one, otherwise nothing.
                    showLoadingResult("注销失败${response.body()?.msg ?: ""}", 1)
                }

                override fun onFailure(call: Call<ResultInfo?>, t: Throwable) {
                    showLoadingResult("注销失败${t.message}", 1)
                }
            })
    }


    /*
    更新版本
     */
    private fun updateVersion() {
        // The version check sends an empty JSON body.
        val requestMap = JSONObject()
        showLoadingDialog(true)
        ServiceClient.getService().updateVersion(BaseModel.generalRequestBody(requestMap))
            .enqueue(object : Callback<VersionBean?> {
                override fun onResponse(call: Call<VersionBean?>, response: Response<VersionBean?>) {
                    if (response.isSuccessful) {
                        val code = response.body()!!.code
                        if (BaseModel.isSuccess(code!!)) {
                            showLoadingDialog(false)
                            var bean = response.body()

                            // 服务器版本号高于本地版本时提示更新
                            if (ApkUtils.getVersionCode(this@SettingAct) < bean!!.number.toInt()) {
                                // Stored for downLoadAPK, which reads it later on its worker
                                // thread.
                                apkUrl = bean.url;
                                mContent = bean.content;
                                showUpdatePop(bean.version, mContent!!)
                            }else{
                                findViewById<TextView>(R.id.tvVersion).text="已是最新版本"
                            }
                            return
                        }
                    }
                    // Reached for an HTTP error or a failure code in the body; both hide the
                    // loader and show the same toast.
                    showLoadingDialog(false)
                    ToastUtils.showShort("版本更新检测失败")
                }

                override fun onFailure(call: Call<VersionBean?>, t: Throwable) {
                    showLoadingDialog(false)
                    ToastUtils.showShort("版本更新检测失败${t.message}")
                }
            })
    }


    /**
     * 安装APK
     */
    fun installAPK() {
        // Uses the same path downLoadAPK wrote to; a missing file ends the call quietly.
        val apkFile = File(saveFileName)
        if(!apkFile.exists()){
            return
        }
        // 校验安装包的包名与签名是否与当前应用一致
        if (!hasSameSigner(apkFile)) {
            // An archive that fails the check is deleted, so a later install call does not find it
            // again.
            apkFile.delete()
            ToastUtils.showShort("安装包校验失败")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // New task flag and read grant let the installer open the file outside this activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // From Android N on, the file is shared through the FileProvider authority as a content
        // URI; older releases get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 生成文件的Uri
            val contentUri = FileProvider.getUriForFile(
                this,
                "com.dorrivik.cityhome.file.provider",
                apkFile
            )
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(
                Uri.parse("file://$apkFile"),
                "application/vnd.android.package-archive"
            )
        }
        startActivity(intent)
    }

    @Suppress("DEPRECATION")
    private fun hasSameSigner(apkFile: File): Boolean {
        return try {
            // GET_SIGNATURES is deprecated, which is why the function suppresses the warning.
            val archive = packageManager.getPackageArchiveInfo(apkFile.path, PackageManager.GET_SIGNATURES)
                ?: return false
            if (archive.packageName != packageName) {
                return false
            }
            val installed = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val archiveSigs = archive.signatures
            val installedSigs = installed.signatures
            // Set comparison ignores order and repeats, so both sides must hold the same distinct
            // signatures.
            archiveSigs != null && installedSigs != null && archiveSigs.isNotEmpty() &&
                    archiveSigs.toSet() == installedSigs.toSet()
        } catch (e: Exception) {
            // Any failure to read either package counts as a mismatch.
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 安装未知来源应用
        if (requestCode == GET_UNKNOWN_APP_SOURCES && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Checked again after the user returns from the unknown-sources settings screen.
            val canInstall = packageManager.canRequestPackageInstalls()
            if (canInstall) {
                //更新apk
                installAPK()
            } else {
                ToastUtils.showLong("请允许安装未知来源")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 安装未知来源应用权限的申请结果
        if (PermissionUtils.checkHasAllPermission(grantResults)) {
            installAPK()
        } else {
            startActivityForResult(
                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), GET_UNKNOWN_APP_SOURCES
            )
        }
    }


    /**
     * Runs on the main looper, so every branch may touch the views and start activities.
     */
    inner class HomeHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Reads the progress the worker set just before sending this message.
                DOWNLOADING -> mUpdateProgress!!.updateProgress(progress!!)
                DOWNLOADED -> {
                    // 下载完毕后
                    mUpdateProgress!!.releaseAnimation()
                    if (alertDialog2 != null) {
                        alertDialog2!!.dismiss()
                    }
                    // From Android O on, installing needs the install-packages permission; without
                    // it a request is made whose result arrives in onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // 先判断是否有安装未知来源应用的权限
                        val canInstall = packageManager.canRequestPackageInstalls()
                        if (canInstall) {
                            //更新apk
                            installAPK()
                        } else {
                            ActivityCompat.requestPermissions(
                                this@SettingAct,
                                arrayOf(Manifest.permission.REQUEST_INSTALL_PACKAGES),
                                INSTALL_PACKAGES_REQUEST_CODE
                            )
                        }
                    } else {
                        installAPK()
                    }
                }
                DOWNLOAD_FAILED -> mUpdateProgress!!.onFail()
            }
        }
    }
}
