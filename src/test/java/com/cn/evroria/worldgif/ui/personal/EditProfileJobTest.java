/*
 * Edits each profile field from the profile editor and checks it reaches the app's login info and,
 * where shown, the personal homepage left open underneath. The nick name goes through its own
 * screen and sex through a tap. The birthday goes through the calendar dialog that pickBirthday
 * drives. The avatar goes through an image pick whose result is fed back to the editor. The server
 * writes finish later, so each check polls with TestServer.waitFor.
 */
package com.cn.evroria.worldgif.ui.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.DatePicker;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.TestServer;
import com.cn.evroria.worldgif.ui.Login.AccountTest;
import com.cn.evroria.worldgif.ui.Login.UserInfoModel;
import com.cn.evroria.worldgif.ui.personal.homepage.PersonalHomepageActivity;
import com.cn.evroria.worldgif.ui.personal.information.ChangeNickNameActivity;
import com.cn.evroria.worldgif.ui.personal.information.UpdateInformationActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 8: edit profile (nick name, sex, birthday, avatar), each change reaching the homepage. */
public class EditProfileJobTest extends AccountTest {

    /**
     * Month is zero-based, as DatePicker.updateDate takes it, so (2000, 1, 3) picks 3 February
     * 2000. The dialog is taken as the latest one shown, so this relies on the birthday row's
     * click opening it.
     */
    static void pickBirthday(UpdateInformationActivity info, int year, int month, int day) {
        click(info, R.id.update_information_tv_birthday);
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((DatePicker) calendar.findViewById(R.id.dialog_calendar_datePicker)).updateDate(year, month, day);
        click(calendar.findViewById(R.id.dialog_calendar_button_sure));
    }

    @Test
    public void editNickSexBirthdayAndAvatar() throws Exception {
        PersonalHomepageActivity page = PersonalJobsTest.openPage(registered(newMobile(), "first1"));
        click(page, R.id.personal_home_iv_edit_information);
        UpdateInformationActivity info = next(page);
        click(info, R.id.update_information_tv_nick_name_update);
        ChangeNickNameActivity nick = next(info);
        // Saving an empty nick name is refused on the screen with a toast.
        tap(nick, R.string.top_save);
        assertEquals(nick.getString(R.string.error_invalid_change_nick_name), toast());
        type(nick, R.id.change_nick_name, "Renamed");
        tap(nick, R.string.top_save);
        waitFinished(nick);
        assertEquals("Renamed", text(info, R.id.update_information_tv_nick_name));
        // The homepage under the editor shows the new name without being reopened.
        assertEquals("Renamed", text(page, R.id.personal_home_tv_name));

        tap(info, R.string.txt_women);
        // Tapping women must turn the login info's sex into 0.
        TestServer.waitFor(() -> app().getLoginInfo().sex == 0);

        pickBirthday(info, 2000, 1, 3);
        TestServer.waitFor(() -> app().getLoginInfo().birthday != null && "2000-02-03".equals(new SimpleDateFormat("yyyy-MM-dd").format(app().getLoginInfo().birthday)));
        // A date in 2100 is refused by the server. The login info must keep 2000-02-03, and the
        // label must still show 2000.
        pickBirthday(info, 2100, 0, 1);
        TestServer.waitFor(() -> "birthdayString is not a valid date".equals(toast()));
        assertEquals("2000-02-03", new SimpleDateFormat("yyyy-MM-dd").format(app().getLoginInfo().birthday));
        assertTrue(((TextView) info.findViewById(R.id.update_information_tv_birthday)).getText().toString().contains("2000"));

        File jpeg = new File(info.getCacheDir(), "face.jpg");
        // An 8×8 image written as a JPEG to the cache gives the pick result a real file to upload.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // The click goes to the avatar image's parent view, the row that starts the pick.
        click((View) info.findViewById(R.id.update_information_iv_heard).getParent());
        Intent pick = Shadows.shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands the editor a successful pick result holding the file's URI, as a gallery would.
        Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        TestServer.waitFor(() -> app().getLoginInfo().headPicture != null && app().getLoginInfo().headPicture.endsWith(".jpg"));
        ImageView avatar = (ImageView) page.findViewById(R.id.personal_home_iv_heard);
        TestServer.waitFor(() -> avatar.getDrawable() != null);
        UserInfoModel user = app().getLoginInfo();
        System.out.println("Profile: nick " + user.nickName + ", sex " + user.sex + ", birthday " + user.birthday + ", avatar " + user.headPicture + ", last toast " + toast());
        // The stored avatar path must start with the test server's host and /files/avatar, so the
        // upload reached that server.
        assertTrue(user.headPicture.startsWith(TestServer.get().getHost() + "/files/avatar"));
    }
}
