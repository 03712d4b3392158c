/*
 * Drives the order screens as a user would, starting from the Mine tab of the main screen, and
 * checks the counts and texts of the seeded orders across state tabs, details, cancel, receipt,
 * delete, logistics, rating and refund. fromMine launches the main screen, selects tab index 3 and
 * clicks one entry there, then returns the activity that click starts. tab clicks a title in the
 * tab bar and polls until that page shows the expected number of rows. click finds a shown text by
 * exact match, either in a given root or in the newest window, and clicks its nearest clickable
 * ancestor. pickPhoto answers the picker by calling the result listener the tap left in the
 * picker's shared config. The mine field is written only by fromMine and is read later by
 * rateWithStarsTextAndPhoto, so it holds a fragment only after a fromMine call.
 */
package com.dorrivik.cityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.cityhome.module.home.MainAct;
import com.dorrivik.cityhome.module.mine.ui.CheckLogisticsAct;
import com.dorrivik.cityhome.module.mine.ui.MineFragment;
import com.dorrivik.cityhome.module.mine.ui.MyGoodsEvaluateAct;
import com.dorrivik.cityhome.module.mine.ui.RefundAfterAct;
import com.dorrivik.cityhome.module.mine.ui.RefundDetailsAct;
import com.dorrivik.cityhome.module.mine.ui.RefundReasonAct;
import com.dorrivik.cityhome.module.order.ui.MyOrderAct;
import com.dorrivik.cityhome.module.order.ui.MyOrderDetailsAct;
import com.dorrivik.cityhome.module.order.ui.OrderCancelAct;
import com.dorrivik.cityhome.module.order.ui.OrderEvaluationAct;
import com.dorrivik.cityhome.module.setting.ui.CommonSubmitStatusAct;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The seed user's orders from the Mine tab (全部订单 and the state icons). */
public class OrdersTest extends AppTest {

    /**
     * Holds the MineFragment of the latest fromMine call. rateWithStarsTextAndPhoto reuses it
     * after the order flow to reach 我的评价 without relaunching the main screen.
     */
    private MineFragment mine;

    /** Opens the Mine tab and clicks one of its entries. */
    private Activity fromMine(int id) {
        loggedIn();
        MainAct main = launch(MainAct.class);
        // the home screen loads before the user leaves it
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        ((TabLayout) main.findViewById(R.id.mTabLayout)).getTabAt(3).select();
        // The fragment is looked up after the tab select, among every fragment the manager holds.
        // If several MineFragments are attached, the last one in the list wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = (MineFragment) f;
        // requireView throws IllegalStateException while the fragment has no view, so the Mine
        // page must already have been created by the tab select above.
        mine.requireView().findViewById(id).performClick();
        return next();
    }

    /** Clicks the order tab with that title and waits for its list. */
    private RecyclerView tab(Activity orders, String title, int count) {
        // The title is searched inside the tab bar only. A card on the page can show the same
        // text, such as its 待收货 status, and that label is never hit.
        click(orders.findViewById(R.id.magic_tab), title);
        ViewPager pager = orders.findViewById(R.id.mViewPager);
        // The page is taken from the adapter at the pager's current item. This relies on the click
        // above having moved the pager before it returns.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = page.requireView().findViewById(R.id.mRecyclerView);
        // A count of 0 waits for the page's empty layout instead of the list. Any other count
        // needs the list shown and an exact match of its data size. For example, tab(orders,
        // "待付款", 0) after a cancel passes only once the empty view appears, and a list that still
        // holds the old row keeps the wait going.
        waitFor(title + " orders", () -> count == 0 ? page.requireView().findViewById(R.id.mEmptyLayout).isShown()
                : list.isShown() && count(list) == count);
        return list;
    }

    /** Rows shown, less the load-more footer. */
    private int count(RecyclerView list) {
        // Counts the adapter's backing data rather than laid-out children, so rows not yet bound
        // on screen still count. The cast fails for a list that is not backed by a
        // BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private String text(View root, int id) {
        // Throws ClassCastException when the id is not a TextView, and NullPointerException when
        // root has no view with that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks (as a touch would: the nearest clickable) the shown view with that text: in the root, or in the topmost window (a popup) when root is null. */
    private void click(View root, String label) {
        List<View> roots = new ArrayList<>();
        if (root != null) roots.add(root);
        else roots.addAll(WindowManagerGlobal.getInstance().getWindowViews());
        // Walks the roots from last to first. With root null, the most recently added window, such
        // as a confirm popup, is searched before the activity under it. With a root given there is
        // a single pass.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), label);
            if (found != null) {
                while (!found.isClickable() && found.getParent() instanceof View) found = (View) found.getParent();
                found.performClick();
                return;
            }
        }
        // Reached when no shown view in any searched root has exactly that text. The test then
        // fails here rather than clicking something else.
        throw new AssertionError("nothing shows " + label);
    }

    /**
     * Depth-first search in which the first match in child order wins. A view that is not shown
     * prunes its whole subtree, since none of its descendants can be shown either.
     */
    private View find(View view, String label) {
        if (!view.isShown()) return null;
        // Whole-text equality, so 评价 does not match 待评价 or 我的评价, which can share a row or screen
        // with it.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the add-photo tile and answers the picker with one file, as its gallery would. Where
     * the picker's resources are not linked (no com.luck.picture.lib.R), the tap ends as it opens
     * its screen, after it has taken the result listener.
     */
    private void pickPhoto(View addTile, String name) throws Exception {
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        allowPickerTap();
        try {
            addTile.performClick();
        } catch (NoClassDefFoundError noPickerResources) {
            // Only the missing picker R class is tolerated. Any other missing class fails this
            // assertion, and a tap that throws nothing goes straight on.
            assertTrue(noPickerResources.getMessage().startsWith("com/luck/picture/lib/R"));
        }
        // getNextStartedActivity removes the recorded start, so the picker's intent is not left
        // for later lookups of started activities. It also throws if no activity was started.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), Shadows.shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // The file only has to exist at the path handed to the listener; its type is given
        // separately as image/png.
        File file = new File(app().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), "image/png");
        // The compress path points at the same file, so code that reads the compressed copy gets
        // this file.
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The listener comes from the SelectorProviders singleton, so it is the one registered by
        // the tap above. If the tap never got that far, the field is null and this call throws.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    @Test
    public void ordersByStateAndDetails() {
        Activity orders = fromMine(R.id.tvAllOrder);
        assertTrue(orders instanceof MyOrderAct);
        // 全部订单 lists 10 rows, and exactly one of them is in the 待收货 state opened below.
        tab(orders, "全部订单", 10);
        View card = row(tab(orders, "待收货", 1), 0);
        assertEquals("待收货", text(card, R.id.tvType));
        assertEquals("山野特产铺", text(card, R.id.tvShopName));
        assertEquals("合计¥ 165.80", text(card, R.id.tvTotalMoney));
        card.performClick();
        Activity details = next();
        assertTrue(details instanceof MyOrderDetailsAct);
        // Waits on the order number before the other fields are read, so they are not read before
        // the details have arrived.
        waitFor("the order's details", () -> text(details.getWindow().getDecorView(), R.id.tvOrderNumber).endsWith("4"));
        assertEquals("订单待收货", text(details.getWindow().getDecorView(), R.id.tvStatus));
        assertEquals("浙江省杭州市西湖区文三路100号1幢101室", text(details.getWindow().getDecorView(), R.id.tvAddress));
        assertTrue(details.findViewById(R.id.rtConfirm).isShown());
        // shipped: paid and sent rows, no countdown and no trade row yet
        assertTrue(details.findViewById(R.id.tvPayTime).isShown() && details.findViewById(R.id.tvDeliveryTime).isShown());
        assertFalse(details.findViewById(R.id.countDownTimerView).isShown() || details.findViewById(R.id.tvSubmitTime).isShown());
        details.findViewById(R.id.rtConfirm).performClick();
        // The confirm asks in a popup, so 确定 is searched across windows. Afterwards the confirm
        // button hides, the trade-time row appears and the status turns to 待评价.
        click(null, "确定");
        waitFor("the received order", () -> !details.findViewById(R.id.rtConfirm).isShown());
        assertTrue(details.findViewById(R.id.tvSubmitTime).isShown());
        assertEquals("待评价", text(details.getWindow().getDecorView(), R.id.tvStatus));
        // a state icon opens the list on its tab
        Activity refunds = fromMine(R.id.mTv9);
        waitFor("the refund tab", () -> ((ViewPager) refunds.findViewById(R.id.mViewPager)).getCurrentItem() == 8);
    }

    @Test
    public void cancelNeedsAReason() {
        Activity orders = fromMine(R.id.mTv5);
        // The cancel button is searched only inside the single 待付款 card, and the popup's 确定
        // follows.
        click(row(tab(orders, "待付款", 1), 0), "取消订单");
        click(null, "确定");
        // peekNextStartedActivity polls without removing the record, unlike
        // getNextStartedActivity.
        waitFor("the reasons screen", () -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        Activity cancel = next();
        assertTrue(cancel instanceof OrderCancelAct);
        RecyclerView reasons = cancel.findViewById(R.id.recyclerView);
        waitFor("the reasons", () -> count(reasons) == 4);
        // Submitting with no reason checked leaves the screen open. Only after the first reason's
        // checkbox is ticked does the same submit finish it.
        click(cancel.findViewById(R.id.mTvSubmit), "提交");
        assertFalse(cancel.isFinishing());
        row(reasons, 0).findViewById(R.id.checkbox).performClick();
        click(cancel.findViewById(R.id.mTvSubmit), "提交");
        waitFor("the cancel", cancel::isFinishing);
        // The cancelled order leaves 待付款, which becomes empty, and 已取消 then lists 2.
        tab(orders, "待付款", 0);
        tab(orders, "已取消", 2);
    }

    @Test
    public void confirmReceiptThenDelete() {
        Activity orders = fromMine(R.id.mTv7);
        // Receipt is confirmed straight from the list card. The order moves from 待收货 to 待评价, which
        // then lists 2, where rateWithStarsTextAndPhoto starts from 1.
        click(row(tab(orders, "待收货", 1), 0), "确认收货");
        click(null, "确定");
        tab(orders, "待收货", 0);
        tab(orders, "待评价", 2);
        // Deleting the one cancelled order empties 已取消 and brings 全部订单 from 10 to 9. The receipt
        // above moved an order but removed none.
        click(row(tab(orders, "已取消", 1), 0), "删除订单");
        click(null, "确定");
        tab(orders, "已取消", 0);
        tab(fromMine(R.id.tvAllOrder), "全部订单", 9);
    }

    @Test
    public void logisticsAndCopyTrackingNumber() {
        Activity orders = fromMine(R.id.mTv7);
        click(row(tab(orders, "待收货", 1), 0), "查看物流");
        Activity track = next();
        assertTrue(track instanceof CheckLogisticsAct);
        RecyclerView timeline = track.findViewById(R.id.recyclerView);
        // The timeline must reach exactly 3 entries before row 0's station and time texts are
        // read.
        waitFor("the timeline", () -> count(timeline) == 3);
        assertEquals("【杭州市】派送中，派送员：赵师傅", text(row(timeline, 0), R.id.tvStation));
        assertEquals("2024-03-02 08:05:00", text(row(timeline, 0), R.id.tvTime));
        assertEquals("城际快递", text(track.getWindow().getDecorView(), R.id.tvCompany));
        // Copy puts the tracking number on the system clipboard as its first item and shows a 复制成功
        // toast.
        click(track.findViewById(R.id.rtCopy), "复制");
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CJ100000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateWithStarsTextAndPhoto() throws Exception {
        Activity orders = fromMine(R.id.mTv8);
        click(row(tab(orders, "待评价", 1), 0), "评价");
        Activity rate = next();
        assertTrue(rate instanceof OrderEvaluationAct);
        View submit = rate.findViewById(R.id.mTvSubmit);
        View item = row(rate.findViewById(R.id.recyclerView), 0);
        // nothing, stars alone, then stars and text with no photo: can't be sent
        assertFalse(submit.isEnabled());
        ((RatingBar) item.findViewById(R.id.mRatingScore)).setRating(4f);
        assertFalse(submit.isEnabled());
        ((EditText) item.findViewById(R.id.mEdtScope)).setText("很柔软");
        assertFalse(submit.isEnabled());
        // Tile 0 of the photo grid is the add tile. The picked file is then uploaded, and only
        // that enables submit.
        pickPhoto(row(item.findViewById(R.id.rvImg), 0), "rate.png");
        waitFor("the upload", submit::isEnabled);
        click(submit, "提交评价");
        waitFor("the rating", rate::isFinishing);
        // After the rating, 待评价 is empty. The new review shows as row 0 of 2 in 我的评价, with its
        // text, 4 stars and one photo.
        tab(orders, "待评价", 0);
        click(mine.requireView(), "我的评价");
        Activity mineRates = next();
        assertTrue(mineRates instanceof MyGoodsEvaluateAct);
        RecyclerView rates = mineRates.findViewById(R.id.mRecyclerView);
        waitFor("my reviews", () -> count(rates) == 2);
        View newest = row(rates, 0);
        assertEquals("很柔软", text(newest, R.id.tvContent));
        assertEquals(4f, ((RatingBar) newest.findViewById(R.id.mRatingScore)).getRating(), 0f);
        assertEquals(1, count(((RecyclerView) newest.findViewById(R.id.recyclerView))));
    }

    @Test
    public void refundWithReasonDescriptionAndPhoto() throws Exception {
        Activity orders = fromMine(R.id.mTv6);
        // Opening the single 待发货 card shows its details, where a refund can be requested before
        // shipping.
        row(tab(orders, "待发货", 1), 0).performClick();
        Activity details = next();
        settle(); // the button shows before the details it reads have come
        assertTrue(details.findViewById(R.id.rtRefund).isShown());
        click(details.getWindow().getDecorView(), "申请退款");
        Activity refund = next();
        assertTrue(refund instanceof RefundAfterAct);
        refund.findViewById(R.id.rtAdd).performClick();
        // One tap of the add button makes the count read 1.
        assertEquals("1", text(refund.getWindow().getDecorView(), R.id.rtNum));
        refund.findViewById(R.id.rlRefund).performClick();
        Activity why = next();
        assertTrue(why instanceof RefundReasonAct);
        RecyclerView reasons = why.findViewById(R.id.recyclerView);
        waitFor("the reasons", () -> count(reasons) == 4);
        // Picks the first reason, 商品与描述不符. 确定 finishes the reasons screen and carries that text
        // back to the refund form.
        row(reasons, 0).findViewById(R.id.checkbox).performClick();
        click(why.findViewById(R.id.mTvSubmit), "确定");
        assertTrue(why.isFinishing());
        assertEquals("商品与描述不符", text(refund.getWindow().getDecorView(), R.id.tvRefundReason));
        ((EditText) refund.findViewById(R.id.etReason)).setText("颜色不对");
        pickPhoto(row(refund.findViewById(R.id.mRecyclerView), 0), "refund.png");
        View submit = refund.findViewById(R.id.mTvSubmit);
        // With reason, description and photo set, submit is already enabled, so no wait is needed
        // here.
        assertTrue(submit.isEnabled());
        click(submit, "提交");
        waitFor("the status screen", () -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        Activity status = next();
        assertTrue(status instanceof CommonSubmitStatusAct);
        assertEquals("提交成功\n等待商家审核", text(status.getWindow().getDecorView(), R.id.mTvStatus));
        // The details screen stays alive under the refund and status screens, and reloads to show
        // the refunding button.
        waitFor("the details' reload", () -> details.findViewById(R.id.rtRefunding).isShown());
        click(details.getWindow().getDecorView(), "退款详情");
        Activity shown = next();
        assertTrue(shown instanceof RefundDetailsAct);
        waitFor("the refund", () -> text(shown.getWindow().getDecorView(), R.id.tvReason).equals("商品与描述不符"));
        assertEquals("退款中", text(shown.getWindow().getDecorView(), R.id.tvStatus));
        assertEquals("颜色不对", text(shown.getWindow().getDecorView(), R.id.tvDescribe));
        assertEquals(1, count(((RecyclerView) shown.findViewById(R.id.recyclerview))));
    }

    @Test
    public void refusedRefundGoesToThePlatform() {
        Activity orders = fromMine(R.id.mTv9);
        waitFor("the refund tab", () -> ((ViewPager) orders.findViewById(R.id.mViewPager)).getCurrentItem() == 8);
        // The single row under 退款售后 is a refund the merchant refused, so its refund page offers
        // the platform button.
        row(tab(orders, "退款售后", 1), 0).performClick();
        Activity details = next();
        waitFor("the order's details", () -> details.findViewById(R.id.rtRefunding).isShown());
        click(details.getWindow().getDecorView(), "退款详情");
        Activity refund = next();
        TextView platform = refund.findViewById(R.id.rtPlatform);
        waitFor("the refusal", platform::isShown);
        assertEquals("商家拒绝", text(refund.getWindow().getDecorView(), R.id.tvStatus));
        // the platform has not decided: neither its agreement nor its refusal rows
        for (int id : new int[]{R.id.tvSellTime, R.id.tvRefuseTime, R.id.tvRefuseReason})
            assertFalse(refund.findViewById(id).isShown());
        click(platform, "申请平台介入");
        // The request changes the same button's text to 平台介入已申请 instead of opening another screen.
        waitFor("the platform request", () -> platform.getText().toString().equals("平台介入已申请"));
    }
}
