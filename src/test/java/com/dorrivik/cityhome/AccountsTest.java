/*
 * Drives the account screens end to end under Robolectric, against the server that AppTest starts
 * for each test. Each test opens the login screen through loginScreen, finds views by their
 * visible label or by id, types into fields, taps, and then waits for a toast or for the next
 * activity to be started, because server replies reach the main looper later. Robolectric only
 * records the activities the app asks to start, so await, registerAct and next build them. The
 * stored preferences (is_login, user_phone, user_token, unionId) are how a test proves that a
 * login happened.
 */
package com.dorrivik.cityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.cityhome.common.Constants;
import com.dorrivik.cityhome.module.home.MainAct;
import com.dorrivik.cityhome.module.home.WelcomeAct;
import com.dorrivik.cityhome.module.login.ui.CodeLoginFragment;
import com.dorrivik.cityhome.module.login.ui.LoginAct;
import com.dorrivik.cityhome.module.login.ui.LoginSecAct;
import com.dorrivik.cityhome.module.login.ui.PwdLoginFragment;
import com.dorrivik.cityhome.module.login.ui.RegisterAct;
import com.dorrivik.cityhome.module.mine.ui.SettingAct;
import com.dorrivik.cityhome.utils.PreferenceTool;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, log in (password, SMS code, WeChat), bind a phone, reset and change the password. */
public class AccountsTest extends AppTest {

    /** From the launcher: consent accepted, countdown skipped, the login screen. */
    private LoginSecAct loginScreen() {
        // The package manager's launch intent makes WelcomeAct start just as the launcher would
        // start it.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<WelcomeAct> welcome = Robolectric.buildActivity(WelcomeAct.class, launcher).setup();
        // Accepting the consent dialog makes the app store "1" under UMINIT, which the next line
        // checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightTv).performClick();
        assertEquals("1", PreferenceTool.getString(Constants.UMINIT));
        welcome.get().findViewById(R.id.skipView).performClick();
        // The welcome activity goes through pause, stop and destroy before the screen it asked for
        // is built.
        welcome.pause().stop().destroy();
        // The cast fails the test if WelcomeAct started anything other than LoginSecAct.
        return (LoginSecAct) next();
    }

    private static Fragment fragment(LoginSecAct login, Class<? extends Fragment> type) {
        // Returns the first attached fragment of that class. The AssertionError names the class
        // when no fragment of it is attached.
        for (Fragment f : login.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View tab(LoginSecAct login, Class<? extends Fragment> type) {
        return fragment(login, type).getView();
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the label exactly, or
     * null when no view matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks what shows the label (or the row holding it). */
    private static void tap(View root, String label) {
        View v = find(root, label);
        // When nothing shows the label, the label itself becomes the failure message.
        assertNotNull(label, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static void tap(Activity a, String label) {
        // The decor view covers the whole window, so the search also reaches views inside
        // fragments.
        tap(a.getWindow().getDecorView(), label);
    }

    /**
     * setText runs the field's text watchers, so any logic that reacts to input sees the text as
     * if it had been typed.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    private Activity await(Class<? extends Activity> type) {
        // Polls until the app has asked to start exactly this class. next() then builds that
        // started activity.
        waitFor(type.getSimpleName(), () -> {
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(type.getName());
        });
        return next();
    }

    private void sendCode(View root, String phone, String sent) {
        type(root, R.id.et_phone, phone);
        tap(root, "获取验证码");
        // This toast is the only sign that the code request finished. Screens word it differently,
        // so each caller passes its own text.
        waitFor("the code", () -> sent.equals(ShadowToast.getTextOfLatestToast()));
        // Types in the code that the server issued for this phone.
        type(root, R.id.et_auth_code, server.smsCode(phone));
    }

    private RegisterAct registerAct(int type) {
        RegisterAct act = (RegisterAct) next();
        // The type extra selects the RegisterAct mode. These tests use 0 to register, 1 to bind a
        // phone, 2 to reset a password and 3 to change it.
        assertEquals(type, act.getIntent().getIntExtra("type", -1));
        return act;
    }

    private static void assertLoggedIn(String phone) {
        // A login counts as done only when both the flag and the phone number are stored.
        assertTrue(PreferenceTool.getBoolean("is_login", false));
        assertEquals(phone, PreferenceTool.getString("user_phone"));
    }

    @Test
    public void registerThenLogIn() {
        tap(tab(loginScreen(), PwdLoginFragment.class), "注册账号");
        RegisterAct register = registerAct(0);
        sendCode(register.getWindow().getDecorView(), "13900000001", "已发送，注意查收");
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_again_pwd, "abc123");
        type(register, R.id.et_invite_code, "CH10001");
        String code = server.smsCode("13900000001");
        // Picks a code that cannot match the real one. When the server issued 000000 it types
        // 111111, and otherwise it types 000000.
        type(register, R.id.et_auth_code, "000000".equals(code) ? "111111" : "000000");
        tap(register, "确定");
        // The refusal shows that the server checks the code before the real code is tried.
        waitFor("the refusal", () -> "注册失败：验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.et_auth_code, code);
        tap(register, "确定");
        // A successful registration leads to LoginAct, not directly to the main screen.
        LoginAct login = (LoginAct) await(LoginAct.class);
        type(login, R.id.et_phone, "13900000001");
        type(login, R.id.et_pwd, "abc123");
        tap(login, "我已阅读并同意");
        tap(login, "登录");
        await(MainAct.class);
        assertLoggedIn("13900000001");
        // A newly registered user gets a token that differs from the seed user's 10001.
        assertFalse("10001".equals(PreferenceTool.getString("user_token")));
    }

    @Test
    public void passwordLoginOnFirstTab() {
        View pwd = tab(loginScreen(), PwdLoginFragment.class);
        View button = find(pwd, "登录");
        type(pwd, R.id.et_phone, "13800000000");
        // The button stays disabled until the phone, the password and the agreement tick are all
        // given.
        assertFalse(button.isEnabled());
        type(pwd, R.id.et_pwd, "abc123");
        assertFalse(button.isEnabled());
        tap(pwd, "我已阅读并同意");
        assertTrue(button.isEnabled());
        button.performClick();
        await(MainAct.class);
        assertLoggedIn("13800000000");
        // The seed account 13800000000 logs in with token 10001.
        assertEquals("10001", PreferenceTool.getString("user_token"));
    }

    @Test
    public void smsCodeLogin() {
        LoginSecAct login = loginScreen();
        tap(login, "验证码登录");
        View code = tab(login, CodeLoginFragment.class);
        sendCode(code, "13800000000", "已发送，注意接收");
        TextView send = code.findViewById(R.id.tvCode);
        // Once a code is sent, the send button is disabled and counts down the seconds that
        // remain.
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().matches("剩余 \\d+ 秒"));
        tap(code, "我已阅读并同意");
        tap(code, "登录");
        await(MainAct.class);
        assertLoggedIn("13800000000");
    }

    @Test
    public void phoneMistakesAreTold() {
        LoginSecAct login = loginScreen();
        View code = tab(login, CodeLoginFragment.class);
        tap(code, "获取验证码");
        // An empty phone number is refused at once, with no request and no waiting.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(code, R.id.et_phone, "1380000");
        tap(code, "获取验证码");
        // The seven-digit number passes the local check on this tab, and the refusal only arrives
        // after the request, so the test waits for it.
        waitFor("the refusal", () -> "发送验证码失败".equals(ShadowToast.getTextOfLatestToast()));
        View pwd = tab(login, PwdLoginFragment.class);
        type(pwd, R.id.et_phone, "1380000");
        type(pwd, R.id.et_pwd, "abc123");
        tap(pwd, "我已阅读并同意");
        tap(pwd, "登录");
        // The password tab checks the number format itself, so the toast is there at once and no
        // activity starts.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void weChatLoginAndPhoneBinding() throws Exception {
        LoginSecAct login = loginScreen();
        tab(login, PwdLoginFragment.class).findViewById(R.id.weChat).performClick();
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        // WeChat is missing here, so the fragment is handed the profile the Umeng sign-in returns.
        Field field = PwdLoginFragment.class.getDeclaredField("umAuthListener");
        field.setAccessible(true);
        // The private umAuthListener is read by reflection so that the test can feed it the
        // profile that a sign-in would deliver.
        UMAuthListener signIn = (UMAuthListener) field.get(fragment(login, PwdLoginFragment.class));
        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "wx-user-1");
        profile.put("name", "微信昵称");
        signIn.onComplete(SHARE_MEDIA.WEIXIN, 2, profile);
        RegisterAct bind = (RegisterAct) await(RegisterAct.class);
        // The unknown openid leads to RegisterAct in binding mode, with the password row hidden.
        assertEquals(1, bind.getIntent().getIntExtra("type", -1));
        assertEquals(View.GONE, bind.findViewById(R.id.rlPwd).getVisibility());
        sendCode(bind.getWindow().getDecorView(), "13900000002", "已发送，注意查收");
        tap(bind, "确定");
        await(MainAct.class);
        // Signing in again with the same profile goes straight to MainAct, and the openid is then
        // stored as unionId.
        signIn.onComplete(SHARE_MEDIA.WEIXIN, 2, profile);
        await(MainAct.class);
        assertEquals("wx-user-1", PreferenceTool.getString("unionId"));
    }

    @Test
    public void resetForgottenPassword() {
        tap(tab(loginScreen(), PwdLoginFragment.class), "忘记密码");
        RegisterAct reset = registerAct(2);
        // Reset mode hides the invite row. A successful reset returns to LoginAct with the token
        // 10001 stored.
        assertEquals(View.GONE, reset.findViewById(R.id.rlInvite).getVisibility());
        sendCode(reset.getWindow().getDecorView(), "13800000000", "已发送，注意查收");
        type(reset, R.id.et_pwd, "abc123");
        type(reset, R.id.et_again_pwd, "abc123");
        tap(reset, "确定");
        await(LoginAct.class);
        assertEquals("10001", PreferenceTool.getString("user_token"));
    }

    @Test
    public void changePasswordFromSettings() {
        // Starts as the seed user, already logged in, so the login screens are skipped.
        loggedIn();
        MainAct main = launch(MainAct.class);
        ((TabLayout) main.findViewById(R.id.mTabLayout)).getTabAt(3).select();
        RecyclerView entries = main.findViewById(R.id.mRecyclerView);
        // The entry may arrive late or lie below what is visible, so each poll scrolls 100 px and
        // searches again.
        waitFor("设置 among the mine entries", () -> {
            entries.scrollBy(0, 100);
            return find(entries, "设置") != null;
        });
        tap(main, "设置");
        SettingAct settings = (SettingAct) next();
        settings.findViewById(R.id.rlUpdatePwd).performClick();
        RegisterAct change = registerAct(3);
        // Change mode hides the phone row. The old and new passwords are enough, and success
        // returns to LoginAct.
        assertEquals(View.GONE, change.findViewById(R.id.rlPhone).getVisibility());
        type(change, R.id.et_old_pwd, "abc123");
        type(change, R.id.et_pwd, "abc456");
        type(change, R.id.et_again_pwd, "abc456");
        tap(change, "确定");
        await(LoginAct.class);
    }
}
