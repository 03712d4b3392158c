/*
 * Robolectric tests cover the Mine tab's member center, points mall, invitations and merchant
 * application, plus the mall tab's decoration steward map and loan form. mine waits for the mall's
 * network calls to go quiet before switching tabs, then returns the Mine fragment's view once the
 * profile name has loaded. Screens are followed through the activities each click starts, read
 * with next or waitNext. Lists are read through the local row, which lays the screen out before
 * fetching a view holder. pickArea confirms the area dialog and is used by both forms whose submit
 * button depends on a chosen area.
 */
package com.dorrivik.cityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.dorrivik.cityhome.module.home.MainAct;
import com.dorrivik.cityhome.module.mall.ui.DecorationHouseKeeperAct;
import com.dorrivik.cityhome.module.mall.ui.MerchantInAct;
import com.dorrivik.cityhome.module.mine.ui.ApplyLoanAct;
import com.dorrivik.cityhome.module.mine.ui.CheckLogisticsAct;
import com.dorrivik.cityhome.module.mine.ui.InviteFriendsAct;
import com.dorrivik.cityhome.module.mine.ui.InvitePosterAct;
import com.dorrivik.cityhome.module.mine.ui.MemberCenterAct;
import com.dorrivik.cityhome.module.mine.ui.MineFragment;
import com.dorrivik.cityhome.module.mine.ui.OpenMemberCenterAct;
import com.dorrivik.cityhome.module.mine.ui.OpenMemberRecordAct;
import com.dorrivik.cityhome.module.score.ui.MerchantSubmitStatusAct;
import com.dorrivik.cityhome.module.score.ui.MyScoreAct;
import com.dorrivik.cityhome.module.score.ui.OrderSubmitStatusAct;
import com.dorrivik.cityhome.module.score.ui.ScoreGoodsDetailsAct;
import com.dorrivik.cityhome.module.score.ui.ScoreOrderAct;
import com.dorrivik.cityhome.module.score.ui.ScoreOrderDetailsAct;
import com.dorrivik.cityhome.module.score.ui.ScoreOrderFragment;
import com.dorrivik.cityhome.module.score.ui.ScoreOrderSubmitAct;
import com.dorrivik.cityhome.module.setting.ui.CommonSubmitStatusAct;
import com.dorrivik.cityhome.network.OkHttpClientHelper;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Membership, points, invitations, merchant application, decoration stewards and loan. */
public class MemberPointsTest extends AppTest {

    /** The main screen on its Mine tab, opened once the mall home has loaded, and the profile come in. */
    private View mine() {
        // loggedIn runs before launch, so the main screen starts in that state.
        loggedIn();
        MainAct main = launch(MainAct.class);
        // As a user looks at the mall first: its late replies would reach a view the tab switch let go.
        int[] quiet = {0};
        // The counter rises on each check with no running OkHttp call and resets on any running
        // call, so the wait ends after four quiet checks in a row. Running counts 0,0,1,0,0,0,0
        // give 1,2,0,1,2,3,4 and pass on the last check.
        waitFor("the mall home", () -> (OkHttpClientHelper.getOkHttpClient().dispatcher().runningCallsCount() == 0 ? ++quiet[0] : (quiet[0] = 0)) > 3);
        // Runs the main looper for 300 ms more, so replies already delivered are handled before
        // the tab changes.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ((TabLayout) main.findViewById(R.id.mTabLayout)).getTabAt(3).select();
        // Tab 3 holds MineFragment; its view only exists once the tab switch has attached it.
        View mine = fragment(main, MineFragment.class).getView();
        TextView name = mine.findViewById(R.id.tvName);
        waitFor("the profile", () -> "小城用户".equals(name.getText().toString()));
        return mine;
    }

    /** The main screen on its Mall tab. */
    private View mall() {
        loggedIn();
        // zxgj sits on the Mall tab, so its root view gives both mall entries without switching
        // tabs.
        return launch(MainAct.class).findViewById(R.id.zxgj).getRootView();
    }

    private Fragment fragment(FragmentActivity activity, Class<?> type) {
        // Returns the first attached fragment of the type and fails the test when none is
        // attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    private void waitText(Activity a, int id, String expected) {
        waitFor(expected, () -> expected.equals(text(a, id)));
    }

    /** Rows a list shows (its adapter's data, without the load-more footer). */
    private int rows(View list) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter();
        // Counts getData rather than getItemCount, since the adapter's count can include the
        // footer.
        return adapter.getData().size();
    }

    /** The row's view, laying the screen out first when the list has not been laid out yet. */
    private View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // Without a layout pass the RecyclerView creates no view holders, so
        // findViewHolderForAdapterPosition would return null here.
        rv.scrollToPosition(position);
        layout(rv.getRootView());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void layout(View root) {
        // Measures at a fixed 1080 by 2160 pixels, exactly, so rows and map coordinates get real
        // sizes under Robolectric.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
    }

    private <T extends Activity> T next(Class<T> type) {
        Activity a = next();
        // Compares classes with equals, so a subclass of the expected activity fails.
        assertEquals(type, a.getClass());
        return type.cast(a);
    }

    private <T extends Activity> T waitNext(Class<T> type) {
        // peekNextStartedActivity leaves the start in the queue, so next can still take and check
        // it.
        waitFor(type.getSimpleName(), () -> shadowOf(app()).peekNextStartedActivity() != null);
        return next(type);
    }

    private void pickArea() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void membership() {
        mine().findViewById(R.id.rtMember).performClick();
        MemberCenterAct center = next(MemberCenterAct.class);
        // Waits for the monthly price, 19.90, as the sign that the member data has loaded.
        waitText(center, R.id.tvMember, "19.90");
        assertEquals("会员未开通", text(center, R.id.tvOpen));
        assertEquals("立即开通", text(center, R.id.rtOpen));

        center.findViewById(R.id.llOpen).performClick();
        OpenMemberCenterAct open = next(OpenMemberCenterAct.class);
        assertEquals("¥ 19.90", text(open, R.id.tvMonthPrice));
        assertEquals("¥ 49.90", text(open, R.id.tvSeasonPrice));
        assertEquals("¥ 168.00", text(open, R.id.tvYearPrice));
        // Choosing the season plan shows its rtSeason mark.
        open.findViewById(R.id.rlSeason).performClick();
        assertEquals(View.VISIBLE, open.findViewById(R.id.rtSeason).getVisibility());
        open.findViewById(R.id.RtOpen).performClick();
        // The order is made, then paid through WeChat, which is not installed here: it stays unpaid.
        waitFor("the pay hand-off", () -> "请安装微信App".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is started after the payment hand-off fails, so no success screen opens.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());

        center.findViewById(R.id.rlRecord).performClick();
        OpenMemberRecordAct records = next(OpenMemberRecordAct.class);
        waitFor("the records", () -> rows(records.findViewById(R.id.mRecyclerView)) == 2);
        // A fresh member center still shows 会员未开通, so the unpaid order did not grant membership.
        MemberCenterAct again = launch(MemberCenterAct.class);
        waitText(again, R.id.tvMember, "19.90");
        assertEquals("会员未开通", text(again, R.id.tvOpen));
    }

    @Test
    public void points() {
        mine().findViewById(R.id.llScore).performClick();
        MyScoreAct score = next(MyScoreAct.class);
        waitText(score, R.id.tvScore, "800");
        View goods = score.findViewById(R.id.mRecyclerView);
        waitFor("the points goods", () -> rows(goods) == 3);
        score.findViewById(R.id.tvScoreDetails).performClick();
        OpenMemberRecordAct history = next(OpenMemberRecordAct.class);
        waitFor("the points history", () -> rows(history.findViewById(R.id.mRecyclerView)) == 2);

        // Row 1 is the 500-point goods, which the 800-point balance can afford.
        row(goods, 1).performClick();
        ScoreGoodsDetailsAct details = next(ScoreGoodsDetailsAct.class);
        waitText(details, R.id.tvScore, "500");
        details.findViewById(R.id.mTvSubmit).performClick();
        ScoreOrderSubmitAct submit = next(ScoreOrderSubmitAct.class);
        // The submit screen shows the balance at the end of tvTotalScore and a default address,
        // both needed before submitting.
        waitFor("the balance and address", () -> text(submit, R.id.tvTotalScore).endsWith("800") && !text(submit, R.id.tvAddress).isEmpty());
        submit.findViewById(R.id.mTvSubmit).performClick();
        assertEquals("恭喜您兑换成功", text(waitNext(OrderSubmitStatusAct.class), R.id.mTvStatus));

        score.findViewById(R.id.tvScoreOrder).performClick();
        ScoreOrderAct orders = next(ScoreOrderAct.class);
        View all = fragment(orders, ScoreOrderFragment.class).getView().findViewById(R.id.mRecyclerView);
        // Four orders once the new redemption is added.
        waitFor("all points orders", () -> rows(all) == 4);
        // The row view is kept and reused for logistics, details and receipt, so these clicks all
        // act on the same order.
        View shipped = row(all, 2); // newest first: the new order, done, shipped, to ship
        assertEquals("待收货", text(shipped.findViewById(R.id.state)));
        shipped.findViewById(R.id.rtLogistics).performClick();
        CheckLogisticsAct logistics = next(CheckLogisticsAct.class);
        waitFor("the parcel's trace", () -> rows(logistics.findViewById(R.id.recyclerView)) == 2);
        shipped.performClick();
        ScoreOrderDetailsAct shippedDetails = next(ScoreOrderDetailsAct.class);
        waitText(shippedDetails, R.id.tvStatus, "待收货");
        assertTrue(shippedDetails.findViewById(R.id.tvDelivery).isShown());
        // An order not yet received has no tvBargain shown on its detail screen.
        assertFalse("not received yet", shippedDetails.findViewById(R.id.tvBargain).isShown());
        shipped.findViewById(R.id.rtReceipt).performClick();
        // Receiving asks for confirmation in a popup window, and its tv_confirm button completes
        // the receipt.
        shown(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm)).performClick();
        // Fetches row 2 again, because the list reloads after the receipt and the kept view may no
        // longer be bound to that order.
        waitFor("the receipt", () -> "已完成".equals(text(row(all, 2).findViewById(R.id.state))));
        ViewPager tabs = orders.findViewById(R.id.mViewPager);
        tabs.setCurrentItem(1);
        // The to-ship page is reached through the adapter's getItem after the pager moves to page
        // 1.
        View toShip = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.mRecyclerView);
        waitFor("the orders to ship", () -> rows(toShip) == 2);
    }

    /** The harmless mistake: 800 points do not buy the 1500-point board; refused, shown as a failure. */
    @Test
    public void redeemWithoutEnoughPoints() {
        mine().findViewById(R.id.llScore).performClick();
        MyScoreAct score = next(MyScoreAct.class);
        View goods = score.findViewById(R.id.mRecyclerView);
        waitFor("the points goods", () -> rows(goods) == 3);
        row(goods, 2).performClick();
        ScoreGoodsDetailsAct details = next(ScoreGoodsDetailsAct.class);
        waitText(details, R.id.tvScore, "1500");
        details.findViewById(R.id.mTvSubmit).performClick();
        ScoreOrderSubmitAct submit = next(ScoreOrderSubmitAct.class);
        // Waits for submit to be enabled and an address to be filled, so the click reaches the
        // server rather than a local check.
        waitFor("the balance and address", () -> submit.findViewById(R.id.mTvSubmit).isEnabled() && !text(submit, R.id.tvAddress).isEmpty());
        submit.findViewById(R.id.mTvSubmit).performClick();
        // The refusal comes back as a failed result with the server's 积分不足 message.
        assertEquals("failed: 积分不足", loadingResult(submit));
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void inviteFriends() {
        // External storage is marked mounted so the poster can be written to the gallery.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        row(mine().findViewById(R.id.mRecyclerView), 1).performClick();
        InviteFriendsAct invite = next(InviteFriendsAct.class);
        assertEquals("CH10001", text(invite, R.id.tvCode));
        View friends = invite.findViewById(R.id.recyclerView);
        waitFor("the invited friends", () -> rows(friends) == 1);

        invite.findViewById(R.id.rtInvite).performClick();
        assertEquals("已保存海报到相册", ShadowToast.getTextOfLatestToast());
        // The gallery entry holds the poster, not an empty file.
        Uri gallery = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Sorts by _id descending, so the first row is the newest gallery entry.
        try (Cursor entry = app().getContentResolver().query(gallery, null, null, null, "_id DESC")) {
            assertTrue(entry.moveToFirst());
            assertTrue(new File(entry.getString(entry.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))).length() > 0);
        }
        // Saving the poster also opens the poster screen, which shows the same invite code.
        assertEquals("CH10001", text(next(InvitePosterAct.class), R.id.tvCode));

        invite.findViewById(R.id.rtShare).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.mTvWeChat).performClick();
        share.findViewById(R.id.tvCancel).performClick();
        // Cancel closes the share dialog after the WeChat option has been tried.
        assertFalse(share.isShowing());
    }

    @Test
    public void merchantApplication() throws Exception {
        // Camera and storage permissions are granted up front, so each image slot opens the picker
        // without a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View services = mine().findViewById(R.id.mRecyclerView);
        row(services, 3).performClick();
        MerchantInAct form = next(MerchantInAct.class);
        EditText store = form.findViewById(R.id.etStore);
        // The form is filled from an earlier approved application, so the store name is loaded
        // before it is changed.
        waitFor("the approved application", () -> "城市之家家居馆".equals(store.getText().toString()));
        store.setText("城市之家二店");
        form.findViewById(R.id.cbAgree).performClick();
        int[] slots = {R.id.ivLogo, R.id.rlFront, R.id.rlReverse, R.id.ivLicense};
        for (int i = 0; i < slots.length; i++) {
            allowPickerTap();
            form.findViewById(slots[i]).performClick();
            assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
            File img = new File(app().getCacheDir(), "pick" + i + ".png");
            // Writes a small non-empty file to stand in for the picked image.
            try (FileOutputStream out = new FileOutputStream(img)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
            LocalMedia picked = new LocalMedia();
            picked.setCompressPath(img.getPath());
            // Calls the selector's result listener directly with one picked item, as the picker
            // would after a choice.
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(picked)));
            // Runs pending fragment transactions so the fragment tagged "dialog" exists before the
            // test waits for it to close.
            form.getSupportFragmentManager().executePendingTransactions();
            waitFor("the upload", () -> form.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        }
        // No toast during the four uploads means none of them reported an error.
        assertEquals(0, ShadowToast.shownToastCount());
        // Everything but the area does not enable submitting; picking the area last does.
        assertFalse(form.findViewById(R.id.mTvSubmit).isEnabled());
        form.findViewById(R.id.et_address).performClick();
        pickArea();
        assertTrue(form.findViewById(R.id.mTvSubmit).isEnabled());
        form.findViewById(R.id.mTvSubmit).performClick();
        assertEquals("ok: 成功", loadingResult(form));
        // A successful submit closes the form.
        waitFor("the form to close", form::isFinishing);

        row(services, 3).performClick();
        next(MerchantInAct.class);
        // Opening the merchant entry again first starts MerchantInAct, which then opens the status
        // screen for the pending application.
        MerchantSubmitStatusAct status = waitNext(MerchantSubmitStatusAct.class);
        assertEquals("您的资料已提交成功\n请耐心等待管理员审核", text(status, R.id.mTvStatus));
    }

    @Test
    public void decorationStewards() {
        // The location comes from system properties, and the finally block clears them so later
        // tests in the same JVM do not see them.
        System.setProperty("cityhome.location.lat", "30.2800");
        System.setProperty("cityhome.location.lng", "120.1300");
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        try {
            mall().findViewById(R.id.zxgj).performClick();
            DecorationHouseKeeperAct act = next(DecorationHouseKeeperAct.class);
            MapView map = act.findViewById(R.id.mMapView);
            // Four markers: the user's own position and three stewards.
            waitFor("the stewards", () -> map.getMap().getMapScreenMarkers().size() == 4);
            // Lays the map out first so toScreenLocation returns usable pixel positions for the
            // taps.
            layout(map.getRootView());
            // The user's own marker, in the middle, has no card.
            tap(map, map.getMap().getMapScreenMarkers().get(0));
            // The user's marker opens no card, so no popup window has been shown yet.
            assertEquals(null, shadowOf(app()).getLatestPopupWindow());
            tap(map, map.getMap().getMapScreenMarkers().get(1));
            View card = shadowOf(app()).getLatestPopupWindow().getContentView();
            assertEquals("安居装修服务站", text(card.findViewById(R.id.tvName)));
            assertEquals("赵管家", text(card.findViewById(R.id.tvShopName)));
            shown(card.findViewById(R.id.llNav)).performClick();
            AlertDialog apps = (AlertDialog) ShadowDialog.getLatestDialog();
            // The navigation chooser offers three map apps. Item 0 is refused with a toast because
            // that app is not installed.
            assertEquals(3, apps.getListView().getCount());
            apps.getListView().performItemClick(null, 0, 0);
            assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
            card.findViewById(R.id.ivClose).performClick();
        } finally {
            System.clearProperty("cityhome.location.lat");
            System.clearProperty("cityhome.location.lng");
        }
    }

    private void tap(MapView map, Marker marker) {
        // Projects the marker's position onto the map view's screen coordinates.
        PointF p = map.toScreenLocation(marker.getPosition());
        // Sends a single ACTION_UP at that point, with zero times and meta state, which is enough
        // for the map to pick the marker here.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }

    @Test
    public void decorationLoan() {
        mall().findViewById(R.id.zxdk).performClick();
        ApplyLoanAct loan = next(ApplyLoanAct.class);
        ((EditText) loan.findViewById(R.id.et_name)).setText("张城");
        ((EditText) loan.findViewById(R.id.et_phone)).setText("1380000000");
        ((EditText) loan.findViewById(R.id.et_money)).setText("50000");
        View submit = loan.findViewById(R.id.mTvSubmit);
        // Name, phone and amount alone do not enable submitting; the area is also needed.
        assertFalse(submit.isEnabled());
        loan.findViewById(R.id.rtArea).performClick();
        pickArea();
        assertTrue(submit.isEnabled());
        submit.performClick();
        // A ten-digit phone is refused locally with a toast, and no loading dialog is opened.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(null, loan.getSupportFragmentManager().findFragmentByTag("dialog"));
        ((EditText) loan.findViewById(R.id.et_phone)).setText("13800000000");
        submit.performClick();
        assertEquals("ok: 提交成功", loadingResult(loan));
        assertEquals("您的资料已提交成功\n请耐心等待管理员审核", text(waitNext(CommonSubmitStatusAct.class), R.id.mTvStatus));
    }
}
