/*
 * Robolectric tests drive the mall tab of the main screen and the screens it opens, comparing
 * lists against fixed expected names. Every test starts from mallHome, which calls loggedIn,
 * launches MainAct and waits until the category index has rows, then clicks entries and checks the
 * activity each click starts. names reads any quick adapter's data by reflection, so one helper
 * serves goods, categories and shops. list waits for a page's mRecyclerView to show an expected
 * order. After a sort button is clicked, the new order is waited for rather than asserted at once.
 */
package com.dorrivik.cityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.cityhome.bean.AppConstants;
import com.dorrivik.cityhome.module.home.MainAct;
import com.dorrivik.cityhome.module.mall.ui.*;
import com.dorrivik.cityhome.module.score.ui.ScoreGoodsDetailsAct;
import com.dorrivik.cityhome.module.shopping.ui.ShoppingHomeAct;
import com.dorrivik.cityhome.utils.PreferenceTool;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The mall tab, search, categories, zones, seckill and group buys, shop home. */
public class MallTest extends AppTest {

    /** The names (goods, types) or shop names the list shows. */
    static List<String> names(RecyclerView list) {
        // Builds the names in adapter order, so callers can compare both content and order with
        // equals.
        List<String> r = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            try {
                // Items whose class is named StoreBean give getShopName; any other item gives
                // getName. A goods bean yields its goods name, and a store yields its shop name.
                // The result is cast to String, so an item whose getter returns another type
                // throws ClassCastException.
                r.add((String) o.getClass().getMethod(o.getClass().getSimpleName().equals("StoreBean") ? "getShopName" : "getName").invoke(o));
            } catch (ReflectiveOperationException e) {
                // A missing getter fails the test as an assertion rather than as an unchecked
                // reflection error.
                throw new AssertionError(e);
            }
        }
        return r;
    }

    /** The view of the pager's page. */
    static View page(ViewPager pager, int i) {
        // Reaches the page's fragment through the adapter's getItem; requireView throws
        // IllegalStateException if that fragment has no view yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).requireView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    Activity open(View entry) {
        entry.performClick();
        // Returns whatever activity next() hands back after the click, so callers assert its type
        // or read its intent extras.
        return next();
    }

    /** The mall tab of the main screen once its index has arrived. */
    View mallHome() {
        // loggedIn runs before launch so MainAct starts in that state.
        loggedIn();
        View root = launch(MainAct.class).findViewById(R.id.goodsRecyclerView).getRootView();
        // Waits on goodsRecyclerView because the root comes from that view, and its rows show the
        // mall index has arrived.
        waitFor("the mall index", () -> names(root.findViewById(R.id.goodsRecyclerView)).size() > 0);
        return root;
    }

    void list(View root, String what, List<String> expected) {
        // The description passed to waitFor includes the expected list, so a timeout names the
        // order it was waiting for.
        waitFor(what + " " + expected, () -> names(root.findViewById(R.id.mRecyclerView)).equals(expected));
    }

    @Test
    public void mallHomeShowsItsSectionsAndOpensScreens() {
        // Clears the member flag first, so the wait further down proves this home screen set it to
        // "0" and did not inherit a value.
        AppConstants.INSTANCE.setIfVip(null);
        View home = mallHome();
        RecyclerView recommend = home.findViewById(R.id.rvRecommend);
        waitFor("recommended goods", () -> names(recommend).size() == 5);
        assertEquals(Arrays.asList("家具", "建材", "家纺", "生活特产", "更多分类"), names(home.findViewById(R.id.goodsRecyclerView)));
        // Both zones load separately, so the test waits until the member zone has 2 rows and the
        // life zone has 3.
        waitFor("the zones", () -> names(home.findViewById(R.id.rvHyzq)).size() == 2 && names(home.findViewById(R.id.rvShzq)).size() == 3);
        assertEquals(Arrays.asList("安吉竹编收纳篮", "高山笋干 500g"), names(home.findViewById(R.id.rvTszq)));
        for (int id : new int[]{R.id.rlTszq, R.id.rvTszq, R.id.rlShzq, R.id.rvShzq, R.id.rlHyzq, R.id.rvHyzq})
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        assertEquals("消息快报 ｜ 平台春季家装节即将开启", text(home, R.id.tvRecommend));
        waitFor("the member flag", () -> "0".equals(AppConstants.INSTANCE.getIfVip()));
        assertTrue(open(home.findViewById(R.id.rtSearch)) instanceof MallSearchAct);
        // Row 4 is the fifth category, 更多分类, so it opens the full category screen, the same as
        // rlClassify.
        assertTrue(open(row(home.findViewById(R.id.goodsRecyclerView), 4)) instanceof MallAllClassifyAct);
        assertTrue(open(home.findViewById(R.id.rlClassify)) instanceof MallAllClassifyAct);
        Activity category = open(row(home.findViewById(R.id.goodsRecyclerView), 1));
        // Row 1 is 建材, and the category screen it opens receives that category's id, "102", as a
        // string extra.
        assertEquals("102", category.getIntent().getStringExtra("id"));
        Activity goods = open(row(recommend, 2));
        assertTrue(goods instanceof MallSecKillDetailsAct);
    }

    @Test
    public void searchGoodsAndShopsSortsTheNewWord() {
        Activity search = open(mallHome().findViewById(R.id.rtSearch));
        ViewGroup hot = search.findViewById(R.id.mPeopleFlowLayout);
        waitFor("hot words", () -> hot.getChildCount() == 5);
        // The third hot word chip, 瓷砖, starts a search whose intent carries the word under
        // "keyword".
        assertEquals("瓷砖", open(hot.getChildAt(2)).getIntent().getStringExtra("keyword"));
        ((EditText) search.findViewById(R.id.mEdtSearch)).setText("木");
        // mTvCancel acts as the search button here: with a word typed, clicking it opens the
        // result screen.
        Activity result = open(search.findViewById(R.id.mTvCancel));
        ViewPager pager = result.findViewById(R.id.mViewPager);
        list(page(pager, 0), "goods", Arrays.asList("实木双人床", "强化复合木地板"));
        ((EditText) result.findViewById(R.id.mEdtSearch)).setText("0");
        result.findViewById(R.id.mTvCancel).performClick();
        list(page(pager, 0), "goods of the new word", Arrays.asList("哑光仿古瓷砖 60x60", "高山笋干 500g"));
        // Lets pending work finish before the sort click, so the click acts on the loaded list.
        settle();
        page(pager, 0).findViewById(R.id.llCount).performClick();
        // One click on llCount sorts by sales ascending, which swaps the two goods.
        list(page(pager, 0), "goods by sales, fewest first", Arrays.asList("高山笋干 500g", "哑光仿古瓷砖 60x60"));
        pager.setCurrentItem(1);
        list(page(pager, 1), "shops", Arrays.asList("青石建材", "山野特产铺"));
        settle();
        page(pager, 1).findViewById(R.id.llCount).performClick();
        // The shop page has its own llCount, which orders shops by fan count, fewest first.
        list(page(pager, 1), "shops by fans, fewest first", Arrays.asList("山野特产铺", "青石建材"));
    }

    @Test
    public void clearedHistoryStaysCleared() {
        Activity search = open(mallHome().findViewById(R.id.rtSearch));
        EditText word = search.findViewById(R.id.mEdtSearch);
        ViewGroup history = search.findViewById(R.id.mHistoryFlowLayout);
        // 沙发 is searched twice. History keeps two chips, and the repeated word is moved to the
        // front, so the order is 沙发 then 瓷砖.
        for (String w : new String[]{"沙发", "瓷砖", "沙发"}) {
            word.setText(w);
            search.findViewById(R.id.mTvCancel).performClick();
        }
        // Empties the field before the history chips are counted.
        word.setText("");
        assertEquals(2, history.getChildCount());
        assertEquals("沙发", open(history.getChildAt(0)).getIntent().getStringExtra("keyword"));
        search.findViewById(R.id.ivDelete).performClick();
        word.setText("竹");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        word.setText("");
        // After ivDelete, only the new word 竹 is present, so the cleared entries were not written
        // back by the next search.
        assertEquals(1, history.getChildCount());
        assertEquals("竹", text(history.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void emptySearchWordDoesNothing() {
        Activity search = open(mallHome().findViewById(R.id.rtSearch));
        EditText word = search.findViewById(R.id.mEdtSearch);
        // Whitespace only: the search action must start nothing and must leave the stored
        // history_record empty.
        word.setText("   ");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("", PreferenceTool.getString("history_record"));
        search.findViewById(R.id.ivDelete).performClick(); // no history to clear
        // Clicking delete with no history must not close or crash the screen.
        assertTrue(!search.isFinishing());
    }

    @Test
    public void categoriesWithFiltersAndMemberZone() {
        View home = mallHome();
        Activity all = open(row(home.findViewById(R.id.goodsRecyclerView), 4));
        RecyclerView left = all.findViewById(R.id.mRecyclerLeft), sub = all.findViewById(R.id.mRecyclerMiddle);
        // The first left category, 家具, is selected on entry, so its sub-categories show without a
        // click.
        waitFor("家具's sub-categories", () -> names(sub).equals(Arrays.asList("沙发", "床")));
        assertEquals(4, names(left).size());
        row(left, 1).performClick();
        waitFor("建材's sub-categories", () -> names(sub).equals(Arrays.asList("瓷砖", "地板")));
        Activity classify = open(row(sub, 1));
        ViewPager pager = classify.findViewById(R.id.mViewPager);
        // The pager has the whole category on page 0 and one page per sub-category after it. 地板 is
        // the second sub-category of 建材, so the screen opens on page 2.
        waitFor("the pages", () -> pager.getAdapter() != null && pager.getCurrentItem() == 2);
        list(page(pager, 2), "地板", Arrays.asList("强化复合木地板"));
        pager.setCurrentItem(0);
        View whole = page(pager, 0);
        list(whole, "建材", Arrays.asList("哑光仿古瓷砖 60x60", "强化复合木地板"));
        whole.findViewById(R.id.rtCl).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The NumberPicker is found inside the dialog's view tree, and value 2 is the 陶瓷 material
        // option this test expects.
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(2);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The material filter narrows 建材 to one tile, and the button then shows the chosen
        // material's name.
        list(whole, "陶瓷 goods", Arrays.asList("哑光仿古瓷砖 60x60"));
        assertEquals("陶瓷", text(whole, R.id.rtCl));
        whole.findViewById(R.id.rtFg).performClick();
        AlertDialog style = (AlertDialog) ShadowDialog.getLatestDialog();
        find(style.getWindow().getDecorView(), NumberPicker.class).setValue(2);
        style.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A style filter with no matches shows mEmptyLayout, and the adapter is checked for zero
        // rows after settle.
        waitFor("the empty view", () -> whole.findViewById(R.id.mEmptyLayout).getVisibility() == View.VISIBLE);
        settle();
        assertEquals(0, ((RecyclerView) whole.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        ViewPager vip = open(home.findViewById(R.id.hyzq)).findViewById(R.id.mViewPager);
        // The member zone pager waits for its adapter and three member types before page 0 is
        // read.
        waitFor("member types", () -> vip.getAdapter() != null && vip.getAdapter().getCount() == 3);
        list(page(vip, 0), "member goods", Arrays.asList("实木双人床", "全棉四件套"));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that also tests the root itself. It returns the first match in child
        // order, or null when no view in the tree has the type.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void zonesListAndSortTheirGoods() {
        View home = mallHome();
        Activity special = open(home.findViewById(R.id.tczq));
        View root = special.getWindow().getDecorView();
        // The special-products zone lists the same two goods as the home page's rvTszq section.
        list(root, "特产", Arrays.asList("安吉竹编收纳篮", "高山笋干 500g"));
        // The second goods opens with id "8" as a string extra.
        assertEquals("8", open(row(root.findViewById(R.id.mRecyclerView), 1)).getIntent().getStringExtra("id"));
        Activity life = open(home.findViewById(R.id.shzq));
        View lr = life.getWindow().getDecorView();
        list(lr, "生活", Arrays.asList("哑光仿古瓷砖 60x60", "强化复合木地板", "全棉四件套"));
        settle();
        // On the life zone, llCount toggles: the first click sorts by sales ascending and the
        // second by sales descending.
        life.findViewById(R.id.llCount).performClick();
        list(lr, "by sales, fewest first", Arrays.asList("强化复合木地板", "全棉四件套", "哑光仿古瓷砖 60x60"));
        settle();
        life.findViewById(R.id.llCount).performClick();
        list(lr, "by sales, most first", Arrays.asList("哑光仿古瓷砖 60x60", "全棉四件套", "强化复合木地板"));
        settle();
        // llPrice starts with cheapest first, independent of the earlier sales order.
        life.findViewById(R.id.llPrice).performClick();
        list(lr, "by price, cheapest first", Arrays.asList("哑光仿古瓷砖 60x60", "强化复合木地板", "全棉四件套"));
        Activity points = open(home.findViewById(R.id.jfsc));
        View pr = points.getWindow().getDecorView();
        list(pr, "points goods", Arrays.asList("竹纤维毛巾", "香薰蜡烛", "实木砧板"));
        settle();
        // On the points mall, two price clicks reach the dearest-first order, so the first click
        // gives cheapest first.
        points.findViewById(R.id.llPrice).performClick();
        settle();
        points.findViewById(R.id.llPrice).performClick();
        list(pr, "points goods by price, dearest first", Arrays.asList("实木砧板", "香薰蜡烛", "竹纤维毛巾"));
        // Row 2 of that order, 竹纤维毛巾, opens the points goods detail screen.
        assertTrue(open(row(pr.findViewById(R.id.mRecyclerView), 2)) instanceof ScoreGoodsDetailsAct);
    }

    @Test
    public void seckillSessionsAndGroupBuys() {
        View home = mallHome();
        Activity seckill = open(home.findViewById(R.id.ivMs));
        TabLayout tabs = seckill.findViewById(R.id.mTabLayout);
        ViewPager pager = seckill.findViewById(R.id.viewPager);
        // Waits for the last tab's custom view as well, because the status text is read from each
        // tab's custom view.
        waitFor("the sessions", () -> tabs.getTabCount() == 4 && tabs.getTabAt(3).getCustomView() != null);
        // The pager opens on the session in progress, whose tab reads 进行中.
        int now = pager.getCurrentItem();
        assertEquals("进行中", text(tabs.getTabAt(now).getCustomView(), R.id.tvStatus));
        // Expected goods per session, indexed by tab position: two in the second session, one in
        // each of the others.
        int[] counts = {1, 2, 1, 1};
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            RecyclerView goods = page(pager, i).findViewById(R.id.mRecyclerView);
            int n = counts[i];
            waitFor("session " + i, () -> names(goods).size() == n);
            String state = text(tabs.getTabAt(i).getCustomView(), R.id.tvStatus);
            // In the running session the row button reads 抢购. In any other session it repeats that
            // tab's status text.
            assertEquals(i == now ? "抢购" : state, text(row(goods, 0), R.id.rtQg));
            if (i == now) {
                Activity kill = open(row(goods, 0).findViewById(R.id.rtQg));
                assertTrue(kill instanceof MallSecKillDetailsAct);
                // a seckill goods: 立即秒杀 and its progress, not the cart's buttons
                waitFor("the seckill goods", () -> text(kill.getWindow().getDecorView(), R.id.tvRemainNum).startsWith("剩余"));
                assertEquals("立即秒杀", text(kill.getWindow().getDecorView(), R.id.mTvCommit));
                assertTrue(kill.findViewById(R.id.mTvCommit).isShown() && kill.findViewById(R.id.tvRemainNum).isShown());
                // A seckill detail hides the cart and the normal buy button, so neither may be
                // shown.
                assertFalse(kill.findViewById(R.id.tvCart).isShown() || kill.findViewById(R.id.mTvDown).isShown());
            }
        }
        Activity group = open(home.findViewById(R.id.ivPt));
        View gr = group.getWindow().getDecorView();
        list(gr, "group buys", Arrays.asList("强化复合木地板", "全棉四件套", "高山笋干 500g"));
        RecyclerView groups = gr.findViewById(R.id.mRecyclerView);
        // A group-buy row shows its group size as text, for example 3人成团 for the first row.
        assertEquals("3人成团", text(row(groups, 0), R.id.mTvNum));
        // The group buy's rtQg button opens the goods with id "5", not the row as a whole.
        assertEquals("5", open(row(groups, 1).findViewById(R.id.rtQg)).getIntent().getStringExtra("id"));
        // The seckill zone screen has the seckill sessions on page 0 and the group buys on page 1.
        ViewPager zones = open(home.findViewById(R.id.mszq)).findViewById(R.id.mViewPager);
        TabLayout inner = page(zones, 0).findViewById(R.id.mTabLayout);
        waitFor("the seckill zone's sessions", () -> inner.getTabCount() == 4);
        zones.setCurrentItem(1);
        list(page(zones, 1), "the group zone", Arrays.asList("强化复合木地板", "全棉四件套", "高山笋干 500g"));
    }

    @Test
    public void shopHomeSortsFollowsSearchesAndShowsInfo() {
        Activity search = open(mallHome().findViewById(R.id.rtSearch));
        ((EditText) search.findViewById(R.id.mEdtSearch)).setText("竹");
        ViewPager result = open(search.findViewById(R.id.mTvCancel)).findViewById(R.id.mViewPager);
        result.setCurrentItem(1);
        RecyclerView shops = page(result, 1).findViewById(R.id.mRecyclerView);
        waitFor("the shop", () -> names(shops).equals(Arrays.asList("山野特产铺")));
        View strip = row(shops, 0).findViewById(R.id.recyclerView);
        // The shop row embeds a horizontal goods strip; a height of 0 would mean it was laid out
        // empty.
        assertTrue("the shop's goods", strip.isShown() && strip.getHeight() > 0);
        Activity shop = open(row(shops, 0).findViewById(R.id.rtJoin));
        assertTrue(shop instanceof ShoppingHomeAct);
        // Fan count and positive rate are joined into one line, 好评率97% 粉丝数58.
        waitFor("the shop's details", () -> text(shop.getWindow().getDecorView(), R.id.tvScore).equals("好评率97% 粉丝数58"));
        assertEquals("+关注", text(shop.getWindow().getDecorView(), R.id.rtFocus));
        ViewPager pager = shop.findViewById(R.id.viewPager);
        String a = "安吉竹编收纳篮", b = "高山笋干 500g";
        // The three shop pages sort the same two goods: pages 0 and 2 put a first, and page 1
        // reverses them.
        List<List<String>> sorts = Arrays.asList(Arrays.asList(a, b), Arrays.asList(b, a), Arrays.asList(a, b));
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            list(page(pager, i), "sort " + i, sorts.get(i));
        }
        shop.findViewById(R.id.rtFocus).performClick();
        waitFor("the follow", () -> text(shop.getWindow().getDecorView(), R.id.rtFocus).equals("取消关注"));
        View again = open(row(shops, 0).findViewById(R.id.rtJoin)).getWindow().getDecorView();
        // Opening the shop again from the search row must show the fan count raised by one, 58 to
        // 59, and the follow state kept.
        waitFor("the new fan count", () -> text(again, R.id.tvScore).equals("好评率97% 粉丝数59") && text(again, R.id.rtFocus).equals("取消关注"));
        Activity find = open(shop.findViewById(R.id.rtSearch));
        EditText word = find.findViewById(R.id.mEdtSearch);
        word.setText("笋");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The shop's own search returns only that shop's goods that match 笋.
        list(find.getWindow().getDecorView(), "the shop's 笋 goods", Arrays.asList(b));
        View info = open(shop.findViewById(R.id.llStore)).getWindow().getDecorView();
        assertEquals("山野特产铺", text(info, R.id.tvTitle));
        // The address is province, city and county joined with hyphens.
        assertEquals("浙江省-湖州市-安吉县", text(info, R.id.tvAddress));
        assertEquals("0571-80000004", text(info, R.id.tvPhone));
    }
}
