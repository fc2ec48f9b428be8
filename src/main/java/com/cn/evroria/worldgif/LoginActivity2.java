/*
 * Runs a login screen. onCreate wires the email and password fields, then fills the email field's
 * suggestions from the device owner's profile through a contacts loader once READ_CONTACTS is
 * held. attemptLogin checks the input locally and starts a UserLoginTask, which matches the pair
 * against a fixed credential table on a background thread and reports back through
 * onAuthenticated. showProgress swaps the form and the spinner while a task runs. mAuthTask
 * doubles as the busy flag that blocks a second submit until the task ends or is cancelled.
 */
package com.cn.evroria.worldgif;

import android.annotation.TargetApi;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity2 extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Id under which the profile email loader is registered with the LoaderManager.
	 */
	private static final int LOADER_ID = 0;
	/**
	 * authenticate splits each entry on ':' and reads the email from piece 0 and the password from
	 * piece 1.
	 */
	private static final String[] DUMMY_CREDENTIALS = new String[]{"foo@example.com:hello", "bar@example.com:world"};

	/**
	 * Non-null exactly while a login task runs; attemptLogin ignores input until onAuthenticated
	 * or onCancelled resets it to null.
	 */
	private UserLoginTask mAuthTask = null;
	private AutoCompleteTextView mEmailView;
	private EditText mPasswordView;
	/**
	 * Package-private so the animator listeners can set the final visibility when their fades end.
	 */
	View mProgressView;
	View mLoginFormView;

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		this.onProfileCursorLoaded(loader, cursor);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_login2);
		this.mEmailView = (AutoCompleteTextView) this.findViewById(R.id.email);
		// Must come after mEmailView is assigned, because populateAutoComplete may show a Snackbar
		// anchored on the email view.
		this.populateAutoComplete();
		this.mPasswordView = (EditText) this.findViewById(R.id.password);
		this.mPasswordView.setOnEditorActionListener(new LoginEditorActionListener(this));
		Button mEmailSignInButton = (Button) this.findViewById(R.id.email_sign_in_button);
		mEmailSignInButton.setOnClickListener(new LoginClickListener(this));
		this.mLoginFormView = this.findViewById(R.id.login_form);
		this.mProgressView = this.findViewById(R.id.login_progress);
	}

	private void populateAutoComplete() {
		if(this.mayRequestContacts()) {
			this.getLoaderManager().initLoader(LOADER_ID, null, this);
		}

	}

	/**
	 * Returns true only when contacts can already be read; below API 23 the install-time grant
	 * applies. Otherwise it starts a request, either behind a rationale Snackbar or directly, and
	 * returns false. The loader then starts later from onRequestPermissionsResult.
	 */
	private boolean mayRequestContacts() {
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return true;
		} else if(this.checkSelfPermission("android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
			return true;
		} else {
			if(this.shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
				Snackbar.make(this.mEmailView, R.string.permission_rationale, Snackbar.LENGTH_INDEFINITE)
					.setAction(android.R.string.ok, new RequestContactsPermissionListener(this)).show();
			} else {
				// Request code 0 is the value onRequestPermissionsResult checks;
				// RequestContactsPermissionListener uses it too.
				this.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 0);
			}

			return false;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
		@NonNull int[] grantResults) {
		// Retries only on a single granted result for request code 0; a denial leaves the email
		// field without suggestions.
		if(requestCode == 0 && grantResults.length == 1
			&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			this.populateAutoComplete();
		}

	}

	/**
	 * Called on the UI thread by the click and editor-action listeners. Example: email "abc" with
	 * password "1234" fails both checks, and since the email check runs last, focus lands on the
	 * email field.
	 */
	final void attemptLogin() {
		if(this.mAuthTask == null) {
			this.mEmailView.setError(null);
			this.mPasswordView.setError(null);
			String email = this.mEmailView.getText().toString();
			String password = this.mPasswordView.getText().toString();
			View focusView = null;
			boolean cancel = false;
			// An empty password is not flagged here, so it passes validation and goes to the task.
			if(!TextUtils.isEmpty(password) && !this.isPasswordValid(password)) {
				this.mPasswordView.setError(this.getString(R.string.error_invalid_password));
				focusView = this.mPasswordView;
				cancel = true;
			}

			if(TextUtils.isEmpty(email)) {
				this.mEmailView.setError(this.getString(R.string.error_field_required));
				focusView = this.mEmailView;
				cancel = true;
			} else if(!this.isEmailValid(email)) {
				this.mEmailView.setError(this.getString(R.string.error_invalid_email));
				focusView = this.mEmailView;
				cancel = true;
			}

			if(cancel) {
				focusView.requestFocus();
			} else {
				this.showProgress(true);
				// Assigning mAuthTask before execute is what lets the guard above reject re-entry
				// while the task runs.
				this.mAuthTask = new UserLoginTask(email, password);
				this.mAuthTask.execute(new Void[]{null});
			}
		}

	}

	private boolean isEmailValid(String email) {
		return email.contains("@");
	}

	/**
	 * Needs at least five characters: "hello" passes, "1234" fails.
	 */
	private boolean isPasswordValid(String password) {
		return password.length() > 4;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private void showProgress(final boolean show) {
		// Other platforms take the else branch, which switches visibility with no fade.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			int shortAnimTime = this.getResources().getInteger(android.R.integer.config_shortAnimTime);
			// Each end listener applies the same visibility again once its fade finishes.
			this.mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
			this.mLoginFormView.animate().setDuration(shortAnimTime).alpha(show ? 0.0F : 1.0F)
				.setListener(new LoginFormAnimatorListener(this, show));
			this.mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
			this.mProgressView.animate().setDuration(shortAnimTime).alpha(show ? 1.0F : 0.0F)
				.setListener(new LoginProgressAnimatorListener(this, show));
		} else {
			this.mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
			this.mLoginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
		}

	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		// Reads the profile's data rows limited to the email MIME type, with the primary address
		// first. Columns follow ProfileQuery.PROJECTION, so ADDRESS_INDEX 0 picks data1.
		return new CursorLoader(this, Uri
			.withAppendedPath(ContactsContract.Profile.CONTENT_URI, "data"), ProfileQuery.PROJECTION,
			"mimetype = ?", new String[]{"vnd.android.cursor.item/email_v2"},
			"is_primary DESC");
	}

	public void onProfileCursorLoaded(Loader<Cursor> cursorLoader, Cursor cursor) {
		ArrayList emails = new ArrayList();
		// On an empty cursor the loop body never runs and the adapter gets an empty list.
		cursor.moveToFirst();

		while(!cursor.isAfterLast()) {
			emails.add(cursor.getString(ProfileQuery.ADDRESS_INDEX));
			cursor.moveToNext();
		}

		this.addEmailsToAutoComplete(emails);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> cursorLoader) {
	}

	private void addEmailsToAutoComplete(List<String> emailAddressCollection) {
		ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, emailAddressCollection);
		this.mEmailView.setAdapter(adapter);
	}

	/**
	 * The index constants must track PROJECTION's order; reordering the columns without updating
	 * ADDRESS_INDEX would make the loader read the wrong column.
	 */
	private interface ProfileQuery {

		String[] PROJECTION = new String[]{"data1", "is_primary"};
		int ADDRESS_INDEX = 0;
		int IS_PRIMARY_INDEX = 1;
	}

	public class UserLoginTask extends AsyncTask {

		private final String mEmail;
		private final String mPassword;

		UserLoginTask(String email, String password) {
			this.mEmail = email;
			this.mPassword = password;
		}

		/**
		 * Runs on the worker thread via doInBackground and delays the answer by two seconds; an
		 * interrupt during the wait returns false.
		 */
		protected Boolean authenticate(Void... params) {
			try {
				Thread.sleep(2000L);
			} catch (InterruptedException e) {
				return false;
			}

			// An email not listed in DUMMY_CREDENTIALS is accepted
			String[] credentials = LoginActivity2.DUMMY_CREDENTIALS;
			int length = credentials.length;
			int index = 0;
			Boolean result;
			while(true) {
				if(index >= length) {
					result = true;
					break;
				}
				String credential = credentials[index];
				String[] pieces = credential.split(":");
				if(pieces[0].equals(this.mEmail)) {
					result = pieces[1].equals(this.mPassword);
					break;
				}
				++index;
			}
			return result;
		}

		protected void onAuthenticated(Boolean success) {
			// Cleared first so that a new attemptLogin is accepted after either outcome.
			LoginActivity2.this.mAuthTask = null;
			LoginActivity2.this.showProgress(false);
			// Success closes the activity; failure flags the password field and focuses it.
			if(success) {
				LoginActivity2.this.finish();
			} else {
				LoginActivity2.this.mPasswordView.setError(LoginActivity2.this.getString(R.string.error_incorrect_password));
				LoginActivity2.this.mPasswordView.requestFocus();
			}

		}

		@Override
		protected void onCancelled() {
			LoginActivity2.this.mAuthTask = null;
			LoginActivity2.this.showProgress(false);
		}

		@Override
		protected Object doInBackground(Object[] params) {
			// execute was given a Void[] array, so the cast of the raw Object[] parameter holds.
			return this.authenticate((Void[]) params);
		}

		@Override
		protected void onPostExecute(Object result) {
			this.onAuthenticated((Boolean) result);
		}
	}
}
