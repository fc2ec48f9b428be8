/*
 * Message dialog with a title, text and confirm button, plus an optional cancel button. Either
 * button reports to the ConfirmCallback through ErrorDialogClickListener and then closes the
 * dialog. Each constructor sets the title, message and callback before initViews, so the views
 * show them.
 */
package com.cn.galvatro.library.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cn.galvatro.library.R;
import com.cn.galvatro.library.base.BaseDialog;
import com.cn.galvatro.library.callback.ConfirmCallback;

/**
 * 错误对话框
 * 
 */
public class ErrorDialog extends BaseDialog {

	/**
	 * Package-visible so the click listener can read them; message is passed back as the
	 * callback's action.
	 */
	ConfirmCallback callback;
	String message;
	/**
	 * Stays empty with the single-argument constructor; the others take it from their argument or
	 * from the default-title resource.
	 */
	private String title = "";
	private TextView titleView;
	private TextView messageView;
	private TextView confirmView;
	private TextView cancelView;

	/**
	 * Constructor for ErrorDialog.
	 * 
	 * @param context Context
	 */
	public ErrorDialog(Context context) {
		super(context);
		message = "";
		this.initViews(false);
	}

	public ErrorDialog(Context context, String message, ConfirmCallback call) {
		super(context);
		this.callback = call;
		title = context.getResources().getString(R.string.dialog_default_title);
		this.message = message;
		this.initViews(false);
	}

	public ErrorDialog(Context context, String message, ConfirmCallback call, boolean showCancel) {
		super(context);
		this.callback = call;
		title = context.getResources().getString(R.string.dialog_default_title);
		this.message = message;
		this.initViews(showCancel);
	}

	public ErrorDialog(Context context, String title, String message, ConfirmCallback call, boolean showCancel) {
		super(context);
		this.callback = call;
		this.title = title;
		this.message = message;
		this.initViews(showCancel);
	}


	private void initViews(boolean showCancel) {
		setupWindow();
		setContentView(R.layout.dialog_error);
		titleView = (TextView)findViewById(R.id.error_title);
		messageView = (TextView)findViewById(R.id.error_message);
		confirmView = (TextView)findViewById(R.id.error_sure);
		cancelView = (TextView)findViewById(R.id.error_cancel);
		// Without showCancel, the cancel view keeps its layout visibility and gets no listener.
		if(showCancel) {
			cancelView.setVisibility(View.VISIBLE);
			cancelView.setOnClickListener(clickListener);
		}
		titleView.setText(title);
		messageView.setText(message);
		confirmView.setOnClickListener(clickListener);
		
	}

	/**
	 * Field initializers run before the constructor bodies, so this listener already exists when
	 * initViews attaches it.
	 */
	private View.OnClickListener clickListener = new ErrorDialogClickListener(this);
}
