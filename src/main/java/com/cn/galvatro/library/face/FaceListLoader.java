/*
 * Loads the bundled face list resource as trimmed, non-empty lines in file order, and leaves
 * splitting each line to the caller. On a read error the trace is printed and the lines read so
 * far are returned, so the result is never null.
 */
package com.cn.galvatro.library.face;

import android.content.Context;

import com.cn.galvatro.library.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the face list shipped as res/raw/face_list: one "image file name,code" per line.
 */
public class FaceListLoader {

    public static List<String> load(Context context) {
        List<String> lines = new ArrayList<String>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.face_list), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Whitespace-only lines are dropped here, so no entry is ever an empty string.
                if (line.trim().length() > 0) {
                    lines.add(line.trim());
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lines;
    }
}
