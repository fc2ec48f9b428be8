/*
 * Two-button confirm dialog whose message and button labels come from string resources or, with
 * one constructor, a literal body. Constructors store ids and the callback, then setupViews
 * replaces any id of zero or less with a default resource. It binds both buttons to
 * ExitDialogClickListener, which reports the choice and dismisses the dialog.
 */
package com.cn.galvatro.library.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cn.galvatro.library.R;
import com.cn.galvatro.library.base.BaseDialog;
import com.cn.galvatro.library.callback.ConfirmCallback;
import com.cn.galvatro.library.util2.StringUtils;

/**
 * 退出对话框
 * 
 */
public class ExitDialog extends BaseDialog {

	ConfirmCallback callback;
	private int messageResId;
	private Button okButton, cancelButton;
	/**
	 * Package-visible for the click listener; it stays null for the literal-body constructor, so
	 * callbacks then get a null action.
	 */
	String messageText;
	private String titleText,okText,cancelText;
	private int okResId,cancelResId;
	private TextView titleView;
	private TextView messageView;
	/**
	 * Constructor for ExitDialog.
	 * 
	 * @param context Context
	 */
	public ExitDialog(Context context) {
		super(context);
		this.initViews(context, false);
	}

	public ExitDialog(Context context, ConfirmCallback call) {
		super(context);
		this.callback = call;

		this.initViews(context, false);
	}
	
	public ExitDialog(Context context, int  okResId, int  cancelResId, ConfirmCallback call) {
		super(context);
		this.okResId = okResId;
		this.cancelResId = cancelResId;
		this.callback = call;
		this.initViews(context, false);
	}
	public ExitDialog(Context context, int messageResId, int  okResId, int  cancelResId, ConfirmCallback call) {
		super(context);
		this.messageResId = messageResId;
		this.okResId = okResId;
		this.cancelResId = cancelResId;
		this.callback = call;
		this.initViews(context, false);
	}
	
	// 直接显示文本内容，-100 表示不使用消息资源
	public ExitDialog(Context context, String body,int  okResId, int  cancelResId, ConfirmCallback call) {
		super(context);
		this.messageResId = -100;
		this.okResId = okResId;
		this.cancelResId = cancelResId;
		this.callback = call;
		setupViews(context, false,body);
	}
	
	
	
	
	private void initViews(Context context, boolean showCancel) {
		// A caller passing -100 as messageResId gets an empty message, since body is empty here.
		setupViews(context, false,"");
	}

	private void setupViews(Context context, boolean showCancel,String body) {
		setupWindow();
		setContentView(R.layout.exit_dialog);
		messageView = (TextView)findViewById(R.id.message);
		okButton = (Button)findViewById(R.id.btn_exit_ok);
		cancelButton = (Button)findViewById(R.id.btn_exit_cancel);
		
		// Example: messageResId 0 (unset) becomes the default message, while -100 is kept so the
		// literal body is shown below.
		if(messageResId <= 0 && -100 != messageResId){
			messageResId = R.string.exit_dialog_msg;
		}
		
		// Zero or negative ids are treated as unset.
		if(okResId <= 0){
			okResId = R.string.exit_dialog_confirm;
		}
		
		if(cancelResId <= 0){
			cancelResId = R.string.exit_dialog_cancel;
		}
		
		// getString throws Resources.NotFoundException if a positive id names no string.
		okText = context.getString(okResId);
		cancelText = context.getString(cancelResId);
		
		if(-100 == messageResId){
			messageView.setText(body);
		}else{
			messageText = context.getString(messageResId);
			messageView.setText(messageText);
		}
		okButton.setText(okText);
		cancelButton.setText(cancelText);
		
		okButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
	}
	
	private boolean isBlank(String text) {
		return StringUtils.isEmpty(text);
	}

	/**
	 * Initialized before any constructor body runs, so setupViews can attach it.
	 */
	private View.OnClickListener clickListener = new ExitDialogClickListener(this);
}
