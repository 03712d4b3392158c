/*
 * Resolves and manages the app's files under a "point" folder, rooted at external storage when it
 * is mounted and at the data directory otherwise, with subfolders for temporary files and for
 * attachments named by a hex digest of their URL. The path helpers only build File objects, so
 * callers that write, such as the bitmap and gif savers, create the folder with mkdirs first.
 * Saved images are also registered with MediaStore and announced with a media-scan broadcast. The
 * deletion helpers remove files recursively, optionally dropping matching MediaStore rows, and the
 * remaining methods resolve Uris to paths, format byte counts, read text files and open files in
 * another app by MIME type.
 */
package com.belrovio;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    /**
     * These constants are read once when the class loads, so savePath and saveFileName keep the
     * external root seen then, while the path methods below check the mount state again on every
     * call.
     */
    private static final String SD_PATH = Environment.getExternalStorageDirectory().getPath();//sd卡路径
    private static final String DATA_PATH = Environment.getDataDirectory().getPath();//data路径
    private static final String SD_STATE = Environment.getExternalStorageState();//内存状态
    private static final String APP_FOLDER_NAME = "point";
    private static final String APP_ATTACHMENT_FOLDER_NAME = "attachment";//存放附件文件夹
    public static final String APP_TEMP_FOLDER_NAME = "temp";//存放临时文件的文件夹
    /**
     * A relative path, point/temp when the separator is '/', meant to be joined onto a storage
     * root by getDiskFile.
     */
    public static final String APP_TEMP_FOLDER_PATH = APP_FOLDER_NAME + File.separator + APP_TEMP_FOLDER_NAME;
    /**
     * Built on the external root without any mount check, giving root/point/update, with the file
     * 1.0.apk inside it.
     */
    public static final String savePath = FileUtils.SD_PATH+File.separator+"point"+File.separator+"update";//安装包路径
    public static final String saveFileName = FileUtils.savePath + File.separator + "1.0.apk";

    /**
     * 获取app暂存的文件
     *
     * @return 暂存的文件
     */
    public static File getAppTempFile(String fileName) {
        // Yields root/point/temp/fileName; nothing is created on disk.
        return getDiskFile(APP_TEMP_FOLDER_PATH, fileName);
    }

    /**
     * 获取app磁盘中的文件
     *
     * @param folder   文件夹
     * @param fileName 文件名
     * @return 磁盘中的的文件
     */
    public static File getDiskFile(String folder, String fileName) {
        // The root is chosen again on every call: external storage when mounted, otherwise the
        // data directory. For folder point/temp and name a.jpg the result is
        // external/point/temp/a.jpg; neither the folder nor the file is created or checked.
        String extraPath;
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            extraPath = Environment.getExternalStorageDirectory() + File.separator + folder;
        } else {
            extraPath = Environment.getDataDirectory() + File.separator + folder;
        }
        File file = new File(extraPath + File.separator + fileName);
        return file;
    }

    /**
     * 获取app外部缓存的总根目录--目录样式/sdcard/point/temp
     *
     * @return cache目录中制定类型的文件;
     */
    public static File getAppExternalCacheDir(String type) {
        String extraPath;
        // Example: type temp gives /point/temp/ appended to the root, and File drops the trailing
        // separator. The directory is not created here, so writers call mkdirs when exists() is
        // false.
        String fileSeparator = File.separator + APP_FOLDER_NAME + File.separator + type + File.separator;
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            extraPath = Environment.getExternalStorageDirectory().getPath();
        } else {
            extraPath = Environment.getDataDirectory().getPath();
        }
        final String pathFile = extraPath + fileSeparator;
        File file = new File(pathFile);
        return file;
    }

    /**
     * 获取app外部缓存的总根目录--目录样式/sdcard/point/attachment/....
     *
     * @return 附件暂存外部目录 ;
     */
    public static String getAppExternalAttachmentPath(String url) {
        String extraPath;
        // The last segment is MD5Tool.string2MD5(url), so the same URL always maps to the same
        // path, whatever characters the URL contains.
        String fileSeparator = File.separator + APP_FOLDER_NAME + File.separator + APP_ATTACHMENT_FOLDER_NAME + File.separator + MD5Tool.string2MD5(url);
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            extraPath = Environment.getExternalStorageDirectory().getPath();
        } else {
            extraPath = Environment.getDataDirectory().getPath();
        }
        return extraPath + fileSeparator;
    }

    /**
     * 获取单个个附件文件 判断文件是否已存在
     *
     * @param url 附件地址
     * @return 是否
     */
    public static boolean getAttachmentFileStatus(String url) {
        if (TextUtils.isEmpty(FileUtils.getAppExternalAttachmentPath(url))) {
            return false;
        }
        // True when anything, file or directory, exists at the digest path computed from url.
        File file = new File(FileUtils.getAppExternalAttachmentPath(url));
        if (file != null && file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取本地附件文件 判断文件是否已存在
     *
     * @param url 附件地址
     * @return 是否
     */
    public static boolean getAttachmentFileIfExists(String url) {
        if (TextUtils.isEmpty(FileUtils.getAppExternalAttachmentPath(url))) {
            return false;
        }
        // Unlike getAttachmentFileStatus, existence is tested on url itself as a local path; the
        // digest path only feeds the emptiness guard above.
        File file = new File(url);
        if (file != null && file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断文件是否存在
     *
     * @param url 附件地址
     * @return 是否
     */
    public static boolean getFileIfExists(String url) {
        // A File built from a path is never null, so this is true for any existing file or
        // directory; a null url throws NullPointerException in the File constructor.
        File file = new File(url);
        if (file != null && file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除单个文件
     *
     * @param filePath 删除的文件的路径
     * @return 删除结果
     */
    public static boolean deleteSingleFile(String filePath) {
        // Directories and missing paths give false without touching anything; otherwise the result
        // is that of File.delete.
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * @param filePath 唯一的删除指定文件夹的所有文件的路径
     */
    public static boolean delAttachmentFile(String filePath) {
        //创建文件系统上文件的唯一路径对象
        boolean flag = true;
        // Deletes depth-first: files go through deleteSingleFile and subdirectories through
        // recursion, stopping at the first failure, and the directory itself is deleted only if
        // every child went. A path that is not an existing directory gives false. The separator
        // appended here does not change the File, which normalises it away.
        if (!filePath.endsWith(File.separator)) {
            filePath += File.separator;
        }
        File file = new File(filePath);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File fileTemp : files) {
                if (fileTemp.isFile()) {
                    //调用删除文件的方法
                    flag = deleteSingleFile(fileTemp.getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                } else if (fileTemp.isDirectory()) {
                    flag = delAttachmentFile(fileTemp.getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                }
            }
        } else {
            return false;
        }
        // After a failed child the loop has broken off, so the directory and any entries not yet
        // visited stay on disk and false is returned.
        if (!flag) {
            return false;
        }
        if (file.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param filePath 删除指定文件夹的所有文件的路径
     */
    public static void delTempFile(Context context, String filePath) {
        //创建文件系统上文件的唯一路径对象
        if (!filePath.endsWith(File.separator)) {
            filePath += File.separator;
        }
        // Unlike delAttachmentFile, only names ending in lower-case .jpg are removed, so a.JPG or
        // b.png stays; directories are kept after recursion, and failures are ignored since
        // nothing is returned.
        File file = new File(filePath);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (File fileTemp : files) {
                if (fileTemp.isFile() && fileTemp.getAbsolutePath().endsWith(".jpg")) {
                    // The MediaStore row is dropped before the file, matching on the same absolute
                    // path.
                    delImgFile(context, fileTemp.getAbsolutePath());
                    //调用删除文件的方法
                    deleteSingleFile(fileTemp.getAbsolutePath());
                } else if (fileTemp.isDirectory()) {
                    delTempFile(context, fileTemp.getAbsolutePath());
                }
            }
        }
    }

    /**
     * 删除缓存图片文件
     *
     * @param fileName
     */
    public static void deleteCacheImg(String fileName) {
        // Removes root/point/temp/fileName; an empty name, a missing folder or a failed delete all
        // end silently.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        File file = getAppExternalCacheDir(FileUtils.APP_TEMP_FOLDER_NAME);
        if (!file.exists()) {
            return;
        }
        File deleteFile = new File(file, fileName);
        deleteFile.delete();
    }

    /**
     * 从图库中删除图片记录
     *
     * @param context
     * @param file
     */
    private static void delImgFile(Context context, String file) {
        // The guard repeats the .jpg check so it holds for any caller; the delete matches rows
        // whose DATA column equals the path exactly.
        if (TextUtils.isEmpty(file) || !file.endsWith(".jpg")) {
            return;
        }
        Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        ContentResolver mResolver = context.getContentResolver();

        mResolver.delete(uri, MediaStore.Images.Media.DATA + "=?", new String[]{file});
    }

    /**
     * 根据一个文件获取uri content风格
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{""}, MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(""));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            cursor.close();
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 生成一个拍照所需文件
     */
    public static File generateCameraFile() {
        // Without mounted external storage no file is made and null is returned.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }
        File cameraFile = null;
        File dcim = Environment.getExternalStorageDirectory();
        // The target folder is external/DCIM/Camera; createNewFile throws IOException if that
        // folder is absent, which is logged and gives null.
        File cameraDir = new File(dcim.toString() + "/DCIM/Camera");
        cameraFile = new File(cameraDir, getFileNameByTimeStamp("") + ".jpg");
        // A leftover with the same name is removed first, because createNewFile returns false for
        // an existing file.
        if (cameraFile.exists()) {
            cameraFile.delete();
        }
        try {
            boolean created = cameraFile.createNewFile();
            if (created) {
                return cameraFile;
            }
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
        }
        return null;
    }

    /**
     * 获取系统时间
     */
    private static String getFileNameByTimeStamp(String prefix) {
        // The argument is the SimpleDateFormat pattern itself, not text placed before the time,
        // and it is applied to the current time in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat(prefix, Locale.getDefault());
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 保存bitmap到本地
     *
     * @param context Context
     * @param mBitmap Bitmap
     * @return 是否保存成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap mBitmap) {
        // The bitmap is compressed twice at JPEG quality 100: once to root/point/temp/millis.jpg
        // and once into a new MediaStore row typed image/jpeg.
        File file = getAppExternalCacheDir(APP_TEMP_FOLDER_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }
        File appDir = file;
        // Two calls in the same millisecond pick the same name, and FileOutputStream overwrites
        // the earlier file.
        String shopName = System.currentTimeMillis() + ".jpg";
        File file1 = new File(appDir, shopName);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file1);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri entryUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // The gallery entry holds the same picture as the saved file.
            OutputStream entryStream = context.getContentResolver().openOutputStream(entryUri);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, entryStream);
            entryStream.close();
            //发送广播通知
            Uri gifUri = FileProvider.getUriForFile(context, "com.axy.zhidian.file.provider", file1);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, gifUri));
            // The file stream is flushed and closed only after the broadcast, and true is returned
            // only when every step before it succeeded.
            outputStream.flush();
            outputStream.close();
            return true;
        } catch (FileNotFoundException e) {
            LogUtils.e(e.getMessage());
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
        // Reached after a logged FileNotFoundException, IOException or OutOfMemoryError.
        return false;
    }

    /**
     * 保存绘制的Bitmap到 SD 卡
     *
     * @return String 绘制后的图片保存地址SD卡路径
     */
    public static String saveImageWithDrawColorToSD(Bitmap mBitmap) {
        File file = getAppExternalCacheDir(APP_TEMP_FOLDER_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The fixed name means each call replaces the previous result; the deletion below lets
        // createNewFile return true.
        File file1 = new File(file, "signature.png");
        String resultPath = "";
        try {
            if (file1.exists()) {
                file1.delete();
            }
            if (file1.createNewFile()) {
                FileOutputStream fos = new FileOutputStream(file1);
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                resultPath = file1.getAbsolutePath();
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        // An empty string when the file could not be created or an exception was logged; otherwise
        // the absolute path.
        return resultPath;
    }

    /**
     * 保存Bitmap到 SD 卡
     *
     * @param mBitmap 图片
     * @return String 图片保存地址SD卡路径
     */
    public static String saveImageToSD(Bitmap mBitmap) {
        File file = getAppExternalCacheDir(APP_TEMP_FOLDER_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Named by the current time in milliseconds, so results from separate calls normally sit
        // side by side; like saveImageWithDrawColorToSD, this returns an empty string on failure.
        File file1 = new File(file, System.currentTimeMillis() + ".jpg");
        String resultPath = "";
        try {
            if (file1.exists()) {
                file1.delete();
            }
            if (file1.createNewFile()) {
                FileOutputStream fos = new FileOutputStream(file1);
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                resultPath = file1.getAbsolutePath();
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return resultPath;
    }

    /**
     * 下载gif并存于本地
     *
     * @param context 上下文
     * @param srcPath gif地址
     * @return 是否保存成功
     * @throws Exception 异常
     */
    public static boolean saveGifFile(Context context, String srcPath) throws Exception {
        File file = getAppExternalCacheDir(APP_TEMP_FOLDER_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }
        URL url;
        HttpURLConnection conn;
        InputStream is;
        // Errors from building the URL or connecting reach the caller through throws Exception;
        // only IOExceptions while writing the file are turned into false.
        url = new URL(srcPath);
        conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        // 6 * 1000 ms, a six-second limit on establishing the connection.
        conn.setConnectTimeout(6 * 1000);
        // Any status other than 200 gives false without reading the body.
        if (conn.getResponseCode() == 200) {
            is = conn.getInputStream();
            try {
                // The whole body is held in memory before the root/point/temp/millis.gif file is
                // written.
                byte[] data = getByte(is);
                File file1 = new File(file, System.currentTimeMillis() + ".gif");

                FileOutputStream fos = new FileOutputStream(file1);
                fos.write(data);

                ContentValues contentValues = new ContentValues();
                // Unlike saveImageToGallery, the row stores the file's path in DATA instead of
                // receiving a second copy of the bytes.
                contentValues.put(MediaStore.Images.Media.DATA, file1.getAbsolutePath());
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                //发送广播通知
                Uri gifUri = FileProvider.getUriForFile(context, "com.axy.zhidian.file.provider", file1);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, gifUri));
                fos.close();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Copies the stream into a byte array in reads of up to 1024 bytes; read may return fewer, so
     * only len bytes are appended on each pass. The input stream is closed here, so callers must
     * not reuse it.
     */
    private static byte[] getByte(InputStream inputStream) throws Exception {
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        while ((len = inputStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        bos.close();
        inputStream.close();
        return bos.toByteArray();
    }

    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    public static String getSize(int size) {
        //1024字节 = 1kb;1024*1024=1M
        String result;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Integer division picks the unit, then float division formats two decimals with no unit
        // label. Example: 1536 gives 1536/1024 = 1, so the KB branch yields 1.50, while 500 falls
        // through to 500 with no decimals. An int tops out just under 2 GB, so the GB branch
        // yields at most 2.00.
        if (size / 1024 / 1024 / 1024 >= 1) {
            result = decimalFormat.format(size / (float) 1024 / 1024 / 1024) + "";
        } else if (size / 1024 / 1024 >= 1) {
            result = decimalFormat.format(size / (float) 1024 / 1024) + "";
        } else if (size / 1024 >= 1) {
            result = decimalFormat.format(size / (float) 1024) + "";
        } else {
            result = size + "";
        }
        return result;
    }

    /**
     * 通过读取文件后缀自动识别文件类型自动打开文件
     *
     * @param context
     * @param filepath
     */
    public static void openFile(Context context, String filepath) {
        if (!TextUtils.isEmpty(filepath) && filepath.length() > 0) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the viewer.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                File file = new File(filepath);
                String type = getMIMEType(file);
                Uri uri = Build.VERSION.SDK_INT >= 24 ?
                        FileProvider.getUriForFile(context, "com.axy.zhidian.file.provider", file) : Uri.fromFile(file);
                intent.setDataAndType(uri, type);
                context.startActivity(intent);
            } catch (Exception e) {
                // Any failure, such as no app handling the type (ActivityNotFoundException) or a
                // provider error, is caught and a short toast is shown.
                e.printStackTrace();
                ToastUtils.showShort("找不到打开该文件的应用");
            }
        }
    }

    private static String getMIMEType(File file) {
        String name = file.getName();
        int dotIndex = name.lastIndexOf(".");
        if (dotIndex < 0) {
            return "*/*";
        }
        String extension = name.substring(dotIndex).toLowerCase();
        if (extension.equals("")) {
            return "*/*";
        } else {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
        }
    }

    /**
     * 获得文件中的文本
     *
     * @param path 文件路径
     * @return 文本
     */
    public static String getFromFileByString(String path) {
        // Reads the whole file into memory in 1024-byte chunks and decodes it with the platform
        // default charset through ByteArrayOutputStream.toString(). A missing file raises
        // FileNotFoundException, which is an IOException, so it yields an empty string like any
        // other read error.
        try {
            File file = new File(path);
            FileInputStream fin = new FileInputStream(file);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] by = new byte[1024];
            int c;
            while ((c = fin.read(by)) != -1) {
                bout.write(by, 0, c);
            }
            fin.close();
            bout.close();
            return bout.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
