/*
 * Hosts a chat input row with a swipeable face panel. After inflation it takes the shared pages
 * from FaceManager and builds one seven-column grid per page between two blank pages. It adds one
 * indicator dot per pager page and starts at position 1, the first face page. Grid taps go to
 * onItemClick, which uses currentPage, kept up to date by FacePageChangeListener, to pick the
 * adapter. If FaceManager.loadFaces has not run yet, no face grids are built.
 */
package com.cn.galvatro.library.face;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.galvatro.library.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class FaceRelativeLayout extends RelativeLayout implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * 表情页的切换
     */
    ViewPager pager;
    /**
     * 表情分页数据
     */
    private List<List<FaceItem>> faceGroups;
    /**
     * 表情页界面集合
     */
    private ArrayList<View> pageViews;
    /**
     * 游标显示布局
     */
    private LinearLayout indicatorLayout;
    /**
     * 游标点集合
     */
    ArrayList<ImageView> indicators;
    /**
     * 表情区域
     */
    View facePanel;

    /**
     * Faces are appended as image spans over their code text, so the text that SendClickListener
     * reads contains the codes themselves.
     */
    EditText inputEdit;

    private TextView sendButton;
    /**
     * 表情页适配器集合
     */
    private List<FaceGridAdapter> gridAdapters;
    /**
     * 表情选择回调
     */
    public interface OnFaceSelectedListener {
        /**
         * Called from onItemClick before the face image is appended.
         */
        void onFaceSelected(FaceItem item);
        void onPanelClosed();
    }

    private Context context;

    /**
     * 表情选择监听
     */
    private OnFaceSelectedListener listener;

    /**
     * Gets the input text plus false when the send button is tapped.
     */
    ResultCallback chatListener;
    /**
     * 当前表情页
     */
    int currentPage = 0;

    public FaceRelativeLayout(Context context) {
        super(context);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setOnCorpusSelectedListener(OnFaceSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This is the same list FaceManager fills, but grids are built only once, below, so faces
        // loaded later never get grids.
        faceGroups = FaceManager.getInstance().pages;
        initViews();
    }

    private void initViews() {
        // findViews must run first because the builders use the views it looks up, and
        // buildIndicators needs the pageViews that buildPages fills.
        findViews();
        buildPages();
        buildIndicators();
        setupPager();
    }

    /**
     * Returns whether the panel was visible and has now been hidden.
     */
    public boolean hideFacePanel() {
        if (facePanel.getVisibility() == View.VISIBLE) {
            facePanel.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void disableInput() {
        inputEdit.setFocusable(false);
        sendButton.setEnabled(false);
    }

    private void findViews() {
        pager = (ViewPager) findViewById(com.cn.galvatro.library.R.id.vp_contains);
        inputEdit = (EditText) findViewById(com.cn.galvatro.library.R.id.et_sendmessage);
        indicatorLayout = (LinearLayout) findViewById(com.cn.galvatro.library.R.id.iv_image);
        sendButton = (TextView) findViewById(com.cn.galvatro.library.R.id.btn_send);
        facePanel = findViewById(com.cn.galvatro.library.R.id.ll_facechoose);
        inputEdit.setOnClickListener(new HidePanelClickListener(this));
        findViewById(com.cn.galvatro.library.R.id.btn_face).setVisibility(View.GONE);
        findViewById(com.cn.galvatro.library.R.id.btn_face).setOnClickListener(
                new TogglePanelClickListener(this));
        sendButton.setOnClickListener(new SendClickListener(this));
    }

    public void clearInput() {
        inputEdit.setText("");
    }

    public void setChatMessageListener(ResultCallback chatListener) {
        this.chatListener = chatListener;
    }

    /***
     * 构建表情页
     */
    private void buildPages() {
        pageViews = new ArrayList<View>();
        View first = new View(context); // 首尾各加一个空白页，表情页从第二个开始
        first.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(first);

        gridAdapters = new ArrayList<FaceGridAdapter>();
        // Pager position i+1 holds face page i, which keeps gridAdapters indexes equal to
        // currentPage.
        for (int i = 0; i < faceGroups.size(); i++) {
            GridView gView = new GridView(context);
            FaceGridAdapter adapter = new FaceGridAdapter(context, faceGroups.get(i));
            gView.setAdapter(adapter);
            gridAdapters.add(adapter);
            gView.setOnItemClickListener(this);
            // Each page has 21 items, so seven columns give exactly three rows with the delete key
            // last.
            gView.setNumColumns(7);
            gView.setBackgroundColor(Color.TRANSPARENT);
            gView.setHorizontalSpacing(1);
            gView.setVerticalSpacing(1);
            gView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gView.setCacheColorHint(0);
            gView.setPadding(5, 0, 5, 0);
            gView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT));
            gView.setGravity(Gravity.CENTER);
            pageViews.add(gView);
        }
        View last = new View(context);
        last.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(last);
    }

    /***
     * 构建游标
     */
    private void buildIndicators() {
        indicators = new ArrayList<ImageView>();
        // Adds one dot per pager page, blanks included, and hides the first and last. With 3 face
        // pages that makes 5 dots, of which 3 are visible.
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundResource(com.cn.galvatro.library.R.drawable.d1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.width = 8;
            layoutParams.height = 8;
            indicatorLayout.addView(imageView, layoutParams);
            if (i == 0 || i == pageViews.size() - 1) {
                imageView.setVisibility(View.GONE);
            }
            // Dot 1 starts highlighted because the pager opens on position 1.
            if (i == 1) {
                imageView.setBackgroundResource(com.cn.galvatro.library.R.drawable.d2);
            }
            indicators.add(imageView);
        }
    }

    /**
     * 填充ViewPager的数据适配器
     */
    private void setupPager() {
        pager.setAdapter(new FacePagerAdapter(pageViews));
        pager.setCurrentItem(1);
        currentPage = 0;
        // The listener is attached after setCurrentItem(1), so that first move never reaches it,
        // which is why currentPage is set by hand above.
        pager.setOnPageChangeListener(new FacePageChangeListener(this));
    }

    /**
     * 设置游标显示
     */
    public void highlightIndicator(int index) {
        // Starts at 1 and leaves hidden dot 0 alone. The dot at index gets d2 and every other dot
        // gets d1.
        for (int i = 1; i < indicators.size(); i++) {
            // 选中
            if (index == i) {
                indicators.get(i).setBackgroundResource(
                        com.cn.galvatro.library.R.drawable.d2);
            } else {
                indicators.get(i).setBackgroundResource(
                        com.cn.galvatro.library.R.drawable.d1);
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 单击GridView
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // currentPage picks the page's adapter, and position indexes that page's 21 items.
        FaceItem item = (FaceItem) gridAdapters.get(currentPage).getItem(position);
        if (item.getResId() == com.cn.galvatro.library.R.drawable.face_del_icon) {
            int selection = inputEdit.getSelectionStart();
            String text = inputEdit.getText().toString();
            if (selection > 0) {
                // tail runs from the character before the cursor to the end, so it equals "]"
                // only when the cursor is at the end, right after a ']'.
                String tail = text.substring(selection - 1);
                int start = text.lastIndexOf("[");  //获取最后一个表情的位置
                // For example, with text "ab[x]" and the cursor at 5, tail is "]", start is 2, and
                // delete(2, 5) leaves "ab".
                if ("]".equals(tail) && start >= 0) {
                    inputEdit.getText().delete(start, selection);
                    return;
                }
                // When the cursor is not right after a trailing code, only the one character
                // before the cursor is removed. A cursor at 0 removes nothing.
                inputEdit.getText().delete(selection - 1, selection);
            }
        }
        // The delete item and blank fillers have no code, so their taps stop here.
        if (!TextUtils.isEmpty(item.getCode())) {

            if (listener != null)
                listener.onFaceSelected(item);

            // The face is appended at the end of the text, not at the cursor.
            SpannableString s = FaceManager.getInstance()
                    .buildSpannableWithImage(getContext(), item.getResId(), item.getCode());
            inputEdit.append(s);
        }
    }
}
