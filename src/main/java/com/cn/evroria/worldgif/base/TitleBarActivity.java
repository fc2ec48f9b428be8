/*
 * Activity base that wraps every subclass layout in a shared frame with a title bar. onCreate
 * inflates the frame before BaseActivity.onCreate, whose setContentView call is redirected here to
 * put the subclass layout into the frame's content area and show the whole frame. The title
 * helpers all lead to applyTitleBar, which looks up the bar's views and sets the title, an
 * optional back button and an optional right-hand text button.
 */
package com.cn.evroria.worldgif.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.evroria.worldgif.R;

public abstract class TitleBarActivity extends BaseActivity {

    private View baseView;// 基础View
    private RelativeLayout titleBar;
    private TextView titleText;
    private TextView rightText;
    private ImageView backButton;// 左侧按钮
    private View dividerLine;// 分割线

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must happen before super.onCreate, since that calls setContentView, which adds the
        // subclass layout into this frame.
        baseView = getLayoutInflater().inflate(R.layout.all_view_activity, null);
        super.onCreate(savedInstanceState);
    }

    protected void showTitleRes(int titleRes) {
        setTitleRes(true, titleRes);
    }

    protected void setTitle(String title) {
        applyTitleBar(true, title, null, 0, false);
    }

    protected void setTitleRes(Boolean isShowBack, int titleRes) {
        setTitleBar(isShowBack, titleRes, null, 0);
    }

    /**
     * 设置右侧按钮
     *
     * @param titleRes
     * @param listener
     * @param rightRes
     */
    protected void setRightButton(int titleRes, View.OnClickListener listener, int rightRes) {
        // Always shows the back button; rightRes is a string resource used as the button text.
        setTitleBarRes(true, titleRes, listener, rightRes, false);
    }

    protected void setTitleBar(Boolean isShowBack, int titleRes, View.OnClickListener listener, int rightRes) {
        setTitleBarRes(isShowBack, titleRes, listener, rightRes, false);
    }

    protected void setTitleBarRes(Boolean isShowBack, int titleRes, View.OnClickListener listener, int rightRes,
                                  Boolean hideLine) {
        final String title = getString(titleRes);
        applyTitleBar(isShowBack, title, listener, rightRes, hideLine);
    }

    protected void applyTitleBar(Boolean isShowBack, String title, View.OnClickListener listener, int rightRes,
                                 Boolean hideLine) {
        this.titleBar = (RelativeLayout) baseView.findViewById(R.id.all_top_lly);
        this.titleText = (TextView) baseView.findViewById(R.id.all_tv_title);
        this.rightText = (TextView) baseView.findViewById(R.id.all_tv_right);

        this.backButton = (ImageView) baseView.findViewById(R.id.all_iv_left);
        this.dividerLine = baseView.findViewById(R.id.all_view_line);

        // Passing false only skips this step; a back button shown earlier stays visible.
        if (isShowBack && backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new BackClickListener(this));
        }

        // String concatenation turns a null title into the text "null".
        titleText.setText("" + title);

        // An empty title hides the divider line under the bar.
        if (isEmpty(title))
            dividerLine.setVisibility(View.GONE);

        // The right button appears only for a positive string resource id; with 0 there is no
        // button and the listener is ignored.
        if (rightText != null && rightRes > 0) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText("" + getString(rightRes));
            rightText.setOnClickListener(listener);
        }
    }

    protected void initTitleBar(Boolean isShow) {
        // Only hides the bar when isShow is false; it never makes it visible again.
        this.titleBar = (RelativeLayout) baseView.findViewById(R.id.all_top_lly);
        this.titleText = (TextView) baseView.findViewById(R.id.all_tv_title);
        this.rightText = (TextView) baseView.findViewById(R.id.all_tv_right);
        if (!isShow) {
            titleBar.setVisibility(View.GONE);
        }
    }


    public void hideDivider() {
        // Requires an earlier applyTitleBar call, which is what looks up dividerLine.
        dividerLine.setVisibility(View.GONE);
    }

    @Override
    public void setContentView(int layoutResID) {
        View contentView = getLayoutInflater().inflate(layoutResID, null);
        this.attachContentView(contentView, null);
    }

    @Override
    public void setContentView(View view) {
        this.attachContentView(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.attachContentView(view, params);
    }

    private void attachContentView(View view, ViewGroup.LayoutParams params) {
        // Each call adds another child to the content area, so content should be set only once per
        // activity.
        LinearLayout contentLayout = (LinearLayout) baseView.findViewById(R.id.base_ll_layout);// 添加baseView里的布局文件
        if (params == null) {
            contentLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            contentLayout.addView(view, params);
        }
        // The whole frame, not the subclass view, becomes the window content.
        super.setContentView(baseView);
    }
}
