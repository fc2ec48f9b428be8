/*
 * Exercises the library's error dialog, bottom popup, progress handler, face panel, SVG parsing,
 * shaped image view and zoomable web view on bare activities built by screen. Most checks drive a
 * widget by clicking its views or sending it messages. They then run the main looper with idle, so
 * that posted work has happened before the asserts. The pinch helper builds raw two-pointer
 * MotionEvents, so ZoomWebView's gesture handling can be driven without a device.
 */
package com.cn.galvatro.library;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cn.evroria.worldgif.AppTest;
import com.cn.galvatro.library.dialog.ErrorDialog;
import com.cn.galvatro.library.face.FaceManager;
import com.cn.galvatro.library.face.FaceRelativeLayout;
import com.cn.galvatro.library.http.ui.ProgressHandler;
import com.cn.galvatro.library.popup.BottomPopup;
import com.cn.galvatro.library.svg.SvgParser;
import com.cn.galvatro.library.svg.SvgPathParser;
import com.cn.galvatro.library.svg.SvgPicture;
import com.cn.galvatro.library.view.ShapeImageView;
import com.cn.galvatro.library.view.ZoomContainer;
import com.cn.galvatro.library.view.ZoomWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The library's dialogs, popup and views that no screen of the app uses, each called from a screen
 * as a caller would.
 */
public class LibraryViewsTest extends AppTest {

    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        // Runs every message queued on the main looper, including those that ProgressHandler and
        // view setup post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void errorDialogReportsChoiceAndDismisses() {
        Activity activity = screen();
        List<String> answers = new ArrayList<>();
        // The listener gets whether the user confirmed plus the dialog's message; the true last
        // argument goes with the cancel button being shown, which the plain dialog below lacks.
        ErrorDialog dialog = new ErrorDialog(activity, "Upload failed", (ok, msg) -> answers.add(ok + ":" + msg), true);
        dialog.show();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.error_title)).getText().toString());
        assertEquals("Upload failed", ((TextView) dialog.findViewById(R.id.error_message)).getText().toString());
        // Cancel reports false and closes the dialog; it is then shown again so the sure button
        // can be tried.
        dialog.findViewById(R.id.error_cancel).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.error_sure).performClick();
        // Answers arrive in tap order: cancel's false first, then sure's true, each carrying the
        // message.
        assertEquals("[false:Upload failed, true:Upload failed]", answers.toString());

        ErrorDialog plain = new ErrorDialog(activity);
        plain.show();
        assertEquals(View.GONE, plain.findViewById(R.id.error_cancel).getVisibility());
        // With no listener, sure still closes the dialog.
        plain.findViewById(R.id.error_sure).performClick();
        assertFalse(plain.isShowing());
    }

    @Test
    public void bottomPopupShowsAtOnceAndTapDismisses() {
        Activity activity = screen();
        TextView content = new TextView(activity);
        content.setText("Share to…");
        // The popup shows itself from its constructor over the given parent, so no show call is
        // needed.
        BottomPopup popup = new BottomPopup(activity, content, (ViewGroup) activity.findViewById(android.R.id.content));
        assertTrue(popup.isShowing());
        // A tap on the content view itself closes the popup.
        content.performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void progressHandlerShowsCancelsAndDismissesDialog() {
        Activity activity = screen();
        int[] cancels = new int[1];
        // The runnable is the cancel callback counted below.
        ProgressHandler handler = new ProgressHandler(activity, () -> cancels[0]++, true, true);
        // Show and dismiss are messages, so nothing appears until the looper runs them.
        handler.sendEmptyMessage(ProgressHandler.MSG_SHOW);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        // Cancelling the dialog must call the callback exactly once.
        dialog.cancel();
        idle();
        assertEquals(1, cancels[0]);
        // Dismiss and then show run in that order, leaving a new dialog showing instead of the
        // cancelled one.
        handler.sendEmptyMessage(ProgressHandler.MSG_DISMISS);
        handler.sendEmptyMessage(ProgressHandler.MSG_SHOW);
        idle();
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        handler.sendEmptyMessage(ProgressHandler.MSG_DISMISS);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A handler made with a null callback and false leaves the latest dialog hidden even after
        // its show message runs.
        new ProgressHandler(activity, null, false).sendEmptyMessage(ProgressHandler.MSG_SHOW);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void facePanelInsertsDeletesAndSendsFaceCodes() {
        Activity activity = screen();
        // Faces are loaded before the layout inflates, so the panel's grid has entries to show.
        FaceManager.getInstance().loadFaces(activity);
        activity.setContentView(R.layout.face_input);
        // The panel is found as the parent of face_input_bar in the face_input layout.
        FaceRelativeLayout panel = (FaceRelativeLayout) activity.findViewById(R.id.face_input_bar).getParent();
        List<String> sent = new ArrayList<>();
        panel.setChatMessageListener((text, b) -> sent.add(text));
        // Idling lets the panel finish setting up its grid adapter.
        idle();
        GridView grid = find(panel, GridView.class);
        EditText input = (EditText) panel.findViewById(R.id.et_sendmessage);
        // The grid shows 21 cells; the last, at position 20, is the delete cell used below.
        assertEquals(21, grid.getAdapter().getCount());

        // Cells 1 and 0 insert their face codes on either side of the typed ok, each as text
        // covered by an ImageSpan.
        grid.performItemClick(null, 1, 1);
        input.append("ok");
        grid.performItemClick(null, 0, 0);
        assertEquals("[大笑]ok[微笑]", input.getText().toString());
        assertEquals(2, input.getText().getSpans(0, input.length(), ImageSpan.class).length);
        // The first delete removes the whole face code at the end in one step, not one character.
        grid.performItemClick(null, 20, 20);
        assertEquals("[大笑]ok", input.getText().toString());
        // With no face code at the end, delete removes a single character.
        grid.performItemClick(null, 20, 20);
        assertEquals("[大笑]o", input.getText().toString());
        panel.findViewById(R.id.btn_send).performClick();
        // Send passes the field's current text to the listener.
        assertEquals("[[大笑]o]", sent.toString());

        input.performClick();
        // Tapping the text field hides the face chooser.
        assertEquals(View.GONE, panel.findViewById(R.id.ll_facechoose).getVisibility());
        Spanned text = FaceManager.getInstance().buildSpannable(activity, "hi [惊讶] [nope]");
        ImageSpan[] spans = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        // Only the known face code gets a span; [nope] stays plain text, and the span starts at
        // index 3, right after "hi ".
        assertEquals(3, text.getSpanStart(spans[0]));
    }

    @Test
    public void shapeImageViewMasksWithOvalOrSvgShape() throws Exception {
        Activity activity = screen();
        Path path = new Path();
        // The triangle's points give bounds of 0 to 100 on both axes, with Z closing the shape
        // back to the start.
        SvgPathParser.parsePath("M50,0 L100,100 l-100,0 Z", path);
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        assertEquals(new RectF(0, 0, 100, 100), bounds);
        // a relative arc moves the current point by its offset, so the relative curve after it
        // starts at (20,20); a second h offset without its letter goes on from there
        path.reset();
        SvgPathParser.parsePath("M10,10 a5,5 0 0 1 10,10 c0,0 0,0 10,0 h5 5", path);
        path.computeBounds(bounds, true);
        // Tracing the endpoints: M goes to (10,10), the arc ends at (20,20), c's end offset (10,0)
        // lands at (30,20), h5 reaches (35,20) and the second 5 reaches (40,20), so x runs from 10
        // to 40 and y from 10 to 20.
        assertEquals(new RectF(10, 10, 40, 20), bounds);
        SvgPicture svg = SvgParser.parse(activity.getResources().openRawResource(R.raw.svg_mask), 200, 100);
        // The picture is scaled to the requested 200x100 width and height, while the view box
        // stays the file's own 0 to 100 square.
        assertEquals(new RectF(0, 0, 100, 100), svg.getViewBox());
        assertEquals(200, svg.getPicture().getWidth());

        // The attribute makes the view load svg_mask as its shape.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.svg_raw_resource, "@raw/svg_mask").build();
        ShapeImageView view = new ShapeImageView(activity, attrs);
        activity.setContentView(view, new ViewGroup.LayoutParams(200, 100));
        idle();
        // The bitmap is read with the circle mask first, then again after setCircle(false)
        // switches to the svg shape; both follow the 200x100 layout size.
        Bitmap oval = view.getBitmap();
        view.setCircle(false);
        Bitmap shape = view.getBitmap();
        assertEquals(200, oval.getWidth());
        assertEquals(100, shape.getHeight());
        // Drawing onto a canvas of the view's size must complete without throwing.
        view.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void zoomContainerLoadsSpringsRetriesAndWebViewZoomsOnPinch() {
        Activity activity = screen();
        ZoomContainer container = new ZoomContainer(activity);
        activity.setContentView(container);
        // retry loads the url into the container's web view, its first child.
        container.retry("http://example.invalid/help.html");
        ZoomWebView web = (ZoomWebView) container.getChildAt(0);
        assertEquals("http://example.invalid/help.html", shadowOf(web).getLastLoadedUrl());
        // Loading starts with the page scaled down; three seconds of looper time later it has
        // sprung back to full size.
        assertTrue(web.getScaleX() < 0.9f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1f, web.getScaleX(), 0.01f);
        web.loadUrl("about:blank");
        // Tapping the container reloads the last url given to retry, replacing about:blank.
        container.performClick();
        assertEquals("http://example.invalid/help.html", shadowOf(web).getLastLoadedUrl());

        int[] zooms = new int[2];
        // zoomIn and zoomOut are overridden to count their calls instead of zooming.
        ZoomWebView pinched = new ZoomWebView(activity) {
            @Override public boolean zoomIn() { zooms[0]++; return true; }
            @Override public boolean zoomOut() { zooms[1]++; return true; }
        };
        // The second pointer goes down 100 apart, which sets the baseline distance.
        pinched.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        // Across the moves to 160, 60 and 70, the counts end at one zoom in and one zoom out, so
        // the step from 60 to 70 triggers neither.
        pinched.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 160));
        pinched.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 60));
        pinched.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 70));
        // the first finger lifts and comes down again: a new baseline, so a small move zooms nothing
        pinched.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN, 160));
        pinched.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 165));
        assertEquals(1, zooms[0]);
        assertEquals(1, zooms[1]);
    }

    /** A two-finger event with the fingers the given distance apart on one line. */
    private static MotionEvent pinch(int action, float distance) {
        // The pointers have ids 0 and 1, and both sit at y=0, so their distance is the x gap
        // alone.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = 100;
        coords[1].x = 100 + distance;
        long now = SystemClock.uptimeMillis();
        // Two pointers, no meta or button state, x and y precision 1, and zero device id, edge
        // flags, source and flags.
        return MotionEvent.obtain(now, now, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
