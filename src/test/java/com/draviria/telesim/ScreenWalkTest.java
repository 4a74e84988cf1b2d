package com.draviria.telesim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.draviria.telesim.ui.activity.IptvPlayerActivity;
import com.draviria.telesim.ui.activity.MainActivity;
import com.draviria.telesim.ui.activity.SearchActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The way in from the start by touch on a 360 x 740 dp phone: each bottom tab, a channel of the Home tab's first section
 * in its player, the Me tab's log-in chooser and the search page. On each screen every control the code listens to must have a size, lie on the screen (or in a list or
 * scroll view that brings it there) and be the view that a touch at its centre reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void eachScreenWithinThreeTouchesOfTheStartCanBeUsed() throws Exception {
        TestSteps.backendUp();
        Backend.setAccepted(true);
        MainActivity main = TestSteps.mainFromSplash();
        View screen = main.getWindow().getDecorView();
        int[] tabs = {R.id.dCIu, R.id.ddGb, R.id.dCkd, R.id.dfaP};
        for (int page = 0; page < tabs.length; page++) {
            touch(screen, main.findViewById(tabs[page]));
            assertEquals(page, main.viewPager.getCurrentItem());
            assertUsable(screen);
        }

        touch(screen, main.findViewById(R.id.dCkd));
        touch(screen, main.myLibraryFragment.getView().findViewById(R.id.dBJu));
        assertTrue(main.loginGooglePop.isShowing());
        assertUsable(main.loginGooglePop.getContentView().getRootView());
        main.loginGooglePop.dismiss();

        touch(screen, main.findViewById(R.id.dCIu));
        shadowOf(main).clearNextStartedActivities();
        touch(screen, main.findViewById(R.id.dDwB));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity2.class.getName(), search.getComponent().getClassName());
        SearchActivity2 page = Robolectric.buildActivity(SearchActivity2.class, search).setup().get();
        TestSteps.waitUntil(() -> page.findViewById(R.id.dCeh) != null);
        assertUsable(page.getWindow().getDecorView());

        touch(screen, main.findViewById(R.id.dCIu));
        shadowOf(main).clearNextStartedActivities();
        touch(screen, firstTappedRow(main.mHomefragment.getView()));
        TestSteps.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent channel = shadowOf(main).getNextStartedActivity();
        assertEquals(IptvPlayerActivity.class.getName(), channel.getComponent().getClassName());
        IptvPlayerActivity player = Robolectric.buildActivity(IptvPlayerActivity.class, channel).setup().get();
        TestSteps.waitUntil(() -> player.player != null && player.player.getExoPlayer().isPlaying());
        assertUsable(player.getWindow().getDecorView());
    }

    /** A tap at the view's centre, as a finger gives it; fails when the view is 0 px, off the screen or covered. */
    private static void touch(View screen, View view) {
        assertReachable(screen, view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect r = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0);
        screen.dispatchTouchEvent(down);
        screen.dispatchTouchEvent(up);
        showFrames(screen);
    }

    /** Draws the screen frame by frame for half a second, as a device does after a touch, so that scrolls and page changes end. */
    private static void showFrames(View screen) {
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(new Canvas(frame));
        }
    }

    private static void assertUsable(View screen) {
        showFrames(screen);
        List<View> controls = new ArrayList<>();
        collectControls(screen, controls);
        assertTrue(!controls.isEmpty());
        List<String> faults = new ArrayList<>();
        for (View control : controls) {
            String fault = fault(screen, control);
            if (fault != null) {
                faults.add(fault);
            }
        }
        assertTrue(String.join("; ", faults), faults.isEmpty());
    }

    private static void assertReachable(View screen, View view) {
        String fault = fault(screen, view);
        assertTrue(fault, fault == null);
    }

    /** Why a touch can't reach the view, or null. */
    private static String fault(View screen, View view) {
        String name = (view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()))
                + " (" + view.getClass().getSimpleName() + ")";
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return name + " is 0 px";
        }
        Rect r = onScreen(view);
        if (!new Rect(0, 0, screen.getResources().getDisplayMetrics().widthPixels,
                screen.getResources().getDisplayMetrics().heightPixels).contains(r)) {
            return name + " is off the screen at " + r;
        }
        View reached = touchTarget(screen, r.centerX(), r.centerY());
        if (reached != view && !isInside(reached, view) && !isInside(view, reached)) {
            return name + " is covered by " + reached;
        }
        return null;
    }

    /** Visible views with a click listener, on the pager pages shown, and inside a list or scroll view only where it shows them whole. */
    private static void collectControls(View view, List<View> controls) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() && view.hasOnClickListeners() && view.getId() != View.NO_ID) {
            controls.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean scrolls = view instanceof RecyclerView || view instanceof AbsListView
                    || view instanceof ScrollView || view instanceof NestedScrollView;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (view instanceof ViewPager && child.getLeft() != view.getScrollX()) {
                    continue;
                }
                if (scrolls && !onScreen(view).contains(onScreen(child))) {
                    continue;
                }
                collectControls(child, controls);
            }
        }
    }

    /** The first row of a list that listens to taps: on the Home tab, the first programme of its first section. */
    private static View firstTappedRow(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0
                && ((RecyclerView) view).getChildAt(0).hasOnClickListeners()) {
            return ((RecyclerView) view).getChildAt(0);
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = firstTappedRow(((ViewGroup) view).getChildAt(i));
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The view a touch at (x, y) goes to: the topmost clickable one, as ViewGroup dispatches it. */
    private static View touchTarget(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !onScreen(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View target = touchTarget(group.getChildAt(i), x, y);
                if (target != null) {
                    return target;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean isInside(View view, View ancestor) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
