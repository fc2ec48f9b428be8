/*
 * Opens the settings screen straight from its intent, checks its title, then taps its three
 * entries in turn. The notice entry must start nothing, while the about and feedback entries must
 * each start their own screen, which is then checked for a live state or a matching title.
 */
package com.cn.evroria.worldgif.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cn.evroria.worldgif.AppTest;
import com.cn.evroria.worldgif.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen (opened from its intent; no screen of the app opens it) and the about and
 * feedback screens its entries open.
 */
public class SettingScreensTest extends AppTest {

    /**
     * Reads the text of the screen's all_tv_title view, so the assertions compare titles and not
     * whole layouts.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.all_tv_title)).getText().toString();
    }

    /** Taps an entry; the entries' listeners take one tap per main-looper turn. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without this idle, a second tap in the same test would fall in the same looper turn and
        // be dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingEntriesOpenAboutAndFeedbackAndNoticeNothing() {
        SettingActivity setting = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        System.out.println("Settings: " + texts(setting.findViewById(android.R.id.content)));
        assertEquals(setting.getString(R.string.setting_title), title(setting));

        tap(setting, R.id.setting_notice);
        // getNextStartedActivity pops the queue, so this null also shows that nothing is left over
        // to be mistaken for the about screen below.
        assertNull(shadowOf(setting).getNextStartedActivity());

        tap(setting, R.id.setting_about);
        // next is generic, so assigning its result to VersionInfoActivity makes any other screen
        // fail with a cast error right here.
        VersionInfoActivity about = next(setting);
        assertFalse(about.isFinishing());

        tap(setting, R.id.setting_feedback);
        FeedbackActivity feedback = next(setting);
        // The feedback screen's title is the same string resource as the entry's label.
        assertEquals(feedback.getString(R.string.setting_txt_feedback), title(feedback));
    }
}
