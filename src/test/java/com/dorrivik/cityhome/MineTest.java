/*
 * Robolectric tests drive the mine tab and the screens reached from it (profile, phone change,
 * shipping addresses, messages, FAQ, feedback, settings) through their views, checking what the
 * local server returns and what the app keeps in preferences. Each test starts with mine(), which
 * logs in, opens MainAct, waits for the mall tab's three zone lists to fill, switches tabs and
 * stores the MineFragment's root view in the mine field. entry() finds a grid cell by its title
 * and returns the screen it starts. The small text, count, type, click and ok helpers read or
 * drive views. Later assertions often reread an earlier activity to see results passed back to it.
 */
package com.dorrivik.cityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.cityhome.common.CommonWebActivity;
import com.dorrivik.cityhome.module.home.MainAct;
import com.dorrivik.cityhome.module.login.ui.LoginSecAct;
import com.dorrivik.cityhome.module.message.ui.MessageAct;
import com.dorrivik.cityhome.module.mine.ui.GoodsAddressAct;
import com.dorrivik.cityhome.module.mine.ui.MineFragment;
import com.dorrivik.cityhome.module.mine.ui.ModifyPhoneAct;
import com.dorrivik.cityhome.module.mine.ui.MyInfoAct;
import com.dorrivik.cityhome.module.mine.ui.SettingAct;
import com.dorrivik.cityhome.module.setting.ui.CommonSubmitStatusAct;
import com.dorrivik.cityhome.utils.PreferenceTool;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab, profile, phone, addresses, messages, FAQ and feedback, settings. */
public class MineTest extends AppTest {

    /**
     * Root view of the MineFragment, set by mine(); entry() reads it, so every test calls mine()
     * before any entry.
     */
    private View mine;

    /** Opens the mine tab of MainAct as the seed user and waits for its summary. */
    private View mine() {
        loggedIn();
        MainAct main = launch(MainAct.class);
        // The mall tab's zone replies don't check that its view is still there, so the mine tab is
        // opened once they are in, as a user would.
        waitFor("mall home", () -> zone(main, R.id.rvTszq) && zone(main, R.id.rvShzq) && zone(main, R.id.rvHyzq));
        ((TabLayout) main.findViewById(R.id.mTabLayout)).getTabAt(3).select();
        // If several MineFragment instances are present, the last one wins; if none is found, mine
        // is not updated and the wait below fails.
        for (Object f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = ((MineFragment) f).requireView();
        // The seed user's value "800" in mTv3 marks that the summary reply has been applied to the
        // view.
        waitFor("my info", () -> text(mine, R.id.mTv3).equals("800"));
        return mine;
    }

    /**
     * True once the list is inflated and its adapter holds at least one item; the null check
     * covers a tab whose layout has not been created yet.
     */
    private static boolean zone(Activity main, int id) {
        RecyclerView list = main.findViewById(id);
        return list != null && list.getAdapter().getItemCount() > 0;
    }

    /** Taps the mine tab's grid entry with that title and returns the screen it opens. */
    private Activity entry(String title) {
        // Walks the adapter's data positions and compares each cell's whole title text, so a
        // partial or renamed title throws the AssertionError below.
        RecyclerView grid = mine.findViewById(R.id.mRecyclerView);
        for (int i = 0; i < count(grid); i++) {
            View item = row(grid, i);
            if (((TextView) item.findViewById(R.id.tv)).getText().toString().equals(title)) {
                item.performClick();
                return next();
            }
        }
        throw new AssertionError("no entry " + title);
    }

    /**
     * Counts the BaseQuickAdapter's data list, so header or footer views the adapter may add are
     * not included.
     */
    private static int count(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static int count(Activity a, int id) {
        return count((RecyclerView) a.findViewById(id));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the decor view so ids anywhere in the window are found.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * The wait's condition is already true, so the test continues after one pass of waitFor rather
     * than straight after the click.
     */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor("idle", () -> true);
    }

    /**
     * DatePickerDialog extends AlertDialog, so this also confirms the birthday picker.
     */
    private void ok(AlertDialog dialog) {
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor("idle", () -> true);
    }

    /**
     * Uses Robolectric's WebView shadow; the value is null if the page has loaded nothing.
     */
    private static String webUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl();
    }

    @Test
    public void mineTabShowsSummaryAndEntries() {
        mine();
        assertEquals("小城用户", text(mine, R.id.tvName));
        assertEquals("2", text(mine, R.id.mTv1));
        assertEquals("1", text(mine, R.id.mTv2));
        assertEquals("800", text(mine, R.id.mTv3));
        assertEquals("1", text(mine, R.id.mTv4));
        // With the seed data the message badge container is visible.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rtMsg).getVisibility());
        // The grid holds eight entries; entry() taps them by title, not by position.
        assertEquals(8, count((RecyclerView) mine.findViewById(R.id.mRecyclerView)));
        assertTrue(entry("设置") instanceof SettingAct);
        assertTrue(entry("个人资料") instanceof MyInfoAct);
        mine.findViewById(R.id.flMsg).performClick();
        assertTrue(next() instanceof MessageAct);
    }

    @Test
    public void profileAvatarGenderBirthdayCityAndNickname() throws Exception {
        mine();
        // Camera and storage permissions are granted before the header tap so the picker is not
        // held up by a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity info = entry("个人资料");
        waitFor("profile", () -> text(info, R.id.mTvNickName).equals("小城用户"));
        assertEquals("男", text(info, R.id.mTvGender));
        allowPickerTap();
        click(info, R.id.mHeaderLayout);
        // A small file in the cache directory becomes the picked image; its path is set as the
        // compressed path that the upload reads.
        File png = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(png.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        // Calls the selector's result listener directly with that file instead of driving the
        // picker's own screens; the listener is only set up by the header tap above.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // The upload is done once the stored avatar URL points under the server's upload/ path.
        waitFor("avatar", () -> PreferenceTool.getString("user_avatar").startsWith(server.url() + "upload/"));

        click(info, R.id.mGenderLayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        waitFor("gender", () -> text(info, R.id.mTvGender).equals("女"));
        click(info, R.id.mBirthdayLayout);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2000, 0, 2) is 2 January 2000, shown later as
        // "2000-01-02".
        date.updateDate(2000, 0, 2);
        ok(date);
        click(info, R.id.mCityLayout);
        // Confirming the city dialog without changing it gives the province-city text "北京市-北京市".
        ok((AlertDialog) ShadowDialog.getLatestDialog());
        waitFor("city", () -> text(info, R.id.tvCity).equals("北京市-北京市"));

        click(info, R.id.mNickLayout);
        Activity nick = next();
        assertFalse(nick.findViewById(R.id.mTvSubmit).isEnabled());
        // Spaces alone keep submit disabled and the counter at "0/16", so both use the trimmed
        // text; " 城里人 " trims to 3 characters, giving "3/16" and a saved nickname without spaces.
        type(nick, R.id.mEdtContent, "   ");
        assertFalse(nick.findViewById(R.id.mTvSubmit).isEnabled());
        assertEquals("0/16", text(nick, R.id.mTvCount));
        type(nick, R.id.mEdtContent, " 城里人 ");
        assertTrue(nick.findViewById(R.id.mTvSubmit).isEnabled());
        assertEquals("3/16", text(nick, R.id.mTvCount));
        click(nick, R.id.mTvSubmit);
        waitFor("nickname", () -> text(info, R.id.mTvNickName).equals("城里人"));
        waitFor("nickname screen closes", nick::isFinishing);
        // A new MyInfoAct must show all four edits, not only the screen that made them.
        Activity again = entry("个人资料");
        waitFor("saved profile", () -> text(again, R.id.mTvNickName).equals("城里人"));
        assertEquals("女", text(again, R.id.mTvGender));
        assertEquals("2000-01-02", text(again, R.id.mTvBirthday));
        assertEquals("北京市-北京市", text(again, R.id.tvCity));
    }

    @Test
    public void changePhone() {
        mine();
        Activity info = entry("个人资料");
        click(info, R.id.mPhoneLayout);
        Activity old = next();
        // The first screen shows the seed number, whose code must be confirmed before a new number
        // can be entered.
        assertTrue(text(old, R.id.tvDescribe).contains("13800000000"));
        click(old, R.id.rlAuthCode);
        // server.smsCode returns null until a code has been requested for that number.
        waitFor("old number's code", () -> server.smsCode("13800000000") != null);
        type(old, R.id.et_auth_code, server.smsCode("13800000000"));
        click(old, R.id.mTvSubmit);
        waitFor("code checked", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity change = next();
        assertTrue(change instanceof ModifyPhoneAct);
        // The check's dialog fragment must be gone from the old screen before the new-number
        // screen is used.
        waitFor("the check's dialog to close", () -> ((FragmentActivity) old).getSupportFragmentManager().findFragmentByTag("dialog") == null);
        assertFalse(change.findViewById(R.id.mTvSubmit).isEnabled());
        type(change, R.id.et_phone, "13900000009");
        click(change, R.id.rlAuthCode);
        waitFor("new number's code", () -> server.smsCode("13900000009") != null);
        // Picks a code that differs from the one sent: "111111" if the server sent "000000",
        // otherwise "000000".
        type(change, R.id.et_auth_code, "000000".equals(server.smsCode("13900000009")) ? "111111" : "000000");
        click(change, R.id.mTvSubmit);
        assertEquals("failed: 验证码错误", loadingResult((FragmentActivity) change));
        type(change, R.id.et_auth_code, server.smsCode("13900000009"));
        click(change, R.id.mTvSubmit);
        // The profile screen's phone row updates, and the preference holds the new number.
        waitFor("phone changed", () -> text(info, R.id.mTvPhone).equals("13900000009"));
        assertEquals("13900000009", PreferenceTool.getString("user_phone"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void addEditDeleteAndPickAddresses() {
        mine();
        Activity info = entry("个人资料");
        click(info, R.id.mGoodsAddressLayout);
        Activity list = next();
        // The seed data has two addresses; the first is the default, and its delete control is
        // hidden.
        waitFor("two addresses", () -> count(list, R.id.mRecyclerView) == 2);
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        assertTrue(((CompoundButton) row(rv, 0).findViewById(R.id.cbDefault)).isChecked());
        assertFalse(row(rv, 0).findViewById(R.id.tvDeleteAddress).isShown());

        click(list, R.id.mTvSubmit);
        Activity add = next();
        type(add, R.id.tvName, "李四");
        type(add, R.id.et_phone, "13700000007");
        type(add, R.id.et_address, "长安街1号");
        // Name, phone and street alone leave submit disabled; it enables only after the region
        // dialog is confirmed.
        assertFalse(add.findViewById(R.id.mTvSubmit).isEnabled());
        click(add, R.id.tvAddress);
        ok((AlertDialog) ShadowDialog.getLatestDialog());
        assertTrue(add.findViewById(R.id.mTvSubmit).isEnabled());
        click(add, R.id.mTvSubmit);
        waitFor("added", () -> count(list, R.id.mRecyclerView) == 3);
        // The new third row joins region parts and street with no separators: 北京市 + 北京市 + 东城区 +
        // 长安街1号.
        assertEquals("北京市北京市东城区长安街1号", text(row(rv, 2), R.id.mTvAddress));

        row(rv, 2).findViewById(R.id.edit).performClick();
        Activity edit = next();
        type(edit, R.id.et_address, "长安街2号");
        click(edit, R.id.mTvSubmit);
        // endsWith is enough because only the street changed; the region prefix stays as before.
        waitFor("edited", () -> text(row(rv, 2), R.id.mTvAddress).endsWith("长安街2号"));

        // Deleting the second seed row from its edit screen leaves two rows, moving the added
        // address to index 1.
        row(rv, 1).findViewById(R.id.edit).performClick();
        click(next(), R.id.mTvDelete);
        waitFor("deleted", () -> count(list, R.id.mRecyclerView) == 2);

        // In a list opened from the profile, tapping a row's default box picks that address: the
        // list finishes and the profile shows it.
        row(rv, 1).findViewById(R.id.cbDefault).performClick();
        waitFor("picked", list::isFinishing);
        assertEquals("北京市北京市东城区长安街2号", text(info, R.id.tvAddress));
        click(info, R.id.mGoodsAddressLayout);
        Activity again = next();
        waitFor("reloaded", () -> count(again, R.id.mRecyclerView) == 2);
        RecyclerView rv2 = again.findViewById(R.id.mRecyclerView);
        // After reopening, the picked address at index 1 is the default and the first row no
        // longer is.
        assertTrue(((CompoundButton) row(rv2, 1).findViewById(R.id.cbDefault)).isChecked());
        assertFalse(((CompoundButton) row(rv2, 0).findViewById(R.id.cbDefault)).isChecked());
    }

    @Test
    public void messagesByCategoryAndPage() {
        mine();
        mine.findViewById(R.id.flMsg).performClick();
        Activity msgs = next();
        ViewPager pager = msgs.findViewById(R.id.mViewPager);
        // Tab 0 lists all three messages.
        waitFor("all messages", () -> count(pager, 0) == 3);
        // Tab 2 is selected first so its fragment has a view before list() reads it.
        pager.setCurrentItem(2);
        waitFor("order messages", () -> count(pager, 2) == 1);
        row(list(pager, 2), 0).performClick();
        Activity page = next();
        assertTrue(page instanceof CommonWebActivity);
        // The message page URL is the server address plus display/messageHtml with the message id.
        assertEquals(server.url() + "display/messageHtml?id=2", webUrl(page));
    }

    /**
     * requireView throws IllegalStateException if the fragment for that tab has no view yet.
     */
    private static RecyclerView list(ViewPager pager, int tab) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).requireView().findViewById(R.id.mRecyclerView);
    }

    private static int count(ViewPager pager, int tab) {
        return count(list(pager, tab));
    }

    @Test
    public void faqPagesAndFeedback() {
        mine();
        Activity faq = entry("常见问题");
        waitFor("questions", () -> count(faq, R.id.mRecyclerView) == 3);
        // Row 1 is the second question, and tapping it opens the problem page with id=2.
        assertEquals("积分怎么获得？", text(row(faq.findViewById(R.id.mRecyclerView), 1), R.id.tvInsure));
        row(faq.findViewById(R.id.mRecyclerView), 1).performClick();
        assertEquals(server.url() + "display/problem?id=2", webUrl(next()));

        Activity feedback = entry("意见反馈");
        type(feedback, R.id.etIssue, "希望多上架一些灯具");
        // A 7-digit phone is refused with a toast, and no activity starts.
        type(feedback, R.id.et_phone, "1380000");
        click(feedback, R.id.mTvSubmit);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app()).peekNextStartedActivity());
        type(feedback, R.id.et_phone, "13800000000");
        click(feedback, R.id.mTvSubmit);
        waitFor("submitted", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity status = next();
        assertTrue(status instanceof CommonSubmitStatusAct);
        assertEquals("您的反馈已提交\n我们会虚心接受您的意见", text(status, R.id.mTvStatus));
        // The status screen's button also finishes the feedback screen beneath it.
        click(status, R.id.mTvSubmit);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void settingsUpdateLogoutDeleteAndAbout() {
        mine();
        Activity about = entry("关于我们");
        // The about page shows the phone and email from the server.
        waitFor("about us", () -> text(about, R.id.tvPhone).equals("400-000-0000"));
        assertEquals("service@cityhome.example", text(about, R.id.tvEmail));

        // Storage and install-package permissions let the update flow go on to the download.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        Activity settings = entry("设置");
        click(settings, R.id.rlVersion);
        waitFor("update pop", () -> shadowOf(app()).getLatestPopupWindow() != null);
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("发现新版本 V1.1.0", text(pop, R.id.tv_version_tip));
        pop.findViewById(R.id.tv_sure).performClick();
        // The stand-in serves a plain zip, so the downloaded package fails the app's signer check.
        waitFor("download and check", () -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));

        click(settings, R.id.RtLogout);
        // Logout goes through a confirm popup; afterwards the login screen opens.
        shown(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm)).performClick();
        assertTrue(next() instanceof LoginSecAct);
        // The default true makes a missing key fail too, so is_login must be stored as false.
        assertFalse(PreferenceTool.getBoolean("is_login", true));

        // mine() logs in again and relaunches MainAct for the account deletion path.
        mine();
        Activity again = entry("设置");
        click(again, R.id.rlLogout);
        shown(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm)).performClick();
        waitFor("account deleted", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertTrue(next() instanceof LoginSecAct);
        // Deleting the account clears the stored token to an empty string.
        assertEquals("", PreferenceTool.getString("user_token"));
    }
}
