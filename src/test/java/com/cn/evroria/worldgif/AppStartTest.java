/*
 * Walks the app from its launcher activity to the home screen and checks what the screen loaded
 * from the API server. AppTest launches the activity and follows the intents it starts.
 * TestServer.waitFor runs the main looper until the asynchronous list data has arrived.
 */
package com.cn.evroria.worldgif;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cn.evroria.worldgif.ui.home.HomeActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher activity leads to the home screen, which shows the category tabs and the
 * hot GIF tiles from the server. Also the README's start command (it prints what the screen shows).
 */
public class AppStartTest extends AppTest {

    @Test
    public void launcherOpensHomeWithCategoryTabsAndHotGifs() throws Exception {
        Activity welcome = launch();
        HomeActivity home = next(welcome);
        // The launcher screen finishes itself after starting home, so going back does not return
        // to it.
        assertTrue(welcome.isFinishing());
        // The container view may be absent right after setup, so the test runs the looper until it
        // exists.
        TestServer.waitFor(() -> home.findViewById(R.id.fragment_recycler_refresh_recycler) != null);
        // find searches down from the container for the first RecyclerView, because the refresh
        // view wraps its list.
        RecyclerView grid = find(home.findViewById(R.id.fragment_recycler_refresh_recycler), RecyclerView.class);
        TestServer.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        List<String> tabs = texts(home.findViewById(R.id.home_tabs));
        List<String> tiles = texts(grid);
        System.out.println("Home screen tabs: " + tabs);
        System.out.println("Hot GIF tiles shown: " + tiles);
        assertEquals(home.getString(R.string.home_txt_hot), tabs.get(0));
        assertTrue(tabs.contains("Animals"));
        // Expects the first page of hot items to hold exactly 30 entries.
        assertEquals(30, grid.getAdapter().getItemCount());
        assertTrue(tiles.size() > 0);
    }
}
