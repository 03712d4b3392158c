// Stand-in for the ZEGO Express live video SDK (im.zego.zegoexpress), written from the app's calls:
// no video and no network. Engines of one process that log in to the same room ID meet on a
// static in-process bus: room users and streams, chat (barrage) messages and custom commands reach
// the other engines' event handlers, on the main thread as the real SDK delivers them. It talks to
// the shop server stand-in (stubserver.ShopServer) in the same process as the live cloud does to the
// backend: it kicks users out when the server asks, and reports the end of an anchor's stream.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;

import stubserver.ShopServer;

public final class ZegoExpressEngine {
    /** Error code of a message sent to a room this engine is not in. */
    private static final int NOT_IN_ROOM = 1;
    private static final Map<String, List<ZegoExpressEngine>> ROOMS = new HashMap<>();
    private static final List<ZegoExpressEngine> ENGINES = new ArrayList<>();
    /**
     * The real SDK has one engine per process; here each screen has its own, and getEngine and
     * destroyEngine act on the one last created, logged out or running a callback.
     */
    private static ZegoExpressEngine sCurrent;
    private static int sMessageId;

    private IZegoEventHandler handler;
    private String roomID;
    private ZegoUser user;
    private boolean userNotify;
    private String streamID;

    static {
        // The kicked user's engine hears KICK_OUT and leaves the room, on the main thread.
        ShopServer.kick = (roomID, userID) -> new Handler(Looper.getMainLooper()).post(() -> {
            for (ZegoExpressEngine e : new ArrayList<>(ROOMS.getOrDefault(roomID, Collections.emptyList()))) {
                if (e.user.userID.equals(userID)) {
                    e.event(h -> h.onRoomStateChanged(roomID, ZegoRoomStateChangedReason.KICK_OUT, 0, new JSONObject()));
                    e.logoutRoom(roomID);
                }
            }
        });
    }

    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        sCurrent = new ZegoExpressEngine();
        sCurrent.handler = handler;
        ENGINES.add(sCurrent);
        return sCurrent;
    }

    public static ZegoExpressEngine getEngine() {
        return sCurrent;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine engine = sCurrent;
        if (engine != null) {
            engine.logoutRoom(engine.roomID);
            ENGINES.remove(engine);
            sCurrent = ENGINES.isEmpty() ? null : ENGINES.get(ENGINES.size() - 1);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onDestroyCompletion);
        }
    }

    public void setEventHandler(IZegoEventHandler handler) {
        this.handler = handler;
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        logoutRoom(this.roomID);
        this.roomID = roomID;
        this.user = user;
        userNotify = config != null && config.isUserStatusNotify;
        ArrayList<ZegoUser> users = new ArrayList<>();
        ArrayList<ZegoStream> streams = new ArrayList<>();
        for (ZegoExpressEngine other : others()) {
            users.add(other.user);
            if (other.streamID != null) {
                streams.add(new ZegoStream(other.user, other.streamID));
            }
            if (other.userNotify) {
                other.event(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, list(user)));
            }
        }
        ROOMS.computeIfAbsent(roomID, k -> new ArrayList<>()).add(this);
        call(() -> {
            if (callback != null) {
                callback.onRoomLoginResult(0, new JSONObject());
            }
        });
        event(h -> h.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, new JSONObject()));
        if (userNotify && !users.isEmpty()) {
            event(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, users));
        }
        if (!streams.isEmpty()) {
            event(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.ADD, streams, new JSONObject()));
        }
    }

    /**
     * Leaving also ends this engine's stream, which the others and the shop server hear of.
     */
    public void logoutRoom(String roomID) {
        sCurrent = this;
        if (this.roomID == null || !this.roomID.equals(roomID)) {
            return;
        }
        ZegoUser me = user;
        ArrayList<ZegoStream> streams = list(new ZegoStream(user, streamID));
        for (ZegoExpressEngine other : others()) {
            if (streamID != null) {
                other.event(h -> h.onRoomStreamUpdate(roomID, ZegoUpdateType.DELETE, streams, new JSONObject()));
            }
            if (other.userNotify) {
                other.event(h -> h.onRoomUserUpdate(roomID, ZegoUpdateType.DELETE, list(me)));
            }
        }
        ROOMS.get(roomID).remove(this);
        if (streamID != null) {
            ShopServer.streamClosed(roomID);
        }
        this.roomID = null;
        streamID = null;
    }

    public void startPreview(ZegoCanvas canvas) {
    }

    public void startPublishingStream(String streamID) {
        this.streamID = streamID;
        event(h -> h.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject()));
        String room = roomID;
        ArrayList<ZegoStream> streams = list(new ZegoStream(user, streamID));
        for (ZegoExpressEngine other : others()) {
            other.event(h -> h.onRoomStreamUpdate(room, ZegoUpdateType.ADD, streams, new JSONObject()));
        }
    }

    /**
     * Plays when another engine in the room publishes that stream, else stays requesting.
     */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        ZegoPlayerState state = ZegoPlayerState.PLAY_REQUESTING;
        for (ZegoExpressEngine other : others()) {
            if (streamID != null && streamID.equals(other.streamID)) {
                state = ZegoPlayerState.PLAYING;
            }
        }
        ZegoPlayerState s = state;
        event(h -> h.onPlayerStateUpdate(streamID, s, 0, new JSONObject()));
    }

    public void stopPlayingStream(String streamID) {
    }

    public void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback callback) {
        boolean inRoom = roomID != null && roomID.equals(this.roomID);
        String messageID = String.valueOf(++sMessageId);
        for (ZegoExpressEngine other : inRoom ? others() : Collections.<ZegoExpressEngine>emptyList()) {
            ZegoBarrageMessageInfo info = new ZegoBarrageMessageInfo();
            info.fromUser = user;
            info.message = message;
            other.event(h -> h.onIMRecvBarrageMessage(roomID, list(info)));
        }
        call(() -> {
            if (callback != null) {
                callback.onIMSendBarrageMessageResult(inRoom ? 0 : NOT_IN_ROOM, messageID);
            }
        });
    }

    /**
     * Goes to the users in toUserList, or to everyone else in the room when it is null or empty.
     */
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList,
                                  IZegoIMSendCustomCommandCallback callback) {
        boolean inRoom = roomID != null && roomID.equals(this.roomID);
        ZegoUser me = user;
        for (ZegoExpressEngine other : inRoom ? others() : Collections.<ZegoExpressEngine>emptyList()) {
            boolean addressed = toUserList == null || toUserList.isEmpty();
            for (ZegoUser u : addressed ? Collections.<ZegoUser>emptyList() : toUserList) {
                addressed |= u.userID.equals(other.user.userID);
            }
            if (addressed) {
                other.event(h -> h.onIMRecvCustomCommand(roomID, me, command));
            }
        }
        call(() -> {
            if (callback != null) {
                callback.onIMSendCustomCommandResult(inRoom ? 0 : NOT_IN_ROOM);
            }
        });
    }

    public void useFrontCamera(boolean enable) {
    }

    public void startEffectsEnv() {
    }

    public void enableEffectsBeauty(boolean enable) {
    }

    /** The other engines in this engine's room. */
    private List<ZegoExpressEngine> others() {
        List<ZegoExpressEngine> list = new ArrayList<>(ROOMS.getOrDefault(roomID, Collections.emptyList()));
        list.remove(this);
        return list;
    }

    /** Runs r later on the main thread as the current engine, unless this engine is destroyed by then. */
    private void call(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ENGINES.contains(this)) {
                sCurrent = this;
                r.run();
            }
        });
    }

    private void event(Consumer<IZegoEventHandler> e) {
        call(() -> {
            if (handler != null) {
                e.accept(handler);
            }
        });
    }

    private static <T> ArrayList<T> list(T item) {
        ArrayList<T> list = new ArrayList<>();
        list.add(item);
        return list;
    }
}
