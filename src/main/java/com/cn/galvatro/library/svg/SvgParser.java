/*
 * Walks the XML once with a pull parser, reacting only to start tags and drawing each supported
 * shape onto the recording canvas as it appears. The svg tag sets the scale and offset for every
 * later shape, so shapes before it are drawn unscaled. Groups, transforms and styles are ignored.
 * Any failure, from bad XML to a malformed number, comes out as SvgParseException.
 */
package com.cn.galvatro.library.svg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RectF;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Records an SVG's path, rect, circle and ellipse elements into a Picture of the given size, filled
 * in opaque black, with the viewBox (or the width and height) scaled to that size.
 */
public class SvgParser {

    public static SvgPicture parse(InputStream in, int width, int height) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser detect it from the XML declaration.
            parser.setInput(in, null);
            Picture picture = new Picture();
            Canvas canvas = picture.beginRecording(width, height);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Paint's default style is FILL, which is why shapes are filled rather than stroked.
            paint.setColor(0xff000000);
            // Stays null when there is no svg tag, and setViewBox then receives null.
            RectF viewBox = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                if ("svg".equals(tag)) {
                    String vb = parser.getAttributeValue(null, "viewBox");
                    if (vb != null) {
                        PathTokenizer tok = new PathTokenizer(vb, 0);
                        float x = tok.nextFloat(), y = tok.nextFloat();
                        // viewBox lists x, y, width and height, so right and bottom are x + width
                        // and y + height. Example: "0 0 24 24" with a 48x48 picture scales by 2
                        // and translates by 0.
                        viewBox = new RectF(x, y, x + tok.nextFloat(), y + tok.nextFloat());
                    } else {
                        viewBox = new RectF(0, 0, number(parser, "width"), number(parser, "height"));
                    }
                    // A zero or negative size skips scaling, which avoids division by zero; shapes
                    // then use document units as they are.
                    if (viewBox.width() > 0 && viewBox.height() > 0) {
                        canvas.scale(width / viewBox.width(), height / viewBox.height());
                        // The translate comes after the scale, so it acts in viewBox units: a
                        // viewBox starting at 10,10 shifts content left and up by 10 units before
                        // scaling.
                        canvas.translate(-viewBox.left, -viewBox.top);
                    }
                } else if ("path".equals(tag)) {
                    Path path = new Path();
                    // Each path is parsed into a fresh Path and drawn at once; nothing is kept
                    // afterwards.
                    SvgPathParser.parsePath(parser.getAttributeValue(null, "d"), path);
                    canvas.drawPath(path, paint);
                } else if ("rect".equals(tag)) {
                    float x = number(parser, "x"), y = number(parser, "y");
                    // x, y, width and height default to 0 when absent, so a rect without a size
                    // draws nothing.
                    canvas.drawRect(x, y, x + number(parser, "width"), y + number(parser, "height"), paint);
                } else if ("circle".equals(tag)) {
                    canvas.drawCircle(number(parser, "cx"), number(parser, "cy"), number(parser, "r"), paint);
                } else if ("ellipse".equals(tag)) {
                    float cx = number(parser, "cx"), cy = number(parser, "cy"), rx = number(parser, "rx"), ry = number(parser, "ry");
                    // The bounds are the centre minus and plus each radius; for example, cx 10
                    // with rx 4 spans 6 to 14.
                    canvas.drawOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), paint);
                }
            }
            // Recording must end before the Picture can be drawn.
            picture.endRecording();
            // The bounds are the requested pixel size, not the viewBox; the viewBox is stored
            // alongside them.
            SvgPicture result = new SvgPicture(picture, new RectF(0, 0, width, height));
            result.setViewBox(viewBox);
            return result;
        } catch (Exception e) {
            // Wrapping keeps the original cause, and callers catch one exception type.
            throw new SvgParseException(e);
        }
    }

    /**
     * Leading number of an attribute ("100px" gives 100); 0 when the attribute is absent.
     */
    private static float number(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        // Reuses the path tokenizer, so units after the number are ignored and a value that starts
        // with a non-numeric character throws.
        return value == null ? 0 : new PathTokenizer(value, 0).nextFloat();
    }
}
