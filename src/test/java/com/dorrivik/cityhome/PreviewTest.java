/*
 * Checks the media screens under Robolectric's native graphics, so bitmaps have real pixels and
 * sizes. The preview utility opens GPreviewActivity on the second of two server images, and a long
 * press there opens a sheet whose save adds one file to the app's temp folder and then shows a
 * toast. The video player must pass its url extra to its VideoView. The crop screen gets a 400×200
 * PNG and must return a square image. The guide's enter button must open a dialog with a single
 * button. find returns the first view of a class, depth-first.
 */
package com.dorrivik.cityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belrovio.FileUtils;
import com.dorrivik.cityhome.common.PhotoViewFragment;
import com.dorrivik.cityhome.module.home.GuideActivity;
import com.dorrivik.cityhome.utils.PreviewPVUtils;
import com.dorrivik.cityhome.view.cropView.ClipPublishImageActivity;
import com.dorrivik.cityhome.view.cropView.ClipView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalrilio.previewpvlib.GPVideoPlayerActivity;
import com.jalrilio.previewpvlib.GPreviewActivity;
import com.jalrilio.previewpvlib.enitity.ThumbViewInfo;
import com.jalrilio.previewpvlib.wight.SmoothImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Image preview and save, the video player, the crop screen, the guide pages. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest extends AppTest {

    @Test
    public void previewPagesAndLongPressSaves() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A plain FragmentActivity, not an app screen, is the host the preview starts from.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Index 1 of two images opens the second one, so the indicator reads 2/2, the 1-based
        // position over the count.
        PreviewPVUtils.INSTANCE.preview(host, Arrays.asList(
                new ThumbViewInfo(server.url() + "img/1.png"), new ThumbViewInfo(server.url() + "img/2.png")), 1);
        GPreviewActivity preview = (GPreviewActivity) next();
        TextView indicator = preview.findViewById(com.jalrilio.previewpvlib.R.id.tvIndicator);
        assertEquals("2/2", indicator.getText().toString());
        PhotoViewFragment page = null;
        for (Object f : preview.getSupportFragmentManager().getFragments()) {
            // ViewPager keeps neighbour pages attached, so only the resumed PhotoViewFragment is
            // the page on screen. If several are resumed, the last one wins.
            if (f instanceof PhotoViewFragment && ((PhotoViewFragment) f).isResumed()) page = (PhotoViewFragment) f;
        }
        assertNotNull(page);
        View image = find(page.getView(), SmoothImageView.class);
        // Waits until a tag is set under the glide_img_tag id on the image, so the long press
        // comes after the load has begun.
        waitFor("the image", () -> image.getTag(R.id.glide_img_tag) != null);
        image.performLongClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // The picture is downloaded and written to the app's folder, then entered in the gallery.
        File folder = FileUtils.getAppExternalCacheDir(FileUtils.APP_TEMP_FOLDER_NAME);
        // Counts the files already present, so the check below needs exactly one new file rather
        // than a fixed total. A missing folder counts as 0.
        int before = folder.exists() ? folder.list().length : 0;
        sheet.findViewById(R.id.tv_save).performClick();
        waitFor("the saved picture", () -> folder.exists() && folder.list().length == before + 1);
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        waitFor("the gallery entry", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至"));
    }

    @Test
    public void videoPlayerStartsTheUrl() {
        Intent intent = new Intent(app(), GPVideoPlayerActivity.class).putExtra("url", server.url() + "upload/v.mp4");
        GPVideoPlayerActivity player = launch(GPVideoPlayerActivity.class, intent);
        VideoView video = find(player.getWindow().getDecorView(), VideoView.class);
        // Robolectric's VideoView shadow records the URI set on the view, so this checks that the
        // extra reaches the view unchanged.
        assertEquals(server.url() + "upload/v.mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void cropReturnsTheFramedSquare() throws Exception {
        File source = new File(app().getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            // A wide 400×200 source, so a square result proves the crop framed it rather than
            // copying it.
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app(), ClipPublishImageActivity.class)
                .putExtra("type", ClipView.ClipType.SQUARE).setData(Uri.fromFile(source));
        ClipPublishImageActivity crop = launch(ClipPublishImageActivity.class, intent);
        crop.findViewById(R.id.tv_right).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The result Uri is read as a file path and decoded. Under NATIVE graphics mode the
        // decoded bitmap has its real size.
        Bitmap result = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getData().getPath());
        assertEquals(result.getWidth(), result.getHeight());
        assertTrue(crop.isFinishing());
    }

    @Test
    public void guideEnterAsksForThePhonePermission() {
        GuideActivity guide = launch(GuideActivity.class);
        guide.findViewById(R.id.btn_guide_enter).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // one button: the single button shows, the pair does not
        assertEquals("我知道了", shown((TextView) ask.findViewById(R.id.see_button)).getText().toString());
        assertFalse(ask.findViewById(R.id.negative_button).isShown());
    }

    /**
     * Depth-first, and the first match in child order wins. Unlike OrdersTest.find, it does not
     * check isShown, so hidden views can match. It returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
