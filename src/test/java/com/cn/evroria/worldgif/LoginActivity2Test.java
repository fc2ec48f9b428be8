/*
 * Drives the e-mail sign-in screen under Robolectric, always opened with the contacts permission
 * rationale forced on. One test answers the Snackbar, grants the permission, checks the
 * autocomplete filled from a registered contacts provider, then signs in. The other checks the
 * field errors and a rejected password. Asynchronous work is awaited by running the main looper
 * through TestServer.waitFor.
 */
package com.cn.evroria.worldgif;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-mail sign-in screen: contacts permission rationale in its Snackbar, the owner's profile
 * e-mails as autocomplete, the field checks and the simulated sign-in.
 */
public class LoginActivity2Test extends AppTest {

    /** The device owner's profile e-mails, as the contacts provider answers them. */
    static class ProfileProvider extends ContentProvider {
        /**
         * Returning true marks the provider as ready; Robolectric uses the registered instance
         * directly.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same two rows whatever the uri, selection or sort. Each row fills
         * the first column with an e-mail and the second with 1 or 0, so the projection must ask
         * for exactly two columns or addRow throws IllegalArgumentException.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"owner@example.com", 1});
            cursor.addRow(new Object[]{"foo@example.com", 0});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Runs every task queued on the main looper, including posted callbacks, before the test
     * checks state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginActivity2 openWithRationale() {
        // Forcing the rationale makes the screen show the Snackbar explaining the permission
        // instead of asking straight away.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        // Built directly rather than through launch(), so the test starts on this screen itself.
        ActivityController<LoginActivity2> controller = Robolectric.buildActivity(LoginActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity2.class)).setup();
        idle();
        return controller.get();
    }

    @Test
    public void rationaleSnackbarThenProfileEmailsAutocompleteAndSignIn() throws Exception {
        // Registered before the screen opens so its contacts query reaches this provider instead
        // of an empty resolver.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ProfileProvider());
        LoginActivity2 login = openWithRationale();
        // texts() collects the visible TextViews under the content root, where the Snackbar is
        // attached, so its message appears in the list.
        assertTrue(texts(login.findViewById(android.R.id.content)).contains(login.getString(R.string.permission_rationale)));

        // The Snackbar's action button carries the design library's id, not an app id.
        login.findViewById(android.support.design.R.id.snackbar_action).performClick();
        // The click only records a permission request in the shadow; nothing is granted until the
        // test does it by hand.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The result callback is invoked directly because Robolectric does not answer permission
        // requests itself. The permission is granted first, so any check the screen makes also
        // passes.
        login.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        AutoCompleteTextView email = (AutoCompleteTextView) login.findViewById(R.id.email);
        TestServer.waitFor(() -> email.getAdapter() != null);
        assertEquals("owner@example.com", email.getAdapter().getItem(0));
        // The provider's two rows become two suggestions, in the provider's order.
        assertEquals(2, email.getAdapter().getCount());

        email.setText("me@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        // Both fields pass the checks, so the click starts the sign-in instead of setting errors.
        login.findViewById(R.id.email_sign_in_button).performClick();
        idle();
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_progress).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_form).getVisibility());
        // The screen finishes itself once the asynchronous sign-in succeeds, which the test
        // observes by running the looper.
        TestServer.waitFor(login::isFinishing);
    }

    @Test
    public void fieldChecksAndWrongPasswordForListedEmail() throws Exception {
        LoginActivity2 login = openWithRationale();
        AutoCompleteTextView email = (AutoCompleteTextView) login.findViewById(R.id.email);
        EditText password = (EditText) login.findViewById(R.id.password);
        View button = login.findViewById(R.id.email_sign_in_button);

        // An empty e-mail and a four-character password get both errors in one pass, and focus
        // lands on the e-mail field.
        password.setText("abcd");
        button.performClick();
        assertEquals(login.getString(R.string.error_field_required), email.getError().toString());
        assertEquals(login.getString(R.string.error_invalid_password), password.getError().toString());
        assertTrue(email.hasFocus());

        // An e-mail without an @ fails the format check. An empty password gets no error, so the
        // password rule is applied only when some text is present.
        email.setText("foo.example.com");
        password.setText("");
        button.performClick();
        assertEquals(login.getString(R.string.error_invalid_email), email.getError().toString());
        assertNull(password.getError());

        // The keyboard's sign-in action on the password field; foo@example.com's password is "hello".
        email.setText("foo@example.com");
        password.setText("hello!");
        // onEditorAction with R.id.login simulates the keyboard's action key, which the screen
        // treats like the sign-in button.
        password.onEditorAction(R.id.login);
        assertNull(email.getError());
        // The password error appears only after the asynchronous sign-in answers, so the test
        // waits instead of asserting at once.
        TestServer.waitFor(() -> password.getError() != null);
        assertEquals(login.getString(R.string.error_incorrect_password), password.getError().toString());
        // After a wrong password the form comes back and the screen stays open for another try.
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
        assertFalse(login.isFinishing());
    }
}
