/*
 * Drives the tag-suggestion popup from the search boxes of the home, details and search screens.
 * Each test taps a box through open, which takes the latest popup window Robolectric has seen and
 * waits until its tags are loaded and drawn. type then sets the popup's own edit text and waits
 * again until every tag matches it. On home, a picked tag starts the search screen with the tag as
 * msg1; on the search screen, the popup reruns the search in place. On details, an empty query
 * shows a toast and keeps the popup open, and a tap on its background closes it.
 */
package com.cn.evroria.worldgif.ui.similar;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.evroria.worldgif.AppTest;
import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.TestServer;
import com.cn.evroria.worldgif.constant.PageType;
import com.cn.evroria.worldgif.ui.details.GifDetailsActivity;
import com.cn.evroria.worldgif.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.cn.evroria.worldgif.ui.home.HomeBrowseTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Tag suggestions: the popup that a search box opens on home, details and search. */
public class TagSuggestionsTest extends AppTest {

    @Test
    public void pickedTagOpensSearchOrRerunsIt() throws Exception {
        Activity home = next(launch());
        SimilarTagPopWindow pop = open(home.findViewById(R.id.home_search_layout));
        // The popup's source is set from the screen whose box opened it, and it is checked before
        // any tag is picked.
        assertEquals(PageType.home, pop.source);
        RecyclerView rows = type(pop, "fun");
        assertEquals(Arrays.asList("funny", "共12个"), texts(rows));
        tap(rows, "funny");
        assertFalse(pop.isShowing());
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        // The picked tag reaches the search screen as the msg1 extra; the same intent is used next
        // to build that screen.
        assertEquals("funny", intent.getStringExtra("msg1"));
        // inside the search screen the popup hands the tag back and the search runs again there
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        pop = open(search.get().findViewById(R.id.search_layout));
        assertEquals(PageType.search, pop.source);
        type(pop, "cat");
        // Tapping the popup's own search button sends the typed cat instead of a picked row.
        pop.search_layout.findViewById(R.id.layout_search_rl_search).performClick();
        assertFalse(pop.isShowing());
        // String.valueOf turns a null into "null", so this passes both when nothing started and
        // when something other than a search screen started.
        assertFalse(String.valueOf(Shadows.shadowOf(search.get()).getNextStartedActivity()).contains("Search"));
        TextView number = (TextView) search.get().findViewById(R.id.search_tv_number);
        // The count text changes only when the rerun search's results come back from the server,
        // so the test polls instead of asserting at once.
        TestServer.waitFor(() -> "共9个".equals(number.getText().toString()));
        search.destroy();
    }

    @Test
    public void emptySearchWarnsAndBackgroundTapDismisses() throws Exception {
        Activity home = next(launch());
        // The home list fills from a server reply, so the first gif item exists only once that
        // reply is shown.
        TestServer.waitFor(() -> home.findViewById(R.id.item_gif_rl) != null);
        home.findViewById(R.id.item_gif_rl).performClick();
        // The details screen is built from the intent that the home item's click queued.
        ActivityController<GifDetailsActivity> screen = Robolectric.buildActivity(GifDetailsActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup();
        Activity details = screen.get();
        SimilarTagPopWindow pop = open(details.findViewById(R.id.gif_details_search_layout));
        assertEquals(PageType.details, pop.source);
        // Nothing has been typed, so the search button meets an empty query.
        pop.search_layout.findViewById(R.id.layout_search_rl_search).performClick();
        assertEquals(details.getString(R.string.error_invalid_search), ShadowToast.getTextOfLatestToast());
        // The empty query leaves the popup open for typing.
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.pop_similar_tag_bg).performClick();
        assertFalse(pop.isShowing());
        // the screen's own box made focusable: its overlay goes, so the field takes the taps
        android.view.View box = details.findViewById(R.id.gif_details_search_layout);
        box.setFocusable(true);
        assertEquals(android.view.View.GONE, box.findViewById(R.id.layout_search_no_search).getVisibility());
        // ButterKnife's click debounce clears on the looper; left queued it would swallow later clicks
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        screen.destroy();
    }

    /** Taps a screen's search box: its popup opens with the tags for the box's text. */
    private static SimilarTagPopWindow open(android.view.View box) throws Exception {
        // layout_search_no_search lies over the field while the box is not focusable, so tapping
        // it is what opens the popup.
        box.findViewById(R.id.layout_search_no_search).performClick();
        // getLatestPopupWindow gives the popup shown most recently; here that can only be the one
        // the box just opened.
        SimilarTagPopWindow pop = (SimilarTagPopWindow) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Every tag contains the empty string, so this wait only needs the first tag list to load
        // and be drawn.
        return shown(pop, "");
    }

    private static RecyclerView type(SimilarTagPopWindow pop, String text) throws Exception {
        ((EditText) pop.search_layout.findViewById(R.id.layout_search_clear_edit)).setText(text);
        // Setting the text starts a new tag lookup; waiting in shown keeps the returned list from
        // still holding the previous query's rows.
        return shown(pop, text).recycler_tag;
    }

    private static SimilarTagPopWindow shown(SimilarTagPopWindow pop, String text) throws Exception {
        // All three conditions must hold together: tags are loaded, each contains the typed text,
        // and the first tag is already drawn as the first row, which rules out a list left over
        // from an older query or one not yet bound.
        TestServer.waitFor(() -> pop.tags.size() > 0 && pop.tags.stream().allMatch(tag -> tag.tagName.contains(text))
                && texts(pop.recycler_tag).indexOf(pop.tags.get(0).tagName) == 0);
        return pop;
    }
}
