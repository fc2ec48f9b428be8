/*
 * Drives login against the test server: a phone login that stores the user, their API key and
 * account name, input checks and server refusals that keep the screen open, the form widgets built
 * without attributes, and third-party login. Most tests reach login through the home screen's "me"
 * tab. After each flow the test reads login state back from the application object and
 * GlobalConfig. For QQ, the platform answer is staged on UMShareAPI before the tap and cleared
 * after it.
 */
package com.cn.evroria.worldgif.ui.Login;

import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.constant.LoginType;
import com.cn.evroria.worldgif.TestServer;
import com.cn.evroria.worldgif.ui.home.HomeActivity;
import com.cn.evroria.worldgif.ui.personal.homepage.PersonalHomepageActivity;
import com.cn.evroria.worldgif.widget.CardButton;
import com.cn.evroria.worldgif.widget.ErrorHintEditText;
import com.cn.galvatro.library.util2.GlobalConfig;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1 and 2: phone login and third-party login. */
public class LoginJobsTest extends AccountTest {

    @Test
    public void phoneLoginSavesUserAndOpensPersonalPage() throws Exception {
        // loginAs returns a HomeActivity, which is used below to open the personal page;
        // everything else is read from what the login left in the application.
        HomeActivity home = loginAs("13800138000", "abc123");
        UserInfoModel user = app().getLoginInfo();
        System.out.println("Logged in: userId " + user.userId + ", nick " + user.nickName + ", appKey " + GlobalConfig.appKey);
        assertTrue(user.loginOk);
        assertEquals(1, (int) user.userId);
        // The global app key must equal the token the test server issued for user 1, so later API
        // calls carry this login.
        assertEquals(TestServer.get().apiToken(1), GlobalConfig.appKey);
        assertEquals("13800138000", app().getUserPrefs().getAccountUserName());
        // Once logged in, tapping "me" opens the personal homepage rather than login, and its name
        // field shows the server's nickname.
        tap(home, R.string.txt_me);
        PersonalHomepageActivity page = next(home);
        assertEquals("Tester", text(page, R.id.personal_home_tv_name));
    }

    @Test
    public void loginChecksInputAndShowsServerRefusals() throws Exception {
        HomeActivity home = home();
        tap(home, R.string.txt_me);
        LoginActivity login = next(home);
        // Each row holds a mobile, a password and the name of the string resource the toast must
        // show: an empty number, a number starting with 2, a five-character password and one
        // containing '!'.
        String[][] cases = {{"", "abc123", "error_invalid_mobile"}, {"23800138000", "abc123", "error_invalid_mobile"},
                {"13800138000", "abc12", "error_invalid_password"}, {"13800138000", "abc12!x", "error_invalid_password"}};
        for (String[] c : cases) {
            type(login, R.id.login_edit_mobile, c[0]);
            type(login, R.id.login_edit_password, c[1]);
            click(login, R.id.login_card_button_login);
            // The resource id is looked up by name at run time, so a renamed string resource fails
            // here and not at compile time.
            assertEquals(login.getString(login.getResources().getIdentifier(c[2], "string", login.getPackageName())), toast());
        }
        // The mobile field still holds the last row's valid number, so changing only the password
        // reaches the server's wrong-password refusal.
        type(login, R.id.login_edit_password, "wrong99");
        click(login, R.id.login_card_button_login);
        // Server refusals arrive asynchronously, so the toast is polled instead of read at once.
        TestServer.waitFor(() -> "wrong account or password".equals(toast()));
        type(login, R.id.login_edit_mobile, "13911112222");
        click(login, R.id.login_card_button_login);
        TestServer.waitFor(() -> "this account is not registered".equals(toast()));
        // After both refusals the screen stays open and no one is marked as logged in.
        assertFalse(login.isFinishing());
        assertFalse(app().getLoginInfo().loginOk);
    }

    /**
     * The form's field and button built from code, as from a layout without their attributes:
     * visible text input, and no "null" for the missing hint or label.
     */
    @Test
    public void fieldBuiltFromCodeShowsTypedText() {
        // The widget is built with only a context, so no layout attributes apply, and find digs
        // out its inner EditText.
        EditText edit = find(new ErrorHintEditText(app()), EditText.class);
        assertEquals(app().getResources().getColor(R.color.error_edit_text_black), edit.getCurrentTextColor());
        assertEquals(InputType.TYPE_CLASS_TEXT, edit.getInputType());
        assertNull(edit.getHint());
        assertEquals("", find(new CardButton(app()), TextView.class).getText().toString());
    }

    @Test
    public void thirdPartyLoginFailsWithoutTheAppThenLogsInWithQq() throws Exception {
        HomeActivity home = home();
        tap(home, R.string.txt_me);
        LoginActivity login = next(home);
        // No WeChat answer is staged, so authorization fails with a toast and login stays open.
        tap(login, R.string.txt_share_wei_xin);
        TestServer.waitFor(() -> "Authorize fail".equals(toast()));
        assertFalse(login.isFinishing());
        Map<String, String> qq = new HashMap<>();
        qq.put("uid", "u1");
        qq.put("access_token", "t1");
        qq.put("openid", "qq-open-1");
        qq.put("profile_image_url", "http://example.invalid/qq.png");
        qq.put("screen_name", "QQ Friend");
        // This map is what the share SDK hands back on QQ authorization; its screen_name becomes
        // the user's nickname, as checked below.
        UMShareAPI.setPlatformAnswer(SHARE_MEDIA.QQ, qq);
        try {
            tap(login, R.string.txt_share_qq);
            waitFinished(login);
        } finally {
            // Clearing the staged answer in finally keeps QQ unanswered for other tests, even if
            // the login wait fails.
            UMShareAPI.setPlatformAnswer(SHARE_MEDIA.QQ, null);
        }
        UserInfoModel user = app().getLoginInfo();
        System.out.println("QQ login: userId " + user.userId + ", nick " + user.nickName + ", state " + user.login_state);
        assertTrue(user.loginOk);
        assertEquals("QQ Friend", user.nickName);
        // login_state records the platform used, and the app key must be the token for whatever
        // user id the server assigned.
        assertEquals(LoginType.QQ, user.login_state);
        assertEquals(TestServer.get().apiToken(user.userId), GlobalConfig.appKey);
    }
}
