/*
 * Drives the emoji features of the second home tab and the screens it opens under Robolectric,
 * against a local server started once for the class. Most tests start HomeActivity through
 * LocalHost, tap views with click and wait with LocalHost.await until an adapter reaches the count
 * the tests expect from that server, such as 10, 12 or 40. The later tests check paging in the
 * local store (EmojiUtil over LitePal), the search history kept in PreferenceConfig under
 * "keys_of_history", the free-use limit and a failing-server path. The helpers at the end open tab
 * 2 or a package screen, read adapters by reflection and build EmojiBean rows for the store.
 */
package com.alsarix.doutu;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarix.doutu.custom.ShareEmojiDialog;
import com.alsarix.doutu.ui.ContainerActivity;
import com.alsarix.doutu.ui.DoutuActivity;
import com.alsarix.doutu.ui.EmojiPackageActivity;
import com.alsarix.doutu.ui.EmojiSearchActivity;
import com.alsarix.doutu.ui.EmojiSearchActivity2;
import com.alsarix.doutu.ui.HomeActivity;
import com.alsarix.doutu.ui.MakeEmojiActivity;
import com.alsarix.doutu.ui.NewVipActivity;
import com.alsarix.doutu.ui.fragment.EmojiSuitFragment;
import com.thl.doutuframe.bean.EmojiBean;
import com.thl.doutuframe.bean.EmojiCollectBean;
import com.thl.doutuframe.bean.EmojiPackageBean;
import com.thl.doutuframe.config.AppFileConfig;
import com.thl.doutuframe.config.PreferenceConfig;
import com.thl.doutuframe.utils.EmojiUtil;
import com.thl.doutuframe.utils.HttpMethodUtils;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: the emoji jobs of tab 2 and the screens it opens, from the app's start against the local server. */
@RunWith(RobolectricTestRunner.class)
public class EmojiJobsTest {
    @BeforeClass
    public static void server() {
        LocalHost.start();
    }

    @Before
    public void grant() {
        // Robolectric denies permissions until they are granted, so both storage permissions are
        // granted before each test builds any screen.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void tab2LoadsPackageCategoriesAndTheirPackages() {
        View tab = tab2();
        RecyclerView strip = tab.findViewById(R.id.item_content);
        RecyclerView list = list(tab);
        // Tab 2's strip holds three categories; tab2() has already waited for its adapter to be
        // set.
        assertEquals(3, strip.getAdapter().getItemCount());
        // The first category loads on its own: 10 rows, the first of which has the marker text in
        // its name.
        LocalHost.await(() -> list.getAdapter().getItemCount() == 10 && text(row(list, 0), R.id.tv_name).contains("动图"));
        click(row(strip, 1));
        // Both the count and the first row's title are awaited, because the earlier page of 10
        // rows could otherwise still be on screen when the check runs.
        LocalHost.await(() -> list.getAdapter().getItemCount() == 12 && text(row(list, 0), R.id.tv_name).contains("表情包 第"));
        // Each package row nests its own RecyclerView of members, 12 for this category's first
        // package.
        RecyclerView members = row(list, 0).findViewById(R.id.recycler_view);
        assertEquals(12, members.getAdapter().getItemCount());
        click(row(members, 0));
        ShareEmojiDialog dialog = awaitShareDialog();
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.iv_love_text).contains("收藏"));
        dialog.dismiss();
        // The package header, not the row, opens EmojiPackageActivity; LocalHost.next is handed
        // the home activity that started it.
        click(row(list, 0).findViewById(R.id.iv_title));
        assertTrue(LocalHost.next(activityOf(tab)) instanceof EmojiPackageActivity);
    }

    @Test
    public void searchFindsKeepsAndClearsKeywords() {
        View tab = tab2();
        // Each of the five hot words opens its own EmojiSearchActivity2 with that word already
        // typed into the input.
        for (int id : new int[]{R.id.hot_text1, R.id.hot_text2, R.id.hot_text3, R.id.hot_text4, R.id.hot_text5}) {
            click(tab.findViewById(id));
            EmojiSearchActivity2 fromHot = (EmojiSearchActivity2) LocalHost.next(activityOf(tab));
            assertEquals(text(tab, id), ((EditText) fromHot.findViewById(R.id.et_input_content)).getText().toString());
        }

        click(tab.findViewById(R.id.ll_search));
        EmojiSearchActivity2 search = (EmojiSearchActivity2) LocalHost.next(activityOf(tab));
        RecyclerView hot = search.findViewById(R.id.sb_hot).findViewById(R.id.recycler_view);
        // The hot-word bar of the plain search screen fills from the server with 10 entries.
        LocalHost.await(() -> hot.getAdapter().getItemCount() == 10);
        search("熊猫头", search);
        RecyclerView results = searchResults(search);
        LocalHost.await(() -> results.getAdapter().getItemCount() > 0);
        assertTrue(item(results, 0).getF_Title().contains("熊猫头"));
        // A successful search stores the keyword in the history as a comma-terminated list, here
        // one word and one comma.
        assertEquals("熊猫头,", PreferenceConfig.getKeyValue("keys_of_history", String.class));

        click(tab.findViewById(R.id.ll_search)); // the history is listed when the screen opens
        EmojiSearchActivity2 again = (EmojiSearchActivity2) LocalHost.next(activityOf(tab));
        RecyclerView list = searchResults(again);
        // A query of two spaces counts as blank: the results stay at 0 and both the empty view and
        // the keyword panel show.
        search("  ", again);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_no_content).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_search_keywords).getVisibility());
        View historyBar = again.findViewById(R.id.sb_history);
        RecyclerView history = historyBar.findViewById(R.id.recycler_view);
        assertEquals(1, history.getAdapter().getItemCount());
        // Tapping a history entry fills the input with that keyword and runs the search again, so
        // the results list fills.
        click(row(history, 0));
        assertEquals("熊猫头", ((EditText) again.findViewById(R.id.et_input_content)).getText().toString());
        LocalHost.await(() -> list.getAdapter().getItemCount() > 0);
        // The history bar's menu clears both the stored preference, down to an empty string, and
        // the history list.
        click(historyBar.findViewById(R.id.iv_search_menu));
        assertEquals("", PreferenceConfig.getKeyValue("keys_of_history", String.class));
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void templateOpensTheMaker() {
        HomeActivity home = LocalHost.startHome();
        // Tab 4's template fragment is reached through the fourth bottom button; LocalHost.idle
        // lets the fragment be created before fragmentView looks it up.
        click(home.findViewById(R.id.main_rb_4));
        LocalHost.idle();
        click(fragmentView(home, com.alsarix.doutu.ui.fragment.Templatefragment.class).findViewById(R.id.mood_moudle));
        DoutuActivity doutu = (DoutuActivity) LocalHost.next(home);
        RecyclerView strip = doutu.findViewById(R.id.item_content);
        RecyclerView grid = doutu.findViewById(R.id.recycler_view);
        // The strip adapter starts out null, so its presence is awaited together with the 40
        // templates in the grid.
        LocalHost.await(() -> strip.getAdapter() != null && grid.getAdapter().getItemCount() == 40);
        assertEquals(4, strip.getAdapter().getItemCount());
        click(row(grid, 0));
        // The maker is not started straight from the tap, so the test waits for a started activity
        // to be queued before taking it.
        LocalHost.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MakeEmojiActivity maker = (MakeEmojiActivity) LocalHost.next(doutu);
        EmojiBean template = (EmojiBean) maker.getIntent().getSerializableExtra("key_common");
        assertEquals(1, template.getF_Type());
        // The template handed over under "key_common" has type 1 and a local file that already
        // exists when the maker opens.
        assertTrue(new File(template.getLocalPath()).isFile());
    }

    @Test
    public void packageScreenListsMembersAndShares() {
        EmojiPackageActivity pack = openPackage();
        RecyclerView grid = pack.findViewById(R.id.recycler_view);
        assertEquals(12, grid.getAdapter().getItemCount());
        // Row 11 is the last of the 12 members, so a tile at the end of the grid opens the share
        // dialog too.
        click(row(grid, 11));
        ShareEmojiDialog dialog = awaitShareDialog();
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.iv_love_text).length() > 0);
    }

    @Test
    public void shareDialogCollectsSavesAndSends() {
        EmojiPackageActivity pack = openPackage();
        click(row(pack.findViewById(R.id.recycler_view), 0));
        ShareEmojiDialog dialog = awaitShareDialog();
        // Opening the package stored its members locally, so the first member can be read back
        // from the store with a page size of 1.
        EmojiBean bean = EmojiUtil.searchEmojiPackageBean(true, packageId(pack), null, 1).get(0);
        View d = dialog.getWindow().getDecorView();
        click(d.findViewById(R.id.share_collect));
        // Collecting saves an EmojiCollectBean under the same F_Id, and the dialog's label
        // switches to the un-collect text.
        assertNotNull(LitePal.where("F_Id=?", bean.getF_Id()).findFirst(EmojiCollectBean.class));
        assertEquals("取消收藏", text(d, R.id.iv_love_text));
        click(d.findViewById(R.id.share_save));
        assertEquals("表情包已保存至您的相册！", ShadowToast.getTextOfLatestToast());
        // Saving both shows a toast and writes at least one file into AppFileConfig's camera
        // folder.
        assertTrue(AppFileConfig.getCameraFolder().list().length > 0);
        click(d.findViewById(R.id.share_wechat));
        // Neither messaging app is installed in Robolectric's package manager, so both share
        // buttons only show an install prompt.
        assertEquals("请先安装微信后再进行分享", ShadowToast.getTextOfLatestToast());
        click(d.findViewById(R.id.share_qq));
        assertEquals("请先安装QQ后再进行分享", ShadowToast.getTextOfLatestToast());
        click(d.findViewById(R.id.share_send));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(sent);
        // The generic send may be started as a plain ACTION_SEND or wrapped in a chooser, so
        // either action passes.
        assertTrue(sent.getAction().equals(Intent.ACTION_SEND) || sent.getAction().equals(Intent.ACTION_CHOOSER));
    }

    @Test
    public void collectionListsNewestFirstAndShares() {
        collect("c-old", "old");
        // Both rows share the same modify date, so row 0 showing "new" below means the collection
        // lists the last saved first.
        collect("c-new", "new");
        HomeActivity home = LocalHost.startHome();
        click(home.findViewById(R.id.main_rb_5));
        LocalHost.idle();
        click(home.findViewById(R.id.ll_my_collect));
        ContainerActivity box = (ContainerActivity) LocalHost.next(home);
        RecyclerView grid = box.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        click(row(grid, 0));
        ShareEmojiDialog dialog = awaitShareDialog();
        assertEquals("取消收藏", text(dialog.getWindow().getDecorView(), R.id.iv_love_text));
        // The dialog opened from the collection already shows the un-collect label for its emoji.
        assertEquals("new", text(dialog.getWindow().getDecorView(), R.id.tv_show_name));
    }

    @Test
    public void collectionClearEmptiesTheGrid() {
        collect("c-a", "a");
        HomeActivity home = LocalHost.startHome();
        // openFragment with 5 opens the same collection screen that the my-collect entry of tab 5
        // opens.
        ContainerActivity.openFragment(home, 5);
        ContainerActivity box = (ContainerActivity) LocalHost.next(home);
        RecyclerView grid = box.findViewById(R.id.recycler_view);
        assertEquals(1, grid.getAdapter().getItemCount());
        // The title menu clears every collected row, leaving the grid at 0 and the empty view
        // visible.
        click(box.findViewById(R.id.pub_title_menu));
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, box.findViewById(R.id.ll_no_content).getVisibility());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void localStorePagesByTheLastRow() {
        List<EmojiBean> beans = new ArrayList<>();
        // A package (type 2) with 35 members plus five plain emoji dated the 1st to the 5th, all
        // tagged "k" by bean().
        EmojiBean pack = bean("p", "pack", 2, "2024-01-01 00:00:00");
        List<EmojiBean> members = new ArrayList<>();
        for (int i = 0; i < 35; i++) members.add(bean("m" + i, "m" + i, 0, "2024-01-01 00:00:00"));
        pack.setF_List(members);
        beans.add(pack);
        for (int i = 0; i < 5; i++) beans.add(bean("e" + i, "e" + i, 0, "2024-01-0" + (i + 1) + " 00:00:00"));
        EmojiUtil.createEmoji(beans);
        // Storing the same list twice must not double the members: the second page below would
        // then hold 40 rows, not 5.
        EmojiUtil.createEmoji(beans); // stored again: updated, not doubled
        // A positive id shows that LitePal saved the package object itself.
        assertTrue(pack.getId() > 0);
        List<EmojiPackageBean> first = EmojiUtil.searchEmojiPackageBean(true, "p", null, 30);
        // The cursor is the 30th row, so the second page starts right after it: m30 to m34, 5
        // rows.
        List<EmojiPackageBean> second = EmojiUtil.searchEmojiPackageBean(true, "p", first.get(29), 30);
        assertEquals(30, first.size());
        assertEquals(5, second.size());
        assertEquals("m30", second.get(0).getF_Id());
        List<EmojiBean> newest = EmojiUtil.searchEmoji(0, "k", null, 3);
        // Plain emoji page newest first by date: e4 (5th), e3, e2. The cursor e2 then gives e1 and
        // e0, so 2 rows, which also shows the package and its members, tagged "k" too, are not in
        // this query.
        assertEquals("e4", newest.get(0).getF_Id());
        List<EmojiBean> older = EmojiUtil.searchEmoji(0, "k", newest.get(2), 3);
        assertEquals("e1", older.get(0).getF_Id());
        assertEquals(2, older.size());
        for (int i = 0; i < 4; i++) collect("c" + i, "c" + i);
        List<EmojiCollectBean> page = EmojiUtil.searchCollect(null, 3);
        assertEquals("c3", page.get(0).getF_Id());
        // c0 to c3 are saved in that order: the first page is c3, c2, c1, and the cursor c1 leaves
        // c0 first on the next page.
        assertEquals("c0", EmojiUtil.searchCollect(page.get(2), 3).get(0).getF_Id());
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        List<EmojiBean> beans = new ArrayList<>();
        EmojiBean pack = bean("big", "big", 2, "2024-01-01 00:00:00");
        List<EmojiBean> members = new ArrayList<>();
        for (int i = 0; i < 35; i++) members.add(bean("b" + i, "b" + i, 0, "2024-01-01 00:00:00"));
        pack.setF_List(members);
        beans.add(pack);
        EmojiUtil.createEmoji(beans);
        for (int i = 0; i < 33; i++) collect("c" + i, "c" + i);
        // The package screen is built straight from an intent carrying the stored package, so its
        // first page comes from the local store.
        EmojiPackageActivity screen = org.robolectric.Robolectric.buildActivity(EmojiPackageActivity.class,
                new Intent().putExtra("key_common", pack)).setup().get();
        RecyclerView grid = screen.findViewById(R.id.recycler_view);
        assertEquals(30, grid.getAdapter().getItemCount());
        loadMore(screen);
        assertEquals(35, grid.getAdapter().getItemCount());
        // ids() counts distinct F_Ids, so 35 here means the second page added the 5 missing
        // members with no repeats.
        assertEquals(35, ids(grid).size());
        ContainerActivity.openFragment(screen, 5);
        ContainerActivity box = (ContainerActivity) LocalHost.next(screen);
        RecyclerView collected = box.findViewById(R.id.recycler_view);
        assertEquals(30, collected.getAdapter().getItemCount());
        // The collection's paging helper belongs to the fragment, not to ContainerActivity, so the
        // fragment is passed to loadMore.
        loadMore(box.getSupportFragmentManager().getFragments().get(0));
        collected = box.findViewById(R.id.recycler_view);
        assertEquals(33, ids(collected).size());
    }

    @Test
    public void unCollectRemovesThisEmojiOnly() {
        EmojiPackageActivity pack = openPackage();
        EmojiBean first = EmojiUtil.searchEmojiPackageBean(true, packageId(pack), null, 1).get(0);
        // The package's first member is collected before the dialog opens, so the dialog starts in
        // the collected state.
        EmojiCollectBean.createFromParent(first).save();
        collect("other", "other");
        click(row(pack.findViewById(R.id.recycler_view), 0));
        View d = awaitShareDialog().getWindow().getDecorView();
        assertEquals("取消收藏", text(d, R.id.iv_love_text));
        click(d.findViewById(R.id.share_collect));
        assertNull(LitePal.where("F_Id=?", first.getF_Id()).findFirst(EmojiCollectBean.class));
        // The other collected row must survive, so removal matches this F_Id only.
        assertNotNull(LitePal.where("F_Id=?", "other").findFirst(EmojiCollectBean.class));
        assertEquals("收藏表情", text(d, R.id.iv_love_text));
    }

    @Test
    public void freeUsesRunOutThenTheVipPageOpens() {
        EmojiPackageActivity pack = openPackage();
        click(row(pack.findViewById(R.id.recycler_view), 0));
        View d = awaitShareDialog().getWindow().getDecorView();
        // From the un-collected state the three taps collect, remove and collect again, so each
        // toggle counts as a use and the label ends as un-collect.
        for (int i = 0; i < 3; i++) click(d.findViewById(R.id.share_collect)); // limit 3 from the server's gift list
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("取消收藏", text(d, R.id.iv_love_text));
        // The fourth toggle goes past the limit: it opens the VIP page instead of removing, and
        // the label stays.
        click(d.findViewById(R.id.share_collect));
        Intent vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewVipActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("取消收藏", text(d, R.id.iv_love_text));
        com.alsarix.doutu.base.AppDisposition.INSTANCE.getUserData().setStatus("2"); // a VIP user is never counted
        click(d.findViewById(R.id.share_collect));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // With the VIP status set the same tap goes through, no page opens and the label flips
        // back.
        assertEquals("收藏表情", text(d, R.id.iv_love_text));
    }

    @Test
    public void bothSearchScreensListTheMatchesOfEachWord() {
        // Both search screens are run through the same two words, so they must fill the same
        // results list id.
        for (Class<? extends Activity> type : java.util.Arrays.asList(EmojiSearchActivity.class, EmojiSearchActivity2.class)) {
            Activity search = org.robolectric.Robolectric.buildActivity(type).setup().get();
            for (String word : new String[]{"晚安", "萌宠"}) {
                search(word, search);
                RecyclerView results = searchResults(search);
                // The title check is part of the wait, because the list may still hold the
                // previous word's results.
                LocalHost.await(() -> results.getAdapter().getItemCount() > 0 && item(results, 0).getF_Title().contains(word));
            }
        }
    }

    @Test
    public void historyKeepsEachKeywordOnce() {
        // The history starts with the longer word alone.
        PreferenceConfig.setKeyValue("keys_of_history", "熊猫头,");
        EmojiSearchActivity2 search = org.robolectric.Robolectric.buildActivity(EmojiSearchActivity2.class).setup().get();
        search("熊猫", search);
        search("熊猫头", search);
        // The shorter word is a prefix of the longer one and still gets its own entry, and
        // searching the longer word again leaves a single copy of it.
        assertEquals("熊猫头,熊猫,", PreferenceConfig.getKeyValue("keys_of_history", String.class));
    }

    @Test
    public void hotWordOpensTheSearchWithItsMatches() {
        View tab = tab2();
        click(tab.findViewById(R.id.hot_text1));
        EmojiSearchActivity2 search = (EmojiSearchActivity2) LocalHost.next(activityOf(tab));
        RecyclerView results = searchResults(search);
        // Tapping a hot word both fills the input and runs the search, so results arrive without
        // pressing the search button.
        LocalHost.await(() -> results.getAdapter().getItemCount() > 0);
    }

    @Test
    public void templateCategoriesWithoutDataLeaveTheStripEmpty() throws Exception {
        boolean[] served = {false};
        // A separate server answers every request with code 500 and sets the flag once it has
        // replied.
        HttpServer bare = LocalHost.serve(ex -> {
            LocalHost.reply(ex, "{\"code\":500,\"info\":\"维护中\"}");
            served[0] = true;
        });
        try {
            // The app's general host is pointed at the bare server before DoutuActivity is built,
            // so the category request goes there.
            HttpMethodUtils.GENERAL_HOST = "http://127.0.0.1:" + bare.getAddress().getPort();
            DoutuActivity doutu = org.robolectric.Robolectric.buildActivity(DoutuActivity.class,
                    new Intent().putExtra("key_type", 1)).setup().get();
            // Waiting for both the reply and an idle OkHttp dispatcher; idle() then runs whatever
            // callback the response posted to the main thread.
            LocalHost.await(() -> served[0] && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            LocalHost.idle();
            assertNull(((RecyclerView) doutu.findViewById(R.id.item_content)).getAdapter());
            // On this error the category strip keeps no adapter and the screen stays open.
            assertFalse(doutu.isFinishing());
        } finally {
            bare.stop(0);
        }
    }

    @Test
    public void categoryTapLoadsItOnce() {
        View tab = tab2();
        RecyclerView strip = tab.findViewById(R.id.item_content);
        // The toast count is read before the tap so only toasts caused by it are counted.
        int toasts = ShadowToast.shownToastCount();
        click(row(strip, 1));
        row(strip, 1); // the strip redraws after the tap
        assertEquals(toasts + 1, ShadowToast.shownToastCount()); // one "数据加载中请稍后", one load
    }

    @Test
    public void longPressOnATileDoesNotAlsoTapIt() {
        EmojiSearchActivity2 search = org.robolectric.Robolectric.buildActivity(EmojiSearchActivity2.class).setup().get();
        search("熊猫头", search);
        RecyclerView results = searchResults(search);
        LocalHost.await(() -> results.getAdapter().getItemCount() > 0);
        int tile = 0;
        while (item(results, tile).getF_Type() == 2) tile++;
        longPress(row(results, tile));
        long until = System.currentTimeMillis() + 1000;
        // A second of wall time passes so that a tap fired late would have queued its activity by
        // now.
        LocalHost.await(() -> System.currentTimeMillis() > until);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // a tap would open the maker

        List<String> calls = new ArrayList<>();
        // A fresh EmojiAdapter with recording listeners shows which listener the long press
        // reaches.
        com.alsarix.doutu.holder.EmojiAdapter adapter = new com.alsarix.doutu.holder.EmojiAdapter(java.util.Collections.singletonList(item(results, tile)));
        adapter.setOnItemClickListener((position, bean, type) -> calls.add("tap"));
        adapter.setOnItemLongClickListener((position, bean, check) -> calls.add("check"));
        results.setAdapter(adapter);
        longPress(row(results, 0));
        // Only the long-press listener may fire; a list holding both entries would mean the press
        // also counted as a tap.
        assertEquals(java.util.Collections.singletonList("check"), calls);
    }

    // ------------------------------------------------------------------ helpers

    private static View tab2() {
        HomeActivity home = LocalHost.startHome();
        click(home.findViewById(R.id.main_rb_2));
        View tab = fragmentView(home, EmojiSuitFragment.class);
        // The strip adapter is set once the categories arrive, so returning earlier would let
        // tests read a strip with no adapter.
        LocalHost.await(() -> ((RecyclerView) tab.findViewById(R.id.item_content)).getAdapter() != null);
        return tab;
    }

    /** Tab 2, second category, first package's header. */
    private static EmojiPackageActivity openPackage() {
        View tab = tab2();
        RecyclerView list = list(tab);
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // No OkHttp call may still be running, or a late reply for the first category could
        // overwrite the second's list after the tap.
        LocalHost.await(() -> list.getAdapter().getItemCount() > 0 && calls.runningCallsCount() == 0); // the first category's page is in
        // Runs the callbacks already posted by the first page before the second category is
        // tapped.
        LocalHost.idle();
        click(row(tab.findViewById(R.id.item_content), 1));
        // Same wait as in the first test: 12 packages and the second category's title, not the old
        // page.
        LocalHost.await(() -> list.getAdapter().getItemCount() == 12 && text(row(list, 0), R.id.tv_name).contains("表情包 第"));
        click(row(list, 0).findViewById(R.id.iv_title));
        return (EmojiPackageActivity) LocalHost.next(activityOf(tab));
    }

    private static String packageId(EmojiPackageActivity pack) {
        // The package screen receives its package as a serializable EmojiBean under "key_common".
        return ((EmojiBean) pack.getIntent().getSerializableExtra("key_common")).getF_Id();
    }

    private static RecyclerView list(View root) {
        // The list sits inside the swipe-refresh layout, which keeps this id apart from other
        // recycler_view ids on the screen.
        return root.findViewById(R.id.swipe_refresh_layout).findViewById(R.id.recycler_view);
    }

    /** The list that the search screen itself looks up for its results. */
    private static RecyclerView searchResults(Activity search) {
        return search.findViewById(R.id.recycler_view);
    }

    private static void search(String word, Activity search) {
        ((EditText) search.findViewById(R.id.et_input_content)).setText(word);
        // The input is filled first, since the search button reads the keyword from it when
        // clicked.
        click(search.findViewById(R.id.bt_search));
    }

    /** The distinct F_Ids a grid (ResourcePicAdapter) shows. */
    private static List<String> ids(RecyclerView grid) throws Exception {
        // dataList is private to BaseAdapter, so it is read by reflection from the grid's adapter.
        java.lang.reflect.Field f = com.alsarix.doutu.adapter.BaseAdapter.class.getDeclaredField("dataList");
        f.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (Object b : (List<?>) f.get(grid.getAdapter())) {
            // Duplicates are dropped and first occurrences keep their order, so the result's size
            // is the number of distinct rows shown.
            if (!out.contains(((EmojiBean) b).getF_Id())) out.add(((EmojiBean) b).getF_Id());
        }
        return out;
    }

    private static EmojiBean item(RecyclerView list, int position) {
        // The adapter keeps each row's bean in a data holder, which is the way to get at it by
        // position.
        return (EmojiBean) ((com.thl.recycleviewutils.adapter.RecyclerAdapter) list.getAdapter()).getDataHolder(position).getData();
    }

    /** Presses the view past the long-press time, then lifts the finger. */
    private static void longPress(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        // The down and up events share down time t at the point (5, 5) inside the view, forming
        // one gesture.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Moving the main looper clock a second ahead fires the long-press check, as the
        // platform's long-press timeout is shorter than that.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        LocalHost.idle();
    }

    private static ShareEmojiDialog awaitShareDialog() {
        // Waits until the newest dialog is a ShareEmojiDialog and showing, as it may appear after
        // a load.
        LocalHost.await(() -> ShadowDialog.getLatestDialog() instanceof ShareEmojiDialog && ShadowDialog.getLatestDialog().isShowing());
        return (ShareEmojiDialog) ShadowDialog.getLatestDialog();
    }

    /** Pulls up at the list end: the helper asks its screen for the next page. */
    private static void loadMore(Object screen) throws Exception {
        // getDeclaredField only sees fields declared on the exact runtime class, so both the
        // screen and the fragment passed in must declare "helper" themselves.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField("helper");
        f.setAccessible(true);
        ((com.thl.recycleviewutils.RecycleHelper<?>) f.get(screen)).onRefreshBottom();
        LocalHost.idle();
    }

    private static EmojiBean bean(String id, String title, int type, String date) {
        EmojiBean b = new EmojiBean();
        b.setF_Id(id);
        b.setF_Title(title);
        b.setF_Type(type);
        // Every bean gets type1 "k" so that searchEmoji with "k" finds them.
        b.setF_Type1("k");
        b.setF_ModifyDate(date);
        // Images point at the local server's e3.jpg, read from the doutu.server system property.
        String url = System.getProperty("doutu.server") + "/img/e3.jpg";
        b.setF_OutUrls(url);
        b.setF_ViewOutUrls(url);
        return b;
    }

    private static void collect(String id, String title) {
        // The date is fixed, so collected rows differ only by the order they were saved.
        EmojiCollectBean.createFromParent(bean(id, title, 0, "2024-01-01 00:00:00")).save();
    }
}
