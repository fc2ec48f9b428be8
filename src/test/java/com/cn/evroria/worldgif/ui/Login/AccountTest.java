/*
 * Gives the account tests a vocabulary of user actions: opening home from the launcher, tapping
 * views by their displayed text, typing into ErrorHintEditText fields and reading toasts. It also
 * offers whole flows for logging in and registering. Every click is followed by idling the main
 * looper. Every flow that ends on another screen waits for that screen to finish through
 * TestServer.waitFor, so callers see settled state.
 */
package com.cn.evroria.worldgif.ui.Login;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cn.evroria.worldgif.AppTest;
import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.TestServer;
import com.cn.evroria.worldgif.base.MyApplication;
import com.cn.evroria.worldgif.ui.home.HomeActivity;
import com.cn.evroria.worldgif.ui.register.RegisterActivity;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

/** Helpers of the account tests: every job starts logged out at the home screen. */
public abstract class AccountTest extends AppTest {

    public static MyApplication app() {
        // Assumes the manifest's application class is MyApplication; otherwise the cast throws
        // ClassCastException.
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    public static HomeActivity home() {
        // Each call launches a new launcher activity and follows it to home, so the launcher
        // screen's start-up work runs again.
        return next(launch());
    }

    /** Taps the view showing the text (or its nearest clickable parent). */
    public static void tap(Activity a, String text) {
        // Searching from the decor view covers the whole window, not only the content area.
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /** Clicks and lets the main looper run (ButterKnife takes one click until then). */
    public static void click(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void tap(Activity a, int textRes) {
        tap(a, a.getString(textRes));
    }

    private static View find(View v, String text) {
        // Returns the first visible match in depth-first order; the text must match exactly, with
        // no trimming or case folding.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void type(Activity a, int id, String text) {
        ((ErrorHintEditText) a.findViewById(id)).setEditTextContent(text);
    }

    public static String field(Activity a, int id) {
        return ((ErrorHintEditText) a.findViewById(id)).getEditTextContent();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String toast() {
        // The text of the latest toast shown in this test, or null if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the activity to finish (the answer arrives on the main looper). */
    public static void waitFinished(Activity a) throws Exception {
        TestServer.waitFor(a::isFinishing);
    }

    /** A mobile number no one has registered yet. */
    public static String newMobile() {
        // Eight random digits padded with zeros, e.g. 42 becomes 139 followed by 00000042, so the
        // number always has 11 digits; uniqueness rests on chance.
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** From home, "me" opens the login screen (logged out); logs in there. Returns home. */
    public static HomeActivity loginAs(String mobile, String password) throws Exception {
        HomeActivity home = home();
        // Tapping the "me" tab while logged out starts the login screen, which next() then opens.
        tap(home, R.string.txt_me);
        LoginActivity login = next(home);
        type(login, R.id.login_edit_mobile, mobile);
        type(login, R.id.login_edit_password, password);
        click(login, R.id.login_card_button_login);
        // Success finishes the login screen; on failure this wait times out after 10 s.
        waitFinished(login);
        return home;
    }

    /** Home, "me", login screen, register: a new account with a birthday picked in the calendar. */
    public static RegisterActivity openRegister(HomeActivity home) {
        tap(home, R.string.txt_me);
        LoginActivity login = next(home);
        tap(login, R.string.txt_register);
        // Returns the register screen unfilled; fillRegister and the register tap complete the
        // flow.
        return next(login);
    }

    public static void fillRegister(RegisterActivity r, String nick, String mobile, String password) throws Exception {
        type(r, R.id.register_edit_nick_name, nick);
        type(r, R.id.register_edit_mobile, mobile);
        type(r, R.id.register_edit_password, password);
        click(r, R.id.register_tv_verify_code);
        // The code is read back from the server's record for this mobile, so the test waits until
        // the server has stored one.
        TestServer.waitFor(() -> TestServer.get().lastVerifyCode(mobile, 1) != null);
        type(r, R.id.register_edit_verify_code, TestServer.get().lastVerifyCode(mobile, 1));
        click(r, R.id.register_tv_birthday);
        // The birthday field opens a calendar dialog, taken here to be the latest dialog shown.
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((DatePicker) calendar.findViewById(R.id.dialog_calendar_datePicker)).updateDate(1995, 5, 15);
        // Confirming copies the picked date back into the form.
        click(calendar.findViewById(R.id.dialog_calendar_button_sure));
    }

    /** Registers a new account (logged in afterwards) and returns its home screen. */
    public static HomeActivity registered(String mobile, String password) throws Exception {
        HomeActivity home = home();
        RegisterActivity r = openRegister(home);
        fillRegister(r, "New " + mobile, mobile, password);
        // The register button is found by its label, the same string as the link on the login
        // screen.
        tap(r, R.string.txt_register);
        // The register screen finishing signals success; the home returned is the one opened at
        // the start.
        waitFinished(r);
        return home;
    }
}
