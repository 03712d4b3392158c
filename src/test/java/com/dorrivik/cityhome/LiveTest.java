/*
 * Exercises the live rooms reached from MainAct's live tab: the room list, opening a room as the
 * merchant anchor, broadcasting with chat, mute, kick and goods, and watching as a viewer. Screens
 * are built and started for real through ActivityController and kept in opened, while each other
 * room participant is a ZegoExpressEngine logged in through phone(), whose teardown is queued in
 * hangUps; closeAll tears both down after each test. Some room state is changed by calling the
 * server service directly, as another phone's app would, and the test then waits for the screen to
 * react.
 */
package com.dorrivik.cityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.cityhome.module.home.MainAct;
import com.dorrivik.cityhome.module.live.ui.LiveAct;
import com.dorrivik.cityhome.module.live.ui.LiveEndAct;
import com.dorrivik.cityhome.module.live.ui.LiveHomeFg;
import com.dorrivik.cityhome.module.live.ui.LiveOpenAct;
import com.dorrivik.cityhome.module.live.ui.LookLiveAct;
import com.dorrivik.cityhome.module.mall.ui.MallSecKillDetailsAct;
import com.dorrivik.cityhome.network.BaseModel;
import com.dorrivik.cityhome.network.ServiceClient;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Live rooms from MainAct's live tab. The other side of a room (a viewer or the anchor on
 * another phone) is a second engine of the live-engine stand-in.
 */
public class LiveTest extends AppTest {
    /**
     * Controllers of started screens, newest first, so closeAll destroys later screens before the
     * ones that opened them; MainAct is appended at the end and closes last.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Logout and engine teardown for each phone(), run after every screen has been closed.
     */
    private final List<Runnable> hangUps = new ArrayList<>();

    /** Screens and engines leave their rooms and the bus, as when the app closes them. */
    @After
    public void closeAll() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        for (Runnable r : hangUps) r.run();
    }

    /** The activity the app started last, started for real and closed after the test. */
    private Activity open() throws Exception {
        // Takes, and consumes, the app's most recent start request; it fails with a
        // NullPointerException if nothing was started.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() creates, starts and resumes the screen with the app's own intent, so extras such
        // as shopId and anchorId reach it.
        ActivityController<?> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, c);
        return (Activity) c.get();
    }

    /** MainAct's live tab once the room list has loaded. */
    private View liveTab() {
        loggedIn();
        ActivityController<MainAct> main = Robolectric.buildActivity(MainAct.class).setup();
        opened.add(main);
        ((TabLayout) main.get().findViewById(R.id.mTabLayout)).getTabAt(1).select();
        // Only a resumed LiveHomeFg counts, so the view read next belongs to a fragment that has
        // finished starting.
        waitFor("the live tab", () -> liveFg(main.get()) != null);
        View tab = liveFg(main.get()).requireView();
        // The room list must hold two rooms before any row is read.
        waitFor("the room list", () -> list(tab, R.id.mRecyclerView).getData().size() == 2);
        return tab;
    }

    private Fragment liveFg(MainAct main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveHomeFg && f.isResumed()) return f;
        }
        return null;
    }

    private BaseQuickAdapter<?, ?> list(View root, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /** The view of that id in the row at position (the row itself for 0), after a layout pass. */
    private View row(View root, int list, int position, int id) {
        View item = row((RecyclerView) root.findViewById(list), position);
        // Passing 0 as id returns the row view itself, for clicks on the whole row.
        return id == 0 ? item : item.findViewById(id);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the button and returns the bottom sheet it brings up. */
    private View sheet(View button) {
        Dialog before = ShadowDialog.getLatestDialog();
        button.performClick();
        // The dialog must be new and already showing, so a sheet from an earlier click is not
        // returned again.
        waitFor("a sheet", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Another phone in the room, recording the chat and commands it hears. */
    private ZegoExpressEngine phone(String roomId, String uid, List<String> heard) {
        ZegoExpressEngine engine = ZegoExpressEngine.createEngine(new ZegoEngineProfile(), new IZegoEventHandler() {
            @Override
            public void onIMRecvBarrageMessage(String roomID, ArrayList<ZegoBarrageMessageInfo> messageList) {
                // Only the first message of each delivered batch is recorded.
                heard.add(messageList.get(0).message);
            }

            @Override
            public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
                // Commands are recorded as raw JSON text, so tests match on that text.
                heard.add(command);
            }
        });
        ZegoRoomConfig config = new ZegoRoomConfig();
        // isUserStatusNotify has the engine report this user's joins and leaves to the others in
        // the room.
        config.isUserStatusNotify = true;
        engine.loginRoom(roomId, new ZegoUser(uid, "用户" + uid), config, null);
        // The hang-up is queued instead of run here, so the phone stays in the room until the test
        // ends.
        hangUps.add(() -> {
            engine.logoutRoom(roomId);
            ZegoExpressEngine.destroyEngine(null);
        });
        return engine;
    }

    @Test
    public void roomListAndOpenForMerchant() throws Exception {
        View tab = liveTab();
        View first = row(tab, R.id.mRecyclerView, 0, 0);
        assertEquals("瓷砖铺贴现场讲解", text(first, R.id.tvTag));
        assertEquals("青石建材", text(first, R.id.tvStore));
        assertEquals("1", text(first, R.id.tvNum));
        // The merchant button's label arrives with a later reply, so it is waited on before
        // clicking.
        waitFor("开直播", () -> text(tab, R.id.tv_right).equals("开直播"));
        tab.findViewById(R.id.tv_right).performClick();
        Activity open = open();
        assertTrue(open instanceof LiveOpenAct);
        // The shop id travels to LiveOpenAct as an intent extra.
        assertEquals("1", open.getIntent().getStringExtra("shopId"));
    }

    /**
     * From "开直播": a title and the agreement; submitting without a cover only asks for one; the
     * cover picked (from the picker's result) is uploaded, and "开始直播" opens LiveAct.
     */
    private LiveAct openRoom(View tab) throws Exception {
        waitFor("开直播", () -> text(tab, R.id.tv_right).equals("开直播"));
        tab.findViewById(R.id.tv_right).performClick();
        LiveOpenAct open = (LiveOpenAct) open();
        // The permissions are granted before the cover tap, which then starts the picker activity
        // checked below.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        View submit = open.findViewById(R.id.mTvSubmit);
        ((TextView) open.findViewById(R.id.etTitle)).setText(" 新品沙发 ");
        // The counter shows 4 for the six-character input with its two spaces, so it counts the
        // trimmed title against the limit of 20.
        assertEquals("4/20", text(open.getWindow().getDecorView(), R.id.tvCount));
        open.findViewById(R.id.cbAgree).performClick();
        // Title and agreement alone leave submit disabled; performClick still runs its listener,
        // which asks for a cover and starts nothing.
        assertTrue(!submit.isEnabled());
        submit.performClick();
        assertEquals("请先上传封面图", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());

        allowPickerTap();
        open.findViewById(R.id.ivSplash).performClick();
        assertTrue(shadowOf(app()).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture"));
        File cover = File.createTempFile("cover", ".png");
        Files.write(cover.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(cover.getPath());
        // The picker's result listener is called directly with one LocalMedia whose compress path
        // is a small temp file, which the screen then uploads.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        // Submit becomes enabled only after the cover upload reply.
        waitFor("the cover upload", submit::isEnabled);
        submit.performClick();
        // LiveOpenAct finishes once the room is created and has started LiveAct, which open() then
        // builds.
        waitFor("the room", open::isFinishing);
        return (LiveAct) open();
    }

    @Test
    public void openRoomWithCoverTitleAgreement() throws Exception {
        LiveAct live = openRoom(liveTab());
        // The room is opened with anchorId 1; tvName fills from the room info reply, and the toast
        // reports that publishing started.
        assertEquals("1", live.getIntent().getStringExtra("anchorId"));
        waitFor("the room info", () -> text(live.getWindow().getDecorView(), R.id.tvName).equals("城市之家家居馆"));
        assertEquals("推流已经成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anchorWithoutCameraLeaves() {
        loggedIn();
        Intent intent = new Intent(app(), LiveAct.class).putExtra("anchorId", "1").putExtra("roomId", "1");
        // No camera permission is granted here; the test passes when LiveAct goes from create to
        // destroy without throwing.
        Robolectric.buildActivity(LiveAct.class, intent).setup().pause().stop().destroy();
    }

    /** How many goods commands (type "1") for the sofa were heard. */
    private long sofa(List<String> heard) {
        // Matching is on raw JSON text, so a goods command must carry "type":"1" in exactly that
        // form.
        return heard.stream().filter(c -> c.contains("\"type\":\"1\"") && c.contains("北欧布艺三人沙发")).count();
    }

    @Test
    public void broadcast() throws Exception {
        View tab = liveTab();
        LiveAct live = openRoom(tab);
        View screen = live.getWindow().getDecorView();
        // The room id comes from LiveAct's intent, so the phones join the room the anchor created.
        String roomId = live.getIntent().getStringExtra("roomId");
        waitFor("the room info", () -> text(screen, R.id.tvName).equals("城市之家家居馆"));
        settle(); // the anchor info sets the name too, and a viewer counted before the room info is lost
        List<String> heard = new ArrayList<>();
        phone(roomId, "10002", heard);
        // The first phone joining raises the screen's viewer count to 1.
        waitFor("the viewer", () -> text(screen, R.id.tvLiveCount).equals("1"));
        List<String> other = new ArrayList<>();
        phone(roomId, "10003", other);
        ((TextView) live.findViewById(R.id.etContent)).setText("欢迎");
        live.findViewById(R.id.tvSend).performClick();
        waitFor("the chat", () -> heard.contains("欢迎"));
        // The anchor's own message is listed on its screen as the single chat entry.
        assertEquals(1, list(screen, R.id.recyclerView).getData().size());

        View members = sheet(live.findViewById(R.id.tvLiveCount));
        assertEquals("在线观众(1)", text(members, R.id.tvRoomUserCount));
        shown(row(members, R.id.recyclerView, 0, R.id.rtBanned)).performClick();
        // The mute command reaches only the muted viewer; the other phone never receives it.
        waitFor("the mute", () -> heard.contains("{\"type\":\"3\"}"));
        assertTrue(!other.contains("{\"type\":\"3\"}"));
        View again = sheet(live.findViewById(R.id.tvLiveCount));
        // Reopening the sheet shows the same viewer's button switched to its unmute label.
        assertEquals("解除禁言", text(row(again, R.id.recyclerView, 0, 0), R.id.rtBanned));
        shown(row(again, R.id.recyclerView, 0, R.id.rtOut)).performClick();
        waitFor("the kick", () -> text(screen, R.id.tvLiveCount).equals("0"));

        View bag = sheet(live.findViewById(R.id.ivCar));
        // The room starts with no goods; rtAddGoods opens the shop's goods screen.
        assertEquals(0, list(bag, R.id.recyclerView).getData().size());
        bag.findViewById(R.id.rtAddGoods).performClick();
        View up = open().getWindow().getDecorView();
        waitFor("the shop's goods", () -> list(up, R.id.mRecyclerView).getData().size() == 2);
        row(up, R.id.mRecyclerView, 0, R.id.rtUp).performClick();
        // Putting row 0 up needs a confirm in the popup, after which the goods command is
        // broadcast to the room.
        shown(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tvConfirm)).performClick();
        waitFor("the goods sent", () -> sofa(other) == 1);
        assertEquals(0, sofa(heard)); // the kicked viewer has left the room
        View bag2 = sheet(live.findViewById(R.id.ivCar));
        waitFor("the room's goods", () -> list(bag2, R.id.recyclerView).getData().size() == 1);
        row(bag2, R.id.recyclerView, 0, R.id.rtExplain).performClick();
        // Explaining resends the same goods command, so the remaining viewer has now heard it
        // twice.
        waitFor("the goods explained", () -> sofa(other) == 2);
        View bag3 = sheet(live.findViewById(R.id.ivCar));
        row(bag3, R.id.recyclerView, 0, R.id.rtDown).performClick();
        shown(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm)).performClick();
        // Taking the goods down needs another confirm and empties the room's bag.
        waitFor("the goods removed", () -> list(bag3, R.id.recyclerView).getData().isEmpty());

        live.findViewById(R.id.ivCloseBottom).performClick();
        // The close popup is recognised by its tvTime view, which tells it apart from the earlier
        // confirm popups.
        waitFor("the close pop", () -> shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tvTime) != null);
        shown(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tvConfirm)).performClick();
        Activity end = open();
        assertTrue(end instanceof LiveEndAct);
        assertEquals("城市之家家居馆", text(end.getWindow().getDecorView(), R.id.tvStore));
        // The anchor's end screen shows mTvSubmit, unlike the viewer's end screen in watch.
        assertEquals(View.VISIBLE, end.findViewById(R.id.mTvSubmit).getVisibility());
        end.findViewById(R.id.mRtHome).performClick();
        settle();
        // Back on the live tab, the room list still holds its two rooms.
        assertEquals(2, list(tab, R.id.mRecyclerView).getData().size());
    }

    @Test
    public void watch() throws Exception {
        List<String> heard = new ArrayList<>();
        // The anchor is a phone logged into room 1 and publishing stream 1 before the viewer
        // screen opens.
        ZegoExpressEngine anchor = phone("1", "10004", heard);
        anchor.startPublishingStream("1");
        View tab = liveTab();
        row(tab, R.id.mRecyclerView, 0, 0).performClick();
        LookLiveAct look = (LookLiveAct) open();
        View screen = look.getWindow().getDecorView();
        // tvCount starts with the follower-count label once the anchor info reply is in.
        waitFor("the anchor", () -> text(screen, R.id.tvCount).startsWith("粉丝数"));
        settle();
        assertEquals("青石建材", text(screen, R.id.tvName));
        // rtFocus visible means the viewer does not follow this anchor yet.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rtFocus).getVisibility());

        ((TextView) look.findViewById(R.id.etContent)).setText("  ");
        look.findViewById(R.id.tvSend).performClick();
        // A blank message is refused on the device with a toast and never reaches the anchor, as
        // the final assertion confirms.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) look.findViewById(R.id.etContent)).setText("有优惠吗");
        look.findViewById(R.id.tvSend).performClick();
        waitFor("the chat", () -> heard.contains("有优惠吗"));
        anchor.sendBarrageMessage("1", "有的", null);
        // The chat list must reach 3 entries once the anchor's reply arrives.
        waitFor("the reply", () -> list(screen, R.id.recyclerView).getData().size() == 3);

        look.findViewById(R.id.rtFocus).performClick();
        // After the follow reply, rtUnFocus becomes visible.
        waitFor("the unfollow", () -> screen.findViewById(R.id.rtUnFocus).getVisibility() == View.VISIBLE);

        assertEquals("在线观众(1)", text(sheet(look.findViewById(R.id.tvLiveCount)), R.id.tvRoomUserCount));
        Map<String, Object> join = new HashMap<>();
        join.put("roomId", "1");
        join.put("uids", "10001");
        join.put("type", "1");
        // User 10001 is added to the room on the server, as another app would; the member sheet
        // reopened below shows two, so it reloads the member list each time it opens.
        ServiceClient.Companion.getService().saveRoomMember(BaseModel.Companion.generalRequestBody(join)).execute();
        assertEquals("在线观众(2)", text(sheet(look.findViewById(R.id.tvLiveCount)), R.id.tvRoomUserCount));
        View bag = sheet(look.findViewById(R.id.ivCar));
        waitFor("the goods", () -> list(bag, R.id.recyclerView).getData().size() == 2);
        // As a viewer there is no add-goods button in the bag.
        assertEquals(View.GONE, bag.findViewById(R.id.rtAddGoods).getVisibility());
        row(bag, R.id.recyclerView, 0, R.id.rtSee).performClick();
        // rtSee on row 0 starts the goods detail with id 3.
        assertEquals("3", shadowOf(app()).getNextStartedActivity().getStringExtra("id"));

        anchor.sendCustomCommand("1", "{\"goodsId\":\"4\",\"name\":\"强化复合木地板\",\"price\":\"89.00\",\"type\":\"1\"}", null, null);
        // Checked straight after sending: the card is not shown yet because the command arrives
        // asynchronously.
        assertEquals(View.GONE, screen.findViewById(R.id.rlGoods).getVisibility());
        waitFor("the goods card", () -> screen.findViewById(R.id.rlGoods).getVisibility() == View.VISIBLE);
        assertEquals("强化复合木地板", text(screen, R.id.tvGoods));
        look.findViewById(R.id.rlGoods).performClick();
        Intent details = shadowOf(app()).getNextStartedActivity();
        assertEquals(MallSecKillDetailsAct.class.getName(), details.getComponent().getClassName());
        // Tapping the card opens the detail for the goodsId 4 carried in the command's JSON.
        assertEquals("4", details.getStringExtra("id"));

        Map<String, Object> manage = new HashMap<>(); // as the anchor's LiveAct sends it (10004 owns the shop)
        manage.put("uid", "10004");
        manage.put("roomId", "1");
        manage.put("otherId", "10001");
        manage.put("type", "1");
        // The mute is stored on the server first; the type 3 command then tells the viewer screen,
        // which shows the toast.
        ServiceClient.Companion.getService().bannedRoomUser(BaseModel.Companion.generalRequestBody(manage)).execute();
        anchor.sendCustomCommand("1", "{\"type\":\"3\"}", null, null);
        waitFor("the mute", () -> "您已被主播禁言".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) look.findViewById(R.id.etContent)).setText("在吗");
        look.findViewById(R.id.tvSend).performClick();
        // A muted viewer's send is refused on the device with a toast.
        assertEquals("您已经被禁言", ShadowToast.getTextOfLatestToast());

        ServiceClient.Companion.getService().removeRoomUser(BaseModel.Companion.generalRequestBody(manage)).execute();
        // Removing the user on the server makes LookLiveAct finish itself with the kicked toast.
        waitFor("the kick", look::isFinishing);
        assertEquals("您被踢出直播间", ShadowToast.getTextOfLatestToast());
        row(tab, R.id.mRecyclerView, 0, 0).performClick();
        LookLiveAct back = (LookLiveAct) open();
        waitFor("the anchor", () -> text(back.getWindow().getDecorView(), R.id.tvCount).startsWith("粉丝数"));
        settle();
        ((TextView) back.findViewById(R.id.etContent)).setText("还能说吗");
        back.findViewById(R.id.tvSend).performClick();
        // The mute survives leaving and re-entering, so a fresh LookLiveAct still refuses to send.
        assertEquals("您已经被禁言", ShadowToast.getTextOfLatestToast());

        anchor.logoutRoom("1");
        // Logging the anchor out of the room ends it, and the viewer app starts the end screen.
        waitFor("the room's end", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Activity end = open();
        assertTrue(end instanceof LiveEndAct);
        // On the viewer's end screen mTvSubmit is hidden.
        assertEquals(View.GONE, end.findViewById(R.id.mTvSubmit).getVisibility());
        // Exactly one message reached the anchor: neither the blank one nor the two muted attempts
        // was sent.
        assertEquals(List.of("有优惠吗"), heard);
    }
}
