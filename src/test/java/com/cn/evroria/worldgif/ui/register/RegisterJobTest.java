/*
 * Tests registration reached from the login screen. The first test signs up, gets logged in and
 * closes the login screen. The second checks each field and the server's refusals. The third
 * checks that the code button runs a single countdown. fillRegister and openRegister come from
 * AccountTest. The register screen finishes with RESULT_OK, and the test hands that result back to
 * the login screen itself using the intent recorded before next took it.
 */
package com.cn.evroria.worldgif.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.TestServer;
import com.cn.evroria.worldgif.ui.Login.AccountTest;
import com.cn.evroria.worldgif.ui.Login.LoginActivity;
import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.evroria.worldgif.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 3: register. */
public class RegisterJobTest extends AccountTest {

    @Test
    public void registerLogsInAndClosesTheLoginScreen() throws Exception {
        HomeActivity home = home();
        tap(home, R.string.txt_me);
        LoginActivity login = next(home);
        tap(login, R.string.txt_register);
        // Peek leaves the started intent in the queue for next, and keeps it so the result can be
        // returned to the login screen later.
        Intent started = Shadows.shadowOf(login).peekNextStartedActivity();
        RegisterActivity r = next(login);
        String mobile = newMobile();
        fillRegister(r, "Newbie", mobile, "pass123");
        TextView code = (TextView) r.findViewById(R.id.register_tv_verify_code);
        // The code button is disabled while its countdown runs, which shows the code request was
        // accepted.
        TestServer.waitFor(() -> !code.isEnabled());
        System.out.println("Register: code button " + code.getText() + " enabled " + code.isEnabled() + ", birthday " + text(r, R.id.register_tv_birthday));
        tap(r, R.string.txt_women);
        tap(r, R.string.txt_register);
        waitFinished(r);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(r).getResultCode());
        // The result is delivered by hand, and the login screen finishes on RESULT_OK.
        Shadows.shadowOf(login).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        UserInfoModel user = app().getLoginInfo();
        System.out.println("Registered: userId " + user.userId + ", nick " + user.nickName + ", sex " + user.sex + ", birthday " + user.birthday);
        assertTrue(user.loginOk);
        assertEquals("Newbie", user.nickName);
        // Tapping women gives sex 0.
        assertEquals(0, user.sex);
        // The registered number is saved as the account's user name.
        assertEquals(mobile, app().getUserPrefs().getAccountUserName());
    }

    @Test
    public void registerChecksEachFieldAndShowsServerRefusals() throws Exception {
        RegisterActivity r = openRegister(home());
        TextView birthday = (TextView) r.findViewById(R.id.register_tv_birthday);
        // Before a birthday is picked, the birthday label shows the error colour.
        assertEquals(r.getResources().getColor(R.color.error_edit_text_bg), birthday.getCurrentTextColor());
        // Rows are nick, mobile, code, password and the expected error name. Each row fixes one
        // more field: empty nick, a ten-digit number, a blank code, a five-character password. The
        // last row is valid apart from the missing birthday.
        String[][] cases = {{"", "13911112222", "1", "pass123", "error_invalid_nick_name"},
                {"Nick", "1391111222", "1", "pass123", "error_invalid_mobile"},
                {"Nick", "13911112222", " ", "pass123", "error_invalid_verify_code"},
                {"Nick", "13911112222", "1", "pass1", "error_invalid_password"},
                {"Nick", "13911112222", "1", "pass123", "error_invalid_birthday"}};
        for (String[] c : cases) {
            type(r, R.id.register_edit_nick_name, c[0]);
            type(r, R.id.register_edit_mobile, c[1]);
            type(r, R.id.register_edit_verify_code, c[2]);
            type(r, R.id.register_edit_password, c[3]);
            tap(r, R.string.txt_register);
            // The error name is the assertion message, so a failing row names itself.
            assertEquals(c[4], r.getString(r.getResources().getIdentifier(c[4], "string", r.getPackageName())), toast());
        }
        type(r, R.id.register_edit_mobile, "13800138000");
        // The server refuses to send a code to a number that is already registered.
        click(r, R.id.register_tv_verify_code);
        TestServer.waitFor(() -> "this number is already registered".equals(toast()));
        String mobile = newMobile();
        fillRegister(r, "Nick", mobile, "pass123");
        // After fillRegister the label is black, so a birthday is now set.
        assertEquals(r.getResources().getColor(R.color.text_black), birthday.getCurrentTextColor());
        // Types a code that must differ from the one sent: 111111 if the real code is 000000,
        // otherwise 000000.
        type(r, R.id.register_edit_verify_code, "000000".equals(TestServer.get().lastVerifyCode(mobile, 1)) ? "111111" : "000000");
        tap(r, R.string.txt_register);
        TestServer.waitFor(() -> "wrong verify code".equals(toast()));
        assertFalse(r.isFinishing());
    }

    @Test
    public void secondTapOnGetCodeKeepsOneCountdown() throws Exception {
        RegisterActivity r = openRegister(home());
        TextView code = (TextView) r.findViewById(R.id.register_tv_verify_code);
        type(r, R.id.register_edit_mobile, newMobile());
        click(code);
        // A second tap right after the first must not start a second timer.
        click(code);
        TestServer.waitFor(() -> !code.isEnabled());
        String first = code.getText().toString();
        // Waits two real seconds, then a waitFor that passes at once lets queued work run.
        Thread.sleep(2000);
        TestServer.waitFor(() -> true);
        System.out.println("Countdown after two taps: " + first + ", 2 s later " + code.getText());
        // Keeps only the digits of each label and subtracts. One timer drops about 2 in two
        // seconds, and 3 allows slack; two timers would drop about 4.
        int drop = Integer.parseInt(first.replaceAll("\\D", "")) - Integer.parseInt(code.getText().toString().replaceAll("\\D", ""));
        assertTrue("one second a tick, not two: " + drop, drop <= 3);
    }
}
