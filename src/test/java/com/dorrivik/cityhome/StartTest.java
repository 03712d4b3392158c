/*
 * Runs the app from its launcher entry. It covers the welcome screen's consent dialog, accepting
 * or declining it, and the skip countdown into login, or into the main screen when logged in. It
 * also covers the agreement links in the consent text and the main screen's four tabs. launchApp
 * first checks that the package's launch intent names WelcomeAct, then builds the screen with that
 * intent. show pairs a screenshot with a printed line naming the activity and the file. NATIVE
 * graphics mode lets those screenshots draw real pixels.
 */
package com.dorrivik.cityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrivik.cityhome.common.CommonWebActivity;
import com.dorrivik.cityhome.module.home.MainAct;
import com.dorrivik.cityhome.module.home.WelcomeAct;
import com.dorrivik.cityhome.module.login.ui.LoginSecAct;
import com.dorrivik.cityhome.utils.PreferenceTool;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, the agreement pages, the main screen. startToLogin is also the README's start command:
 * it saves each screen it reaches under target/screens and prints the activity shown.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    private WelcomeAct launchApp() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Fails if the manifest's launcher activity is not WelcomeAct, before any screen is built.
        assertEquals(WelcomeAct.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeAct.class, launcher).setup().get();
    }

    private void show(Activity activity, String name) throws Exception {
        screenshot(activity.getWindow().getDecorView(), name);
        System.out.println("Shown: " + activity.getClass().getSimpleName() + " (target/screens/" + name + ".png)");
    }

    @Test
    public void startToLogin() throws Exception {
        WelcomeAct welcome = launchApp();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        screenshot(consent.getWindow().getDecorView(), "1-consent");
        TextView skip = welcome.findViewById(R.id.skipView);
        assertFalse("no skip before the countdown", skip.isShown());
        consent.findViewById(R.id.rightTv).performClick();
        // Accepting stores is_show_privacy_dialog as true, and declineCloses checks that it stays
        // false.
        assertTrue(PreferenceTool.getBoolean("is_show_privacy_dialog", false));
        // Waits until the skip text holds a digit from 0 to 4 anywhere: a text containing 3
        // passes, one with only 5 does not.
        waitFor("the countdown", () -> skip.getText().toString().matches(".*[0-4].*"));
        assertTrue(skip.isShown());
        show(welcome, "2-welcome");
        // The welcome screen finishes by itself when the countdown ends. With no login set, the
        // next screen is the login screen.
        waitFor("the countdown's end", welcome::isFinishing);
        Activity login = next();
        assertTrue(login instanceof LoginSecAct);
        show(login, "3-login");
    }

    @Test
    public void declineCloses() throws Exception {
        WelcomeAct welcome = launchApp();
        // leftTv declines, so the welcome screen finishes, nothing else starts and the preference
        // stays unset.
        ShadowDialog.getLatestDialog().findViewById(R.id.leftTv).performClick();
        assertTrue(welcome.isFinishing());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        assertTrue(!PreferenceTool.getBoolean("is_show_privacy_dialog", false));
    }

    @Test
    public void skipOpensMainWhenLoggedIn() throws Exception {
        loggedIn();
        WelcomeAct welcome = launchApp();
        // A logged-in start shows no dialog at all, so skip can be clicked directly.
        assertEquals(null, ShadowDialog.getLatestDialog());
        welcome.findViewById(R.id.skipView).performClick();
        assertTrue(next() instanceof MainAct);
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        launchApp();
        TextView hint = ShadowDialog.getLatestDialog().findViewById(R.id.hintTv);
        ClickableSpan[] links = ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class);
        // Exactly two clickable spans, in text order: the first opens display/claim and the second
        // display/privacy, each in CommonWebActivity.
        assertEquals(2, links.length);
        links[0].onClick(hint);
        Activity page = next();
        assertTrue(page instanceof CommonWebActivity);
        WebView web = findWebView(page.getWindow().getDecorView());
        assertEquals(server.url() + "display/claim", shadowOf(web).getLastLoadedUrl());
        links[1].onClick(hint);
        assertEquals(server.url() + "display/privacy", shadowOf(findWebView(next().getWindow().getDecorView())).getLastLoadedUrl());
    }

    /**
     * Depth-first, returning the first WebView in child order, or null when there is none.
     */
    private WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void mainHasFourTabs() throws Exception {
        loggedIn();
        MainAct main = launch(MainAct.class);
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"商城", "直播", "购物车", "我的"};
        // Selects from the last tab back to the first, so each select changes the tab. Selecting a
        // tab that is already selected only reports a reselect, and the pager might not move.
        for (int i = 3; i >= 0; i--) {
            tabs.getTabAt(i).select();
            assertEquals(i, pager.getCurrentItem());
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv);
            assertEquals(titles[i], title.getText().toString());
        }
    }
}
