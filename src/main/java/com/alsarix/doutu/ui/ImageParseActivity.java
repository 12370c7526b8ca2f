/*
 * Previews the picked pictures as a loop and turns them into a GIF. The copies from
 * BitmapUtils.scaleImageToImage go into framePaths, and until they arrive both the showNext loop
 * and the menu button fall back to imagePaths. showNext re-posts itself on a main-looper Handler;
 * switchPlay, onPause and onResume start and stop it, and the playing flag keeps the user's choice
 * across pauses. The seek bar writes delay, which both the loop and parseImageToGif read, so the
 * GIF plays at the previewed speed.
 */
package com.alsarix.doutu.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alsarix.doutu.R;
import com.alsarix.doutu.helper.EmojiHelper;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.config.AppFileConfig;
import com.thl.encodeutls.BitmapUtils;
import com.thl.framework.statusbar.StatusBarTransluteUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片转gif: squares the picked pictures, previews them in turn at the delay the seek bar sets,
 * then makes them into a GIF and opens it in the maker.
 */
public class ImageParseActivity extends BaseAppActivity {

    /** Seek bar progress p gives a frame delay of MIN_DELAY + p * 10 ms (100 to 1000 ms). */
    private static final int MIN_DELAY = 100;

    ArrayList<String> imagePaths;
    /** The squared copies; null until scaleImageToImage has reported. */
    List<String> framePaths;
    /**
     * Frame delay in ms for both the preview and the GIF; only the seek bar changes it.
     */
    int delay = 200;
    /**
     * Index of the next frame to show; it keeps counting across pauses, so playback resumes where
     * it stopped.
     */
    int showIndex = 0;
    /**
     * Whether the user wants playback; kept apart from the handler so onResume restarts the loop
     * only if it was running before onPause.
     */
    boolean playing = false;
    String newFilePath;

    private ImageView ivPicShow;
    private ImageView ivStartVideo;
    /**
     * Bound to the main looper so showNext may touch ivPicShow; switchPlay and onPause stop the
     * loop by removing showNext from this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            List<String> list = framePaths != null ? framePaths : imagePaths;
            if (list == null || list.isEmpty() || isDestroyed()) {
                return;
            }
            // With 3 frames the index runs 0, 1, 2, 0 and so on; the modulo also brings an index
            // back into range when framePaths replaces a longer imagePaths list.
            showIndex = showIndex % list.size();
            Glide.with(ImageParseActivity.this).load(list.get(showIndex)).into(ivPicShow);
            showIndex++;
            // Re-posting itself is what makes the loop; delay is read again on each pass, so a
            // seek bar change applies from the next frame.
            handler.postDelayed(this, delay);
        }
    };

    /** An empty or null list opens nothing. The paths travel under "key_common". */
    public static void openActivity(Activity context, ArrayList<String> imagePaths) {
        if (imagePaths == null || imagePaths.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImageParseActivity.class);
        intent.putStringArrayListExtra("key_common", imagePaths);
        context.startActivity(intent);
    }

    @Override
    protected void initParams(Intent intent) {
        imagePaths = intent.getStringArrayListExtra("key_common");
        // A missing extra leaves an empty list, which showNext and the menu button both treat as
        // nothing to show.
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_image_parse;
    }

    @Override
    public void initializeView() {
        super.initPubTitleBar("图片转GIF", true, "下一步");
        StatusBarTransluteUtils.newInstance(this)
                .setStatusBarTransparent()
                .setTextBlack(true);

        ivPicShow = findViewById(R.id.iv_pic_show);
        ivPicShow.setOnClickListener(this);
        ivStartVideo = findViewById(R.id.iv_start_video);
        ivStartVideo.setOnClickListener(this);

        SeekBar seekBar = findViewById(R.id.seekbar);
        seekBar.setMax(90);
        // Inverse of the progress-to-delay mapping: the 200 ms default puts the bar at (200 - 100)
        // / 10 = 10.
        seekBar.setProgress((delay - MIN_DELAY) / 10);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                delay = MIN_DELAY + progress * 10;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void initData() {
        loadingView.showLoading("正在处理图片");
        BitmapUtils.scaleImageToImage(this, imagePaths, new BitmapUtils.OnVideoParseListener() {
            @Override
            public void onSuccess(List<String> list) {
                loadingView.hideLoading();
                // Once set, framePaths replaces imagePaths for the preview and the GIF, and
                // playback starts; on failure it stays null and the menu button encodes the
                // original paths.
                framePaths = list;
                switchPlay(true);
            }

            @Override
            public void onFailed(Exception e) {
                loadingView.hideLoading();
                showToast("图片处理失败！", Toast.LENGTH_SHORT);
            }
        });
    }

    /** The play icon is visible exactly while the preview is paused. */
    public void switchPlay(boolean start) {
        // Removing first keeps at most one showNext pending, so repeated play taps do not speed up
        // the loop.
        handler.removeCallbacks(showNext);
        playing = start;
        if (start) {
            handler.post(showNext);
        }
        ivStartVideo.setVisibility(start ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_start_video) {
            switchPlay(true);
        } else if (v.getId() == R.id.iv_pic_show) {
            switchPlay(false);
        } else if (v.getId() == R.id.pub_title_menu) {
            List<String> list = framePaths != null ? framePaths : imagePaths;
            if (list.isEmpty()) {
                showToast("没有可用的图片", Toast.LENGTH_SHORT);
                return;
            }
            switchPlay(false);
            // Each press makes a new cache file named emoji_<millis>.gif.
            newFilePath = AppFileConfig.getCacheFile().getAbsolutePath() + File.separator + "emoji_" + System.currentTimeMillis() + ".gif";
            loadingView.showLoading("正在转gif");
            BitmapUtils.parseImageToGif(this, list, newFilePath, delay, new BitmapUtils.OnFileListener() {
                @Override
                public void onSuccess(String path, boolean isGif) {
                    loadingView.hideLoading();
                    finish();
                    EmojiHelper.dealEmoji(ImageParseActivity.this, newFilePath);
                }

                @Override
                public void onFailed(Exception e) {
                    loadingView.hideLoading();
                    showToast(e.getMessage(), Toast.LENGTH_LONG);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only if playback was on when the activity paused; removing before posting keeps
        // a single pending runnable.
        if (playing) {
            handler.removeCallbacks(showNext);
            handler.post(showNext);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(showNext);
    }
}
