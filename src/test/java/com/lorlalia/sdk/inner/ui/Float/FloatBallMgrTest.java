/*
 * Robolectric tests of the floating ball that FloatBallMgr shows over the game after login. Setup
 * starts a fresh GameClient through GameRun, logs in and waits for the login result to reach the
 * native side. It then finds the ball among the window manager's views and keeps its root and menu
 * bar. The tests drive the ball with clicks and raw touch events and read FloatBallMgr's window
 * params and child layout params directly. The shared singleton FloatBallMgr.sInstance is only
 * valid per test because GameRun.start clears it first.
 */
package com.lorlalia.sdk.inner.ui.Float;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lorlalia.sdk.inner.ui.floatmenu.MenuItem;
import com.lorlalia.sdk.inner.ui.floatmenu.MenuItemView;
import com.lorlalia.sdk.inner.ui.floatmenu.c;
import com.tellaza.czxz.GameClient;
import com.tellaza.czxz.GameRun;
import com.tellaza.czxz.mayiSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatBallMgrTest {
	private GameClient game;
	private FloatBallMgr ball;
	private FrameLayout root;
	private LinearLayout bar;

	/**
	 * The game starts and logs in, which shows the floating centre.
	 */
	@Before
	public void loginShowsTheBall() throws Exception {
		// start() nulls FloatBallMgr.sInstance and cancels its timer, so the sInstance read below
		// is the ball that this login creates.
		game = GameRun.start();
		mayiSDK.mayiSdkLogin(0);
		// Waiting for native call 0 also idles the main looper, so the ball's window exists before
		// ballWindows() reads it.
		GameRun.nativeCall(0);
		ball = FloatBallMgr.sInstance;
		// The root's first child is the six-item menu bar.
		root = ballWindows().get(0);
		bar = (LinearLayout) root.getChildAt(0);
	}

	private List<FrameLayout> ballWindows() {
		// addView and removeView may be posted, so the looper is drained before the window list is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		List<FrameLayout> balls = new ArrayList<FrameLayout>();
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(game.getWindowManager())).getViews()) {
			// An exact class match rather than instanceof leaves out the activity's and dialogs'
			// decor views, which subclass FrameLayout.
			if (view.getClass() == FrameLayout.class) {
				balls.add((FrameLayout) view);
			}
		}
		return balls;
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Down and event time are the same and metaState is 0; the event goes to the ball's root
		// view as a touch on the screen would.
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private void drag(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_MOVE, x, y);
		// While the finger is down the window follows the touch point exactly; docking to an edge
		// happens only on ACTION_UP, and the callers check that.
		assertEquals(x, ball.mWMParams.x);
		assertEquals(y, ball.mWMParams.y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private ViewGroup.MarginLayoutParams item(int index) {
		return (ViewGroup.MarginLayoutParams) bar.getChildAt(index).getLayoutParams();
	}

	@Test
	public void ballShowsDockedLeftWithAHiddenBarOfSixPages() throws Exception {
		assertEquals(0, ball.mWMParams.x);
		// Integer division; for example, a 700-pixel-high screen gives 2100 / 7 = 300.
		assertEquals(game.getResources().getDisplayMetrics().heightPixels * 3 / 7, ball.mWMParams.y);
		assertEquals(View.GONE, bar.getVisibility());
		List<MenuItem.TYPE> types = new ArrayList<MenuItem.TYPE>();
		for (int i = 0; i < bar.getChildCount(); i++) {
			types.add(((MenuItemView) bar.getChildAt(i)).getMenuItem().a());
		}
		assertEquals(Arrays.asList(MenuItem.TYPE.NEWS, MenuItem.TYPE.SERVICE, MenuItem.TYPE.GIFT,
				MenuItem.TYPE.GAME, MenuItem.TYPE.USER, MenuItem.TYPE.BBS), types);
		// The root's second child holds the logo, and its second child is the loading spinner.
		View loader = ((FrameLayout) root.getChildAt(1)).getChildAt(1);
		assertEquals(View.VISIBLE, loader.getVisibility());
		assertTrue(loader.getAnimation() instanceof RotateAnimation);

		// An account switch shows the ball too, but never a second one.
		mayiSDK.mayiSdkonLogout(0);
		// Index 1 is the switched account's login result, the second native call after setup's
		// login.
		GameRun.nativeCall(1);
		assertEquals(1, ballWindows().size());
	}

	@Test
	public void tapOpensAndClosesTheBar() {
		// Each click on the root toggles the bar between VISIBLE and GONE.
		root.performClick();
		assertEquals(View.VISIBLE, bar.getVisibility());
		root.performClick();
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void dragDocksToTheNearerEdgeAndTheTimerTucksTheLogo() throws Exception {
		int width = game.getResources().getDisplayMetrics().widthPixels;
		// These are dp-to-pixel values rounded by c.a; at density 1.5, 4 dp gives 6 px and 58 dp
		// gives 87 px.
		int margin = c.a(4, game);
		int extraMargin = c.a(58, game);

		// This drag and the next one straddle the middle of the screen: x = width/2 docks right
		// and width/2 - 1 docks left.
		drag(width / 2, 200);
		assertEquals(width, ball.mWMParams.x);
		// Docked right, the last item gets the wide right margin, which leaves room for the ball
		// beside the bar.
		assertEquals(Arrays.asList(margin, extraMargin), Arrays.asList(item(5).leftMargin, item(5).rightMargin));
		assertEquals(Arrays.asList(margin, margin), Arrays.asList(item(0).leftMargin, item(0).rightMargin));

		drag(width / 2 - 1, 100);
		assertEquals(0, ball.mWMParams.x);
		assertEquals(Arrays.asList(extraMargin, margin), Arrays.asList(item(0).leftMargin, item(0).rightMargin));
		assertEquals(Arrays.asList(margin, margin), Arrays.asList(item(5).leftMargin, item(5).rightMargin));

		// Six seconds after the release the logo is shifted two fifths off the left edge and dimmed.
		for (int i = 0; i < 100 && ball.mWMParams.alpha != 0.6f; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(0.6f, ball.mWMParams.alpha, 0f);
		FrameLayout.LayoutParams logo = (FrameLayout.LayoutParams) root.getChildAt(1).getLayoutParams();
		// The values come from truncating division; a 48-pixel logo gives -96 / 5 = -19.
		assertEquals(-logo.width * 2 / 5, logo.leftMargin);
	}

	@Test
	public void eachItemOpensItsPage() {
		// These are the lowercase WEB_TYPE names that ControlUI appends to the
		// lorlalia_web_address string.
		String[] pages = {"news", "service", "gift", "game", "user", "bbs"};
		for (int i = 0; i < pages.length; i++) {
			// Clicking an item closes the bar, so the bar is reopened before each click.
			root.performClick();
			bar.getChildAt(i).performClick();
			assertEquals(View.GONE, bar.getVisibility());
			Dialog page = ShadowDialog.getLatestDialog();
			assertTrue(page.isShowing());
			// The dialog's content frame holds the WebView as its first child.
			WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals("http://localhost:8080/sdk/" + pages[i], shadowOf(web).getLastLoadedUrl());
		}
	}

	@Test
	public void logoutDialogCancelOnlyClosesAndBlocksItemsWhileShown() {
		ball.creatLogoutAsk();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(ask).getTitle());
		assertEquals("你确定要注销本账号吗？", shadowOf(ask).getMessage());
		bar.getChildAt(0).performClick();
		// While the ask is showing, the item click opens no page dialog.
		assertSame(ask, ShadowDialog.getLatestDialog());

		// In this dialog the positive button is the one that only closes it.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(1, ballWindows().size());
		assertFalse(ask.isShowing());
	}

	@Test
	public void logoutDialogConfirmRemovesTheBallAndLogsOut() throws Exception {
		ball.creatLogoutAsk();
		// The neutral button confirms the logout.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertEquals(0, ballWindows().size());
		// Index 0 was setup's login, so the logout scene is call 1.
		assertEquals(Arrays.asList("GLThread", "nativeLoginOutGameScene"), GameRun.nativeCall(1));

		// The next login shows the ball again, and exit removes it.
		mayiSDK.mayiSdkLogin(0);
		// The new login's result is native call 2.
		GameRun.nativeCall(2);
		assertEquals(1, ballWindows().size());
		mayiSDK.mayiSdkExitGame();
		assertEquals(0, ballWindows().size());
		assertTrue(game.isFinishing());
		// The hide timer that the new ball armed does not reach the removed ball.
		Thread.sleep(6500);
		assertEquals(0, ballWindows().size());
	}
}
