/*
 * Drives the shopping flows through real screens under Robolectric: goods detail and spec sheet,
 * cart, order submit with coupon and address picking, the pay screen and the payment result.
 * Screens are started from one lazily launched MainAct, and each step waits on a visible outcome
 * (a text, a list size, a started or finishing activity) because server replies arrive
 * asynchronously. Every RxBus event posted during a test is recorded in events by a subscription
 * opened before and disposed after each test, which is how cart additions and pay results are
 * observed. Expected names, prices and counts follow the server data the tests run against, so the
 * figures depend on each other across tests.
 */
package com.dorrivik.cityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.cityhome.bean.AppConstants;
import com.dorrivik.cityhome.event.EventPayStatus;
import com.dorrivik.cityhome.module.home.MainAct;
import com.dorrivik.cityhome.module.mall.ui.FocusShopAct;
import com.dorrivik.cityhome.module.mall.ui.GoodsCollectAct;
import com.dorrivik.cityhome.module.mall.ui.GoodsEvaluateAct;
import com.dorrivik.cityhome.module.mall.ui.MallOrderPayAct;
import com.dorrivik.cityhome.module.mall.ui.MallOrderSubmitAct;
import com.dorrivik.cityhome.module.mall.ui.MallSecKillDetailsAct;
import com.dorrivik.cityhome.module.mine.ui.GoodsAddressAct;
import com.dorrivik.cityhome.module.mine.ui.MemberCenterAct;
import com.dorrivik.cityhome.module.order.ui.MyOrderDetailsAct;
import com.dorrivik.cityhome.module.score.ui.CouponAct;
import com.dorrivik.cityhome.module.shopping.ui.ShoppingHomeAct;
import com.dorrivik.cityhome.module.shopping.ui.ShoppingHomeFg;
import com.dorrivik.cityhome.module.mine.ui.MineFragment;
import com.dorrivik.cityhome.event.EventShoppingHomeRefresh;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.cityhome.utils.PreferenceTool;
import com.dorrivik.cityhome.utils.RxBus;
import com.dorrivik.cityhome.view.dialog.GoodsTypeDialog;
import com.dorrivik.cityhome.wxapi.WXPayEntryActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.disposables.Disposable;

/** Goods detail, cart, checkout, payment hand-off, coupons, collections. */
public class BuyingTest extends AppTest {

    /**
     * Created at most once per test by main() and shared by every helper that starts a screen from
     * it.
     */
    private MainAct main;
    /**
     * Every object posted on RxBus while the test runs, in posting order; helpers clear it once
     * they have consumed what they waited for.
     */
    private final List<Object> events = new ArrayList<>();
    private Disposable bus;

    @Before
    public void listen() {
        // Subscribing before each test means an event posted by the test's very first action is
        // already captured.
        bus = RxBus.getDefault().toObservable().subscribe(events::add);
    }

    @After
    public void stopListening() {
        // Disposing ends the subscription, so the shared bus stops feeding this test's list once
        // the test is over.
        bus.dispose();
    }

    private MainAct main() {
        if (main == null) main = launch(MainAct.class);
        return main;
    }

    /** The goods detail, opened as the mall's lists open it. */
    private MallSecKillDetailsAct detail(String id, String shareType) {
        // Starts the detail the way the mall lists do, from MainAct with position 0 and the given
        // id and share type; next() then takes the started activity.
        MallSecKillDetailsAct.Companion.start(main(), 0, id, shareType);
        MallSecKillDetailsAct act = (MallSecKillDetailsAct) next();
        // The title is filled by the goods reply, so a non-empty title marks the detail as loaded.
        waitFor("the goods", () -> text(act, R.id.tvTitle).length() > 0);
        return act;
    }

    /** Taps the button until the spec sheet opens (the specs arrive in their own reply). */
    private Dialog specs(Activity act, int button) {
        // Remembering the latest dialog before clicking lets the wait tell a newly opened sheet
        // from one left over by an earlier step.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor("the spec sheet", () -> {
            // The click sits inside the condition so it is repeated on every check, since a tap
            // before the specs reply has arrived opens nothing.
            act.findViewById(button).performClick();
            return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof GoodsTypeDialog;
        });
        return ShadowDialog.getLatestDialog();
    }

    private void tag(Dialog sheet, int row, String name) {
        // Every child whose text equals name is clicked; each child of the row must be a TextView
        // or the cast fails.
        ViewGroup tags = sheet.findViewById(row);
        for (int i = 0; i < tags.getChildCount(); i++)
            if (((TextView) tags.getChildAt(i)).getText().toString().equals(name)) tags.getChildAt(i).performClick();
    }

    /** Adds the goods to the cart from its detail screen, with the spec tags given (first row, second row). */
    private void addToCart(String id, String... tags) {
        MallSecKillDetailsAct act = detail(id, "");
        Dialog sheet = specs(act, R.id.tvCart);
        // The first tag goes to row type1 and the second to type2; with no tags the sheet keeps
        // its default selection.
        if (tags.length > 0) tag(sheet, R.id.type1, tags[0]);
        if (tags.length > 1) tag(sheet, R.id.type2, tags[1]);
        // The submit label proves the sheet opened in add-to-cart mode; opened from tvBuy it
        // carries a different label, as checkoutOneItem shows.
        assertEquals("加入购物车", text(sheet.getWindow().getDecorView(), R.id.tvSubmit));
        shown(sheet.findViewById(R.id.tvSubmit)).performClick();
        // The cart reply shows up as an EventShoppingHomeRefresh on the bus; clearing events
        // afterwards makes the next call wait for a fresh one instead of matching this one.
        waitFor("the cart reply", () -> events.stream().anyMatch(e -> e instanceof EventShoppingHomeRefresh));
        events.clear();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows the list's adapter holds (without its load-more footer). */
    private static int count(View list) {
        RecyclerView.Adapter<?> a = ((RecyclerView) list).getAdapter();
        // BaseQuickAdapter's getData counts only data rows, leaving out a footer that getItemCount
        // would include; other adapters fall back to getItemCount, and a missing adapter counts as
        // 0.
        return a instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) a).getData().size() : a == null ? 0 : a.getItemCount();
    }

    private View tab(int index, Class<? extends Fragment> type) {
        ((TabLayout) main().findViewById(R.id.mTabLayout)).getTabAt(index).select();
        // The fragment is found by type among MainAct's fragments, so index and type must agree or
        // the AssertionError below fires.
        for (Fragment f : main().getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + index);
    }

    /** The cart tab with two SKUs of shop 1 and one goods of shop 2 in it. */
    private View fullCart() {
        // Goods 1 is added twice, once with its default spec and once as the 浅灰 2.4米 SKU, then
        // goods 3 from a second shop.
        addToCart("1");
        addToCart("1", "浅灰", "2.4米");
        addToCart("3");
        View cart = tab(2, ShoppingHomeFg.class);
        // The cart list has one row per shop, so three additions across two shops give 2 rows.
        waitFor("the cart", () -> count(cart.findViewById(R.id.mRecyclerView)) == 2);
        return cart;
    }

    /** The activity the app starts once the server's reply has arrived. */
    private Activity nextAfterReply() {
        // peekNextStartedActivity leaves the intent in place, so next() can still take it once the
        // reply has started the screen.
        waitFor("the next screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return next();
    }

    /** Picks the coupon at that row in CouponAct (which claims it and hands it back). */
    private void pickCoupon(int position, int listed) {
        // The caller must have just tapped an entry that starts CouponAct; listed is how many
        // coupons the list must show before the row at position is used.
        CouponAct coupons = (CouponAct) next();
        RecyclerView list = coupons.findViewById(R.id.mRecyclerView);
        waitFor("the coupons", () -> count(list) == listed);
        row(list, position).findViewById(R.id.rtUse).performClick();
        // Finishing marks the end of the claim, after which the calling screen shows the coupon's
        // discount.
        waitFor("the coupon claimed", coupons::isFinishing);
    }

    @Test
    public void goodsDetail() {
        loggedIn();
        MallSecKillDetailsAct act = detail("1", "");
        assertEquals("北欧布艺三人沙发", text(act, R.id.tvTitle));
        // on the shelf and neither seckill nor group buy: its buy buttons alone
        assertTrue(act.findViewById(R.id.tvBuy).isShown() && act.findViewById(R.id.tvCart).isShown());
        for (int id : new int[]{R.id.mTvDown, R.id.mTvCommit, R.id.mProgress})
            assertFalse(act.findViewById(id).isShown());
        // The review count is filled by its own reply, so it is waited for separately from the
        // title.
        waitFor("the reviews", () -> text(act, R.id.tvEvaluateCount).equals("商品评价（1）"));
        assertEquals(1, count(act.findViewById(R.id.rvEvaluate)));
        assertTrue(act.findViewById(R.id.rvEvaluate).isShown());
        // specs: two rows; picking 墨绿 shows that SKU's stock
        Dialog sheet = specs(act, R.id.tvSpecifications);
        View s = sheet.getWindow().getDecorView();
        assertEquals("颜色", text(s, R.id.tv1));
        assertEquals("尺寸", text(s, R.id.tv2));
        // Before picking, the stock is 20; choosing 墨绿 switches to that SKU's stock of 8, the
        // limit stockLimit runs into.
        assertEquals("库存20件", text(s, R.id.tvStock));
        tag(sheet, R.id.type1, "墨绿");
        assertEquals("库存8件", text(s, R.id.tvStock));
        sheet.dismiss();
        // share sheet: WeChat goes to the share stand-in; cancel closes
        act.findViewById(R.id.tvShare).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.mTvWeChat).performClick();
        share.findViewById(R.id.tvCancel).performClick();
        assertFalse(share.isShowing());
        // image preview
        act.findViewById(R.id.ivTop).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // collect, then the collection list has it
        act.findViewById(R.id.tvCollect).performClick();
        TextView collect = act.findViewById(R.id.tvCollect);
        // The collect state is read from the top compound drawable's source resource, which
        // becomes icon_collected after the reply.
        waitFor("the collect reply", () -> shadowOf(collect.getCompoundDrawables()[1]).getCreatedFromResId() == R.mipmap.icon_collected);
        GoodsCollectAct collected = launch(GoodsCollectAct.class);
        // Three collected goods: the two the account already holds, as
        // collectedGoodsAndFollowedShops lists, plus the one just collected.
        waitFor("the collection", () -> count(collected.findViewById(R.id.mRecyclerView)) == 3);
        // all reviews
        act.findViewById(R.id.tvMore).performClick();
        Activity reviews = next();
        assertTrue(reviews instanceof GoodsEvaluateAct);
        waitFor("the review list", () -> count(reviews.findViewById(R.id.mRecyclerView)) == 1);
    }

    @Test
    public void offShelfGoodsCannotBeBought() {
        loggedIn();
        MallSecKillDetailsAct act = detail("6", "");
        assertTrue(act.findViewById(R.id.mTvDown).isShown());
        assertFalse(act.findViewById(R.id.tvBuy).isShown() || act.findViewById(R.id.tvCart).isShown());
        // no reviews: the count says so and the review list is hidden
        waitFor("the reviews", () -> text(act, R.id.tvEvaluateCount).equals("商品评价（0）"));
        assertFalse(act.findViewById(R.id.rvEvaluate).isShown());
    }

    @Test
    public void memberOnlyGoodsAskToJoin() {
        loggedIn();
        AppConstants.INSTANCE.setIfVip(null);
        MallSecKillDetailsAct act = detail("2", "5");
        settle(); // the screen's own my/getMyInfo, which the cart button reads
        // setIfVip(null) cleared the cached flag, so this "0" can only come from the screen's own
        // fetch, and the cart button then treats the user as a non-member.
        assertEquals("0", AppConstants.INSTANCE.getIfVip());
        act.findViewById(R.id.tvCart).performClick();
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("此商品为会员专属商品，是否前往开通请会员？", text(pop.getContentView(), R.id.tv_title));
        shown(pop.getContentView().findViewById(R.id.tv_confirm)).performClick();
        assertTrue(next() instanceof MemberCenterAct);
    }

    @Test
    public void stockLimit() {
        loggedIn();
        Dialog sheet = specs(detail("1", ""), R.id.tvCart);
        // Ten taps on the default SKU, whose stock is 20, raise the count from 1 to 11.
        for (int i = 0; i < 10; i++) sheet.findViewById(R.id.tvAdd).performClick();
        tag(sheet, R.id.type1, "墨绿"); // less in stock: the count starts again
        assertEquals("1", text(sheet.getWindow().getDecorView(), R.id.tvNum));
        // From 1, eight taps would reach 9, but the 墨绿 SKU holds 8, so the count stops at 8 and
        // the limit toast appears.
        for (int i = 0; i < 8; i++) sheet.findViewById(R.id.tvAdd).performClick();
        assertEquals("8", text(sheet.getWindow().getDecorView(), R.id.tvNum));
        assertEquals("已到添加最多数量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addToCartFillsTheCartTab() {
        loggedIn();
        RecyclerView shops = fullCart().findViewById(R.id.mRecyclerView);
        View first = row(shops, 0);
        assertEquals("城市之家家居馆", text(first, R.id.tvShop));
        RecyclerView goods = first.findViewById(R.id.recyclerView);
        assertEquals(2, count(goods));
        // Row 1 of the first shop is the second SKU added, priced 2399.00.
        assertEquals("浅灰 2.4米", text(row(goods, 1), R.id.tvSpec));
        assertEquals("2399.00", text(row(goods, 1), R.id.tvPrice));
    }

    @Test
    public void cartQuantitiesSelectionTotalsDelete() {
        loggedIn();
        View cart = fullCart();
        RecyclerView shops = cart.findViewById(R.id.mRecyclerView);
        cart.findViewById(R.id.btnBuy).performClick();
        // getNextStartedActivity consumes the intent it returns, so null shows that the buy button
        // started nothing while no line was selected.
        assertNull("nothing selected", shadowOf(app()).getNextStartedActivity());
        cart.findViewById(R.id.cbAllCheck).performClick();
        assertEquals("共3件", text(cart, R.id.tvTotalCount));
        // With all three lines selected the total is 2199 + 2399 + 12.8 = 4610.8, the unit prices
        // derived from the steps below.
        assertEquals("¥ 4610.8", text(cart, R.id.tvTotalPrice));
        // one more of the first SKU, kept by the server
        row((RecyclerView) row(shops, 0).findViewById(R.id.recyclerView), 0).findViewById(R.id.rtPlus).performClick();
        // The plus tap adds one unit of the first SKU: 6809.8 − 4610.8 = 2199.0.
        assertEquals("共4件", text(cart, R.id.tvTotalCount));
        assertEquals("¥ 6809.8", text(cart, R.id.tvTotalPrice));
        // shop 2's goods unselected
        row((RecyclerView) row(shops, 1).findViewById(R.id.recyclerView), 0).findViewById(R.id.check).performClick();
        assertFalse(((CheckBox) cart.findViewById(R.id.cbAllCheck)).isChecked());
        assertEquals("共3件", text(cart, R.id.tvTotalCount));
        // Unselecting shop 2's only line removes one piece and 12.8: 6809.8 − 12.8 = 6797.0, that
        // is 2 × 2199 + 2399.
        assertEquals("¥ 6797.0", text(cart, R.id.tvTotalPrice));
        // shop 2 deleted; the reloaded cart keeps the new quantity
        row(shops, 1).findViewById(R.id.ivDelete).performClick();
        shown(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm)).performClick();
        // Deleting goes through a confirm popup and reloads the cart, so the wait is on one shop
        // row remaining.
        waitFor("the cart after delete", () -> count(shops) == 1);
        // The reload clears every selection, so the count drops to zero pieces although shop 1's
        // lines remain.
        assertEquals("共0件", text(cart, R.id.tvTotalCount));
        cart.findViewById(R.id.btnBuy).performClick();
        assertNull("nothing selected after the reload", shadowOf(app()).getNextStartedActivity());
        // The first SKU still shows 2, proving the earlier plus tap was stored by the server and
        // not only in the adapter.
        assertEquals("2", text(row((RecyclerView) row(shops, 0).findViewById(R.id.recyclerView), 0), R.id.rtCount));
        cart.findViewById(R.id.cbAllCheck).performClick();
        cart.findViewById(R.id.btnBuy).performClick();
        assertTrue(next() instanceof MallOrderSubmitAct);
    }

    @Test
    public void checkoutOneItem() {
        loggedIn();
        Dialog sheet = specs(detail("1", ""), R.id.tvBuy);
        assertEquals("立即购买", text(sheet.getWindow().getDecorView(), R.id.tvSubmit));
        // One tap on add raises the quantity to 2 before buying now.
        sheet.findViewById(R.id.tvAdd).performClick();
        sheet.findViewById(R.id.tvSubmit).performClick();
        MallOrderSubmitAct submit = (MallOrderSubmitAct) next();
        // The submit screen fetches the default address itself, so the district text marks that
        // reply as arrived.
        waitFor("the default address", () -> text(submit, R.id.tvAddress).contains("西湖区"));
        assertTrue(submit.findViewById(R.id.tvAddress).isShown() && submit.findViewById(R.id.tvName).isShown());
        // With a single goods the single-goods block is used, so the add-address prompt and the
        // per-shop list stay hidden.
        assertFalse(submit.findViewById(R.id.tvAdd).isShown() || submit.findViewById(R.id.mRecyclerView).isShown());
        assertEquals("4448.0", text(submit, R.id.tvTotal));
        submit.findViewById(R.id.tvCoupons).performClick();
        pickCoupon(1, 2);
        assertEquals("- ￥300.00", text(submit, R.id.tvCoupons));
        // The 300 coupon comes off the order total: 4448.0 − 300 = 4148.0, shown in tvTotal and in
        // the bottom price.
        assertEquals("4148.0", text(submit, R.id.tvTotal));
        assertEquals("￥4148.0", text(submit, R.id.totalPrice));
        submit.findViewById(R.id.rlContract).performClick();
        GoodsAddressAct addresses = (GoodsAddressAct) next();
        RecyclerView list = addresses.findViewById(R.id.mRecyclerView);
        waitFor("the addresses", () -> count(list) == 2);
        // Clicking the default checkbox on row 1 picks that address and closes the list, handing
        // the 滨江区 address back to the submit screen.
        row(list, 1).findViewById(R.id.cbDefault).performClick();
        waitFor("the address picked", addresses::isFinishing);
        assertTrue(text(submit, R.id.tvAddress).contains("滨江区"));
        ((EditText) submit.findViewById(R.id.etNote)).setText("工作日送货");
        submit.findViewById(R.id.mTvSubmit).performClick();
        // The pay screen starts only after the order reply, hence nextAfterReply; it shows the
        // same total with two decimals.
        MallOrderPayAct pay = (MallOrderPayAct) nextAfterReply();
        assertEquals("4148.00", text(pay, R.id.tvTotalPrice));
    }

    @Test
    public void submitWithoutAddress() {
        loggedIn();
        // Switching the stored token makes later requests run as user 10002, who has no default
        // address in this data.
        PreferenceTool.putString("user_token", "10002");
        Dialog sheet = specs(detail("3", ""), R.id.tvBuy);
        sheet.findViewById(R.id.tvSubmit).performClick();
        MallOrderSubmitAct submit = (MallOrderSubmitAct) next();
        // rlContract gone means the address reply arrived empty; the add-address prompt shows in
        // its place.
        waitFor("no default address", () -> submit.findViewById(R.id.rlContract).getVisibility() == View.GONE);
        assertTrue(submit.findViewById(R.id.tvAdd).isShown());
        assertFalse(submit.findViewById(R.id.tvAddress).isShown());
        submit.findViewById(R.id.mTvSubmit).performClick();
        assertEquals("请先选择地址", ShadowToast.getTextOfLatestToast());
        // Submitting is refused on the device with a toast, so no screen is started.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void checkoutTwoShopsFromTheCart() {
        loggedIn();
        View cart = fullCart();
        cart.findViewById(R.id.cbAllCheck).performClick();
        cart.findViewById(R.id.btnBuy).performClick();
        MallOrderSubmitAct submit = (MallOrderSubmitAct) next();
        RecyclerView shops = submit.findViewById(R.id.mRecyclerView);
        // Two shops in the cart give two rows on the submit screen, and the single-goods block
        // stays hidden.
        assertEquals(2, count(shops));
        View single = submit.findViewById(R.id.rlGoods);
        assertFalse("no single-goods block", single.findViewById(R.id.tvName).isShown() || single.findViewById(R.id.etNote).isShown());
        assertEquals("共3件", text(submit, R.id.tvTotalCount));
        assertEquals("4730.8", text(submit, R.id.tvTotal));
        row(shops, 0).findViewById(R.id.tvCoupon).performClick();
        pickCoupon(1, 2);
        assertEquals("- ￥300.00", text(row(shops, 0), R.id.tvCoupon));
        // The coupon is chosen on shop 0's row but comes off the order total: 4730.8 − 300 =
        // 4430.8.
        assertEquals("4430.8", text(submit, R.id.tvTotal));
        ((EditText) row(shops, 1).findViewById(R.id.etNote)).setText("瓷砖请防碎包装");
        // The default address must have arrived before submitting, otherwise submit stops at the
        // missing-address toast as in submitWithoutAddress.
        waitFor("the default address", () -> text(submit, R.id.tvAddress).contains("西湖区"));
        submit.findViewById(R.id.mTvSubmit).performClick();
        MallOrderPayAct pay = (MallOrderPayAct) nextAfterReply();
        assertEquals("4430.80", text(pay, R.id.tvTotalPrice));
        // a cart order is paid through shopcar/shopcarOrderPay, which hands off to WeChat
        pay.findViewById(R.id.mTvSubmit).performClick();
        // The install toast is the last observable step of the hand-off in this environment.
        waitFor("the WeChat hand-off", () -> "请安装微信App".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void payHandOffWithoutWeChatOrAlipay() {
        loggedIn();
        // Order 1 is unpaid, so its detail shows the buy button that opens the pay screen.
        MyOrderDetailsAct.Companion.start(main(), "1");
        Activity order = next();
        waitFor("the unpaid order", () -> text(order, R.id.tvOrderNumber).length() > 0);
        order.findViewById(R.id.rtBuy).performClick();
        MallOrderPayAct pay = (MallOrderPayAct) next();
        assertEquals("2249.00", text(pay, R.id.tvTotalPrice));
        pay.findViewById(R.id.mTvSubmit).performClick();
        waitFor("the WeChat check", () -> "请安装微信App".equals(ShadowToast.getTextOfLatestToast()));
        // cbAlipay switches the payment method, so the second submit goes through the Alipay check
        // instead.
        pay.findViewById(R.id.cbAlipay).performClick();
        pay.findViewById(R.id.mTvSubmit).performClick();
        waitFor("the Alipay check", () -> "请先安装支付宝App".equals(ShadowToast.getTextOfLatestToast()));
        MyOrderDetailsAct.Companion.start(main(), "1");
        Activity again = next();
        waitFor("the order again", () -> text(again, R.id.tvOrderNumber).length() > 0);
        // Neither failed hand-off changed the order: a fresh detail screen still shows rtBuy.
        assertEquals("still unpaid", View.VISIBLE, again.findViewById(R.id.rtBuy).getVisibility());
        // WeChat's result reaches the app as EventPayStatus
        events.clear();
        // The result activity is built directly; events was cleared just before, so the two
        // results land at indexes 0 and 1.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // A non-zero code is a failed payment and 0 a successful one; each onResp call posts one
        // EventPayStatus, read back below in order.
        resp.errCode = -2;
        wx.onResp(resp);
        resp.errCode = 0;
        wx.onResp(resp);
        assertFalse(((EventPayStatus) events.get(0)).getSuccess());
        assertTrue(((EventPayStatus) events.get(1)).getSuccess());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // After a successful result the screen shows the success toast and finishes itself.
        assertTrue(wx.isFinishing());
    }

    @Test
    public void couponsMineAShopsAndClaim() {
        loggedIn();
        View mine = tab(3, MineFragment.class);
        mine.findViewById(R.id.llCoupon).performClick();
        CouponAct my = (CouponAct) next();
        // The account starts with one coupon; claiming shop 4's only listed coupon through
        // pickCoupon(0, 1) raises it to two.
        waitFor("my coupons", () -> count(my.findViewById(R.id.mRecyclerView)) == 1);
        ShoppingHomeAct.Companion.start(main(), "4");
        Activity shop = next();
        shop.findViewById(R.id.rtTicket).performClick();
        pickCoupon(0, 1);
        // The Mine tab's view is reused, so its coupon entry is tapped again for a fresh CouponAct
        // reloaded from the server.
        mine.findViewById(R.id.llCoupon).performClick();
        CouponAct after = (CouponAct) next();
        waitFor("my coupons after the claim", () -> count(after.findViewById(R.id.mRecyclerView)) == 2);
    }

    @Test
    public void collectedGoodsAndFollowedShops() {
        loggedIn();
        View mine = tab(3, MineFragment.class);
        mine.findViewById(R.id.llGoods).performClick();
        Activity goods = next();
        assertTrue(goods instanceof GoodsCollectAct);
        waitFor("the collected goods", () -> count(goods.findViewById(R.id.mRecyclerView)) == 2);
        mine.findViewById(R.id.llStore).performClick();
        Activity shops = next();
        assertTrue(shops instanceof FocusShopAct);
        RecyclerView list = shops.findViewById(R.id.mRecyclerView);
        waitFor("the followed shops", () -> count(list) == 1);
        assertEquals("青石建材", text(row(list, 0), R.id.mTvTitle));
        row(list, 0).findViewById(R.id.tvFocus).performClick();
        // Unfollowing the only followed shop empties the list, so the empty layout shows and the
        // list itself is gone.
        waitFor("the shop unfollowed", () -> shops.findViewById(R.id.mEmptyLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
