/*
 * Drives the change-mobile screen from start to finish against the test server. openProfile walks
 * home, then the personal homepage, then the profile editor, and both tests open the mobile screen
 * from that editor. Each flow types a number, asks for a code, polls the server until it has a
 * code of the right type for that number, types it back and saves. The second test first fakes a
 * third-party login by setting the platform answer, so the profile starts with no bound number and
 * the screen shows its bind title.
 */
package com.cn.evroria.worldgif.ui.mobile;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.TestServer;
import com.cn.evroria.worldgif.ui.Login.AccountTest;
import com.cn.evroria.worldgif.ui.Login.LoginActivity;
import com.cn.evroria.worldgif.ui.home.HomeActivity;
import com.cn.evroria.worldgif.ui.personal.homepage.PersonalHomepageActivity;
import com.cn.evroria.worldgif.ui.personal.information.UpdateInformationActivity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Job 6: change the bound mobile number (code type 2 for an account login, 3 for a third-party one). */
public class ChangeMobileJobTest extends AccountTest {

    /**
     * Each next(...) takes the screen the previous tap or click started, so the order matters. The
     * returned editor stays under the mobile screen, so the tests can read its mobile label after
     * the save.
     */
    static UpdateInformationActivity openProfile(HomeActivity home) {
        tap(home, R.string.txt_me);
        PersonalHomepageActivity page = next(home);
        click(page, R.id.personal_home_iv_edit_information);
        return next(page);
    }

    @Test
    public void changeMobileShowsTheNewNumber() throws Exception {
        // Registering gives an account login, which is why this flow reads codes of type 2.
        HomeActivity home = registered(newMobile(), "first1");
        UpdateInformationActivity info = openProfile(home);
        click(info, R.id.update_information_tv_mobile_update);
        ChangeMobileActivity change = next(info);
        assertEquals(change.getString(R.string.update_change_mobile_title), text(change, R.id.all_tv_title));
        String mobile = newMobile();
        type(change, R.id.change_mobile_edit_mobile, mobile);
        click(change, R.id.change_mobile_tv_verify_code);
        // The code arrives after a server request, so the test polls until the server holds a
        // type-2 code for this number before reading it.
        TestServer.waitFor(() -> TestServer.get().lastVerifyCode(mobile, 2) != null);
        type(change, R.id.change_mobile_edit_verify_code, TestServer.get().lastVerifyCode(mobile, 2));
        tap(change, R.string.top_save);
        waitFinished(change);
        System.out.println("Mobile changed to " + app().getLoginInfo().bindPhone);
        // The app's login info and the editor still open underneath must both show the new number.
        assertEquals(mobile, app().getLoginInfo().bindPhone);
        assertEquals(mobile, text(info, R.id.update_information_tv_mobile));
    }

    @Test
    public void bindMobileAfterQqLoginChecksInputAndRefusals() throws Exception {
        Map<String, String> qq = new HashMap<>();
        // Building the openid from a fresh number makes the faked login a user with no bound
        // number, which is what the empty label check below relies on.
        qq.put("openid", "qq-bind-" + newMobile());
        qq.put("screen_name", "Binder");
        UMShareAPI.setPlatformAnswer(SHARE_MEDIA.QQ, qq);
        HomeActivity home = home();
        try {
            tap(home, R.string.txt_me);
            LoginActivity login = next(home);
            tap(login, R.string.txt_share_qq);
            waitFinished(login);
        } finally {
            UMShareAPI.setPlatformAnswer(SHARE_MEDIA.QQ, null);
        }
        UpdateInformationActivity info = openProfile(home);
        assertEquals("", text(info, R.id.update_information_tv_mobile));
        click(info, R.id.update_information_tv_mobile_update);
        ChangeMobileActivity bind = next(info);
        // title1, not title: a third-party user with no number sees the bind title.
        assertEquals(bind.getString(R.string.update_change_mobile_title1), text(bind, R.id.all_tv_title));
        // Ten digits fail the mobile check on both the code button and save, and the toast is read
        // at once with no wait.
        type(bind, R.id.change_mobile_edit_mobile, "1380013800");
        click(bind, R.id.change_mobile_tv_verify_code);
        assertEquals(bind.getString(R.string.error_invalid_mobile), toast());
        tap(bind, R.string.top_save);
        assertEquals(bind.getString(R.string.error_invalid_mobile), toast());
        type(bind, R.id.change_mobile_edit_mobile, "13800138000");
        // With a valid number but an empty code field, save stops at the code check instead.
        tap(bind, R.string.top_save);
        assertEquals(bind.getString(R.string.error_invalid_verify_code), toast());
        click(bind, R.id.change_mobile_tv_verify_code);
        // This is the number the other tests log in with, so the server refuses to send it a code;
        // the refusal comes after a request, so it is polled for.
        TestServer.waitFor(() -> "this number is bound to an account".equals(toast()));
        String mobile = newMobile();
        type(bind, R.id.change_mobile_edit_mobile, mobile);
        click(bind, R.id.change_mobile_tv_verify_code);
        TestServer.waitFor(() -> TestServer.get().lastVerifyCode(mobile, 3) != null);
        // A leading x spoils the real code, so the save reaches the server and is refused before
        // the correct code is typed.
        type(bind, R.id.change_mobile_edit_verify_code, "x" + TestServer.get().lastVerifyCode(mobile, 3));
        tap(bind, R.string.top_save);
        TestServer.waitFor(() -> "wrong verify code".equals(toast()));
        type(bind, R.id.change_mobile_edit_verify_code, TestServer.get().lastVerifyCode(mobile, 3));
        tap(bind, R.string.top_save);
        waitFinished(bind);
        System.out.println("QQ user bound " + text(info, R.id.update_information_tv_mobile));
        assertEquals(mobile, text(info, R.id.update_information_tv_mobile));
    }
}
