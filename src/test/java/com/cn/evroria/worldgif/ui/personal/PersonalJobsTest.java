/*
 * Tests the personal homepage: the user's name and collection count, the collection grid with
 * load-more and refresh, reload after a refused request, and logout. openPage, grid and tiles are
 * shared helpers that EditProfileJobTest also uses. collect builds a 31-GIF collection through the
 * app's data manager, so collectionPages can check a 30-tile first page plus a one-tile second
 * page. The collection is removed again in finally even when the checks fail.
 */
package com.cn.evroria.worldgif.ui.personal;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.TestServer;
import com.cn.evroria.worldgif.model.GifItemEntity;
import com.cn.evroria.worldgif.ui.Login.AccountTest;
import com.cn.evroria.worldgif.ui.Login.LoginActivity;
import com.cn.evroria.worldgif.ui.home.HomeActivity;
import com.cn.evroria.worldgif.ui.personal.homepage.PersonalHomepageActivity;
import com.cn.evroria.worldgif.ui.personal.information.UpdateInformationActivity;
import com.cn.galvatro.library.http.callback.HttpCallback;
import com.cn.galvatro.library.util2.GlobalConfig;
import com.cn.galvatro.library.view.SwipeRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 7, 8 and 9: personal homepage with my collection, edit profile, logout. */
public class PersonalJobsTest extends AccountTest {

    static PersonalHomepageActivity openPage(HomeActivity home) {
        tap(home, R.string.txt_me);
        return next(home);
    }

    static RecyclerView grid(PersonalHomepageActivity page) {
        // The view under this id wraps the RecyclerView, so find looks inside it.
        return find(page.findViewById(R.id.fragment_recycler_refresh_recycler), RecyclerView.class);
    }

    static int tiles(PersonalHomepageActivity page) {
        RecyclerView grid = grid(page);
        // Before an adapter is set this gives -1, which never equals an expected count, so waits
        // on it keep polling.
        return grid.getAdapter() == null ? -1 : grid.getAdapter().getItemCount();
    }

    @Test
    public void personalPageShowsUserAndCollectionAndOpensTheTappedGif() throws Exception {
        PersonalHomepageActivity page = openPage(loginAs("13800138000", "abc123"));
        // Reads the server's collection for user 1 before comparing it with the grid.
        List<Integer> collected = TestServer.get().collection(1);
        TestServer.waitFor(() -> tiles(page) == collected.size());
        TestServer.waitFor(() -> ((ImageView) page.findViewById(R.id.personal_home_iv_heard)).getDrawable() != null);
        System.out.println("Personal page: " + text(page, R.id.personal_home_tv_name) + ", "
                + text(page, R.id.personal_home_tv_collect_number) + ", tiles " + texts(grid(page)));
        assertEquals("Tester", text(page, R.id.personal_home_tv_name));
        // The label is the format string filled with the collection size.
        assertEquals(String.format(page.getString(R.string.personal_home_txt_collect_number), collected.size()),
                text(page, R.id.personal_home_tv_collect_number));
        RecyclerView grid = grid(page);
        // Tile 1 must match the second-to-last collected id, so the grid lists the collection
        // newest first. With ids [a, b, c], tile 1 is b.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_gif_rl).performClick();
        Intent details = Shadows.shadowOf(page).getNextStartedActivity();
        List<GifItemEntity> list = (List<GifItemEntity>) details.getSerializableExtra("msg1");
        // The details screen gets the whole list as msg1 and the tapped index as msg2, and the GIF
        // at that index must be the tapped one.
        assertEquals(collected.get(collected.size() - 2), list.get(details.getIntExtra("msg2", -1)).gifId);
    }

    /** Pull-to-refresh as the gesture ends: SwipeRefreshLayout calls its refresh listener. */
    static void pullToRefresh(PersonalHomepageActivity page) throws Exception {
        // The listener field is private, so reflection is needed to reach it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        View refresh = page.findViewById(R.id.fragment_recycler_refresh_recycler);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    @Test
    public void collectionPagesRefreshesAndReloadsAfterAFailure() throws Exception {
        HomeActivity home = registered(newMobile(), "first1");
        collect(home, true);
        try {
            collectionPages(home);
        } finally {
            collect(home, false); // the hot ranking counts collectors: leave it as it was
        }
    }

    /** Adds (or removes) GIFs 1..31 to the user's collection through the app's own data manager. */
    static void collect(HomeActivity home, boolean add) throws Exception {
        // Counts answers, not successes, so the wait ends once all 31 requests have come back,
        // whatever the server said.
        AtomicInteger answers = new AtomicInteger();
        HttpCallback counted = (model, url, method) -> answers.incrementAndGet();
        // 31 ids are one more than a 30-tile page, so the second page holds exactly one.
        for (int id = 1; id <= 31; id++) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("gifId", id);
            if (add) home.getDataManager().post(counted, "gif/collect", params);
            else home.getDataManager().delete(counted, "gif/collect", params);
        }
        TestServer.waitFor(() -> answers.get() == 31);
    }

    static void collectionPages(HomeActivity home) throws Exception {
        PersonalHomepageActivity page = openPage(home);
        // The first page shows 30 tiles while the label counts all 31.
        TestServer.waitFor(() -> tiles(page) == 30);
        assertEquals(String.format(page.getString(R.string.personal_home_txt_collect_number), 31),
                text(page, R.id.personal_home_tv_collect_number));
        grid(page).smoothScrollToPosition(29);
        // Scrolling to the end starts load-more. Each poll advances the main looper by 100 ms so
        // the scroll and load callbacks run.
        TestServer.waitFor(() -> { Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); return tiles(page) == 31; });
        SwipeRefreshRecyclerView refresh = (SwipeRefreshRecyclerView) page.findViewById(R.id.fragment_recycler_refresh_recycler);
        String key = GlobalConfig.appKey;
        // An app key the server rejects makes the refresh fail; the real key is saved first so it
        // can be restored before the reload.
        GlobalConfig.setAppKey("expired");
        // Turns the spinner on as a real pull would, so the test can check that the failure turns
        // it off.
        refresh.setRefreshing(true);
        pullToRefresh(page);
        View reload = page.findViewById(R.id.reload);
        TestServer.waitFor(() -> reload.getVisibility() == View.VISIBLE);
        assertFalse(refresh.isRefreshing());
        GlobalConfig.setAppKey(key);
        // With the key restored, reload fetches only the first page again: 30 tiles.
        click(reload);
        TestServer.waitFor(() -> tiles(page) == 30);
        System.out.println("Collection: 30 tiles, 31 after load-more, reload after a refused refresh shows 30 again");
        assertEquals(View.GONE, reload.getVisibility());
        // All removed: the refresh's empty first page leaves no tile behind.
        collect(home, false);
        pullToRefresh(page);
        // Advances the looper on each poll until the grid shows no child views.
        TestServer.waitFor(() -> { Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); return grid(page).getChildCount() == 0; });
    }

    @Test
    public void logoutClosesProfileScreensAndMeOpensThePrefilledLogin() throws Exception {
        HomeActivity home = loginAs("13800138000", "abc123");
        PersonalHomepageActivity page = openPage(home);
        click(page, R.id.personal_home_iv_edit_information);
        UpdateInformationActivity info = next(page);
        tap(info, R.string.txt_exit_login);
        // Logging out from the editor finishes both the editor and the homepage under it.
        assertTrue(info.isFinishing());
        assertTrue(page.isFinishing());
        assertFalse(app().getLoginInfo().loginOk);
        tap(home, R.string.txt_me);
        LoginActivity login = next(home);
        System.out.println("After logout, me opens the login screen with " + field(login, R.id.login_edit_mobile));
        // The login screen opens filled with the last account's number and password.
        assertEquals("13800138000", field(login, R.id.login_edit_mobile));
        assertEquals("abc123", field(login, R.id.login_edit_password));
    }
}
