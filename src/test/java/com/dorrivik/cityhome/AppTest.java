package com.dorrivik.cityhome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.cityhome.common.CommonUrl;
import com.dorrivik.cityhome.network.OkHttpClientHelper;
import com.dorrivik.cityhome.utils.LoadingDialogUtils;
import com.dorrivik.cityhome.utils.PreferenceTool;
import com.luck.picture.lib.utils.DoubleUtils;

import io.reactivex.schedulers.Schedulers;

import okhttp3.Dispatcher;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ShopServer;

/**
 * Base of the job tests: the app (App, from the manifest) runs under Robolectric against a fresh
 * server stand-in on a free port, to which the app's server setting points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public abstract class AppTest {
    private static final String VM = System.getProperty("java.vm.name");

    protected ShopServer server;

    @Before
    public void startServer() {
        // Retrofit hands its callbacks to the main thread only on an Android VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        server = ShopServer.start(0);
        CommonUrl.INSTANCE.setUrl(server.url());
    }

    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        // Timers and countdowns the screens started stop here, so none fires into the next test;
        // the loading dialog one of them would have closed is closed now.
        LoadingDialogUtils.getInstance().dismissDialog();
        Schedulers.shutdown();
        Schedulers.start();
        // What still arrives after Robolectric has cleared the main looper runs in the next test's set-up, before
        // its application exists: replies are ended and waited for here, and the screens leave their windows, so
        // a late image or tick lays nothing out then.
        Dispatcher requests = OkHttpClientHelper.getOkHttpClient().dispatcher();
        requests.cancelAll();
        long end = System.currentTimeMillis() + 10_000;
        while (requests.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(10);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        List<View> roots = ReflectionHelpers.getField(windows, "mViews");
        for (View root : new ArrayList<>(roots)) if (roots.contains(root)) windows.removeView(root, true);
        System.setProperty("java.vm.name", VM);
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the seed user's login as LoginAct does. */
    protected void loggedIn() {
        PreferenceTool.putBoolean("is_show_privacy_dialog", true);
        PreferenceTool.putBoolean("is_login", true);
        PreferenceTool.putString("user_token", "10001");
        PreferenceTool.putString("user_phone", "13800000000");
    }

    /** Runs the main looper until the condition holds (network replies arrive on it), at most 10 s. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** PictureSelector ignores a tap within 600 ms of its last, a time it keeps across tests while the test clock restarts. */
    protected void allowPickerTap() {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** Waits until no request is in flight and their replies have reached the screens. */
    protected void settle() {
        waitFor("the replies", () -> OkHttpClientHelper.getOkHttpClient().dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the app asked to start last, started for real. */
    protected Activity next() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The row's view at that position, scrolled to and laid out at the screen's size. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2160);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view, once it is laid out with a size inside the screen, where a user can see and tap it. */
    protected static <T extends View> T shown(T view) {
        ShadowLooper.idleMainLooper();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        String where = view + " at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x" + view.getHeight();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || at[0] < 0 || at[1] < 0
                || at[0] + view.getWidth() > 1080 || at[1] + view.getHeight() > 2160) throw new AssertionError("not on screen: " + where);
        return view;
    }

    /** The loading dialog once the server has answered: its text, and whether it shows success. */
    protected String loadingResult(FragmentActivity a) {
        waitFor("the loading dialog's result", () -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); // a frame: the result shows as its animation starts
            Fragment d = a.getSupportFragmentManager().findFragmentByTag("dialog");
            return d != null && d.getView() != null && d.getView().findViewById(R.id.loading_progress).getVisibility() == View.GONE;
        });
        View d = a.getSupportFragmentManager().findFragmentByTag("dialog").getView();
        int icon = shadowOf(((ImageView) d.findViewById(R.id.loading_result)).getDrawable()).getCreatedFromResId();
        shown(d.findViewById(R.id.loading_text));
        String shown = (icon == R.mipmap.load_success ? "ok: " : icon == R.mipmap.load_fail ? "failed: " : "?: ") + ((TextView) d.findViewById(R.id.loading_text)).getText();
        waitFor("the loading dialog to close", () -> a.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        return shown;
    }

    /** Saves what the view shows as target/screens/NAME.png (pixels need the native graphics mode). */
    protected void screenshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
