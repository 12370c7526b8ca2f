/*
 * Opens, under Robolectric with native graphics, screens that the launcher path does not reach,
 * each started the way its own static opener or a plain Intent starts it, and checks that each
 * builds and stays open. Most tests go through host() and open(). host() builds a fresh
 * AppCompatActivity and empties the shared started-activity queue; open() then lets a lambda issue
 * the start and passes the host to LocalHost.next to build what it started. Other tests cover the
 * head-making flow from picture through sharing to payment, ApiHelper's loading dialog,
 * BaseMVPFragment's observer count, MyTitleLinearLayout attributes and BaseMainActivity
 * recreation, using two small subclasses declared here.
 */
package com.alsarix.doutu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import cn.torretia.newmymvpkotlin.base.BaseMVPFragment;
import cn.torretia.newmymvpkotlin.myview.MyTitleLinearLayout;

import com.alsarix.doutu.custom.PayConfigDialog;
import com.alsarix.doutu.custom.ShareImageDialog;
import com.alsarix.doutu.databinding.PubAppBarBinding;
import com.alsarix.doutu.presenter.LoginPresenter;
import com.alsarix.doutu.ui.ContainerActivity;
import com.alsarix.doutu.ui.EmojiActivity;
import com.alsarix.doutu.ui.EmojiSearchActivity;
import com.alsarix.doutu.ui.ImageSelectActivity2;
import com.alsarix.doutu.ui.LoginActivity;
import com.alsarix.doutu.ui.MakeGIfActivity;
import com.alsarix.doutu.ui.MakeHeadActivity;
import com.alsarix.doutu.ui.MakeImageActivity;
import com.alsarix.doutu.ui.PayActivity;
import com.alsarix.doutu.ui.VipActivity;
import com.alsarix.doutu.ui.fragment.HeadFragment;
import com.alsarix.doutu.ui.fragment.UserCenterFragment;
import com.google.gson.Gson;
import com.jess.arms.mvp.IPresenter;
import com.selnovel.common.api.ApiHelper;
import com.selnovel.common.base.app.PageItem;
import com.selnovel.common.base.app.activity.BaseMainActivity;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.vip.VipConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that no path from the launcher reaches, started directly as their callers start them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnreachedScreensTest {
    @BeforeClass
    public static void server() {
        // Runs once before the class; emoji() reads the doutu.server property only when a test
        // calls it, which is after this.
        LocalHost.start();
    }

    /** A fresh activity to start from; the started-activity queue is shared, so earlier requests are dropped. */
    private static Activity host() {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The loop has no body because the condition itself pops one request per pass; looping
        // until null empties the queue, so later reads see only what the caller starts.
        while (shadowOf(host).getNextStartedActivity() != null) {
        }
        return host;
    }

    /** Lets the caller start a screen from a fresh host activity and builds it. */
    private static Activity open(Consumer<Activity> start) {
        Activity host = host();
        start.accept(host);
        return LocalHost.next(host);
    }

    private static EmojiBean emoji(String file) {
        EmojiBean bean = new EmojiBean();
        bean.setF_Id(file);
        bean.setF_Title("你好");
        // For "e1.gif" the URL is the doutu.server value followed by /img/e1.gif; the same file
        // name also becomes the bean's id.
        bean.setF_OutUrls(System.getProperty("doutu.server") + "/img/" + file);
        return bean;
    }

    private static VipConfig vipConfig() {
        // Config id 10 and price 3.00 are what the later assertions on the pay button text and the
        // pay intent expect.
        return new Gson().fromJson("{\"config_id\":\"10\",\"title\":\"漫画头像\",\"price\":\"3.00\",\"origin\":\"6.00\"}", VipConfig.class);
    }

    @Test
    public void eachScreenOpens() {
        // Each row holds the activity class and an optional start lambda; a null lambda means a
        // plain Intent to that class.
        Object[][] screens = {
                {LoginActivity.class, null}, {VipActivity.class, null}, {ImageSelectActivity2.class, null},
                {EmojiSearchActivity.class, null},
                {MakeGIfActivity.class, (Consumer<Activity>) a -> MakeGIfActivity.openActivity(a, emoji("e1.gif"))},
                {MakeImageActivity.class, (Consumer<Activity>) a -> MakeImageActivity.openActivity(a, emoji("e3.jpg"))},
                {EmojiActivity.class, (Consumer<Activity>) a -> EmojiActivity.openActivity(a, 1, "热门模板", "热门模板")},
        };
        for (Object[] screen : screens) {
            Class<?> type = (Class<?>) screen[0];
            // The cast is unchecked because the row stores the lambda as Object.
            @SuppressWarnings("unchecked")
            Consumer<Activity> start = screen[1] != null ? (Consumer<Activity>) screen[1]
                    : a -> a.startActivity(new Intent(a, type));
            Activity activity = open(start);
            // The class name is the failure message, so a failing row names its screen.
            assertTrue(type.getSimpleName(), type.isInstance(activity) && !activity.isFinishing());
        }
        // PayActivity with the price config that PayConfigDialog passes.
        Activity pay = open(a -> PayActivity.openActivity(a, vipConfig(), PayConfigDialog.REQUEST_PAY));
        // The price string appears unchanged in the button text: 3.00 in the config gives 支付3.00元.
        assertEquals("支付3.00元", ((Button) pay.findViewById(R.id.bt_confirm)).getText().toString());

        // ContainerActivity: 4 the user center, 8 the cartoon head.
        Fragment center = ((AppCompatActivity) open(a -> ContainerActivity.openFragment(a, 4))).getSupportFragmentManager().findFragmentById(android.R.id.content);
        // ContainerActivity places the fragment in android.R.id.content, and it must be visible,
        // not merely added.
        assertTrue(String.valueOf(center), center instanceof UserCenterFragment && center.isVisible());
        Fragment head = ((AppCompatActivity) open(a -> ContainerActivity.openFragment(a, 8))).getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(String.valueOf(head), head instanceof HeadFragment && head.isVisible());
    }

    /**
     * getDeclaredField does not search superclasses, so the field must be declared on the runtime
     * class itself; a missing field becomes an AssertionError, so callers need not handle checked
     * exceptions.
     */
    private static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void makeHeadShowsVariantsSharesWithWatermarkAndPaymentAnswersUnpaid() throws Exception {
        // Writes a 64x64 JPEG of one flat colour into the cache directory, so the screen gets a
        // real file and the centre pixel has a known colour before any watermark.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(200, 150, 120));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Activity make = open(a -> MakeHeadActivity.openActivity(a, picture.getAbsolutePath()));
        RecyclerView list = make.findViewById(R.id.recycler_view);
        // The test waits through LocalHost.await until the adapter is set, and only then counts
        // items.
        LocalHost.await(() -> list.getAdapter() != null);
        // The cartoon, two styles, two colour tables, sketch, carving and relief.
        assertEquals(8, list.getAdapter().getItemCount());
        // selectImagePath is read from the screen by reflection and must name an existing file.
        String selected = (String) field(make, "selectImagePath");
        assertTrue(new File(selected).isFile());

        ImageView cover = make.findViewById(R.id.iv_cover);
        LocalHost.await(() -> cover.getDrawable() != null);
        // Waiting for the cover first means the share step starts from a loaded picture.
        make.findViewById(R.id.pub_title_menu).performClick();
        LocalHost.await(() -> ShadowDialog.getLatestDialog() instanceof ShareImageDialog);
        String shared = (String) field(ShadowDialog.getLatestDialog(), "imgPath");
        // The shared file must differ from the selected one, which stays decodable as the unmarked
        // reference for the pixel comparison.
        assertFalse(shared.equals(selected));
        Bitmap plain = BitmapFactory.decodeFile(selected);
        Bitmap marked = BitmapFactory.decodeFile(shared);
        assertNotNull(marked);
        // The watermark covers the middle of the picture.
        int before = plain.getPixel(plain.getWidth() / 2, plain.getHeight() / 2);
        int after = marked.getPixel(marked.getWidth() / 2, marked.getHeight() / 2);
        // Sums the red and blue differences at the centre pixel; for example, red going from 200
        // to 160 with blue unchanged gives 40, which is over 30 and counts as a drawn watermark.
        assertTrue("watermark drawn over the picture", Math.abs(Color.red(before) - Color.red(after)) + Math.abs(Color.blue(before) - Color.blue(after)) > 30);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        Intent share = shadowOf(make).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share must go out as ACTION_SEND to one fixed package, which the component check
        // pins down.
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());

        // Confirm is pressed only once the screen's vipConfig field is filled.
        LocalHost.await(() -> field(make, "vipConfig") != null);
        make.findViewById(R.id.bt_confirm).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayConfigDialog);
        pay.findViewById(R.id.bt_confirm).performClick();
        // peek, unlike get, leaves the request queued before LocalHost.next is given the same
        // activity; the intent must carry the config under key_common with id 10.
        Intent payIntent = shadowOf(make).peekNextStartedActivityForResult().intent;
        assertEquals("10", ((VipConfig) payIntent.getSerializableExtra("key_common")).getConfig_id());
        Activity payActivity = LocalHost.next(make);
        for (int way : new int[]{R.id.rb_pay_weichat, R.id.rb_pay_ali}) {
            ((RadioButton) payActivity.findViewById(way)).setChecked(true);
            // Resetting toasts on each pass means the wait sees only this attempt's message, not
            // the one from the previous payment way.
            ShadowToast.reset();
            payActivity.findViewById(R.id.bt_confirm).performClick();
            LocalHost.await(() -> ShadowToast.getTextOfLatestToast() != null);
            // Each payment way must answer with the failure toast and leave the pay screen open.
            assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
            assertFalse(payActivity.isFinishing());
        }
    }

    @Test
    public void loadingDialogClosesWhenTheRequestFailsOrIsDropped() {
        Activity host = host();
        // Observable.error fails during subscribe, so the dialog must already be closed when
        // subscribe returns; the empty error handler keeps the error away from RxJava's global
        // handler.
        Observable.error(new IOException("offline")).compose(ApiHelper.showLoading(host)).subscribe(x -> { }, e -> { });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A source that never ends keeps the dialog open until the subscription is disposed, and
        // disposing must close it too.
        Disposable request = Observable.never().compose(ApiHelper.showLoading(host)).subscribe();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        request.dispose();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A page on the MVP fragment base, with the login presenter. */
    public static class LoginPage extends BaseMVPFragment<PubAppBarBinding, String, LoginPresenter> {
        @Override
        public void initData() {
        }

        @Override
        public void getMessage(String message) {
        }

        @Override
        public void getSuccessful(String data) {
        }
    }

    @Test
    public void mvpPageDropsThePresenterOfItsOldView() {
        FragmentManager fragments = ((AppCompatActivity) host()).getSupportFragmentManager();
        LoginPage page = new LoginPage();
        // commitNow runs the transaction at once, so the view and its observers exist before
        // counting.
        fragments.beginTransaction().add(android.R.id.content, page).commitNow();
        // Detaching and attaching destroy and remake the view; an equal count afterwards means the
        // observer added for the old view was removed instead of piling up.
        int observers = ((LifecycleRegistry) page.getLifecycle()).getObserverCount();
        // Back from the back stack: the view is destroyed and made again.
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        assertEquals(observers, ((LifecycleRegistry) page.getLifecycle()).getObserverCount());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void titleBarPutsTheIconOnTheChosenSideAndSizesTheTitleOnce() {
        // Attributes are built the way XML would supply them; iconSide 2 must put the icon in
        // compound drawable slot 2, the right one (slots run left, top, right, bottom).
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mtl5_rightIcon, "@mipmap/icon_vip")
                .addAttribute(R.attr.mtl6_iconSide, "2")
                .addAttribute(R.attr.mtl8_textSize, "18sp").build();
        TextView title = new MyTitleLinearLayout(host(), attrs).getTitleView();
        assertNotNull(title.getCompoundDrawables()[2]);
        // At xhdpi, density 2 turns 18sp into 36 px; a size scaled twice would read 72 and fail.
        assertEquals(36f, title.getTextSize(), 0.01f);
    }

    /** A main screen on the base one: a page and a drawer menu. */
    public static class MainScreen extends BaseMainActivity<IPresenter> {
        @Override
        protected List<PageItem> getPageItems() {
            // One page holding a bare Fragment is enough for the base screen to build.
            return Collections.singletonList(new PageItem(new Fragment(), R.mipmap.icon_vip, "首页"));
        }

        @Override
        protected Fragment getMenuFragment() {
            return new Fragment();
        }
    }

    @Test
    public void mainScreenKeepsOneMenuWhenRecreated() {
        // setup runs the full lifecycle, and recreate destroys and rebuilds the activity with its
        // saved fragment state.
        ActivityController<MainScreen> screen = Robolectric.buildActivity(MainScreen.class).setup();
        screen.recreate();
        int menus = 0;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            // Counts fragments placed in the left menu container; exactly one must remain after
            // recreation.
            if (f.getId() == R.id.left_menu_container) menus++;
        }
        assertEquals(1, menus);
    }
}
