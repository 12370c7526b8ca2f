/*
 * Builds image files on background threads. It overlays a View's drawing cache onto a still image
 * or onto each frame of a GIF, turns video frames or image lists into GIFs or square JPEGs, and
 * fetches remote images to local files. Each GIF is written by encodeGif, and still images are
 * written as JPEG by saveBitmapAsFile. mergeBitmap, cropBitmap and scaleBitmap are the shared
 * pixel steps. Results reach OnFileListener or OnVideoParseListener, mostly posted with
 * runOnUiThread; the local-file shortcut, thread-start failures and getLocalFile2 call the
 * listener on the current thread instead.
 */
package com.thl.encodeutls;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.thl.encodeutls.gifencoder.AnimatedGifEncoder;
import com.thl.encodeutls.gifencoder.gifdecoder.GifAction;
import com.thl.encodeutls.gifencoder.gifdecoder.GifDecoder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class BitmapUtils {

    //保存生成文件
    public static void saveEncodeFile2(Activity context, String fileUrl, String encodeUrl, View foregroundView, OnFileListener onFileListener) {
        // The choice goes by the file's decoded MIME type, not its extension. A GIF goes through
        // encodeGIf2 and is reported with isGif true. Anything else, including a path
        // BitmapFactory can't read, goes through encodeBitmap2 and is saved as a JPEG.
        if (BitmapUtils.isGif(fileUrl)){
            BitmapUtils.encodeGIf2(context,fileUrl, encodeUrl, foregroundView, onFileListener);
        }else {
            BitmapUtils.encodeBitmap2(context,fileUrl, encodeUrl, foregroundView, onFileListener);
        }
    }

    /**
     * 生成Gif
     *
     * @param foregroundView 前景view
     */
    public static void encodeGIf2(Activity context, String targetUrl, String outUrl, View foregroundView, OnFileListener onFileListener) {
        try {
            // The drawing cache is enabled before decoding starts, so the view's cache can be read
            // once parseOk reports the whole GIF. It stays enabled after this method.
            foregroundView.setDrawingCacheEnabled(true);
            // If the path can't be opened, the FileNotFoundException lands in the catch below, and
            // onFailed runs on the calling thread rather than being posted to the UI thread.
            FileInputStream inputStream = new FileInputStream(targetUrl);
            // A one-element array lets the anonymous GifAction reach the decoder, which is
            // assigned only after that callback object is built. A captured local must be
            // effectively final, so it could not hold the decoder directly.
            final GifDecoder[] decoder = new GifDecoder[1];
            decoder[0] = new GifDecoder(inputStream, new GifAction() {
                @Override
                public void parseOk(boolean parseStatus, int frameIndex) {
                    // Only the call with frameIndex -1 and a true status builds the output; -1 with
                    // a false status reports a failure. Every other callback is ignored. Each call
                    // reads its own decoder, so two of these can run at once.
                    if (frameIndex == -1) {
                        if (parseStatus) {
                            Bitmap draw = foregroundView.getDrawingCache();
                            Bitmap frame = null;
                            List<Bitmap> list = new ArrayList<>();
                            // Each frame is drawn into a new ARGB_8888 bitmap of the frame's size,
                            // so the whole animation is held in memory at once. For example, ten
                            // 400x400 frames take 10 × 400 × 400 × 4 = 6,400,000 bytes.
                            for (int i = 0; i < decoder[0].getFrameCount(); i++) {
                                frame = decoder[0].next().image;
                                //叠加两个Bitmap (合成)
                                list.add(BitmapUtils.mergeBitmap(frame, draw));
                            }
                            // Only the last decoded frame is recycled here. mergeBitmap has
                            // already drawn every frame into its own bitmap in list, so encodeGif
                            // reads none of the decoder's frames.
                            if (frame != null && !frame.isRecycled()) {
                                frame.recycle();
                            }
                            //合成gif
                            BitmapUtils.encodeGif(context, list, outUrl, decoder[0].getDelays(), onFileListener);
                        } else {
                            context.runOnUiThread(() -> onFileListener.onFailed(new Exception("GIF解析失败")));
                        }
                    }
                }
            });
            // encodeGIf2 returns at once. The listener hears later, either through encodeGif or
            // through the parse-failure branch.
            new Thread(decoder[0]).start();
        } catch (Exception e) {
            e.printStackTrace();
            onFileListener.onFailed(e);
        }
    }

    /**
     * 生成bitmap生成
     */
    public static void encodeBitmap2(final Activity context, final String targetUrl, final String outUrl, final View foregroundView, final OnFileListener onFileListener) {

        // Decoding, merging and writing all run on this new thread, and every listener call made
        // from it is posted with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {

                    // If the file can't be decoded, frame is null and mergeBitmap returns null.
                    // compress then throws inside saveBitmapAsFile, which deletes the file. The
                    // exists check then reports 保存失败 instead of an exception.
                    Bitmap frame = BitmapFactory.decodeFile(targetUrl);
                    foregroundView.setDrawingCacheEnabled(true);
                    // The output keeps the photo's pixel size. For example, a 1080x1920 photo with
                    // a 540x960 view cache gives 1080x1920, with the overlay scaled up 2x.
                    bitmap = BitmapUtils.mergeBitmap(frame, foregroundView.getDrawingCache());
                    // The cache can be turned off here because mergeBitmap has already drawn it
                    // into its own new bitmap.
                    foregroundView.setDrawingCacheEnabled(false);
                    //保存静态图
                    BitmapUtils.saveBitmapAsFile(bitmap, outUrl);
                    // Success is judged only by the output file existing, because saveBitmapAsFile
                    // catches its own errors and deletes the file on failure.
                    if (new File(outUrl).exists()) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onFileListener.onSuccess(outUrl, false);
                            }
                        });
                    } else {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onFileListener.onFailed(new Exception("保存失败"));
                            }
                        });
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onFileListener.onFailed(e);
                        }
                    });
                }
                // This step sits after the catch, so the merged bitmap is recycled on success and
                // on failure alike. Listeners only ever receive the path, never this bitmap.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }).start();
    }

    public static void encodeGif(final Activity context, final List<Bitmap> bitmaps, final String outUrl, final int[] delays, final OnFileListener onFileListener) {
        // Encoding runs on a new thread even when the caller is already a worker thread, and every
        // outcome is posted to the UI thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The whole GIF is built in memory and written to outUrl only after finish()
                // returns true. If it returns false, onFailed is called.
                ByteArrayOutputStream bos = new ByteArrayOutputStream(); // 初始化一个流对象
                AnimatedGifEncoder encoder = new AnimatedGifEncoder();
                encoder.start(bos);// start
                encoder.setRepeat(0);
                // An empty list skips the loop and goes straight to finish(), whose return value
                // alone decides between success and failure.
                if (bitmaps.size() > 0) {
                    for (int i = 0; i < bitmaps.size(); i++) {
                        // The delay is set before its frame is added, since the encoder
                        // writes it with the frame. A frame whose index is past the end of
                        // delays gets no setDelay call of its own.
                        if (i < delays.length) {
                            encoder.setDelay(
                                    delays[i]);// 设置帧播放时间
                        }
                        encoder.addFrame(bitmaps.get(i));
                    }
                }
                if (encoder.finish()) {
                    try {
                        // The bytes held in memory are copied to outUrl in one write. A missing
                        // parent directory makes this constructor throw FileNotFoundException,
                        // which is an IOException and so ends in onFailed.
                        FileOutputStream outStream = new FileOutputStream(outUrl);
                        bos.writeTo(outStream);
                        bos.flush();
                        outStream.flush();
                        bos.close();
                        outStream.close();
                        //成功
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onFileListener.onSuccess(outUrl, true);
                            }
                        });
                    } catch (final IOException e) {
                        e.printStackTrace();
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onFileListener.onFailed(e);
                            }
                        });
                    }
                } else {
                    context.runOnUiThread(() -> onFileListener.onFailed(new Exception("GIF生成失败")));
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * bitmap 保存为文件
     *
     * @param bitmap
     * @param fileUrl 保存文件url
     */
    public static File saveBitmapAsFile(Bitmap bitmap, String fileUrl) {
        File f = new File(fileUrl);
        // Any file already at this path is deleted first, so a failed save can't leave stale
        // content behind.
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f, false);
            // The output is always JPEG at quality 100, whatever extension fileUrl has. JPEG has
            // no alpha channel, so transparent areas of the bitmap lose their transparency. A null
            // bitmap throws here and takes the catch path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (fOut != null) {
                try {
                    fOut.flush();
                    fOut.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            // A failed save leaves no file, so callers that check the output file see the failure.
            f.delete();
        }
        // The File is returned even after a failed save, when it no longer exists. Callers must
        // check exists() themselves, as encodeBitmap2 does.
        return f;
    }

    /**
     * 将两个bitmap图进行合并
     *
     * 参数1：背景
     * 参数2：前景
     */
    public static Bitmap mergeBitmap(Bitmap background, Bitmap foreground) {
        // The result always has the background's size. The foreground is stretched over the whole of it, so
        // the foreground should match the background's aspect ratio. Returns null if either bitmap is
        // null.
        if (background == null || foreground == null) {
            return null;
        }
        int w = background.getWidth(), h = background.getHeight(); // 背景宽、高
        int fw = background.getWidth(), fh = background.getHeight();
        if (fw < foreground.getWidth()) {
            fw = foreground.getWidth();
            fh = foreground.getHeight();
        }
        // 设置合成后的Bitmap宽、高
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); // 创建一个新的和SRC长度宽度一样的Bitmap
        Canvas canvas = new Canvas(newBitmap);
        // 画背景
        Rect baseRect = new Rect(0, 0, w, h); // 背景所占区域
        // The source and target rects share the background's size, so the background is drawn 1:1.
        // The foreground is then drawn over it with the default paint's alpha blending, so only
        // its opaque pixels cover the background.
        canvas.drawBitmap(background, new Rect(0, 0, background.getWidth(),
                background.getHeight()), baseRect, null);

        // 画前景
        Rect frontRect = new Rect(0, 0, w, h);
        // Example: with a 300x300 GIF frame and a 600x600 view cache, the cache is scaled by 0.5
        // to fill 300x300.
        canvas.drawBitmap(foreground, new Rect(0, 0, foreground.getWidth(),
                foreground.getHeight()), frontRect, null);

        canvas.save(); // 保存canvas状态
        canvas.restore(); // 恢复canvas状态
        return newBitmap;
    }


    /**
     * 下载url，并保存为本地文件
     *
     * @param context
     * @param url
     * @param onFileListener
     */

    public static void getLocalFile(final Activity context, String url, final OnFileListener onFileListener) {
        // A local file (for example a made emoji) needs no download.
        if (url != null && new File(url).isFile()) {
            // This shortcut calls the listener directly on the calling thread, before any network
            // work.
            onFileListener.onSuccess(url, BitmapUtils.isGif(url));
            return;
        }
        // 保存的路径
        String destFileDir = FileUtils.getSDPath(context);
        String extension = "";

        try {
            // 取文件扩展名
            extension = url.substring(url.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The download is saved in the FileUtils.getSDPath directory under the current time in
            // milliseconds plus that extension.
            OkHttpUtils.get().url(url)//
                    .build()//
                    .execute(new FileCallBack(destFileDir, System.currentTimeMillis() + extension) {
                        @Override
                        public void onError(Call call, final Exception e, int id) {
                            // Once the Activity is destroyed or finishing, results are dropped and
                            // no listener method is called.
                            if (context != null && !context.isDestroyed() && !context.isFinishing()) {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        onFileListener.onFailed(e);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onResponse(final File response, int id) {
                            if (context != null && !context.isDestroyed() && !context.isFinishing()) {
                                context.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String absolutePath = response.getAbsolutePath();
                                        // If the downloaded body doesn't decode as an image, only
                                        // a Toast is shown, and the listener hears nothing in that
                                        // case.
                                        if (BitmapUtils.isExist(absolutePath)) {
                                            onFileListener.onSuccess(absolutePath, BitmapUtils.isGif(absolutePath));
                                        } else {
                                            Toast.makeText(context, "原图文件已丢失！", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            //如果是本地文件，上面下载的时候失败，停在这里
            onFileListener.onSuccess(url,BitmapUtils.isGif(url));
        }
    }


        //从视频到gif
    public static void parseVideoToGif(final Activity context, final Uri videoUri, final String outUrl, final OnFileListener onFileListener) {
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    //创建一个媒体文件解析对象
                    final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    int second;
                    try {
                        //设置数据源  根据视频路径获取
                        mmr.setDataSource(context, videoUri);
                        // The duration metadata is in milliseconds, and integer division keeps
                        // whole seconds. For example, 4500 ms gives 4, so frames are taken at 0,
                        // 1, 2 and 3 s. A clip under one second yields no frames.
                        second = (int) (Long.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000L);
                    } catch (final Exception e) {
                        // A video that can't be opened, or has no duration, is reported to the listener.
                        e.printStackTrace();
                        context.runOnUiThread(() -> onFileListener.onFailed(e));
                        return;
                    }
                    List<Bitmap>  bitmapList = new ArrayList<>();
                    int[] delays = new int[second];
                    Bitmap bitmap = null;
                    for (int i = 0; i < second; i++) {
                        // getFrameAtTime takes microseconds, hence i * 1000 * 1000. OPTION_CLOSEST
                        // picks the frame nearest that time rather than the nearest key frame.
                        bitmap = mmr.getFrameAtTime(i * 1000 * 1000,
                                MediaMetadataRetriever.OPTION_CLOSEST);
                        if (null != bitmap) {
                            // Each frame is cropped to a centred square on its shorter side. For
                            // example, 1920x1080 becomes 1080x1080.
                            int wh = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth();
                            bitmapList.add(BitmapUtils.cropBitmap(bitmap, wh, wh));
                            // The delay is stored at the frame's position in bitmapList, so a
                            // frame that can't be read leaves no gap. Trailing unused slots are
                            // never read, because encodeGif loops over bitmapList.
                            delays[bitmapList.size() - 1] = 200;
                        }
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    try {
                        // A failed release is only logged, so it never stops the GIF from being
                        // encoded.
                        mmr.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // encodeGif starts another thread of its own and posts the outcome to the UI
                    // thread.
                    BitmapUtils.encodeGif(context, bitmapList, outUrl, delays, onFileListener);

                }
            };
            new Thread(runnable).start();
        } catch (Exception e) {
            // Only failures in creating or starting the thread reach this catch, and they are
            // reported on the calling thread. Errors inside run() are reported from there.
            e.printStackTrace();
            onFileListener.onFailed(e);
        }
    }

    /**
     * Callback for operations that produce one file. isGif is true for output written by
     * encodeGif, and for downloads it comes from isGif on the saved file.
     */
    public interface OnFileListener {
        void onSuccess(String filePath,boolean isGif);

        void onFailed(Exception e);
    }

    /**
     * Callback for operations that write several stills. filePaths may be empty when no frame or
     * image could be saved.
     */
    public interface OnVideoParseListener {
        void onSuccess(List<String> filePaths);

        void onFailed(Exception e);
    }

    //从视频到静态列表
    public static void parseVideoToImage(final Activity context, final Uri videoUri, final OnVideoParseListener onFileListener) {
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    //创建一个媒体文件解析对象
                    final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    int second;
                    try {
                        //设置数据源  根据视频路径获取
                        mmr.setDataSource(context, videoUri);
                        // Uses the same whole-second sampling as parseVideoToGif. A failure here
                        // is the only way run() reaches onFailed.
                        second = (int) (Long.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000L);
                    } catch (final Exception e) {
                        e.printStackTrace();
                        context.runOnUiThread(() -> onFileListener.onFailed(e));
                        return;
                    }
                    final List<String> pathList = new ArrayList<>();
                    int[] delays = new int[second];
                    Bitmap bitmap = null;
                    for (int i = 0; i < second; i++) {
                        bitmap = mmr.getFrameAtTime(i * 1000 * 1000,
                                MediaMetadataRetriever.OPTION_CLOSEST);
                        //保存静态图
                        if (null != bitmap) {
                            int wh = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth();
                            try {
                                // Each frame gets its own temp file in the app cache directory.
                                // createTempFile adds unique characters, so two frames in the same
                                // millisecond still get distinct names.
                                File extractFile = File.createTempFile("cropped"+System.currentTimeMillis(), ".jpg", context.getCacheDir());
                                // saveBitmapAsFile deletes the empty temp file and rewrites it as
                                // a JPEG of the square crop.
                                BitmapUtils.saveBitmapAsFile(cropBitmap(bitmap, wh, wh), extractFile.getAbsolutePath());
                                pathList.add(extractFile.getAbsolutePath());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            delays[i] = 200;
                        }
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    try {
                        mmr.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The list goes to onSuccess even when it is empty.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onFileListener.onSuccess(pathList);
                        }
                    });

                }
            };
            new Thread(runnable).start();
        } catch (Exception e) {
            e.printStackTrace();
            onFileListener.onFailed(e);
        }
    }

    //从多个图片生成gif
    public static void parseImageToGif(final Activity context, final List<String> imagePaths, final String outUrl, final OnFileListener onFileListener) {
        // This overload gives every frame a delay of 200.
        parseImageToGif(context, imagePaths, outUrl, 200, onFileListener);
    }

    public static void parseImageToGif(final Activity context, final List<String> imagePaths, final String outUrl, final int delay, final OnFileListener onFileListener) {
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    List<Bitmap>  bitmapList = new ArrayList<>();
                    int[] delays = new int[imagePaths.size()];
                    Bitmap bitmap = null;
                    // Paths that fail to decode are skipped. delays is indexed by the position in
                    // bitmapList, as encodeGif reads it.
                    for (int i = 0; i < imagePaths.size(); i++) {
                        // Images are used at their decoded sizes, with no crop or scale. A path
                        // that fails to decode adds nothing, so five paths with one bad file give
                        // a four-frame GIF.
                        bitmap = BitmapFactory.decodeFile(imagePaths.get(i));
                        if (null != bitmap) {
                            bitmapList.add(bitmap);
                            delays[bitmapList.size() - 1] = delay;
                        }
                    }

                    BitmapUtils.encodeGif(context, bitmapList, outUrl, delays, onFileListener);

                }
            };
            new Thread(runnable).start();
        } catch (Exception e) {
            e.printStackTrace();
            onFileListener.onFailed(e);
        }
    }

    //截取图片
    public static Bitmap cropBitmap(Bitmap source, int width, int height) {
        int sw = source.getWidth() ;
        int sh = source.getHeight() ;
        // Returns null when the requested size is larger than the source in either dimension. For
        // example, asking for 1080x1080 from a 1000x1200 source returns null.
        if (width > sw || height > sh) {
            return null;
        }
        //动态计算起点
        int left = (sw - width) / 2;
        int top = ((sh - height) / 2) ;
        //动态计算截取界面
        int right = sw - left * 2 ;
        int bottom = sh - top * 2 ;
        return Bitmap.createBitmap(source, left, top, right, bottom);
    }

    //缩放图片
    public static void scaleImageToImage(Activity context,final List<String> imagePaths,final OnVideoParseListener onFileListener) {

        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    final List<String> pathList = new ArrayList<>();
                    int[] delays = new int[imagePaths.size()];
                    Bitmap bitmap = null;
                    // min is fixed by the first image that decodes and then reused, so every
                    // output is a min-by-min square. For example, a first image of 800x600 sets
                    // 600, and a later 1200x400 image is stretched to 600x600.
                    int min = 0 ;
                    for (int i = 0; i < imagePaths.size(); i++) {
                        bitmap = BitmapFactory.decodeFile(imagePaths.get(i));
                        //保存静态图
                        if (null != bitmap) {
                            try {
                                if(min == 0){
                                    min = bitmap.getWidth() > bitmap.getHeight() ? bitmap.getHeight() : bitmap.getWidth();
                                }
                                // Each image gets its own unique temp file in the cache directory,
                                // which saveBitmapAsFile replaces with a JPEG.
                                File extractFile = File.createTempFile("cropped"+System.currentTimeMillis(), ".jpg", context.getCacheDir());
                                BitmapUtils.saveBitmapAsFile(scaleBitmap(bitmap, min, min), extractFile.getAbsolutePath());
                                pathList.add(extractFile.getAbsolutePath());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            delays[i] = 200;
                        }
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onFileListener.onSuccess(pathList);
                        }
                    });

                }
            };
            new Thread(runnable).start();
        } catch (Exception e) {
            e.printStackTrace();
            onFileListener.onFailed(e);
        }
    }

    public static Bitmap scaleBitmap(Bitmap source, int desWidth, int desHeight) {
        // The whole source is stretched into desWidth by desHeight with no aspect-ratio
        // correction. The result is always a new ARGB_8888 bitmap.
        Bitmap outBitmap = Bitmap.createBitmap(desWidth, desHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(outBitmap);
        // 画背景
        Rect baseRect = new Rect(0, 0, desWidth, desHeight); // source所占区域
        canvas.drawBitmap(source, new Rect(0, 0, source.getWidth(),
                source.getHeight()), baseRect, null);

        canvas.save(); // 保存canvas状态
        canvas.restore(); // 恢复canvas状态
        return outBitmap;
    }

    public static boolean isGif(String url){
            // Only the bounds are decoded, so no pixel memory is allocated. outMimeType is, for
            // example, image/gif, and stays null for missing or undecodable files, which then
            // count as not GIF.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(url, opts);
            return opts.outMimeType != null && opts.outMimeType.contains("gif");
    }

    public static boolean isExist(String url){
        File file = new File(url);
        if(!file.exists()){
            return false;
        }

        //计算图片的宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Besides existing, the file must decode to a positive width and height, so an empty or
        // non-image file counts as missing.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, options);
        double vwidth = options.outWidth;
        double vheight = options.outHeight;
        if(vwidth > 0  &&vheight > 0){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 下载url，并保存为本地文件
     *
     * @param context
     * @param url
     * @param onFileListener
     */

    public static void getLocalFile2(final Activity context, String url, final String saveFileUrl, final OnFileListener onFileListener) {
        final File file ;
        File saveFile = new File(saveFileUrl);
        if(!saveFile.exists()){
            // mkdirs also creates any missing parent directories. If it fails, opening the sink
            // below throws, and that error reaches onFailed.
            saveFile.mkdirs();
        }

        // The file is always named emoji_<millis>.jpg, even for GIF bodies. isGif later judges the
        // content, not this extension.
        file = new File(saveFileUrl + File.separator + "emoji_"+System.currentTimeMillis()+".jpg");

        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue returns at once. onFailure calls the listener directly as well, so that failure
        // also arrives off the UI thread.
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.i("OkHttpUtils", "download failed");
                onFileListener.onFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This callback runs on an OkHttp thread, not the UI thread. Looper.prepare gives
                // that thread a looper so a Toast can be made here; the thread is reused, so only
                // once. The listener is also called on this thread.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                BufferedSink sink = null;
                try {
                    sink = Okio.buffer(Okio.sink(file));
                    // The server's whole body is streamed to the file, whatever it holds. isExist
                    // below then decides whether it is a usable image.
                    sink.writeAll(response.body().source());
                    sink.close();
                    Log.i("OkHttpUtils", "download success：：" + saveFileUrl);
                    String absolutePath = file.getAbsolutePath();
                    if (BitmapUtils.isExist(absolutePath)) {
                        onFileListener.onSuccess(absolutePath, BitmapUtils.isGif(absolutePath));
                    } else {
                        Toast.makeText(context, "原图文件已丢失！", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //下载失败
                    Log.i("OkHttpUtils", "download failed");
                    onFileListener.onFailed(e);
                } finally {
                    if (sink != null) {
                        // close() runs in finally so the sink is released when writeAll throws. On
                        // success it has already been closed above.
                        sink.close();
                    }
                }
            }
        });
    }

    /**
     * A new client with default settings is built on each call, so separate downloads share no
     * connection pool.
     */
    public static OkHttpClient getOkHttpClient() {
        //创建okHttpClient对象
        return new OkHttpClient.Builder().build();
    }
}
