/*
 * Drives the app's picture, sticker and GIF making jobs end to end under Robolectric, starting
 * from the launcher through LocalHost and answering pickers, players and galleries with files and
 * shadows prepared here. Most tests open the home screen with home(), tap a tab entry, feed the
 * picker's result through answer(), then build the next screen with awaitNext() and check the
 * intent, the saved LitePal rows or the written files. Network replies come from the shared local
 * server started once per JVM, and a few tests swap in a throwaway HttpServer to produce
 * categories or errors it never gives. Helpers at the end lay out views, tap list rows by binding
 * them directly, synthesise drags and decode GIF output.
 */
package com.alsarix.doutu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarix.doutu.adapter.ResourcePicAdapter;
import com.alsarix.doutu.publicapi.PublicRetrofitManager;
import com.alsarix.doutu.publicapi.aes.PublicAESEncrypUtil;
import com.alsarix.doutu.ui.ContainerActivity;
import com.alsarix.doutu.ui.HomeActivity;
import com.alsarix.doutu.ui.ImageParseActivity;
import com.alsarix.doutu.ui.ImageSelectActivity;
import com.alsarix.doutu.ui.MakeEmojiActivity;
import com.alsarix.doutu.ui.NewVipActivity;
import com.alsarix.doutu.ui.TieEmojiActivity;
import com.alsarix.doutu.ui.VideoParseActivity;
import com.alsarix.doutu.ui.fragment.DIYFragment;
import com.alsarix.doutu.ui.fragment.EmojiSuitFragment;
import com.alsarix.doutu.ui.fragment.MakeFragment;
import com.alsarix.doutu.ui.fragment.Templatefragment;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.sun.net.httpserver.HttpServer;
import com.syberel.basedemeo.api.publicapi.PublicApiConst;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.gifencoder.AnimatedGifEncoder;
import com.thl.encodeutls.BitmapUtils;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.EmojiCollectBean;
import com.thl.doutuframe.bean.EmojiMakeBean;
import com.thl.doutuframe.utils.HttpMethodUtils;
import com.thl.recycleviewutils.RecycleHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the make jobs of tabs 3 and 4, run from the app's start against the local server. */
@RunWith(RobolectricTestRunner.class)
public class MakeJobsTest {
    /**
     * Replaced before every test by grant(); picture(), video() and the GIF test write their
     * inputs into its cache directory.
     */
    private Application app;

    @BeforeClass
    public static void server() {
        // LocalHost.start() runs only when the server property is unset, so later test classes in
        // the same JVM reuse the first server.
        LocalHost.start();
    }

    @Before
    public void grant() {
        // Taken fresh per test because Robolectric builds a new application for every test method.
        app = RuntimeEnvironment.getApplication();
        // Granted up front so the storage reads and writes done by the pickers and savers pass
        // their permission checks instead of prompting.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ------------------------------------------------------------------ the eight jobs

    @Test
    public void diyTabGridOpensTemplateInMaker() {
        HomeActivity home = home();
        // grid() blocks until the DIY tab's list holds server items, so the tap below binds a real
        // template.
        RecyclerView grid = grid(fragment(home, DIYFragment.class));
        tap(grid, 0);
        MakeEmojiActivity make = (MakeEmojiActivity) awaitNext(home);
        // The maker receives the chosen template as a serialized EmojiBean under "key_common"; the
        // file check proves the template was downloaded before the maker opened.
        EmojiBean bean = (EmojiBean) make.getIntent().getSerializableExtra("key_common");
        assertEquals(1, bean.getF_Type());
        assertTrue(new File(bean.getLocalPath()).isFile());
    }

    @Test
    public void templateTabGridOpensMakerAndBannerGoesToTab2() {
        HomeActivity home = home();
        // Tab 4 is reached through its radio button; frames() then lets the fragment switch and
        // its first load run.
        home.findViewById(R.id.main_rb_4).performClick();
        frames();
        Templatefragment tab4 = fragment(home, Templatefragment.class);
        RecyclerView grid = grid(tab4);
        tap(grid, 0);
        MakeEmojiActivity make = (MakeEmojiActivity) awaitNext(home);
        assertTrue(((EmojiBean) make.getIntent().getSerializableExtra("key_common")).getF_Title().contains("热门模板"));
        // The banner of tab 4 switches the home screen to the suit fragment, which the visibility
        // check confirms without starting a new activity.
        tab4.getView().findViewById(R.id.banner).performClick();
        frames();
        assertTrue(fragment(home, EmojiSuitFragment.class).isVisible());
    }

    @Test
    public void pickedPictureOpensMakerFromBothTabs() throws Exception {
        HomeActivity home = home();
        File jpg = picture("pick.jpg", Color.RED);
        // The DIY tab goes straight from the picked picture to the maker, so one answer() is
        // enough and the bean carries the picked file's own path.
        fragment(home, DIYFragment.class).getView().findViewById(R.id.iv_pic_pic).performClick();
        frames();
        answer(home, new Intent().setData(Uri.fromFile(jpg)));
        EmojiBean bean = (EmojiBean) awaitNext(home).getIntent().getSerializableExtra("key_common");
        assertEquals(jpg.getPath(), bean.getLocalPath());

        home.findViewById(R.id.main_rb_4).performClick();
        frames();
        fragment(home, Templatefragment.class).getView().findViewById(R.id.iv_pic_pic).performClick();
        frames();
        answer(home, new Intent().setData(Uri.fromFile(jpg)));          // ACTION_PICK, then the crop screen
        // The crop screen replies with a bitmap in the "data" extra rather than a Uri; 64 by 64 is
        // enough for the maker to open.
        answer(home, new Intent().putExtra("data", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));
        assertTrue(awaitNext(home) instanceof MakeEmojiActivity);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void makerEditsCaptionAndMakesPicture() throws Exception {
        // maker() runs the DIY pick path; the blue 120 by 90 source makes the later size and
        // corner checks possible.
        MakeEmojiActivity make = maker(picture("src.jpg", Color.BLUE));
        // The preview image loads asynchronously, and editing before it shows would leave the
        // overlay without content to save.
        LocalHost.await(() -> ((ImageView) make.findViewById(R.id.iv_pic_show)).getDrawable() != null);
        TextView caption = make.findViewById(R.id.tv_input_content);
        ((EditText) make.findViewById(R.id.et_input_content)).setText("你好");
        // Typing into the input field is mirrored into the caption view that is drawn over the
        // picture.
        assertEquals("你好", caption.getText().toString());
        // Layout gives the caption and its container real bounds, which drag() needs to hit the
        // caption with its touch points.
        layout(make);
        drag(make.findViewById(R.id.rl_content), caption);
        assertTrue(caption.getTranslationX() != 0 || caption.getTranslationY() != 0);
        ((com.suke.widget.SwitchButton) make.findViewById(R.id.tb_shadow_open)).toggle(false);
        // Turning the shadow switch on gives the caption a shadow radius of 5; the float
        // comparison uses no tolerance.
        assertEquals(5f, caption.getShadowRadius(), 0f);
        make.findViewById(R.id.main_rb_style).performClick();
        layout(make);
        android.graphics.Typeface plain = caption.getTypeface();
        // Position 1 of the style list is bound and tapped directly; the font reference check
        // proves a new Typeface object replaced the plain one.
        tap(make.findViewById(R.id.recycler_view), 1);                 // 华康少女.ttf
        assertNotNull(caption.getTypeface());
        assertTrue(caption.getTypeface() != plain);

        make.findViewById(R.id.pub_title_menu).performClick();
        Dialog share = awaitDialog();
        // The made file is found by its emoji_ prefix and extension in the app's cache folder, not
        // by a path returned from the maker.
        File made = madeFile(".jpg");
        assertNotNull(made);
        Bitmap out = BitmapFactory.decodeFile(made.getPath());
        // The output keeps the source's 120 by 90 size, so the caption is drawn onto the picture
        // at its own resolution rather than onto a screen-sized view.
        assertEquals(120, out.getWidth());
        assertEquals(90, out.getHeight());
        // Pixels (2,2) and (117,2) sit in the top corners, away from the caption, so both stay
        // near the source blue after JPEG re-encoding.
        assertTrue(near(out.getPixel(2, 2), Color.BLUE) && near(out.getPixel(117, 2), Color.BLUE));
        // findLast reads the newest EmojiMakeBean row, which the save step should have written
        // with the output path and the typed title.
        EmojiMakeBean row = LitePal.findLast(EmojiMakeBean.class);
        assertEquals(made.getPath(), row.getF_OutUrls());
        assertEquals("你好", row.getF_Title());
        assertTrue(share.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pictureWithNothingLaidOverIsReportedNotMade() throws Exception {
        // As when 生成 is tapped before the preview has shown: the overlay has no size yet.
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        // The output path is under the cache directory and must not exist after the failure, so
        // nothing partial is left on disk.
        File out = new File(app.getCacheDir(), "out.jpg");
        // A one-element array lets the anonymous listener hand its result back to the waiting
        // lambda.
        String[] result = new String[1];
        // The overlay is a bare View that is never measured, so its width and height are zero when
        // saveEncodeFile2 reads it.
        BitmapUtils.saveEncodeFile2(host, picture("src.jpg", Color.BLUE).getPath(), out.getPath(), new View(host), new BitmapUtils.OnFileListener() {
            @Override
            public void onSuccess(String filePath, boolean isGif) {
                result[0] = "made";
            }

            @Override
            public void onFailed(Exception e) {
                // The failure's message is stored so the assertion below can compare it with the
                // text the user sees.
                result[0] = e.getMessage();
            }
        });
        // await() keeps idling the main looper, where the listener's callback is delivered.
        LocalHost.await(() -> result[0] != null);
        assertEquals("保存失败", result[0]);
        assertFalse(out.exists());
    }

    @Test
    public void stickerEditorLoadsStickersAndMakesPicture() throws Exception {
        HomeActivity home = home();
        fragment(home, DIYFragment.class).getView().findViewById(R.id.iv_pic_tie).performClick();
        frames();
        answer(home, new Intent().setData(Uri.fromFile(picture("tie.jpg", Color.WHITE))));
        TieEmojiActivity tie = (TieEmojiActivity) awaitNext(home);
        RecyclerView stickers = tie.findViewById(R.id.tietu_list);
        // The local server's sticker list for the first category has three entries; waiting for
        // that count guarantees the adapter holds the served data.
        LocalHost.await(() -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() == 3);
        tap(stickers, 0);                                                // 文字水印: p1.png, free
        ImageView sticker = tie.findViewById(R.id.tv_input_content);
        // The sticker image arrives asynchronously after the tap; dragging before it shows would
        // move an empty view.
        LocalHost.await(() -> sticker.getDrawable() != null);
        layout(tie);
        drag(tie.findViewById(R.id.rl_content), sticker);
        assertTrue(sticker.getTranslationX() != 0 || sticker.getTranslationY() != 0);
        tie.findViewById(R.id.pub_title_menu).performClick();
        awaitDialog();
        // The newest make row must point at the same emoji_ file the sticker save wrote to the
        // cache folder.
        assertEquals(madeFile(".jpg").getPath(), LitePal.findLast(EmojiMakeBean.class).getF_OutUrls());
    }

    @Test
    public void videoBecomesGifInMaker() throws Exception {
        HomeActivity home = home();
        // video() registers a 3000 ms clip with the retriever and player shadows, giving frames at
        // 0, 1 and 2 seconds.
        Uri clip = video("clip.mp4", 3000);
        fragment(home, DIYFragment.class).getView().findViewById(R.id.iv_shipin_gif).performClick();
        frames();
        answer(home, new Intent().setData(clip));
        VideoParseActivity parse = (VideoParseActivity) awaitNext(home);
        RecyclerView frames = parse.findViewById(R.id.recycler_view);
        // Three extracted frames, one per second of the 3000 ms clip, fill the frame strip before
        // the menu is tapped.
        LocalHost.await(() -> frames.getAdapter().getItemCount() == 3);
        parse.findViewById(R.id.pub_title_menu).performClick();
        EmojiBean bean = (EmojiBean) awaitNext(parse).getIntent().getSerializableExtra("key_common");
        // The GIF handed to the maker holds one frame per extracted video frame, so its count is
        // also 3.
        assertEquals(3, decode(bean.getLocalPath()).getFrameCount());
    }

    @Test
    public void picturesBecomeGifInMaker() throws Exception {
        HomeActivity home = home();
        // gallery() installs the fake MediaStore provider, so the selection screen lists a.jpg
        // first and b.png second.
        gallery(picture("a.jpg", Color.RED), picture("b.png", Color.BLUE));
        fragment(home, DIYFragment.class).getView().findViewById(R.id.iv_pic_gif).performClick();
        // The GIF picture button opens the selection screen directly, with no picker to answer.
        ImageSelectActivity select = (ImageSelectActivity) awaitNext(home);
        RecyclerView grid = select.findViewById(R.id.recycler_view);
        tap(grid, 0);
        tap(grid, 1);
        select.findViewById(R.id.pub_title_menu).performClick();
        // LocalHost.next is enough here because the selection screen starts the parse screen
        // synchronously on the menu tap.
        ImageParseActivity parse = (ImageParseActivity) LocalHost.next(select);
        // The start icon disappears once the parse screen has loaded the chosen pictures and
        // started its preview.
        LocalHost.await(() -> parse.findViewById(R.id.iv_start_video).getVisibility() == View.GONE);
        ((SeekBar) parse.findViewById(R.id.seekbar)).setProgress(40);   // 100 ms + 40 * 10 ms
        parse.findViewById(R.id.pub_title_menu).performClick();
        EmojiBean bean = (EmojiBean) awaitNext(parse).getIntent().getSerializableExtra("key_common");
        StandardGifDecoder gif = decode(bean.getLocalPath());
        assertEquals(2, gif.getFrameCount());
        // Both frames carry the 500 ms delay chosen with the seek bar, 100 plus 40 steps of 10.
        assertEquals(500, gif.getDelay(0));
        assertEquals(500, gif.getDelay(1));
    }

    @Test
    public void myMakesListsAndReopensMadePictures() throws Exception {
        // A make row is built from a bean saved with its own picture so the reopen check can
        // compare local paths.
        EmojiBean source = new EmojiBean();
        source.setF_Id("made-1");
        source.setF_Type(1);
        source.setLocalPath(picture("made.jpg", Color.GREEN).getPath());
        // Clearing older make rows first makes the single saved row the only item the grid can
        // show.
        LitePal.deleteAll(EmojiMakeBean.class);
        EmojiMakeBean.createFromParent(source).save();
        HomeActivity home = home();
        home.findViewById(R.id.main_rb_5).performClick();
        frames();
        home.findViewById(R.id.iv_my_make).performClick();
        // The my-makes entry of tab 5 opens a container activity that hosts MakeFragment.
        ContainerActivity box = (ContainerActivity) LocalHost.next(home);
        RecyclerView grid = fragmentView(box, MakeFragment.class).findViewById(R.id.recycler_view);
        // The fragment reads its rows from LitePal when it opens, so one row is already in the
        // adapter without waiting.
        assertEquals(1, grid.getAdapter().getItemCount());
        tap(grid, 0);
        EmojiBean bean = (EmojiBean) awaitNext(box).getIntent().getSerializableExtra("key_common");
        assertEquals(source.getLocalPath(), bean.getLocalPath());
    }

    @Test
    public void myMakesPageByThirtyAndClearEmptiesTheGrid() throws Exception {
        EmojiBean source = new EmojiBean();
        source.setF_Type(1);
        source.setLocalPath(picture("made.jpg", Color.GREEN).getPath());
        LitePal.deleteAll(EmojiMakeBean.class);
        // Thirty-one rows with ids made-0 to made-30 are one more than a page, so the second page
        // holds a single row; the same bean is reused with a new id per save.
        for (int i = 0; i < 31; i++) {
            source.setF_Id("made-" + i);
            EmojiMakeBean.createFromParent(source).save();
        }
        HomeActivity home = home();
        // openFragment starts the container with the my-makes screen directly, skipping the tab 5
        // taps of the previous test.
        ContainerActivity.openFragment(home, 10);
        ContainerActivity box = (ContainerActivity) LocalHost.next(home);
        MakeFragment make = fragment(box, MakeFragment.class);
        RecyclerView grid = make.getView().findViewById(R.id.recycler_view);
        // The first page stops at 30 of the 31 saved rows.
        assertEquals(30, grid.getAdapter().getItemCount());
        pullUp(make);
        assertEquals(31, grid.getAdapter().getItemCount());
        pullUp(make);                                                    // an empty page: nothing more
        pullUp(make);
        // The end-of-list toast text is checked verbatim, and the count stays at 31 so the empty
        // pages added nothing.
        assertEquals("已经加载完了", ShadowToast.getTextOfLatestToast());
        assertEquals(31, grid.getAdapter().getItemCount());

        // The title menu of the container acts as the clear button and is visible while rows
        // exist.
        View clear = box.findViewById(R.id.pub_title_menu);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals(0, grid.getAdapter().getItemCount());
        // After clearing, the grid is empty and the no-content placeholder is shown instead.
        assertEquals(View.VISIBLE, box.findViewById(R.id.ll_no_content).getVisibility());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void templateTabWithoutType1CategoryLoadsNothing() throws Exception {
        // Counts the requests the throwaway server receives, so the wait below can tell the
        // category call has happened.
        AtomicInteger asked = new AtomicInteger();
        HttpServer other = LocalHost.serve(ex -> {
            asked.incrementAndGet();
            // The reply lists one category of type 2 and none of type 1, which the template tab
            // needs to load its grid.
            LocalHost.reply(ex, "{\"code\":200,\"info\":\"ok\",\"data\":[{\"type\":2,\"typename1\":\"动图\",\"type1\":\"GIF图\",\"vip\":0}]}");
        });
        try {
            HomeActivity home = home();
            // GENERAL_HOST is switched after the home screen has loaded from the local server, so
            // only tab 4's request reaches the throwaway server.
            HttpMethodUtils.GENERAL_HOST = "http://127.0.0.1:" + other.getAddress().getPort();
            home.findViewById(R.id.main_rb_4).performClick();
            Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            // The wait ends once a request has arrived and OkHttp has no call in flight, meaning
            // the reply has been handled.
            LocalHost.await(() -> asked.get() > 0 && calls.runningCallsCount() == 0);
            // An extra idle runs any main-looper callback the finished call posted after the
            // dispatcher went quiet.
            LocalHost.idle();
            RecyclerView grid = fragmentView(home, Templatefragment.class).findViewById(R.id.recycler_view);
            // With no type 1 category the tab never asks for items, so the grid stays empty.
            assertEquals(0, grid.getAdapter().getItemCount());
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            other.stop(0);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void madeGifCarriesCaptionInEveryFrame() throws Exception {
        // Green, blue and yellow all have a green channel of 100 or more, so none of them passes
        // the red-pixel test below; only the caption can.
        int[] colours = {Color.GREEN, Color.BLUE, Color.YELLOW};
        File gif = new File(app.getCacheDir(), "frames.gif");
        AnimatedGifEncoder encoder = new AnimatedGifEncoder();
        // AnimatedGifEncoder writes a three-frame 200 by 200 GIF with a 100 ms delay per frame,
        // which the maker receives as its source picture.
        try (FileOutputStream out = new FileOutputStream(gif)) {
            encoder.start(out);
            for (int i = 0; i < 3; i++) {
                Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                frame.eraseColor(colours[i]);
                encoder.setDelay(100);
                encoder.addFrame(frame);
            }
            encoder.finish();
        }
        MakeEmojiActivity make = maker(gif);
        LocalHost.await(() -> ((ImageView) make.findViewById(R.id.iv_pic_show)).getDrawable() != null);
        ((EditText) make.findViewById(R.id.et_input_content)).setText("加油加油加油");
        TextView caption = make.findViewById(R.id.tv_input_content);
        // A 40 size caption covers enough pixels to exceed the 20-pixel red threshold in every
        // frame.
        caption.setTextSize(40);
        layout(make);
        View palette = make.findViewById(R.id.color_tag);                // hue runs left to right: red at the left edge
        long t = SystemClock.uptimeMillis();
        // A down and up at x = 2 on the palette's vertical middle pick the colour at its left
        // edge; the palette height is non-zero only after layout().
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, palette.getHeight() / 2f, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 2, palette.getHeight() / 2f, 0));
        // Red above 200 and green below 60 confirm the caption took the picked red.
        assertTrue(Color.red(caption.getCurrentTextColor()) > 200 && Color.green(caption.getCurrentTextColor()) < 60);
        make.findViewById(R.id.pub_title_menu).performClick();
        awaitDialog();
        // The made GIF is found by its emoji_ prefix and .gif extension in the cache folder.
        StandardGifDecoder out = decode(madeFile(".gif").getPath());
        assertEquals(3, out.getFrameCount());
        for (int i = 0; i < 3; i++) {
            // advance() must come before getNextFrame(), which renders the frame the decoder
            // currently points at.
            out.advance();
            Bitmap frame = out.getNextFrame();
            int red = 0;
            for (int x = 0; x < frame.getWidth(); x++) {
                for (int y = 0; y < frame.getHeight(); y++) {
                    int c = frame.getPixel(x, y);
                    // A pixel counts as caption when red exceeds 180 and green stays below 100;
                    // yellow fails on green, and green and blue fail on red.
                    if (Color.red(c) > 180 && Color.green(c) < 100) red++;
                }
            }
            assertTrue("frame " + i + " has no red caption", red > 20);
            // Pixel (2,2) lies in the corner away from the caption and must keep that frame's own
            // background colour.
            assertTrue("frame " + i + " lost its own colour", near(frame.getPixel(2, 2), colours[i]));
        }
    }

    @Test
    public void videoOver15SecondsIsRefused() throws Exception {
        HomeActivity home = home();
        // A 16000 ms clip is registered with 16 frames, one second more than the maker accepts.
        Uri clip = video("long.mp4", 16000);
        fragment(home, DIYFragment.class).getView().findViewById(R.id.iv_shipin_gif).performClick();
        frames();
        answer(home, new Intent().setData(clip));
        assertEquals("注：只支持15秒的动画哦", ShadowToast.getTextOfLatestToast());
        // No activity may have been started, so the parse screen never opened.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void videoWithoutDurationIsRefused() throws Exception {
        HomeActivity home = home();
        File bare = new File(app.getCacheDir(), "bare.mp4");
        // The bare file gets no metadata in the retriever shadow, so reading its duration returns
        // nothing.
        Files.write(bare.toPath(), new byte[16]);
        fragment(home, DIYFragment.class).getView().findViewById(R.id.iv_shipin_gif).performClick();
        frames();
        answer(home, new Intent().setData(Uri.fromFile(bare)));
        assertEquals("视频读取失败！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void videoPreviewPlayerIsReleasedWithTheScreen() throws Exception {
        HomeActivity home = home();
        fragment(home, DIYFragment.class).getView().findViewById(R.id.iv_shipin_gif).performClick();
        frames();
        answer(home, new Intent().setData(video("preview.mp4", 2000)));
        // Only the presence of the start is awaited; the screen is built by hand below to keep its
        // controller.
        LocalHost.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Keeping the ActivityController lets the test drive pause, stop and destroy, which
        // LocalHost.next does not expose.
        ActivityController<VideoParseActivity> screen = Robolectric.buildActivity(VideoParseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        RecyclerView frames = screen.get().findViewById(R.id.recycler_view);
        // A 2000 ms clip yields two frames at 0 and 1 seconds.
        LocalHost.await(() -> frames.getAdapter().getItemCount() == 2);
        // The screen's private player field is read by reflection, since the check needs the very
        // MediaPlayer the screen created.
        java.lang.reflect.Field f = VideoParseActivity.class.getDeclaredField("player");
        f.setAccessible(true);
        MediaPlayer player = (MediaPlayer) f.get(screen.get());
        screen.pause().stop().destroy();
        // END is the shadow state after MediaPlayer.release(), so destroying the screen must have
        // released its player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void stickerServerErrorsAreReportedAndTheEditorStays() throws Exception {
        // A one-element flag array lets the loop below change what the server lambda answers
        // between the two rounds.
        boolean[] typesFail = {true};
        // The category reply payload is AES-encrypted with the app's public API key, the form the
        // sticker client decodes.
        String data = PublicAESEncrypUtil.Encrypt("[{\"name\":\"文字水印\"}]", PublicApiConst.INSTANCE.getApiAes());
        HttpServer failing = LocalHost.serve(ex -> {
            // In the first round every request fails with 500; in the second only the category
            // path is served and the sticker request still fails.
            if (typesFail[0] || !ex.getRequestURI().getPath().endsWith("resource/types")) {
                ex.sendResponseHeaders(500, -1);
                ex.close();
            } else {
                LocalHost.reply(ex, "{\"code\":200,\"message\":\"ok\",\"data\":\"" + data + "\"}");
            }
        });
        try {
            HomeActivity home = home();
            // The public Retrofit base URL is switched after home() so the home screen's own loads
            // still use the local server.
            PublicRetrofitManager.setBaseUrl("http://127.0.0.1:" + failing.getAddress().getPort());
            // First the category request fails, then (categories served) the sticker request.
            for (String message : new String[]{"贴图分类加载失败", "贴图加载失败"}) {
                fragment(home, DIYFragment.class).getView().findViewById(R.id.iv_pic_tie).performClick();
                frames();
                answer(home, new Intent().setData(Uri.fromFile(picture("err.jpg", Color.WHITE))));
                TieEmojiActivity tie = (TieEmojiActivity) awaitNext(home);
                // The matching toast must appear for each round, and the editor must not finish
                // itself on the error.
                LocalHost.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
                assertFalse(tie.isFinishing());
                // From the second round on, categories load so the sticker request becomes the
                // failing one.
                typesFail[0] = false;
            }
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void emptyPictureSelectionOpensNothing() throws Exception {
        HomeActivity home = home();
        gallery(picture("c.jpg", Color.RED));
        fragment(home, DIYFragment.class).getView().findViewById(R.id.iv_pic_gif).performClick();
        ImageSelectActivity select = (ImageSelectActivity) awaitNext(home);
        // The toast count before the tap lets the check prove that an empty selection shows no
        // message either.
        int toasts = ShadowToast.shownToastCount();
        select.findViewById(R.id.pub_title_menu).performClick();
        assertNull(shadowOf(select).getNextStartedActivity());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void vipStickerSendsNonVipUserToVipPage() throws Exception {
        HomeActivity home = home();
        fragment(home, DIYFragment.class).getView().findViewById(R.id.iv_pic_tie).performClick();
        frames();
        answer(home, new Intent().setData(Uri.fromFile(picture("vip.jpg", Color.WHITE))));
        TieEmojiActivity tie = (TieEmojiActivity) awaitNext(home);
        RecyclerView stickers = tie.findViewById(R.id.tietu_list);
        LocalHost.await(() -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() == 3);
        // Position 2 of the first category is a VIP sticker, and the default user is not VIP.
        tap(stickers, 2);                                                // 文字水印: p3.png, VIP
        // The VIP page is started through the application context, so its intent is read from the
        // application's queue rather than the editor's.
        Intent vip = shadowOf(app).getNextStartedActivity();
        assertEquals(NewVipActivity.class.getName(), vip.getComponent().getClassName());
    }

    @Test
    public void stickerCategoryTapLoadsItOnce() throws Exception {
        TieEmojiActivity tie = tie("types.jpg");
        RecyclerView types = tie.findViewById(R.id.type_list);
        LocalHost.await(() -> types.getAdapter() != null);
        // Laying out the category strip binds its rows; the first category's stickers load when
        // the editor opens and are logged once under the tag.
        LocalHost.row(types, 0);
        LocalHost.await(() -> ShadowLog.getLogsForTag("yxdyxd").size() == 1); // each sticker list that arrives is logged
        // Tapping the second category must add exactly one sticker load to the log.
        LocalHost.click(LocalHost.row(types, 1));
        LocalHost.row(types, 1);                                          // the strip redraws after the tap
        long until = System.currentTimeMillis() + 1000;
        // Idling for a further second lets any repeated load arrive before the count is checked.
        LocalHost.await(() -> System.currentTimeMillis() > until);
        // Two logs, one for the opening category and one for the tap, show the tapped category
        // loaded once.
        assertEquals(2, ShadowLog.getLogsForTag("yxdyxd").size());
    }

    @Test
    public void unCollectInShareOfMadePictureRemovesThisEmojiOnly() throws Exception {
        TieEmojiActivity tie = tie("collected.jpg");
        EmojiBean made = (EmojiBean) tie.getIntent().getSerializableExtra("key_common");
        // The made picture is collected first, then another emoji with id "other", so two collect
        // rows exist.
        EmojiCollectBean.createFromParent(made).save();
        EmojiBean other = new EmojiBean();
        other.setF_Id("other");
        EmojiCollectBean.createFromParent(other).save();                 // collected later
        tie.findViewById(R.id.pub_title_menu).performClick();
        View d = awaitDialog().getWindow().getDecorView();
        // The collect button of the share dialog un-collects the shown emoji.
        d.findViewById(R.id.share_collect).performClick();
        assertNull(LitePal.where("F_Id=?", made.getF_Id()).findFirst(EmojiCollectBean.class));
        // The other emoji's collect row must survive, so removal matches by the made emoji's F_Id.
        assertNotNull(LitePal.where("F_Id=?", "other").findFirst(EmojiCollectBean.class));
    }

    @Test
    public void pictureCompressionClosesItsFile() throws Exception {
        File jpg = picture("comp.jpg", Color.RED);
        // bitmapComp with a second argument of 1 must return a bitmap for the red JPEG.
        assertNotNull(com.alsarix.doutu.util.TopLevelKt.bitmapComp(jpg.getPath(), 1));
        int open = 0;
        // Every descriptor link in /proc/self/fd is resolved and compared with the JPEG's
        // canonical path, which requires a Linux procfs.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                // An IOException means the descriptor closed between listing and reading, and it
                // is skipped.
                if (Files.readSymbolicLink(fd.toPath()).equals(jpg.getCanonicalFile().toPath())) open++;
            } catch (java.io.IOException closedMeanwhile) {
            }
        }
        // No descriptor may still point at the JPEG once compression returns.
        assertEquals(0, open);
    }

    // ------------------------------------------------------------------ helpers

    private static HomeActivity home() {
        // startHome accepts the agreement and builds the launcher and then the home screen;
        // frames() lets the tab's first loads run.
        HomeActivity home = LocalHost.startHome();
        frames();
        return home;
    }

    private static void frames() {
        // idleFor advances the looper clock by 50 ms and runs tasks due within that window, unlike
        // LocalHost.idle() which runs only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Pulls up at the list end: the helper asks the screen for its next page. */
    private static void pullUp(Fragment screen) throws Exception {
        // Reads the fragment's private RecycleHelper field by reflection and calls its
        // bottom-refresh callback as a list scroll to the end would.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField("helper");
        f.setAccessible(true);
        ((RecycleHelper<?>) f.get(screen)).onRefreshBottom();
        // The next page is read and added on the main looper, so idling lets the adapter count
        // change before the caller checks it.
        LocalHost.idle();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type; throws an AssertionError when none is
        // attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        // Unlike LocalHost.fragmentView, this does not idle the looper first and keeps the typed
        // lookup of fragment().
        return fragment(activity, type).getView();
    }

    /** Waits until the fragment's grid shows server items and lays it out. */
    private static RecyclerView grid(Fragment fragment) {
        // The grid id is looked up in the fragment's own view so the DIY and template tabs do not
        // find each other's lists.
        RecyclerView grid = fragment.getView().findViewById(R.id.recycler_view);
        // Requiring ResourcePicAdapter skips any placeholder adapter set before the server reply
        // arrives.
        LocalHost.await(() -> grid.getAdapter() instanceof ResourcePicAdapter && grid.getAdapter().getItemCount() > 0);
        return grid;
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measures the whole window at exactly 1080 by 1920 and lays it out, giving children real
        // bounds for touches and pixel positions.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Binds the list's item as the list itself would and taps it. */
    @SuppressWarnings("unchecked")
    private static void tap(RecyclerView list, int position) {
        // The adapter is cast to a raw view holder type so createViewHolder and bindViewHolder can
        // be called for any list.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A new holder is created and bound outside the list, so the tap works even when the list
        // was never laid out and has no attached rows.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // The click listener is set during binding, so performClick reaches the same handler a
        // real row would.
        holder.itemView.performClick();
        // Idling runs whatever the click posted, such as starting an activity or updating a
        // preview.
        LocalHost.idle();
    }

    private static void drag(ViewGroup group, View target) {
        long t = SystemClock.uptimeMillis();
        // The touch starts 5 pixels inside the target's top-left corner, in the group's
        // coordinates, which needs a prior layout.
        float x = target.getLeft() + 5, y = target.getTop() + 5;
        group.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move shifts the finger 40 pixels right and 30 down over 50 ms, enough to register as
        // a drag.
        group.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + 40, y + 30, 0));
        group.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + 40, y + 30, 0));
    }

    /** Answers the picker that was started last (from the activity or one of its fragments). */
    private static void answer(Activity activity, Intent result) {
        // Pops the start-for-result entry; without one there is no picker to answer.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no picker started", asked);
        // The same start also sits in the plain started-activities queue, so popping it here
        // leaves peekNextStartedActivity for the activity the result launches.
        shadowOf(activity).getNextStartedActivity();
        // receiveResult routes the result to the activity or the fragment that asked, matched by
        // the original intent.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, result);
        frames();
    }

    private static Activity awaitNext(Activity from) {
        // Screens are often started after network or background work, so the start is awaited
        // before LocalHost.next builds it.
        LocalHost.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return LocalHost.next(from);
    }

    private static Dialog awaitDialog() {
        // The dialog class is matched by its simple name prefix, and it must be showing, so an
        // earlier dismissed dialog does not satisfy the wait.
        LocalHost.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getClass().getSimpleName().startsWith("ShareEmojiDialog"));
        return ShadowDialog.getLatestDialog();
    }

    /** The sticker editor over a picked picture, from the DIY tab. */
    private TieEmojiActivity tie(String name) throws Exception {
        // Runs the DIY sticker path: opens the home screen, taps the sticker entry and answers the
        // picker with a white picture.
        HomeActivity home = home();
        fragment(home, DIYFragment.class).getView().findViewById(R.id.iv_pic_tie).performClick();
        frames();
        answer(home, new Intent().setData(Uri.fromFile(picture(name, Color.WHITE))));
        TieEmojiActivity tie = (TieEmojiActivity) awaitNext(home);
        // a picture that arrives during a save redraws the view whose cache the save reads
        LocalHost.await(() -> tie.<ImageView>findViewById(R.id.iv_pic_show).getDrawable() != null);
        return tie;
    }

    private MakeEmojiActivity maker(File picture) {
        // Opens the maker the same way as the DIY pick test, with the given file as the picked
        // picture.
        HomeActivity home = home();
        fragment(home, DIYFragment.class).getView().findViewById(R.id.iv_pic_pic).performClick();
        frames();
        answer(home, new Intent().setData(Uri.fromFile(picture)));
        return (MakeEmojiActivity) awaitNext(home);
    }

    private File picture(String name, int color) throws Exception {
        // Every generated picture is 120 by 90 in one solid colour, the size the maker output test
        // expects back.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A .png name gets PNG encoding and any other name JPEG at quality 90, so colour
            // checks on JPEGs use the tolerance of near().
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A clip of the given length that the retriever and the player know, one frame a second. */
    private Uri video(String name, int millis) throws Exception {
        File file = new File(app.getCacheDir(), name);
        // The file exists so the Uri resolves, but its content is never decoded; the shadows
        // answer by the registered data source.
        Files.write(file.toPath(), new byte[16]);
        Uri uri = Uri.fromFile(file);
        DataSource source = DataSource.toDataSource(app, uri);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        // Frames are added at whole seconds while below the length; for 3000 ms that gives times
        // 0, 1000000 and 2000000 microseconds, three frames.
        for (int s = 0; s * 1000 < millis; s++) {
            ShadowMediaMetadataRetriever.addFrame(source, s * 1000000L, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        }
        // The player shadow learns the clip's duration with no preparation delay, so the preview
        // can be prepared and later released.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(millis, 0));
        return uri;
    }

    /** The device's picture library as MediaStore reports it. */
    private static void gallery(File... pictures) {
        // Registers the provider under the MediaStore authority, so image queries from the
        // selection screen reach Media.query.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Set after the provider is installed; query reads this static array and fails if it is
        // still unset.
        Media.files = pictures;
    }

    public static class Media extends ContentProvider {
        /**
         * Shared between gallery() and the provider instance, which Robolectric creates itself.
         */
        static File[] files;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Each row carries an _ID starting at 1 and the file path in DATA, in the order the
            // pictures were passed to gallery().
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
            for (int i = 0; i < files.length; i++) cursor.addRow(new Object[]{i + 1, files[i].getPath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private File madeFile(String ext) {
        // The first cache file named emoji_ with the given extension is returned; listFiles gives
        // no order, and null comes back when there is no match or no folder.
        File[] made = com.thl.doutuframe.config.AppFileConfig.getCacheFile().listFiles((d, n) -> n.startsWith("emoji_") && n.endsWith(ext));
        return made == null || made.length == 0 ? null : made[0];
    }

    private static boolean near(int colour, int expected) {
        // The summed channel distance must stay below 60; a JPEG blue of (0,0,250) against pure
        // blue gives 5 and passes.
        return Math.abs(Color.red(colour) - Color.red(expected)) + Math.abs(Color.green(colour) - Color.green(expected))
                + Math.abs(Color.blue(colour) - Color.blue(expected)) < 60;
    }

    private static StandardGifDecoder decode(String path) throws Exception {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        // BitmapPoolAdapter keeps no bitmaps, so every decoded frame gets a fresh bitmap that the
        // test can read freely.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter(), new LruArrayPool()));
        // The header is parsed from the same bytes first, and setData needs it to know the frame
        // count and delays.
        decoder.setData(new GifHeaderParser().setData(bytes).parseHeader(), bytes);
        return decoder;
    }
}
