/*
 * Tests the GIF details screen reached by tapping a tile on the home grid. The helpers at the top
 * walk from the welcome screen to the grid, tap a tile, wait until the shown pager page has its
 * header and similar list, and log in when a screen sends the user to login. The tests check the
 * header, paging of similar GIFs, stacked details screens, tag search, collect, download through
 * DownLoadService, and share through staged UMShareAPI answers. Failure paths follow: offline
 * loads, missing tags and a missing download. Every server reply is asynchronous, so each step
 * polls with TestServer.waitFor.
 */
package com.cn.evroria.worldgif.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.cn.evroria.worldgif.AppTest;
import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.TestServer;
import com.cn.evroria.worldgif.base.DownLoadService;
import com.cn.evroria.worldgif.model.DownloadEntity;
import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.evroria.worldgif.share.GifStorageConfig;
import com.cn.evroria.worldgif.ui.Login.LoginActivity;
import com.cn.evroria.worldgif.ui.details.adapter.GifDetailsHeardViewHolder;
import com.cn.evroria.worldgif.ui.home.HomeBrowseTest;
import com.cn.evroria.worldgif.ui.search.SearchActivity;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * GIF details jobs from a tile tap on the home grid: the pager with its header and similar GIFs, a
 * tag chip, collect, download and share; then the failure paths they rest on.
 */
public class DetailsJobsTest extends AppTest {

    /** Taps the home grid's tile of the named GIF and opens the details screen it starts. */
    static GifDetailsActivity tapHotTile(Activity welcome, String name) throws Exception {
        // Welcome starts home and home starts details on the tap; each next call picks up the
        // screen that the previous one started.
        Activity home = next(welcome);
        tapTile(home, name);
        return next(home);
    }

    static void tapTile(Activity home, String name) throws Exception {
        // Waiting for the container first keeps find from being handed a null root before home has
        // built its pages.
        TestServer.waitFor(() -> home.findViewById(R.id.fragment_recycler_refresh_recycler) != null);
        RecyclerView grid = find(home.findViewById(R.id.fragment_recycler_refresh_recycler), RecyclerView.class);
        // Tiles come from the server, so the named GIF's text must be bound before the loop scans
        // the children.
        TestServer.waitFor(() -> texts(grid).contains(name));
        // Only laid-out children are scanned, so the tile must be on screen; the loop has no
        // break, so every matching tile gets a click.
        for (int i = 0; i < grid.getChildCount(); i++)
            if (texts(grid.getChildAt(i)).contains(name)) grid.getChildAt(i).findViewById(R.id.item_gif_rl).performClick();
    }

    /** The page shown, once its header and first similar page are in. */
    static GifDetailsFragment shownPage(GifDetailsActivity details) throws Exception {
        // The current pager item is used as an index into the activity's fragments list to get the
        // page on screen.
        GifDetailsFragment page = (GifDetailsFragment) details.fragments.get(details.mViewPager.getCurrentItem());
        // More than one entry means the header plus at least one similar GIF has arrived, and a
        // holder at position 0 means the header is laid out for header() to read.
        TestServer.waitFor(() -> page.gifs.size() > 1 && page.recycler_similar.findViewHolderForAdapterPosition(0) != null);
        return page;
    }

    static View header(GifDetailsFragment page) {
        // Position 0 of the similar list is the header, so callers wait through shownPage first;
        // before that this holder can be null.
        return page.recycler_similar.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Clicks once earlier taps are let through again (the views' click listeners debounce). */
    static void click(View view) {
        // Draining the main looper runs pending delayed tasks, including the one that lifts the
        // debounce left by an earlier click.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    static void clickAndWaitForToast(View view, String toast) throws Exception {
        click(view);
        // Share and collect results come back asynchronously, so the latest toast is polled until
        // its text matches.
        TestServer.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in on the login screen the given screen has just opened, as a user would. */
    static void logInFrom(Activity from) throws Exception {
        // The caller must have just triggered the login screen; setEditTextContent fills the
        // compound fields directly, and the wait ends when a successful login finishes the screen.
        LoginActivity login = next(from);
        ((ErrorHintEditText) login.findViewById(R.id.login_edit_mobile)).setEditTextContent("13800138000");
        ((ErrorHintEditText) login.findViewById(R.id.login_edit_password)).setEditTextContent("abc123");
        click(login.findViewById(R.id.login_card_button_login));
        TestServer.waitFor(login::isFinishing);
    }

    @Test
    public void pagerOpensAtTappedGifWithHeaderSimilarGifsAndStackedScreens() throws Exception {
        GifDetailsActivity details = tapHotTile(launch(), "Sleepy cat");
        // The pager holds 11 GIFs and opens at item 1, the tapped one.
        assertEquals(11, details.mViewPager.getAdapter().getCount());
        assertEquals(1, details.mViewPager.getCurrentItem());
        GifDetailsFragment page = shownPage(details);
        View header = header(page);
        System.out.println("Details header of " + page.gif.name + ": " + texts(header));
        assertEquals("Sleepy cat", page.gif.name);
        assertEquals(Arrays.asList("cat", "sleep", "cute", "funny"), texts(header.findViewById(R.id.gif_details_tag)));
        // The source line is formatted from a string resource with the server's name, so a changed
        // format string fails here.
        assertTrue(texts(header).contains(details.getString(R.string.gif_details_txt_source, "stubserver")));
        // The header's VideoView gets the GIF's video URL, and reading one byte from it shows that
        // the test server serves that video.
        assertEquals(page.gif.videoUrl, Shadows.shadowOf((VideoView) header.findViewById(R.id.gif_details_ijk_video)).getVideoPath());
        try (InputStream video = new URL(page.gif.videoUrl).openStream()) {
            assertTrue(video.read() >= 0);
        }
        // The player height is the screen width scaled by 240/320, multiplied before the integer
        // division: a 480 px wide screen gives 480 * 240 / 320 = 360 px.
        assertEquals(page.getResources().getDisplayMetrics().widthPixels * 240 / 320,
                header.findViewById(R.id.gif_details_gif_player_layout).getLayoutParams().height);
        click(header.findViewById(R.id.gif_details_tag_btn_more));
        assertEquals(View.GONE, header.findViewById(R.id.gif_details_tag_btn_more).getVisibility());

        // All 20 GIFs sharing a tag fill the first page; at the end the next page is asked and is empty.
        System.out.println("Similar GIFs: " + (page.gifs.size() - 1));
        assertEquals(21, page.gifs.size());
        // Scrolling to the last of the 21 entries makes the list ask for more; waiting for page 3
        // with loading cleared means that request has returned, and its empty answer must leave
        // hasMore false and the size unchanged.
        page.recycler_similar.smoothScrollToPosition(20);
        TestServer.waitFor(() -> page.page == 3 && !page.loading);
        assertFalse(page.hasMore);
        assertEquals(21, page.gifs.size());

        // Tapping the last similar GIF opens a second details screen stacked over the first,
        // showing that GIF.
        page.recycler_similar.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.item_gif_rl).performClick();
        GifDetailsActivity stacked = next(details);
        assertEquals(page.gifs.get(20).gifId, shownPage(stacked).gif.gifId);
        // Clicking the first child of the stacked screen's tag_layout must finish both details
        // screens, not just the top one.
        click(stacked.tag_layout.getChildAt(0));
        assertTrue(stacked.isFinishing());
        assertTrue(details.isFinishing());
    }

    @Test
    public void tagChipOpensSearchForThatTag() throws Exception {
        GifDetailsActivity details = tapHotTile(launch(), "Sleepy cat");
        ViewGroup chips = header(shownPage(details)).findViewById(R.id.gif_details_tag);
        // Child 1 is the second chip, "sleep"; the click listener sits on its text view.
        chips.getChildAt(1).findViewById(R.id.item_gif_tag_txt_tag).performClick();
        // Robolectric records the start instead of running it, so the intent is inspected and then
        // opened by hand.
        Intent intent = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // The tag travels in the "msg1" extra, the same key the details screen uses for its GIF
        // list.
        assertEquals("sleep", intent.getStringExtra("msg1"));
        Activity search = open(intent);
        RecyclerView grid = find(search.getWindow().getDecorView(), RecyclerView.class);
        TestServer.waitFor(() -> texts(grid).contains("Kitten yawns"));
        System.out.println("Search for the tag sleep shows: " + texts(grid));
    }

    @Test
    public void collectOpensLoginWhenLoggedOutThenAddsAndRemoves() throws Exception {
        // This tile is chosen so that the previous pager page is GIF 1, which the server already
        // holds in user 1's collection.
        GifDetailsActivity details = tapHotTile(launch(), "Owl blinks 3");
        GifDetailsFragment page = shownPage(details);
        int gifId = page.gif.gifId;
        View collect = header(page).findViewById(R.id.gif_details_collect_gif);
        // While logged out, collect opens login instead of toggling; logInFrom completes the login
        // and returns to details.
        click(collect);
        logInFrom(details);

        // Each click toggles on the server, and the selected state follows the reply, so the test
        // waits on isSelected before checking user 1's collection.
        click(collect);
        TestServer.waitFor(collect::isSelected);
        assertTrue(TestServer.get().collection(1).contains(gifId));
        click(collect);
        TestServer.waitFor(() -> !collect.isSelected());
        assertFalse(TestServer.get().collection(1).contains(gifId));
        System.out.println("Collect " + gifId + ": added then removed; collection now " + TestServer.get().collection(1));

        // The page before (GIF 1, collected on the server) was loaded logged out, so it asks to add it: refused.
        details.mViewPager.setCurrentItem(details.mViewPager.getCurrentItem() - 1);
        GifDetailsFragment before = shownPage(details);
        assertEquals(1, (int) before.gif.gifId);
        View collectBefore = header(before).findViewById(R.id.gif_details_collect_gif);
        // The earlier page still shows GIF 1 as not collected, so the click asks to add it; the
        // refusal keeps it unselected and leaves the collection at GIFs 1 and 4.
        click(collectBefore);
        TestServer.waitFor(() -> "this gif is already in your collection".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collectBefore.isSelected());
        assertEquals(Arrays.asList(1, 4), TestServer.get().collection(1));
    }

    @Test
    public void downloadSavesServedBytesToTheGifFolderAndScansIt() throws Exception {
        Activity welcome = launch();
        // Robolectric only records a started service, so the test builds and creates
        // DownLoadService from welcome's intent and destroys it in finally.
        Intent serviceIntent = Shadows.shadowOf(welcome).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), serviceIntent.getComponent().getClassName());
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class, serviceIntent).create();
        try {
            GifDetailsFragment page = shownPage(tapHotTile(welcome, "Sleepy cat"));
            // Downloads are saved in the camera directory as the name plus ".gif"; deleting first
            // makes sure the file checked below comes from this run.
            File file = new File(GifStorageConfig.cameraDirectory + page.gif.name + ".gif");
            file.delete();
            View download = header(page).findViewById(R.id.gif_details_download_gif);
            click(download);
            // The start toast is already showing right after the click, while the success toast
            // has to be waited for.
            assertEquals(page.getString(R.string.toast_download_start), ShadowToast.getTextOfLatestToast());
            TestServer.waitFor(() -> page.getString(R.string.toast_download_success).equals(ShadowToast.getTextOfLatestToast()));
            try (InputStream served = new URL(page.gif.gifUrl).openStream()) {
                assertArrayEquals(served.readAllBytes(), Files.readAllBytes(file.toPath()));
            }
            boolean scanned = false;
            // The download must broadcast a media-scanner intent for the file's URI; |= keeps the
            // flag true once any broadcast matches.
            for (Intent sent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
                scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction()) && Uri.fromFile(file).equals(sent.getData());
            assertTrue(scanned);
            System.out.println("Downloaded " + file + " (" + file.length() + " bytes)");
        } finally {
            service.destroy();
        }
    }

    @Test
    public void shareFailsWithoutThePlatformAppAndSucceedsWhenItAnswers() throws Exception {
        View header = header(shownPage(tapHotTile(launch(), "Sleepy cat")));
        // The two arrays are parallel: index i pairs a share button with the platform whose answer
        // is staged for it.
        int[] buttons = {R.id.gif_details_share_qq, R.id.gif_details_share_wei_xin, R.id.gif_details_share_sina};
        SHARE_MEDIA[] platforms = {SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA};
        try {
            for (int i = 0; i < 3; i++) {
                // With nothing staged, the SDK reports the platform as not installed, and the
                // expected toast joins the platform name, the failure text and that reason. An
                // empty map then counts as a successful answer, and finally resets all three
                // platforms.
                clickAndWaitForToast(header.findViewById(buttons[i]), platforms[i] + " 分享失败啦" + platforms[i] + " is not installed");
                UMShareAPI.setPlatformAnswer(platforms[i], Collections.<String, String>emptyMap());
                clickAndWaitForToast(header.findViewById(buttons[i]), platforms[i] + " 分享成功啦");
            }
        } finally {
            for (SHARE_MEDIA platform : platforms) UMShareAPI.setPlatformAnswer(platform, null);
        }
    }

    // ---- failure paths ----

    @Test
    public void similarListAsksAgainForAFailedPageAndOpensAtTheTappedGif() throws Exception {
        GifDetailsActivity details = tapHotTile(launch(), "Sleepy cat");
        // GifDetailsFragment1 is added straight onto the activity's content view, outside the
        // pager, with the shown GIF as its subject.
        GifDetailsFragment1 similar = GifDetailsFragment1.newInstance(shownPage(details).gif);
        details.getSupportFragmentManager().beginTransaction().add(android.R.id.content, similar).commitNow();
        // Page 2 together with a holder at position 2 means the first page has loaded and been
        // laid out.
        TestServer.waitFor(() -> similar.page == 2 && similar.recycler_similar.findViewHolderForAdapterPosition(2) != null);
        HomeBrowseTest.online(false);
        // Offline, this request fails and must leave page at 2, so the next call asks for the same
        // page again and fills the list to 20.
        similar.loadNextPage();
        HomeBrowseTest.online(true);
        assertEquals(2, (int) similar.page);
        similar.loadNextPage();
        TestServer.waitFor(() -> similar.gifs.size() == 20);

        // The details intent carries the list in "msg1" and the index in "msg2"; the entry at that
        // index must be the tapped GIF.
        click(similar.recycler_similar.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_gif_rl));
        Intent intent = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(similar.gifs.get(2).gifId, ((List<GifItemEntity>) intent.getSerializableExtra("msg1"))
                .get(intent.getIntExtra("msg2", 0)).gifId);
        // the view built again lists the tags once, and a lone tag is a tag
        details.getSupportFragmentManager().beginTransaction().detach(similar).commitNow();
        // Detaching and reattaching rebuilds the view, which reads tags again: the list must not
        // keep the old tags, and a tag string with no separators still yields one tag.
        similar.gif.tags = "cat";
        details.getSupportFragmentManager().beginTransaction().attach(similar).commitNow();
        assertEquals(Collections.singletonList("cat"), similar.tags);
    }

    @Test
    public void headerWithoutTagsOrVideoSizeShowsNoChipAndKeepsPlayerHeight() throws Exception {
        Activity host = launch();
        // Inflating with no parent gives the layout's own player height, which binding a GIF with
        // no video size must keep.
        View view = LayoutInflater.from(host).inflate(R.layout.item_gif_detailse_heard, null);
        int height = view.findViewById(R.id.gif_details_gif_player_layout).getLayoutParams().height;
        GifItemEntity bare = new GifItemEntity();
        for (String tags : new String[]{null, ""}) {
            bare.tags = tags;
            // The holder gets two null collaborators, so binding a bare entity must not touch
            // them.
            new GifDetailsHeardViewHolder(view, host, null, null).bind(bare);
            assertEquals(0, ((ViewGroup) view.findViewById(R.id.gif_details_tag)).getChildCount());
            assertEquals(height, view.findViewById(R.id.gif_details_gif_player_layout).getLayoutParams().height);
        }
    }

    @Test
    public void infoFailureShowsReloadAndReloadLoadsThePage() throws Exception {
        Activity welcome = launch();
        Activity home = next(welcome);
        tapTile(home, "Sleepy cat");
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The network goes off after the tile tap but before details is created, so the page's
        // first info request fails.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        GifDetailsActivity details = next(home);
        GifDetailsFragment page = (GifDetailsFragment) details.fragments.get(details.mViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, page.tv_reload.getVisibility());
        assertTrue(page.gifs.isEmpty());

        Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        // Reload hides itself at once, before the content arrives; shownPage then waits for the
        // header and similar list.
        click(page.tv_reload);
        assertEquals(View.GONE, page.tv_reload.getVisibility());
        assertEquals("Sleepy cat", shownPage(details).gif.name);
    }

    @Test
    public void downloadErrorToastsAndLeavesNoFile() throws Exception {
        Activity welcome = launch();
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class,
                Shadows.shadowOf(welcome).getNextStartedService()).create();
        try {
            // The service picks up the entity from the default EventBus; the server has no file at
            // this path, so the error toast must follow.
            EventBus.getDefault().post(new DownloadEntity(welcome, TestServer.get().getHost() + "/files/missing.gif", "missing"));
            TestServer.waitFor(() -> welcome.getString(R.string.toast_download_error).equals(ShadowToast.getTextOfLatestToast()));
            // A failed download must leave no file under the entity's name.
            assertFalse(new File(GifStorageConfig.cameraDirectory + "missing.gif").exists());
        } finally {
            service.destroy();
        }
    }
}
