/*
 * Keeps one shared registry of faces. loadFaces reads lines through FaceListLoader, maps each code
 * to a drawable name, keeps the codes whose drawable exists, and splits them into pages.
 * buildSpannable scans text for bracketed tokens and lays 50x50 image spans over the known codes,
 * while buildSpannableWithImage covers a whole string with one 35x35 image. loadFaces must run
 * before pages is read, and each call adds to the same map, list and pages without clearing them.
 */
package com.cn.galvatro.library.face;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceManager {
    private static FaceManager instance;
    private HashMap<String, String> codeToResName = new HashMap<String, String>();
    private List<FaceItem> allFaces = new ArrayList<FaceItem>();
    /**
     * FaceRelativeLayout reads this list directly. Each inner list holds 21 items: 20 faces or
     * blanks, then the delete item.
     */
    public List<List<FaceItem>> pages = new ArrayList<List<FaceItem>>();
    private int pageSize = 20;

    private FaceManager() {
    }

    public static FaceManager getInstance() {
        if (instance == null) {
            instance = new FaceManager();
        }
        return instance;
    }

    /**
     * 根据内容构建表情
     */
    public SpannableString buildSpannable(final Context context, String content) {
        SpannableString ss = new SpannableString(content);
        // Matches a '[' followed by one or more non-']' characters and a closing ']', such as
        // "[x]".
        Pattern pattern = Pattern.compile("\\[[^\\]]+\\]",
                Pattern.CASE_INSENSITIVE);
        try {
            // If replacement fails, the error is logged and the string is still returned with any
            // spans already set.
            replaceMatches(context, ss, pattern, 0);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
        return ss;
    }

    /**
     * 根据内容构建表情
     */
    @SuppressLint("NewApi")
    public SpannableString buildSpannableWithImage(final Context context, int imageId, String content) {
        // Returns null for null or empty content.
        if (TextUtils.isEmpty(content)) return null;
        Bitmap bit = BitmapFactory.decodeResource(context.getResources(), imageId);
        Bitmap bitmap = Bitmap.createScaledBitmap(bit, 35, 35, true);
        ImageSpan im = new ImageSpan(context, bitmap);
        SpannableString ss = new SpannableString(content);
        // One span covers every character, so the whole string is drawn as a single image.
        ss.setSpan(im, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 将匹配到的表情文字替换成图片，文字和图片对应关系见 codeToResName
     */
    private void replaceMatches(final Context context, SpannableString spannable, Pattern patten, int start)
            throws Exception {
        // Spans only the first known code at or after start, then recurses from the end of that
        // match and stops. For "a[x]b[y]" with both codes known, the first call spans 1..4,
        // recurses from 4, skips "[x]" because it starts before 4, and spans 5..8.
        Matcher matcher = patten.matcher(spannable);
        while (matcher.find()) {

            String key = matcher.group();
            if (matcher.start() < start) {
                continue;
            }

            String value = codeToResName.get(key);
            // Codes missing from the map stay as plain text.
            if (TextUtils.isEmpty(value)) {
                continue;
            }

            int resId = context.getResources().getIdentifier(value, "drawable", context.getPackageName());
            // getIdentifier returns 0 when no drawable has that name, so the token stays as text.
            if (resId == 0) {
                continue;
            }
            Bitmap bit = BitmapFactory.decodeResource(context.getResources(), resId);
            Bitmap bitmap = Bitmap.createScaledBitmap(bit, 50, 50, true);
            ImageSpan imageSpan = new ImageSpan(bitmap);
            int end = matcher.start() + key.length();
            spannable.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Each replaced code adds one level of recursion. When a match ends the string,
            // nothing is left to scan.
            if (end < spannable.length()) {
                replaceMatches(context, spannable, patten, end);
            }
            // The recursive call has already covered the rest of the text, so this level ends
            // here.
            break;
        }
    }


    // 加载列表
    public void loadFaces(Context context) {
        // A null result from the loader leaves the manager unchanged.
        List<String> faceLines = FaceListLoader.load(context);
        parseFaceList(faceLines, context);
    }

    // 将列表里面的表情放入表情键值对，并收集有效的表情
    private void parseFaceList(List<String> faceList, Context context) {
        if (faceList != null) {
            try {
                for (String face : faceList) {
                    // Each line must look like "name.ext,code". A line with no comma or no dot
                    // throws, and the catch below drops the remaining lines and skips building
                    // pages.
                    String[] array = face.split(",");

                    // The file extension is cut off, so "face_1.png" becomes the drawable name "face_1".
                    String key = array[0].substring(0,
                            array[0].lastIndexOf("."));

                    // 生成键值对
                    codeToResName.put(array[1], key);

                    // The code is already in the map even if no drawable exists, but only codes
                    // with a real drawable become items. A repeated code overwrites the earlier
                    // map entry, while both lines can still add an item.
                    int resId = context.getResources().getIdentifier(key,"drawable", context.getPackageName());
                    if (resId != 0){ // 有效的表情
                        FaceItem data = new FaceItem();
                        data.setResId(resId);
                        data.setCode(array[1]);
                        data.setResName(key);

                        allFaces.add(data);
                    }
                }
                // Uses the literal 20, not pageSize. 45 faces give ceil(2.25)=3 pages, 40 faces
                // give 2, and 0 faces give one blank page.
                int pageCount = (int) Math.ceil(Math.max(allFaces.size(), 1) / 20.0);

                for (int i = 0; i < pageCount; i++) {
                    pages.add(buildPage(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies faces from page*20 up to page*20+20, capped at the list size, then pads with blanks
     * to 20 and adds the delete item. For 45 faces, page 2 takes items 40..45 and adds 15 blanks.
     */
    private List<FaceItem> buildPage(int page) {
        int from = page * pageSize;
        int to = from + pageSize;
        to = to > allFaces.size() ? allFaces.size() : to;

        List<FaceItem> curList = new ArrayList<FaceItem>();
        curList.addAll(allFaces.subList(from, to));

        if (curList.size() < pageSize) {
            for (int i = curList.size(); i < pageSize; i++) {
                curList.add(new FaceItem());
            }
        }

        if (curList.size() == pageSize) {
            FaceItem deleteItem = new FaceItem();
            deleteItem.setResId(com.cn.galvatro.library.R.drawable.face_del_icon);
            curList.add(deleteItem);
        }

        return curList;
    }
}
