/*
 * Tests home browsing against TestServer: category tabs and their reload after an offline start,
 * the hot grid's paging and details launch, pull-to-refresh and an empty refresh, a category
 * grid's subcategory search, reloading after a recreate, a GIF download cut off mid-chunk, and the
 * still-mode toggle across a simulated restart. Static helpers open home once its three fragments
 * exist, find a page's grid, tap by visible text and let the main looper run. Other helpers switch
 * the network by swapping the shadow's active NetworkInfo, and clear cached preference objects.
 * DetailsJobsTest reuses online.
 */
package com.cn.evroria.worldgif.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.evroria.worldgif.AppTest;
import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.TestServer;
import com.cn.evroria.worldgif.base.MyApplication;
import com.cn.evroria.worldgif.imageloader.GifHttpLoader;
import com.cn.evroria.worldgif.imageloader.HashedCacheDirectory;
import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.evroria.worldgif.share.PreferenceManager;
import com.cn.evroria.worldgif.ui.home.fragment.HotFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Home browse jobs: category tabs, the hot grid, a category's grid and the still-mode toggle; a
 * category grid after the system recreates home, and a tile GIF whose download breaks off.
 */
public class HomeBrowseTest extends AppTest {
    /**
     * Holds the NetworkInfo that online(false) saved, so online(true) can restore it; it starts
     * null, so calling online(true) before any online(false) leaves the device with no network.
     */
    private static NetworkInfo network;

    @Test
    public void categoryTabsLoadAndReloadAfterFailure() throws Exception {
        // Starting offline makes the category request fail, which leaves no tabs and shows the
        // reload link.
        online(false);
        HomeActivity home = next(launch());
        TestServer.waitFor(() -> home.tv_reload.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.toast_no_network), ShadowToast.getTextOfLatestToast());
        assertEquals(0, texts(home.mTabLayout).size());
        online(true);
        // Reload hides itself at once; the three fragments are the hot page plus one per category
        // the server returns.
        home.tv_reload.performClick();
        assertEquals(View.GONE, home.tv_reload.getVisibility());
        TestServer.waitFor(() -> home.fragments.size() == 3);
        assertEquals(Arrays.asList(home.getString(R.string.home_txt_hot), "Animals", "Moods"), texts(home.mTabLayout));
        assertTrue(home.fragments.get(0) instanceof HotFragment);
    }

    @Test
    public void hotGridPagesOpensDetailsRefreshesAndReloads() throws Exception {
        HomeActivity home = home();
        RecyclerView grid = grid(home, 0);
        assertEquals(30, grid.getAdapter().getItemCount());
        // The first page fills 30 tiles across 3 staggered columns.
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // the spacing HotFragment passes (5) gives 15 px under each tile
        assertEquals(15, grid.getLayoutManager().getBottomDecorationHeight(grid.getChildAt(0)));
        // Scrolling to the last tile asks for the next page; settle runs the scroll frames, and 15
        // more tiles arrive to make 45.
        grid.smoothScrollToPosition(29);
        settle();
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 45);
        // a tile shows its GIF's name and opens the details at that GIF
        View tile = grid.getChildAt(grid.getChildCount() - 1);
        tile.findViewById(R.id.item_gif_rl).performClick();
        Intent details = Shadows.shadowOf(home).getNextStartedActivity();
        List<GifItemEntity> window = (List<GifItemEntity>) details.getSerializableExtra("msg1");
        // "msg2" indexes the list in "msg1", and the entry there must carry the name shown on the
        // tapped tile.
        assertEquals(((TextView) tile.findViewById(R.id.item_gif_tv)).getText(),
                window.get(details.getIntExtra("msg2", -1)).name);
        // pull to refresh while offline: the reason and the reload link; reload brings page 1 back
        online(false);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) grid.getParent();
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // is read and called after setRefreshing(true), as a user pull would do.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(swipe)).onRefresh();
        View reload = home.fragments.get(0).getView().findViewById(R.id.reload);
        TestServer.waitFor(() -> reload.getVisibility() == View.VISIBLE);
        // The failure must also stop the spinner, not only show the reload link.
        assertFalse(swipe.isRefreshing());
        assertEquals(home.getString(R.string.toast_no_network), ShadowToast.getTextOfLatestToast());
        online(true);
        reload.performClick();
        // Reload starts again at page 1, so the grid drops back to 30 tiles instead of 45.
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 30);
        assertEquals(View.GONE, reload.getVisibility());
        // a pull (page back to 1) whose first page comes back empty leaves no stale tiles
        Field page = HotFragment.class.getDeclaredField("page");
        page.setAccessible(true);
        // page is forced to 1 through reflection, then showGifs is handed an empty list; the 30
        // tiles laid out so far must all go.
        page.set(home.fragments.get(0), 1);
        ((HotFragment) home.fragments.get(0)).showGifs(new ArrayList<GifItemEntity>(), 0, "0", true);
        settle();
        assertEquals(0, grid.getChildCount());
    }

    @Test
    public void categoryGridShowsSubcategoriesAndSearchesOne() throws Exception {
        HomeActivity home = home();
        // The tab is found by its text, and tap walks up to the first ancestor with a click
        // listener.
        tap(home.mTabLayout, "Animals");
        RecyclerView grid = grid(home, 1);
        // Subcategory names appear wrapped in # on screen, but the search receives the bare name,
        // as "dog" below shows.
        assertEquals(Arrays.asList("#cat#", "#dog#", "#bird#"), texts(grid));
        // one full row is the last row: no gap under it
        assertEquals(0, grid.getLayoutManager().getBottomDecorationHeight(grid.getChildAt(0)));
        grid.getChildAt(1).findViewById(R.id.item_category_rl_gif).performClick();
        Intent search = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals("com.cn.evroria.worldgif.ui.search.SearchActivity", search.getComponent().getClassName());
        assertEquals("dog", search.getStringExtra("msg1"));
    }

    @Test
    public void categoryGridLoadsAgainWhenTheSystemRecreatesHome() throws Exception {
        // Welcome's started intent is replayed into a controller so the test can recreate home
        // later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                Shadows.shadowOf(launch()).getNextStartedActivity()).setup();
        TestServer.waitFor(() -> controller.get().fragments.size() == 3);
        // recreate destroys and rebuilds home from saved state; the restored Animals fragment must
        // fetch its grid again.
        controller.recreate();
        // the pager takes back the fragments the system restored with their arguments
        Fragment animals = controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.home_viewpager + ":1");
        RecyclerView grid = find(animals.getView(), RecyclerView.class);
        TestServer.waitFor(() -> texts(grid).equals(Arrays.asList("#cat#", "#dog#", "#bird#")));
    }

    @Test
    public void gifWhoseDownloadBreaksOffLeavesNoCacheFile() throws Exception {
        Activity welcome = launch();
        // A loopback server on a port the system picks serves the GIF, so the test controls
        // exactly which bytes are sent; the 10 s timeout keeps accept from blocking forever.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(10000);
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/cut.gif";
            GifHttpLoader loader = new GifHttpLoader(welcome);
            loader.display(url, new ImageView(welcome), false);
            try (Socket socket = server.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                while (!request.readLine().isEmpty()) ;
                // the answer stops inside its first chunk
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\nGIF89a".getBytes());
            }
            // The loader's private executor is shut down and awaited, so the failed download has
            // fully ended before the cache is checked.
            Field pool = GifHttpLoader.class.getDeclaredField("executor");
            pool.setAccessible(true);
            ExecutorService executor = (ExecutorService) pool.get(loader);
            executor.shutdown();
            assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
            // The cache file for this URL must not exist after the broken download.
            assertFalse(new HashedCacheDirectory(welcome).getFile(url).exists());
        }
    }

    @Test
    public void stillModeRedrawsGridsAndSurvivesRestart() throws Exception {
        // Dropping the cached preference objects first makes the app read stored preferences
        // again, so still mode from an earlier test cannot leak in.
        newProcess();
        HomeActivity home = home();
        RecyclerView hot = grid(home, 0);
        // Selected means GIFs play: the animated view shows; after the click, still mode shows the
        // PNG view and hides the GIF view.
        assertTrue(home.iv_gif_state.isSelected());
        assertEquals(View.VISIBLE, hot.getChildAt(0).findViewById(R.id.item_gif_iv).getVisibility());
        home.iv_gif_state.performClick();
        settle();
        assertTrue(app().isStillMode());
        assertFalse(home.iv_gif_state.isSelected());
        assertEquals(View.VISIBLE, hot.getChildAt(0).findViewById(R.id.item_gif_iv_png).getVisibility());
        assertEquals(View.GONE, hot.getChildAt(0).findViewById(R.id.item_gif_iv).getVisibility());
        // the app starts again: the flag is read back from the stored preferences
        newProcess();
        // A fresh PreferenceManager reads the stored flag, proving that the toggle was persisted.
        assertTrue(new PreferenceManager(app()).isStopGif());
        HomeActivity again = home();
        // The new home starts in still mode, so the toggle is unselected and the Moods grid built
        // afterwards shows its PNG view; toggling again swaps to the GIF view.
        assertFalse(again.iv_gif_state.isSelected());
        tap(again.mTabLayout, "Moods");
        RecyclerView moods = grid(again, 2);
        assertEquals(View.VISIBLE, moods.getChildAt(0).findViewById(R.id.item_category_iv_png).getVisibility());
        again.iv_gif_state.performClick();
        settle();
        assertEquals(View.VISIBLE, moods.getChildAt(0).findViewById(R.id.item_category_iv_gif).getVisibility());
        assertEquals(View.GONE, moods.getChildAt(0).findViewById(R.id.item_category_iv_png).getVisibility());
    }

    static HomeActivity home() throws Exception {
        HomeActivity home = next(launch());
        // Home is ready once its fragments list holds three pages: hot and the two categories.
        TestServer.waitFor(() -> home.fragments.size() == 3);
        return home;
    }

    static RecyclerView grid(HomeActivity home, int page) throws Exception {
        RecyclerView grid = find(home.fragments.get(page).getView(), RecyclerView.class);
        // Waits for an adapter and at least one laid-out child, so callers can read getChildAt(0)
        // right away.
        TestServer.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return grid;
    }

    /** Taps the clickable view that holds the shown text (a tab, a tile, a row). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // Idling the main looper runs the work the click posted, such as a tab switch.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View root, String text) {
        // Depth-first search in child order: returns the first TextView whose text equals the
        // given string, or null when none matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets scrolls and layouts run their frames. */
    public static void settle() {
        // Advances the main looper by two seconds of clock time, so scheduled frames and delayed
        // posts run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Switches the device's network off or back on. */
    public static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only switching off saves the current network; switching on puts the saved one back.
        if (!on) network = cm.getActiveNetworkInfo();
        Shadows.shadowOf(cm).setActiveNetworkInfo(on ? network : null);
    }

    private static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * As a new process would: no PreferenceManager yet, so the app reads its stored preferences
     * again (the static one would otherwise outlive this test's app).
     */
    private static void newProcess() throws Exception {
        Field field = PreferenceManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        // The static singleton is cleared, and then the app's own userPrefs field too, so no
        // preferences object survives from before.
        field.set(null, null);
        field = MyApplication.class.getDeclaredField("userPrefs");
        field.setAccessible(true);
        field.set(app(), null);
    }
}
