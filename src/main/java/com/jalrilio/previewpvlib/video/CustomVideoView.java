/*
 * Video player view that puts playback controls over a MyVideoView: play/pause, elapsed and total
 * time, a seek bar, an orientation button, and overlays for replay, drag time, buffering and
 * errors. start(url) loads the video, and onPrepared reads its duration and size, fits it to the
 * box, starts playing and installs buffering handling. While playing, a Timer posts a message
 * every 100 ms to a main-looper handler that copies the current position to the seek bar; pause
 * paths cancel it and play paths restart it through doTimer. Optional flags can block seeking past
 * a maximum position or allow horizontal drag seeking on the video surface.
 */
package com.jalrilio.previewpvlib.video;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belrovio.AnimationUtils;
import com.belrovio.DensityUtil;
import com.belrovio.ToastUtils;
import com.jalrilio.previewpvlib.R;
import com.qmuiteam.qmui.util.QMUIColorHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The view registers itself as the listener for the seek bar, animators, touch and the media
 * player, so each callback below shares the state fields of this class.
 */
public class CustomVideoView extends FrameLayout implements SeekBar.OnSeekBarChangeListener, Animator.AnimatorListener, View.OnTouchListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    /**
     * Message code sent by the timer task and handled by MyHandler.
     */
    private static final int UPDATE_SEEK_PROGRESS = 100;

    private FrameLayout mRootLayout;//整体布局
    private FrameLayout mControlLayout;//控制按钮和更新时间布局
    private MyVideoView mVideoView;//视频播放器
    private MyHandler mHandler;//视频进度条更新

    private FrameLayout mBottomLayout;//底部控制布局
    private ImageView mControlPlayView;//底部按钮
    private TextView mCurrentTimeView;//当前时间
    private SeekBar mSeekBar;//进度条
    private TextView mTotalTimeView;//总时间
    private ImageView mScaleView;//缩放控制

    private TextView mReplayView;//重新播放按钮
    private TextView mDragTimeView;//拖拽的时间
    private ProgressBar mProgressBar;//缓冲圆圈
    private TextView mNetStateView;//网速状态
    private TextView mErrorVideoView;//视频播放出错

    private OnVideoClickListener mVideoClickListener;
    private OnVideoCompleteListener mVideoCompleteListener;
    private OnVideoPlayStartListener mVideoPlayStartListener;
    private OnVideoRePlayListener mVideoRePlayListener;

    private Context mContext;
    private Timer mTimer;

    private int mDuration;//视频总时间 毫秒为单位
    /**
     * -1 means no screen drag is pending; ACTION_UP seeks only when this holds a real position.
     */
    private int mTouchPosition = -1;//触摸滑动的时间位置
    private int mDefaultHeight;//普通状态下的高度

    private boolean isShowBottom = true;//是否显示底部布局
    private boolean isAnimation = false;//是否是动画状态中
    private boolean isCanMoveSeek = true;//是否可以拖动进度条看视频
    private boolean isCanMoveScreen = false;//是否可以拖动屏幕改变位置
    private boolean isComplete = false;//是否播放完成

    /**
     * Farthest position in ms the user may seek to while isCanMoveSeek is false;
     * onStopTrackingTouch raises it to mCurrentProgress, and setMaxProgress can preset it.
     */
    private int mMaxProgress = 0;//最远播放位置
    /**
     * Updated by the handler on each tick while playing; if it is nonzero when startPlay runs,
     * playback seeks there, so setCurrentProgress before preparing resumes from that point.
     */
    private int mCurrentProgress = 0;//当前播放位置
    /**
     * Video pixel size and screen size are captured in onPrepared and stay 0 until then; both
     * resize methods read them.
     */
    int vWidth = 0;
    int vHeight = 0;
    int sWidth = 0;
    int sHeight = 0;

    public CustomVideoView(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views are looked up only here, so every other method relies on the view having
        // been inflated from a layout.
        initView();
        initListener();
    }

    private void initView() {
        // Normal-mode height: 235 dp converted to pixels, used as the container height and as the
        // height bound when fitting the video in portrait.
        mDefaultHeight = DensityUtil.dip2px(mContext, 235);
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_video_view_layout, null);
        mRootLayout = view.findViewById(R.id.mRootLayout);
        mControlLayout = view.findViewById(R.id.mControlLayout);
        mVideoView = view.findViewById(R.id.mVideoView);
        mBottomLayout = view.findViewById(R.id.mBottomLayout);
        mControlPlayView = view.findViewById(R.id.mControlPlayView);
        mCurrentTimeView = view.findViewById(R.id.mCurrentTimeView);
        mSeekBar = view.findViewById(R.id.mSeekBar);
        mTotalTimeView = view.findViewById(R.id.mTotalTimeView);
        mScaleView = view.findViewById(R.id.mScaleView);
        mReplayView = view.findViewById(R.id.mReplayView);
        mDragTimeView = view.findViewById(R.id.mDragTimeView);
        mProgressBar = view.findViewById(R.id.mProgressBar);
        mNetStateView = view.findViewById(R.id.mNetStateView);
        mErrorVideoView = view.findViewById(R.id.mErrorVideoView);

        addView(view);
        // Play button and seek bar stay disabled until startPlay enables them after the video is
        // prepared.
        mSeekBar.setEnabled(false);
        mControlPlayView.setEnabled(false);
        // Bound to the main looper because the Timer runs on its own thread, and the seek bar must
        // be updated on the UI thread.
        mHandler = new MyHandler(Looper.getMainLooper());
    }

    private void initListener() {
        mControlPlayView.setOnClickListener(view -> changePlayState());
        mSeekBar.setOnSeekBarChangeListener(this);
        mScaleView.setOnClickListener(view -> changeOrientation());
        mRootLayout.setOnClickListener(view -> showBottomLayout());
        // onTouch returns false in most cases, so the click listener above still toggles the
        // controls; it returns true only for the ACTION_UP that ends a drag while the controls are
        // shown.
        mRootLayout.setOnTouchListener(this);
        mReplayView.setOnClickListener(view -> {
            showReplayBtn(false);
            replay();
        });
        mErrorVideoView.setOnClickListener(view -> resume());
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnCompletionListener(this);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // isComplete makes resumeFromBackGround do nothing and lifts the forward-seek limit in
        // onStopTrackingTouch until replay clears it.
        isComplete = true;
        cancelTimer();
        showReplayBtn(true);
        // If the controls were hidden, fade them back in so the play button is visible next to the
        // replay overlay.
        if (!isShowBottom) {
            showAlphaBottomLayout();
        }
        changeControlBtnRes(R.mipmap.party_video_play);
        if (null != mVideoCompleteListener) {
            mVideoCompleteListener.complete();
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // Returning true marks the error as handled, so VideoView shows no dialog of its own and
        // does not call onCompletion.
        cancelTimer();
        AnimationUtils.toggleAlphaAnim(mErrorVideoView, true);
        AnimationUtils.toggleAlphaAnim(mProgressBar, false);
        return true;
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        // The duration in ms becomes the seek bar maximum, so seek bar progress is the playback
        // position in ms.
        mDuration = mVideoView.getDuration();
        mTotalTimeView.setText(getFormatTime(mDuration));
        mSeekBar.setMax(mDuration);

        //横竖屏分别处理
        vWidth = mediaPlayer.getVideoWidth();
        vHeight = mediaPlayer.getVideoHeight();
        sWidth = DensityUtil.getScreenWidth(mContext);
        sHeight = DensityUtil.getScreenHeight(mContext);
        // Fitting always uses the portrait box here, whatever the current orientation is.
        resizePortraitVideo();//处理竖版视频

        startPlay();//开始播放
        AnimationUtils.toggleAlphaAnim(mProgressBar, false);

        // Buffering start shows the spinner and rate text and calls pause(), which also stops the
        // timer; buffering end hides them and resume() seeks to the seek bar position before
        // playing again.
        mediaPlayer.setOnInfoListener((mediaPlayer1, what, extra) -> {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    AnimationUtils.toggleAlphaAnim(mProgressBar, true);
                    AnimationUtils.toggleAlphaAnim(mNetStateView, true);
                    pause();
                    break;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    AnimationUtils.toggleAlphaAnim(mProgressBar, false);
                    AnimationUtils.toggleAlphaAnim(mNetStateView, false);
                    resume();
                    break;
                case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                    // The extra value of a metadata update is shown directly as the rate text.
                    mNetStateView.setText(extra + "kb/s");
                    break;
            }
            return false;
        });
    }

    /**
     * Fits the video into a screen-width by mDefaultHeight box, keeping its aspect ratio and
     * centering it. If either side is too big, it shrinks by the larger ratio: 1920x1080 in
     * 1080x705 gives scale max(1.778, 1.532) = 1.778, so about 1080x608. Otherwise it grows by the
     * smaller ratio: 640x360 gives min(1.6875, 1.958), also about 1080x608.
     */
    private void resizePortraitVideo() {
        if (vWidth > sWidth || vHeight > mDefaultHeight) {
            //适配宽高比大于容器宽高比
            float scale = Math.max((float)vWidth / (float)sWidth, (float)vHeight / (float)mDefaultHeight);
            int width = (int) Math.ceil(vWidth / scale);
            int height = (int) Math.ceil(vHeight / scale);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER;
            mVideoView.setLayoutParams(params);
        } else if (vWidth != 0 && vHeight != 0) {
            //适配宽高比小于容器宽高比
            float scale = Math.min((float)sWidth / (float)vWidth, (float)mDefaultHeight / (float)vHeight);
            int width = (int) Math.ceil(vWidth * scale);
            int height = (int) Math.ceil(vHeight * scale);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER;
            mVideoView.setLayoutParams(params);
        }
    }

    /**
     * The screen width and height were read in onPrepared, so here they are paired crosswise:
     * screen height bounds the video width, and screen width bounds the video height. Example:
     * screen 1080x2340 and video 1920x1080 give min(1.219, 1.0) = 1, so the video stays 1920x1080.
     * Before onPrepared all values are 0, the condition fails, and nothing changes.
     */
    private void resizeLandVideo() {
        if (sWidth > vWidth || sHeight > vHeight) {
            //横屏视频适配
            float scale = Math.min((float)sHeight / (float)vWidth, (float)sWidth / (float)vHeight);
            int width = (int) Math.ceil(vWidth * scale);
            int height = (int) Math.ceil(vHeight * scale);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.gravity = Gravity.CENTER;
            mVideoView.setLayoutParams(params);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // This runs for handler updates and for user drags, so the elapsed-time label always
        // follows the bar.
        mCurrentTimeView.setText(getFormatTime(i));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The timer is stopped, so updates do not move the bar under the finger; with seeking
        // restricted, no drag time is shown.
        cancelTimer();
        if (!isCanMoveSeek) {
            return;
        }
        showDragTime(true);
        setDragTime(seekBar.getProgress());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The limit is first raised to the current position, so the user can always return to
        // where they were.
        if (mMaxProgress < mCurrentProgress){
            mMaxProgress = mCurrentProgress;
        }

        //是否可以拖动进度条看视频
        if (!isCanMoveSeek && seekBar.getProgress() > mMaxProgress && !isComplete){
            mSeekBar.setProgress(mMaxProgress);
            ToastUtils.showShort("该视频不支持快进观看");
        }

        showDragTime(false);
        // Reads the bar again so that a clamped value is used.
        mVideoView.seekTo(mSeekBar.getProgress());
        changeControlBtnRes(R.mipmap.party_video_pause);
        doTimer();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        isAnimation = false;
        // The visibility flag flips only when a fade ends, and isAnimation blocks new toggles
        // until then; show and hide share this one listener.
        isShowBottom = !isShowBottom;
        mBottomLayout.setEnabled(!isShowBottom);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    //触摸屏幕拖动
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drags start only while playing; the raw X and the current position become the
                // base for the move steps.
                if (!mVideoView.isPlaying()) {
                    return false;
                }
                mTouchLastX = event.getRawX();
                mPosition = mVideoView.getCurrentPosition();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isCanMoveScreen || !mVideoView.isPlaying()) {
                    return false;
                }
                dealActionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                if (mTouchPosition != -1) {
                    showDragTime(false);
                    mVideoView.seekTo(mTouchPosition);
                    mTouchPosition = -1;
                    // Consuming the up event stops the root click from hiding the visible controls
                    // after a drag; when they are hidden, it falls through so the click shows
                    // them.
                    if (isShowBottom) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    /**
     * mTouchLastX is the raw X of the last counted move, and mPosition is the running drag target
     * in ms.
     */
    private float mTouchLastX;
    private int mPosition;

    /**
     * Each move event that shifts more than 1 px steps the target by 1000 ms in that direction,
     * however far the finger moved. Example: starting at 10000 ms, three rightward moves give
     * 13000 ms, clamped to the range 0 to mDuration.
     */
    private void dealActionMove(MotionEvent event) {
        float currentX = event.getRawX();
        float deltaX = currentX - mTouchLastX;
        if (Math.abs(deltaX) > 1) {
            mTouchLastX = currentX;
            if (deltaX > 1) {
                mPosition = mPosition + 5 * 200;
                if (mPosition > mDuration) {
                    mPosition = mDuration;
                }
                mTouchPosition = mPosition;
            } else if (deltaX < -1) {
                mPosition = mPosition - 5 * 200;
                if (mPosition < 0) {
                    mPosition = 0;
                }
                mTouchPosition = mPosition;
            }
            showDragTime(true);
            setDragTime(mTouchPosition);
        }
    }

    //定时更新进度条
    private class MyHandler extends Handler {
        MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_SEEK_PROGRESS) {
                // Ticks that arrive while paused change nothing, so the bar and mCurrentProgress
                // keep the last played position.
                if (mVideoView.isPlaying()) {
                    mCurrentProgress = mVideoView.getCurrentPosition();
                    mSeekBar.setProgress(mCurrentProgress);
                }
            }
        }
    }

    //自定义格式时间
    private String getFormatTime(int time) {
        int s = time / 1000;
        int h = s / 3600;
        int m = (s % 3600) / 60;
        int ss = s % 60;
        if (h <= 0) {
            return String.format("%02d:%02d", m, ss);
        } else {
            return String.format("%02d:%02d:%02d", h, m, ss);
        }
    }

    //显示/隐藏底部控码器
    private void showBottomLayout() {
        // Taps during a fade are ignored; the listener learns the new visibility before the fade
        // starts.
        if (isAnimation) return;

        if (isShowBottom) {
            if (mVideoClickListener != null) {
                mVideoClickListener.onClick(false);
            }
            hideBottomLayout();
        } else {
            if (mVideoClickListener != null) {
                mVideoClickListener.onClick(true);
            }
            showAlphaBottomLayout();
        }
    }

    private void changePlayState() {
        if (mVideoView.isPlaying()) {
            // The timer is not cancelled here, but the handler ignores ticks while the video is
            // not playing.
            mVideoView.pause();
            changeControlBtnRes(R.mipmap.party_video_play);
        } else {
            mVideoView.start();
            changeControlBtnRes(R.mipmap.party_video_pause);
            showReplayBtn(false);
            doTimer();
        }
    }

    /**
     * Casts the context to Activity, so the view must be created with an Activity context. This
     * only requests the new orientation; resizing is done by setFullScreen and setNormalScreen.
     */
    private void changeOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    //开始播放视频
    private void startPlay() {
        mVideoView.start();
        if (mCurrentProgress != 0) {
            mVideoView.seekTo(mCurrentProgress);
        }
        // Controls are enabled only once playback has been prepared.
        mControlPlayView.setEnabled(true);
        mSeekBar.setEnabled(true);
        changeControlBtnRes(R.mipmap.party_video_pause);
        doTimer();

        if (null != mVideoPlayStartListener) {
            mVideoPlayStartListener.start();
        }
    }

    public void setInBackGround() {
        cancelTimer();
        mVideoView.pause();
        changeControlBtnRes(R.mipmap.party_video_play);
    }

    public void resumeFromBackGround() {
        // After completion the replay overlay stays, and playback is not restarted.
        if (isComplete) {
            return;
        }
        doTimer();
        // The seek bar holds the last position the handler recorded, so playback resumes from
        // there.
        mVideoView.seekTo(mSeekBar.getProgress());
        mVideoView.start();
        changeControlBtnRes(R.mipmap.party_video_pause);
    }

    //开启定时器
    private void doTimer() {
        //先停掉已有的定时器，避免重复创建
        cancelTimer();
        mTimer = new Timer();
        // The task runs on the Timer thread with no delay and a 100 ms period, so it only posts
        // messages and does not touch views.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(UPDATE_SEEK_PROGRESS);
            }
        }, 0, 100); //每100毫秒刷新一次进度
    }

    private void cancelTimer() {
        // Repeat calls do nothing once the timer is cleared.
        if (null == mTimer) return;
        mTimer.cancel();
        mTimer.purge();
        mTimer = null;
        // Drops ticks already queued, so the bar does not move after the timer is cancelled.
        mHandler.removeMessages(UPDATE_SEEK_PROGRESS);
    }

    //更换底部控制按钮图标
    private void changeControlBtnRes(int resId) {
        mControlPlayView.setImageResource(resId);
    }

    //显示/隐藏缩放布局
    private void showScreenBtn(boolean isShow) {
        if (isShow) {
            mScaleView.setVisibility(VISIBLE);
        } else {
            mScaleView.setVisibility(INVISIBLE);
        }
    }

    //显示/隐藏重播按钮
    private void showReplayBtn(boolean isShow) {
        AnimationUtils.toggleAlphaAnim(mReplayView, isShow);
        if (isShow) {
            // While replay is offered, the control layer gets a translucent dark background; 0
            // clears it to transparent.
            changeBgColor(QMUIColorHelper.setColorAlpha(Color.parseColor("#343434"), 0.89f));
        } else {
            changeBgColor(0);
        }
    }

    private void changeBgColor(int color) {
        mControlLayout.setBackgroundColor(color);
    }

    //显示/隐藏拖拽的视频时间
    private void showDragTime(boolean isShow) {
        // Drag-time display depends on screen dragging being enabled, even when the call comes
        // from the seek bar.
        if (!isCanMoveScreen) return;
        if (isShow) {
            mDragTimeView.setVisibility(VISIBLE);
        } else {
            mDragTimeView.setVisibility(GONE);
        }
    }

    //拖拽视频的时间
    private void setDragTime(int position) {
        if (!isCanMoveScreen) return;
        mDragTimeView.setText(getFormatTime(position));
    }

    //重新播放
    private void replay() {
        // Clearing isComplete brings back the forward-seek limit and background resume.
        isComplete = false;
        doTimer();
        mSeekBar.setProgress(0);
        mVideoView.seekTo(0);
        mVideoView.start();
        changeControlBtnRes(R.mipmap.party_video_pause);
        if (null != mVideoRePlayListener) {
            mVideoRePlayListener.reStart();
        }
    }

    //////////////////////////////////////////////////外界接口///////////////////////////////////////////////////
    //外界接口
    public void start(String url) {
        // Controls stay disabled until onPrepared runs for this URI.
        mControlPlayView.setEnabled(false);
        mSeekBar.setEnabled(false);
        mVideoView.setVideoURI(Uri.parse(url));
        mVideoView.setOnPreparedListener(this);
    }

    public void pause() {
        mVideoView.pause();
        changeControlBtnRes(R.mipmap.party_video_play);
        cancelTimer();
        // Fades the controls in if they were hidden, so the play button can be reached.
        if (!isShowBottom) {
            showAlphaBottomLayout();
        }
    }

    public void resume() {
        // Seeks to the seek bar position, which reflects the last tick or a user drag.
        mVideoView.seekTo(mSeekBar.getProgress());
        mVideoView.start();
        changeControlBtnRes(R.mipmap.party_video_pause);
        doTimer();
    }

    public void setFullScreen() {
        showScreenBtn(false);
        // Fills the screen height and hides the scale button; the video is fitted with the sizes
        // captured in onPrepared.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(mContext)));
        resizeLandVideo();
    }

    public void setNormalScreen() {
        showScreenBtn(true);
        // Goes back to mDefaultHeight and shows the scale button again.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mDefaultHeight));
        resizePortraitVideo();
    }

    public void showAlphaBottomLayout(){
        // Starts a 300 ms fade; callers check isShowBottom first, because onAnimationEnd flips it
        // unconditionally.
        isAnimation = true;
        PropertyValuesHolder toAlpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mBottomLayout, toAlpha);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        objectAnimator.addListener(this);
    }

    public void hideBottomLayout(){
        isAnimation = true;
        PropertyValuesHolder toAlpha = PropertyValuesHolder.ofFloat("alpha", 1, 0);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mBottomLayout, toAlpha);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        objectAnimator.addListener(this);
    }

    public void setCanMoveSeek(boolean canMoveSeek) {
        // false blocks seek bar drags beyond mMaxProgress until playback completes.
        isCanMoveSeek = canMoveSeek;
    }

    public void setCanMoveScreen(boolean canMoveScreen) {
        isCanMoveScreen = canMoveScreen;
    }

    public void setVideoClickListener(OnVideoClickListener videoClickListener) {
        mVideoClickListener = videoClickListener;
    }

    public void setVideoCompleteListener(OnVideoCompleteListener videoCompleteListener) {
        mVideoCompleteListener = videoCompleteListener;
    }

    public void setVideoPlayStartListener(OnVideoPlayStartListener videoPlayStartListener) {
        mVideoPlayStartListener = videoPlayStartListener;
    }

    public void setVideoRePlayListener(OnVideoRePlayListener videoRePlayListener) {
        mVideoRePlayListener = videoRePlayListener;
    }

    public void setMaxProgress(int maxProgress){
        mMaxProgress = maxProgress;
    }

    public int getCurrentProgress(){
        return mCurrentProgress;
    }

    public void setCurrentProgress(int currentProgress){
        // Read by startPlay when the video is prepared; while playing, the handler overwrites it
        // on each tick.
        mCurrentProgress = currentProgress;
    }

    public void setScale(boolean canScale){
        showScreenBtn(canScale);
    }

    //设置视频始终为全屏幕高度显示
    public void setMatchScreenHeight(){
        // Replaces mDefaultHeight, so later setNormalScreen calls and portrait fitting also use
        // the full screen height.
        mDefaultHeight = DensityUtil.getScreenHeight(mContext);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mDefaultHeight));
        resizePortraitVideo();
    }
}
