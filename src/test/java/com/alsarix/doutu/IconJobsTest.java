/*
 * Drives tab 1's icon-changing features under Robolectric: theme rows and their sub-theme grids,
 * choosing a new icon from a strip, grid or the album, choosing an app, and pinning a shortcut
 * through ShortcutManager. The local server starts once for the class. Before each test utilcode
 * is given the current app, and two launchable packages are installed in Robolectric's package
 * manager for the app picker to list. Error paths point PublicRetrofitManager at a separate
 * HttpServer, and the helpers read private fields by reflection and return picker results through
 * a Parcel and a resume, as the system would.
 */
package com.alsarix.doutu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alsarix.doutu.publicapi.PublicRetrofitManager;
import com.alsarix.doutu.publicapi.aes.PublicAESEncrypUtil;
import com.alsarix.doutu.ui.ChangeIconActivity;
import com.alsarix.doutu.ui.HelperActivity;
import com.alsarix.doutu.ui.HomeActivity;
import com.alsarix.doutu.ui.IconContentActivity;
import com.alsarix.doutu.ui.NewVipActivity;
import com.alsarix.doutu.ui.ShortCutLaunchActivity;
import com.alsarix.doutu.ui.fragment.ChangeIconFragment;
import com.alsarix.doutu.ui.fragment.SelectReplaceFragment;
import com.selnovel.common.base.MGroupActivity;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.common.view.GlobalLoadingStatusView;
import com.sun.net.httpserver.HttpServer;
import com.syberel.basedemeo.api.publicapi.PublicApiConst;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.alsarix.doutu.LocalHost.fragmentView;
import static com.alsarix.doutu.LocalHost.activityOf;
import static com.alsarix.doutu.LocalHost.row;
import static com.alsarix.doutu.LocalHost.text;
import static com.alsarix.doutu.LocalHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: the change-icon jobs of tab 1, from the app's start against the local server. */
@RunWith(RobolectricTestRunner.class)
public class IconJobsTest {
    /**
     * The current test's application, set in apps() before each test and used for permissions,
     * installs and the shortcut manager.
     */
    private Application app;

    @BeforeClass
    public static void server() {
        LocalHost.start();
    }

    @Before
    public void apps() {
        app = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app); // utilcode keeps the first test's app otherwise (top activity, toasts)
        // The picker finds these two apps by their labels, which pickApp matches against tv_name.
        install("com.example.camera", "相机");
        install("com.example.notes", "便签");
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void tab1LoadsThemeRowsWithTitleAndIconStrip() {
        RecyclerView rows = themes(tab1());
        assertEquals("清新主题", text(row(rows, 0), R.id.tvItemTitle));
        assertEquals("卡通主题", text(row(rows, 1), R.id.tvItemTitle));
        // Each theme row nests its own strip of icons, 3 for the second theme.
        assertEquals(3, ((RecyclerView) row(rows, 1).findViewById(R.id.app_list)).getAdapter().getItemCount());
    }

    @Test
    public void themeLoadsEachSubThemeIntoGrid() {
        View tab = tab1();
        click(row(themes(tab), 1));
        IconContentActivity theme = (IconContentActivity) LocalHost.next(activityOf(tab));
        // The theme screen shows the tapped row's title.
        assertEquals("卡通主题", text(theme.getWindow().getDecorView(), R.id.iv_title));
        RecyclerView grid = theme.findViewById(R.id.item_content);
        LocalHost.await(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getItemCount());
        int icons = 0;
        for (int i = 0; i < 3; i++) icons += ((RecyclerView) row(grid, i).findViewById(R.id.app_list)).getAdapter().getItemCount();
        // The three sub-themes of the second theme hold 6, 3 and 4 icons, 13 in all.
        assertEquals(6 + 3 + 4, icons);
        // The designer entry opens the first theme.
        click(tab.findViewById(R.id.shejishi));
        assertEquals("清新主题", text(LocalHost.next(activityOf(tab)).getWindow().getDecorView(), R.id.iv_title));
    }

    @Test
    public void iconFromStripGridOrAlbumOpensChangeIcon() throws Exception {
        View tab = tab1();
        Activity home = activityOf(tab);
        click(row(row(themes(tab), 0).findViewById(R.id.app_list), 0));
        // The change screen receives the chosen icon's URL in the intent extra "1", here ending in
        // the server's p1.png.
        assertTrue(newIcon(LocalHost.next(home)).endsWith("/img/p1.png"));
        click(row(themes(tab), 2));
        // Row 2 opens a theme screen whose grid adapter is set only once its sub-themes arrive.
        RecyclerView grid = LocalHost.next(home).findViewById(R.id.item_content);
        LocalHost.await(() -> grid.getAdapter() != null);
        click(row(row(grid, 0).findViewById(R.id.app_list), 1));
        assertTrue(newIcon(LocalHost.next(home)).endsWith("/img/p1.png"));
        // The album, after the storage permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(tab.findViewById(R.id.img_photo));
        LocalHost.idle();
        // The album tap starts an ACTION_GET_CONTENT picker for a result on the home activity.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Three arbitrary bytes are enough, since only the file's path is checked, not its
            // content.
            out.write(new byte[]{1, 2, 3});
        }
        // The pick result is the file's URI, and the change screen then receives its path as the
        // icon.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        LocalHost.idle();
        assertEquals(photo.getPath(), newIcon(LocalHost.next(home)));
    }

    @Test
    public void appPickerListsLaunchableAppsAndReturnsTheTappedOne() {
        View tab = tab1();
        Activity home = activityOf(tab);
        click(tab.findViewById(R.id.iv_app));
        ChangeIconActivity change = (ChangeIconActivity) pickApp(home, "便签");
        assertEquals("便签", text(change.getWindow().getDecorView(), R.id.old_appname));
        // The picked app's label fills both the old-name text and the editable name.
        assertEquals("便签", text(change.getWindow().getDecorView(), R.id.et_appname));
        // From the change screen too.
        click(change.findViewById(R.id.select_app));
        pickApp(change, "相机");
        assertEquals("相机", text(change.getWindow().getDecorView(), R.id.old_appname));
    }

    @Test
    public void submitPinsShortcutWithTypedNameAndNewIcon() {
        ChangeIconActivity change = ready("相机");
        ((EditText) change.findViewById(R.id.et_appname)).setText(" 我的相机 ");
        click(change.findViewById(R.id.submit_btn));
        assertEquals("快捷方式已创建", toast());
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        // The pinned label is the typed name trimmed.
        assertEquals("我的相机", pinned.get(0).getShortLabel().toString());
        // The shortcut's intent carries the target app in the "package" extra.
        assertEquals("com.example.camera", pinned.get(0).getIntent().getStringExtra("package"));
        assertEquals(64, pinned.get(0).getIcon().getBitmap().getWidth()); // the server's icon, not the app's own
    }

    @Test
    public void shortcutLaunchesItsApp() {
        ChangeIconActivity change = ready("便签");
        click(change.findViewById(R.id.submit_btn));
        Intent shortcut = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        // The launch screen is built with the pinned shortcut's own intent.
        Activity launch = Robolectric.buildActivity(ShortCutLaunchActivity.class, shortcut).setup().get();
        assertTrue(launch.isFinishing());
        // It starts the target app and finishes at once.
        assertEquals("com.example.notes", started(launch).getComponent().getPackageName());
    }

    @Test
    public void helpShowsAndCloses() {
        View tab = tab1();
        click(tab.findViewById(R.id.help_iv));
        HelperActivity help = (HelperActivity) LocalHost.next(activityOf(tab));
        // The back icon finishes the help screen.
        click(help.findViewById(R.id.iv_back));
        assertTrue(help.isFinishing());
    }

    @Test
    public void rowBoundAgainFillsItsOwnViewsWithOneSpacing() {
        View tab = tab1();
        View theme = bindFirstRowTwice(themes(tab));
        assertEquals("清新主题", text(theme, R.id.tvItemTitle));
        // Binding the same holder twice must leave one spacing decoration on its icon strip, not
        // one per bind.
        assertEquals(1, ((RecyclerView) theme.findViewById(R.id.app_list)).getItemDecorationCount());
        click(row(themes(tab), 1));
        RecyclerView grid = LocalHost.next(activityOf(tab)).findViewById(R.id.item_content);
        LocalHost.await(() -> grid.getAdapter() != null);
        String title = text(row(grid, 0), R.id.tvItemTitle);
        View sub = bindFirstRowTwice(grid);
        // The rebound sub-theme row shows the title read from the visible row 0.
        assertEquals(title, text(sub, R.id.tvItemTitle));
        assertEquals(1, ((RecyclerView) sub.findViewById(R.id.app_list)).getItemDecorationCount());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void themeServerErrorShowsItsMessage() throws Exception {
        // The error body carries a valid encrypted empty list, so only code 500 and its message
        // make it an error.
        String data = PublicAESEncrypUtil.Encrypt("[]", PublicApiConst.INSTANCE.getApiAes());
        HttpServer failing = LocalHost.serve(ex -> LocalHost.reply(ex, "{\"code\":500,\"message\":\"服务器维护中\",\"data\":\"" + data + "\"}"));
        try {
            HomeActivity home = LocalHost.startHome();
            // The base URL is set after the home screen starts and before tab 1 is tapped, so the
            // tab's theme request goes to the failing server.
            PublicRetrofitManager.setBaseUrl("http://127.0.0.1:" + failing.getAddress().getPort());
            click(home.findViewById(R.id.main_rb_1));
            LocalHost.await(() -> "服务器维护中".equals(toast()));
            // Without themes the designer entry stays put.
            click(fragmentView(home, ChangeIconFragment.class).findViewById(R.id.shejishi));
            // With no themes loaded the designer entry starts nothing.
            assertEquals(null, started(home));
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void themeErrorWithoutDataShowsItsMessage() throws Exception {
        // The same error with an empty data string must still toast its message.
        HttpServer failing = LocalHost.serve(ex -> LocalHost.reply(ex, "{\"code\":500,\"message\":\"服务器维护中\",\"data\":\"\"}"));
        try {
            HomeActivity home = LocalHost.startHome();
            PublicRetrofitManager.setBaseUrl("http://127.0.0.1:" + failing.getAddress().getPort());
            click(home.findViewById(R.id.main_rb_1));
            LocalHost.await(() -> "服务器维护中".equals(toast()));
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void albumWithoutStoragePermissionExplainsAsksAndReportsRefusal() {
        View tab = tab1();
        HomeActivity home = (HomeActivity) activityOf(tab);
        click(tab.findViewById(R.id.img_photo));
        // Without storage permission the album tap shows an explaining dialog and asks for the
        // permissions.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        // -1 is PackageManager.PERMISSION_DENIED, given for both requested permissions.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertEquals("权限被拒绝，请手动授权", toast());
    }

    @Test
    public void submitDoesNothingUntilAppAndIconAreChosen() {
        View tab = tab1();
        click(tab.findViewById(R.id.iv_app));
        // One screen has only an app chosen: opened from the app entry, with no icon.
        ChangeIconActivity appOnly = (ChangeIconActivity) pickApp(activityOf(tab), "相机");
        click(row(row(themes(tab), 0).findViewById(R.id.app_list), 0));
        // The other has only an icon: opened from a strip icon, with no app picked.
        ChangeIconActivity iconOnly = (ChangeIconActivity) LocalHost.next(activityOf(tab));
        int toasts = ShadowToast.shownToastCount();
        click(appOnly.findViewById(R.id.submit_btn));
        click(iconOnly.findViewById(R.id.submit_btn));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(null, ShadowDialog.getLatestDialog());
        // Neither screen gives a toast, a dialog or a pinned shortcut.
        assertEquals(0, app.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());
    }

    @Test
    public void freeUsesRunOutToVipAndSameAppIsUpdated() {
        ChangeIconActivity change = ready("相机");
        View submit = change.findViewById(R.id.submit_btn);
        click(submit);
        assertEquals("快捷方式已创建", toast());
        click(submit);
        // A second submit for the same app updates the existing shortcut.
        assertEquals("快捷键已更新", toast());
        click(submit);
        // The third submit still leaves one pinned shortcut and starts no activity.
        assertEquals(1, app.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());
        assertEquals(null, started(change));
        click(submit);
        // The fourth submit opens the VIP page, so three submits are free.
        assertEquals(NewVipActivity.class.getName(), started(change).getComponent().getClassName());
    }

    @Test
    public void shortcutForMissingAppSaysNotInstalled() {
        Intent intent = new Intent(app, ShortCutLaunchActivity.class).putExtra("package", "com.example.gone");
        Activity launch = Robolectric.buildActivity(ShortCutLaunchActivity.class, intent).setup().get();
        LocalHost.idle();
        assertEquals("应用未安装", toast());
        assertTrue(launch.isFinishing());
        assertEquals(null, started(launch));
    }

    /** The app picker as a lazy-loading pager page; notes a visible report that came with no view. */
    public static class LazyPicker extends SelectReplaceFragment {
        /**
         * Set when the page is reported visible while it has no view.
         */
        boolean shownWithoutView;

        @Override
        protected boolean useLazyLoad() {
            // Turns lazy loading on, so visibility reports reach onRealVisibleToUser.
            return true;
        }

        @Override
        protected void onRealVisibleToUser(boolean firstVisible) {
            if (getView() == null) shownWithoutView = true;
        }
    }

    @Test
    public void lazyPageLoadsEachNewViewAndIsNotShownWithoutOne() {
        // MGroupActivity builds the fragment named by EXTRA_FRAGMENT as its primary fragment.
        MGroupActivity host = Robolectric.buildActivity(MGroupActivity.class, new Intent(app, MGroupActivity.class)
                .putExtra(PageUtils.EXTRA_FRAGMENT, LazyPicker.class.getName())).setup().get();
        LazyPicker page = (LazyPicker) host.getPrimaryFragment();
        page.setUserVisibleHint(true);
        RecyclerView grid = page.getView().findViewById(R.id.recyclerView);
        LocalHost.await(() -> grid.getAdapter().getItemCount() > 0);
        // The pager drops the page's view, marks the page visible again, then gives it a new view.
        page.setUserVisibleHint(false);
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        page.setUserVisibleHint(true);
        // The visible report made while detached must not reach the page without a view.
        assertFalse(page.shownWithoutView);
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        RecyclerView again = page.getView().findViewById(R.id.recyclerView);
        // After attaching, the new view's grid must load again.
        LocalHost.await(() -> again.getAdapter().getItemCount() > 0);
    }

    // ------------------------------------------------------------------ helpers

    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Each package gets one activity, Main, under its own package name.
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // MAIN with LAUNCHER and DEFAULT makes the activity match queries for launchable apps.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** A strip icon of tab 1, then the app picked in the change screen, icon loaded: ready to submit. */
    private ChangeIconActivity ready(String appName) {
        View tab = tab1();
        click(row(row(themes(tab), 0).findViewById(R.id.app_list), 0));
        ChangeIconActivity change = (ChangeIconActivity) LocalHost.next(activityOf(tab));
        // The icon loads asynchronously, so the test waits before picking an app and submitting.
        LocalHost.await(() -> iconLoaded(change));
        click(change.findViewById(R.id.select_app));
        pickApp(change, appName);
        return change;
    }

    /** The new icon has arrived from the server (Glide). */
    private static boolean iconLoaded(ChangeIconActivity change) {
        try {
            // newAppInfo is private and stays null until the icon has loaded.
            java.lang.reflect.Field f = ChangeIconActivity.class.getDeclaredField("newAppInfo");
            f.setAccessible(true);
            return f.get(change) != null;
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test instead of passing as not loaded.
            throw new AssertionError(e);
        }
    }

    /** Opens the picker that {@code from} started, taps the app named so and delivers the result; returns what that opens (or from). */
    private static Activity pickApp(Activity from, String name) {
        // The request is peeked, not taken, so it stays in the queue; it is kept to match the
        // result below.
        Intent request = shadowOf(from).peekNextStartedActivityForResult().intent;
        MGroupActivity picker = (MGroupActivity) LocalHost.next(from);
        RecyclerView grid = picker.findViewById(R.id.recyclerView);
        LocalHost.await(() -> grid.getAdapter().getItemCount() > 0);
        int at = -1;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // The last row whose name matches is kept.
            if (name.equals(text(row(grid, i), R.id.tv_name))) at = i;
        }
        // Loaded: Gloading's status view (the start's default adapter) has stepped aside.
        View status = ((ViewGroup) grid.getParent()).getChildAt(1);
        assertTrue(status instanceof GlobalLoadingStatusView && status.getVisibility() == View.GONE);
        click(row(grid, at));
        // Tapping an app finishes the picker with its result.
        assertTrue(picker.isFinishing());
        // Delivered as the system does: through a Parcel, then the caller resumes.
        Parcel parcel = Parcel.obtain();
        // The result intent is written to a Parcel and read back, so only what survives parceling
        // reaches the caller.
        shadowOf(picker).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        shadowOf(from).receiveResult(request, shadowOf(picker).getResultCode(), Intent.CREATOR.createFromParcel(parcel));
        // The caller is resumed after the result, as the system resumes it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(from);
        LocalHost.idle();
        // A change screen takes the result itself; from any other screen, the result starts a
        // change screen, which is returned.
        return from instanceof ChangeIconActivity ? from : LocalHost.next(from);
    }

    /** Binds row 0 into a holder made before the next row's, as prefetching leaves it, then binds it again as a refresh does. */
    @SuppressWarnings("unchecked")
    private static View bindFirstRowTwice(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder first = adapter.createViewHolder(list, adapter.getItemViewType(0));
        // The second holder is created but never bound, as prefetching leaves it.
        adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(first, 0);
        adapter.bindViewHolder(first, 0);
        return first.itemView;
    }

    /** The activity that {@code from} (or the app) started last, or null. */
    private static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The activity's own queue is checked first, then the application's for starts made
        // through the app context.
        return intent != null ? intent : shadowOf(from.getApplication()).getNextStartedActivity();
    }

    /** The latest toast's text, also for the custom view that ToastUtils shows. */
    private static String toast() {
        LocalHost.idle();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // A plain toast has its text; a custom-view toast has none, so its text is read from
        // android.R.id.message.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String newIcon(Activity change) {
        // The change screen receives its new icon under the extra named "1".
        return ((ChangeIconActivity) change).getIntent().getStringExtra("1");
    }

    private static View tab1() {
        HomeActivity home = LocalHost.startHome();
        click(home.findViewById(R.id.main_rb_1));
        return fragmentView(home, ChangeIconFragment.class);
    }

    private static RecyclerView themes(View tab) {
        RecyclerView rows = tab.findViewById(R.id.item_content);
        // The rows adapter is set only after the themes arrive.
        LocalHost.await(() -> rows.getAdapter() != null);
        // Three theme rows are expected from the local server.
        assertEquals(3, rows.getAdapter().getItemCount());
        return rows;
    }

}
