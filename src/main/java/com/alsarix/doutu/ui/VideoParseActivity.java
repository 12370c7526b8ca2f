/*
 * Turns a short video into a GIF. openActivity admits only clips with a readable duration of 15 s
 * or less. On open, the clip is prepared in a muted MediaPlayer drawn on the VideoView's surface,
 * and BitmapUtils splits it into frame images shown in a horizontal strip. The title-bar action
 * builds the GIF from those frames, or straight from the video when frame parsing has not
 * succeeded, then closes the screen and passes the file to EmojiHelper.
 */
package com.alsarix.doutu.ui;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarix.doutu.R;
import com.alsarix.doutu.helper.EmojiHelper;
import com.alsarix.doutu.holder.FrameDataHolder;
import com.thl.doutuframe.base.BaseAppActivity;
import com.thl.doutuframe.config.AppFileConfig;
import com.thl.encodeutls.BitmapUtils;
import com.thl.framework.statusbar.StatusBarTransluteUtils;
import com.thl.recycleviewutils.RecyclerDataHolder;
import com.thl.recycleviewutils.adapter.RecyclerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * video 转gif
 */
public class VideoParseActivity extends BaseAppActivity {
    RecyclerView recyclerView;
    RecyclerAdapter adapter;
    /**
     * Frame image paths; this stays null until parsing succeeds, and that null decides which GIF
     * route onClick takes.
     */
    List<String> imagePaths;
    Uri uri;
    /**
     * Output path of the latest export; the success callbacks read this field, not their path
     * argument.
     */
    String newFilePath;

    /**
     * Only clips whose duration metadata is at most 15 * 1000 = 15000 ms open this screen; longer
     * ones, and clips without a duration, get a toast. A null uri does nothing.
     */
    public static void openActivity(BaseAppActivity context, Uri videoUri) {
        if (videoUri != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // The retriever is released before either early return, so each path that reads the
            // duration also frees it.
            retriever.setDataSource(context, videoUri);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (time == null) {
                context.showToast("视频读取失败！", Toast.LENGTH_SHORT);
                return;
            }
            // The duration is in milliseconds: 9000 passes, while 15001 is refused.
            long timeInLong = Long.valueOf(time);
            if (timeInLong > 15 * 1000) {
                context.showToast("注：只支持15秒的动画哦", Toast.LENGTH_SHORT);
                return;
            }

            Intent intent = new Intent(context, VideoParseActivity.class);
            intent.putExtra("key_common", videoUri);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initParams(Intent intent) {
        // The uri placed by openActivity; initData uses it both for playback and for frame
        // parsing.
        uri = intent.getParcelableExtra("key_common");
    }

    @Override
    public int thisLayoutResourceId() {
        return R.layout.activity_video_parse;
    }


    @Override
    public void initializeView() {
        super.initPubTitleBar("视频转GIF",true,"下一步");
        StatusBarTransluteUtils.newInstance(this)
                .setStatusBarTransparent()
                .setTextBlack(true);

        recyclerView= findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        adapter=new RecyclerAdapter(this);
        recyclerView.setAdapter(adapter);

        iv_start_video=findViewById(R.id.iv_start_video);
        iv_start_video.setOnClickListener(this);
        vv_video=findViewById(R.id.vv_video);
        vv_video.setOnClickListener(this);
        holder= vv_video.getHolder();
        // The callback attaches the player to the surface once it exists; player is assigned
        // further down this method, so it must be set before the surface appears.
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
        holder.setKeepScreenOn(true);
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        // When preparation completes, the clip is muted and started, and switchVideo also hides
        // the play button.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVolume(0, 0);
                switchVideo(true);
            }
        });
    }

    @Override
    public void initData() {
        try {
            // Synchronous prepare; an IOException is only printed, and the frame parsing below
            // still runs.
            player.setDataSource(this,uri);
            player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            player.setLooping(false);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

        loadingView.showLoading("正在逐帧解析图片");
        // Frame parsing is asynchronous and covered by a loading view; on failure imagePaths keeps
        // its null value.
        BitmapUtils.parseVideoToImage(this, uri, new BitmapUtils.OnVideoParseListener() {
            @Override
            public void onSuccess(List<String> list) {
                VideoParseActivity.this.imagePaths = list;
                List<RecyclerDataHolder> dataHolders=new ArrayList<>();
                for (String path:imagePaths){
                    dataHolders.add(new FrameDataHolder(path));
                }
                adapter.setDataHolders(dataHolders);
                loadingView.hideLoading();
            }

            @Override
            public void onFailed(Exception e) {
                showToast("解析失败！", Toast.LENGTH_SHORT);
                loadingView.hideLoading();
            }
        });
    }


    private MediaPlayer player;
    private VideoView vv_video;
    private ImageView iv_start_video;
    private SurfaceHolder holder;

    /**
     * Starts or pauses the player only when its state differs, so repeated calls leave it as it
     * is; the play button is shown only while paused.
     */
    public void switchVideo(boolean start) {
        if (start) {
            if (!player.isPlaying()) {
                player.start();
            }
        } else {
            if (player.isPlaying()) {
                player.pause();
            }
        }
        iv_start_video.setVisibility(start ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_start_video) {
            switchVideo(true);
        } else if (v.getId() == R.id.vv_video) {
            switchVideo(false);
        }else if (v.getId() ==R.id.pub_title_menu ){
            // Each tap builds a new timestamped .gif name in the cache directory.
            newFilePath=AppFileConfig.getCacheFile().getAbsolutePath()+ File.separator + "emoji_" + System.currentTimeMillis() + ".gif";
            loadingView.showLoading("正在转gif");
            if(imagePaths==null){//如果解析失败就直接传递视频文件，解析成gif
                BitmapUtils.parseVideoToGif(this, uri, newFilePath, new BitmapUtils.OnFileListener() {
                    @Override
                    public void onSuccess(String path, boolean isEncode) {
                        showToast("video转gif成功",Toast.LENGTH_LONG);
                        vv_video.stopPlayback();
                        loadingView.hideLoading();
                        // finish() is called before dealEmoji, which receives this activity and
                        // the new file path.
                        finish();
                        EmojiHelper.dealEmoji(VideoParseActivity.this,newFilePath);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        showToast(e.getMessage(),Toast.LENGTH_LONG);
                        loadingView.hideLoading();
                    }
                });
            }else {//图片合成
                BitmapUtils.parseImageToGif(this, imagePaths, newFilePath, new BitmapUtils.OnFileListener() {
                    @Override
                    public void onSuccess(String path, boolean isEncode) {
                        showToast("video转gif成功",Toast.LENGTH_LONG);
                        vv_video.stopPlayback();
                        loadingView.hideLoading();
                        finish();
                        // Same ending as the video route above: stop playback, hide the loading
                        // view, finish, then hand over the file.
                        EmojiHelper.dealEmoji(VideoParseActivity.this,newFilePath);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        showToast(e.getMessage(),Toast.LENGTH_LONG);
                        loadingView.hideLoading();
                    }
                });
            }
        }

    }


    /**
     * Lifecycle calls go to the VideoView, while the separate MediaPlayer is released only in
     * onDestroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
        vv_video.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        vv_video.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        vv_video.stopPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }


}
