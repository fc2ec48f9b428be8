/*
 * Covers resetting a forgotten password and changing it while logged in. Each success is checked
 * by logging in again: the old password must be refused and the new one accepted. Screens are
 * reached by tapping through home, login or the personal homepage and taking each started screen
 * with next. Checks made on the screen are asserted straight away, while server refusals come
 * after a request and are polled for with TestServer.waitFor. Every attempt in the third test is
 * refused, so the shared account keeps the password abc123 that other tests log in with.
 */
package com.cn.evroria.worldgif.ui.password;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.TestServer;
import com.cn.evroria.worldgif.ui.Login.AccountTest;
import com.cn.evroria.worldgif.ui.Login.LoginActivity;
import com.cn.evroria.worldgif.ui.home.HomeActivity;
import com.cn.evroria.worldgif.ui.personal.homepage.PersonalHomepageActivity;
import com.cn.evroria.worldgif.ui.personal.information.UpdateInformationActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 4 and 5: reset password (forgotten) and change password. */
public class PasswordJobsTest extends AccountTest {

    @Test
    public void resetPasswordThenTheNewOneLogsIn() throws Exception {
        // The number is kept because the reset screen and both later logins need it.
        String mobile = newMobile();
        registered(mobile, "first1");
        // Logging out first makes "me" open the login screen, which is where the forgot-password
        // link is.
        app().logout();
        HomeActivity home = home();
        tap(home, R.string.txt_me);
        LoginActivity login = next(home);
        tap(login, R.string.txt_forgot_password);
        ResetPasswordActivity reset = next(login);
        type(reset, R.id.reset_password_edit_mobile, mobile);
        click(reset, R.id.reset_password_tv_verify_code);
        // The reset flow's codes are stored under type 4, so the test polls for one for this
        // number.
        TestServer.waitFor(() -> TestServer.get().lastVerifyCode(mobile, 4) != null);
        type(reset, R.id.reset_password_edit_verify_code, TestServer.get().lastVerifyCode(mobile, 4));
        type(reset, R.id.reset_password_edit_password, "second2");
        type(reset, R.id.reset_password_edit_confirm, "second2");
        tap(reset, R.string.txt_complete);
        // Once the reset screen closes, the login screen underneath is filled in directly.
        waitFinished(reset);
        type(login, R.id.login_edit_mobile, mobile);
        type(login, R.id.login_edit_password, "first1");
        click(login, R.id.login_card_button_login);
        // The old password must be refused before the new one is tried, which shows the reset
        // replaced it rather than adding a second one.
        TestServer.waitFor(() -> "wrong account or password".equals(toast()));
        type(login, R.id.login_edit_password, "second2");
        click(login, R.id.login_card_button_login);
        waitFinished(login);
        System.out.println("Reset password: old refused, new logs in as userId " + app().getLoginInfo().userId);
        assertTrue(app().getLoginInfo().loginOk);
    }

    @Test
    public void changePasswordClosesProfileScreensAndRefusesTheOldOne() throws Exception {
        String mobile = newMobile();
        HomeActivity home = registered(mobile, "first1");
        tap(home, R.string.txt_me);
        PersonalHomepageActivity page = next(home);
        click(page, R.id.personal_home_iv_edit_information);
        UpdateInformationActivity info = next(page);
        ChangePasswordActivity change = openChangePassword(info);
        type(change, R.id.change_password_edit_old, "first1");
        type(change, R.id.change_password_edit_new, "second2");
        type(change, R.id.change_password_edit_confirm, "second2");
        tap(change, R.string.top_save);
        waitFinished(change);
        // toast() gives the latest toast, so the success message is read only after the change
        // screen has finished.
        assertEquals("修改成功", toast());
        // The editor and the homepage under the change screen must close too, so the next tap on
        // home starts from home.
        assertTrue(info.isFinishing());
        assertTrue(page.isFinishing());
        app().logout();
        tap(home, R.string.txt_me);
        LoginActivity login = next(home);
        type(login, R.id.login_edit_mobile, mobile);
        type(login, R.id.login_edit_password, "first1");
        click(login, R.id.login_card_button_login);
        TestServer.waitFor(() -> "wrong account or password".equals(toast()));
        // A refused login must leave the user logged out.
        assertFalse(app().getLoginInfo().loginOk);
        type(login, R.id.login_edit_password, "second2");
        click(login, R.id.login_card_button_login);
        waitFinished(login);
        System.out.println("Change password: profile screens closed, old refused, new logs in");
    }

    @Test
    public void passwordScreensCheckInputAndShowRefusals() throws Exception {
        HomeActivity home = loginAs("13800138000", "abc123");
        tap(home, R.string.txt_me);
        PersonalHomepageActivity page = next(home);
        click(page, R.id.personal_home_iv_edit_information);
        UpdateInformationActivity info = next(page);
        ChangePasswordActivity change = openChangePassword(info);
        // Each row holds old, new, confirm and the name of the expected error string: too-short
        // old, too-short new, then a mismatched confirm. The name is turned into a resource id
        // with getIdentifier.
        String[][] cases = {{"abc", "second2", "second2", "error_invalid_password"},
                {"abc123", "sec", "sec", "error_invalid_password"},
                {"abc123", "second2", "second3", "error_invalid_confirm_password"}};
        // The fields keep their last typed values, so every row types all three.
        for (String[] c : cases) {
            type(change, R.id.change_password_edit_old, c[0]);
            type(change, R.id.change_password_edit_new, c[1]);
            type(change, R.id.change_password_edit_confirm, c[2]);
            tap(change, R.string.top_save);
            assertEquals(change.getString(change.getResources().getIdentifier(c[3], "string", change.getPackageName())), toast());
        }
        // The new field still holds second2 from the last row, so only old and confirm are typed.
        // The input now passes the screen's checks and reaches the server.
        type(change, R.id.change_password_edit_old, "wrong99");
        type(change, R.id.change_password_edit_confirm, "second2");
        tap(change, R.string.top_save);
        TestServer.waitFor(() -> "the old password is wrong".equals(toast()));
        // A refused change keeps both the change screen and the editor open.
        assertFalse(change.isFinishing());
        assertFalse(info.isFinishing());

        app().logout();
        tap(home, R.string.txt_me);
        LoginActivity login = next(home);
        tap(login, R.string.txt_forgot_password);
        ResetPasswordActivity reset = next(login);
        // The server refuses to send a code to a number it has not registered, so no code is
        // typed.
        type(reset, R.id.reset_password_edit_mobile, "13911110000");
        click(reset, R.id.reset_password_tv_verify_code);
        TestServer.waitFor(() -> "this number is not registered".equals(toast()));
        type(reset, R.id.reset_password_edit_password, "second2");
        type(reset, R.id.reset_password_edit_confirm, "second2");
        // With the verify-code field still empty, the screen stops at its code check.
        tap(reset, R.string.txt_complete);
        assertEquals(reset.getString(R.string.error_invalid_verify_code), toast());
        type(reset, R.id.reset_password_edit_mobile, "13800138000");
        // This code was never requested for this number, so the server refuses it and the screen
        // must stay open.
        type(reset, R.id.reset_password_edit_verify_code, "123456");
        tap(reset, R.string.txt_complete);
        TestServer.waitFor(() -> "wrong verify code".equals(toast()));
        assertFalse(reset.isFinishing());
    }

    /**
     * Taps the password row of the profile editor and returns the screen that tap starts.
     */
    private static ChangePasswordActivity openChangePassword(UpdateInformationActivity info) {
        click(info, R.id.update_information_tv_password_update);
        return next(info);
    }
}
