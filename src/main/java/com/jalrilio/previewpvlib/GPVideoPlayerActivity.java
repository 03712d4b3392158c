/*
 * Plays a single video whose URL arrives as the launching intent's "url" extra, which the static
 * startActivity helper sets. onCreate configures the CustomVideoView and starts playback, and
 * completion of the video finishes the activity. Landscape switches the view to full screen and
 * portrait restores normal size.
 */
package com.jalrilio.previewpvlib;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.belrovio.StringUtil;
import com.jalrilio.previewpvlib.video.CustomVideoView;

/**
 * 视频播放
 */
public class GPVideoPlayerActivity extends FragmentActivity {

    /**
     * Empty default makes resumeFromBackground do nothing until onCreate stores the intent's URL.
     */
    String videoUrl = "";

    CustomVideoView mVideoView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpvideoplayer);
        mVideoView = findViewById(R.id.mVideoView);
        setVideoListener();

        mVideoView.setCanMoveSeek(true);
        mVideoView.setScale(true);
        mVideoView.setMatchScreenHeight();
        videoUrl = getIntent().getStringExtra("url");
        mVideoView.start(videoUrl);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏：全屏播放
            mVideoView.setFullScreen();
        } else {
            //竖屏：恢复普通尺寸
            dealPortraitScreen();
        }
    }

    private void setVideoListener() {
        // Finishing on completion closes the player as soon as the video ends.
        mVideoView.setVideoCompleteListener(this::finish);
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
        // onResume does not restart playback; only resumeFromBackground resumes it.
        mVideoView.pause();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public static void startActivity(Context context, String videoUrl) {
        Intent intent = new Intent(context, GPVideoPlayerActivity.class);
        intent.putExtra("url", videoUrl);
        context.startActivity(intent);
    }

    private void dealPortraitScreen() {
        mVideoView.setNormalScreen();
    }

    @Override
    public void onBackPressed() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, Back first forces portrait and shrinks the view; a second press then
            // finishes.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            dealPortraitScreen();
        } else {
            finish();
        }
    }

    public void resumeFromBackground() {
        // Skips resuming when no URL was received, so the view is never resumed without a source.
        if (StringUtil.isNotEmpty(videoUrl)) {
            mVideoView.resumeFromBackGround();
        }
    }
}
