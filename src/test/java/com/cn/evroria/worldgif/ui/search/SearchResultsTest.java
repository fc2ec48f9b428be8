/*
 * Opens the search screen the way the app does, through SearchActivity.start and the intent it
 * records. It checks the results: tab titles, the count label, 30-item pages with load-more, the
 * window of GIFs sent to details, tab switching, back across stacked searches and the no-data
 * state. settle and tap come from HomeBrowseTest. Each test destroys the controllers it built.
 */
package com.cn.evroria.worldgif.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cn.evroria.worldgif.AppTest;
import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.TestServer;
import com.cn.evroria.worldgif.model.GifItemEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import static com.cn.evroria.worldgif.ui.home.HomeBrowseTest.settle;
import static com.cn.evroria.worldgif.ui.home.HomeBrowseTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search results: hot and random tabs, paging, the no-data text, details and back. */
public class SearchResultsTest extends AppTest {

    @Test
    public void resultsPageOpenDetailsSwitchTabsAndGoBack() throws Exception {
        Activity home = next(launch());
        ActivityController<SearchActivity> first = search(home, "a");
        SearchActivity search = first.get();
        TestServer.waitFor(() -> search.load_recycler.getChildCount() > 0);
        assertEquals(Arrays.asList(search.getString(R.string.home_txt_hot), search.getString(R.string.search_txt_random)),
                texts(search.mTabLayout));
        // The keyword "a" gives 39 results on the test server, and the label shows that total.
        assertEquals("共39个", search.tv_number.getText().toString());
        // Only the first page of 30 is loaded before scrolling.
        assertEquals(30, search.adapter.getItemCount());
        search.load_recycler.smoothScrollToPosition(29);
        // settle lets the scroll and load-more callbacks run before polling for all 39.
        settle();
        TestServer.waitFor(() -> search.adapter.getItemCount() == 39);
        assertEquals(View.GONE, search.txt_no_data.getVisibility());
        // the last tile: its details window still holds eleven GIFs
        search.load_recycler.scrollToPosition(38);
        settle();
        View tile = search.load_recycler.getChildAt(search.load_recycler.getChildCount() - 1);
        tile.findViewById(R.id.item_gif_rl).performClick();
        Intent details = Shadows.shadowOf(search).getNextStartedActivity();
        List<GifItemEntity> window = (List<GifItemEntity>) details.getSerializableExtra("msg1");
        // Details gets a window of the results, not the whole list, and for this tile it holds 11.
        // msg2 points at the tapped GIF inside it.
        assertEquals(11, window.size());
        assertEquals(((TextView) tile.findViewById(R.id.item_gif_tv)).getText(),
                window.get(details.getIntExtra("msg2", -1)).name);
        tap(search.mTabLayout, search.getString(R.string.search_txt_random));
        // Switching to the random tab loads a fresh first page of 30.
        TestServer.waitFor(() -> search.adapter.getItemCount() == 30);
        // back from a search opened over this one closes both
        ActivityController<SearchActivity> second = search(search, "cat");
        second.get().findViewById(R.id.search_btn_back).performClick();
        assertTrue(second.get().isFinishing());
        assertTrue(search.isFinishing());
        second.destroy();
        first.destroy();
    }

    @Test
    public void noResultShowsNoDataText() throws Exception {
        ActivityController<SearchActivity> controller = search(next(launch()), "nothing like it");
        SearchActivity search = controller.get();
        TestServer.waitFor(() -> search.txt_no_data.getVisibility() == View.VISIBLE);
        assertEquals(search.getString(R.string.search_no_data), search.txt_no_data.getText().toString());
        assertEquals("共0个", search.tv_number.getText().toString());
        assertEquals(0, search.adapter.getItemCount());
        // a swipe on the empty grid stops without a crash and loads nothing
        search.load_recycler.fling(0, 5000);
        settle();
        assertEquals(0, search.adapter.getItemCount());
        controller.destroy();
    }

    /** Opens the search screen as the app does from another screen. */
    private static ActivityController<SearchActivity> search(Activity from, String keyword) {
        SearchActivity.start(from, keyword);
        // Builds the activity from the intent start() recorded, and setup runs it through create,
        // start and resume.
        return Robolectric.buildActivity(SearchActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup();
    }
}
