/*
 * Shows a draggable floating logo over the host activity, with a horizontal menu bar that opens
 * and closes on tap; menu item clicks reach onClick, which passes the item's type on to ControlUI.
 * initFloatBall must run first: it reads the screen size, builds the view tree, adds it to the
 * window manager, and creates the Handler and Timer the rest of the class relies on. A touch moves
 * the window, snaps it to the nearer screen edge on release, and re-arms a timer. That timer's
 * task posts a message to the handler, which tucks the logo partly off screen and dims it.
 * mIsRight, isHidePending and mWMParams are the state shared by these steps.
 */
package com.lorlalia.sdk.inner.ui.Float;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorlalia.sdk.inner.platform.ControlUI;
import com.lorlalia.sdk.inner.platform.b;
import com.lorlalia.sdk.inner.ui.floatmenu.MenuItem;
import com.lorlalia.sdk.inner.ui.floatmenu.MenuItemView;
import com.lorlalia.sdk.inner.ui.floatmenu.c;
import com.lorlalia.sdk.inner.ui.uiUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A single shared instance. It is the handler callback for timer messages, the click target for
 * menu items and the touch listener of the root view.
 */
public class FloatBallMgr implements Handler.Callback, View.OnClickListener, View.OnTouchListener{

	Activity mActivity;
	private Handler mHandler;
	
	/**
	 * Set by timerForHide and cleared by the first HIDE_LOGO message, so later timer ticks do
	 * nothing until the next release or animation end sets it again.
	 */
	private boolean isHidePending;
	private final int HANDLER_TYPE_HIDE_LOGO = 100;
	private final int HANDLER_TYPE_CANCEL_ANIM  = 101;
	
	/**
	 * While this dialog is showing, onClick ignores menu item clicks.
	 */
	private AlertDialog mLogoutDialog = null;
	private static final String TAG = "FloatBallMgr";

	private LinearLayout mFloatMenuLine;
	private FrameLayout mFloatLogoFra;
	private FrameLayout rootFloatView;
	private ImageView mFloatball;
	private ImageView mFloatLoaderImv;
    private ArrayList<MenuItem> mMenuItems;
    private ArrayList<MenuItemView> mMenuItemViews;
    
    
	/**
	 * View-relative touch point at ACTION_DOWN, compared against later moves for the 3-pixel drag
	 * threshold.
	 */
	private float mTouchStartX;
	private float mTouchStartY;

	private float xDownInScreen;
	private float yDownInScreen;
	/**
	 * Created lazily by getInstance with no synchronization.
	 */
	static FloatBallMgr sInstance = null;
	WindowManager mWM;
	WindowManager.LayoutParams mWMParams;
	int mWidthPixels;
	int mHeightPixels;
	private TimerTask mTimerTask;
	private Timer mTimer;
	/**
	 * Edge the ball last snapped to; it starts false, so the first layout docks on the left.
	 */
	private boolean mIsRight;

	/**
	 * The order of the items here is the left-to-right order of the menu bar, and each MenuItem is
	 * given this manager.
	 */
	public FloatBallMgr() {
		mMenuItems = new ArrayList<MenuItem>();
        mMenuItems.add(new MenuItem(MenuItem.TYPE.NEWS, this));
        mMenuItems.add(new MenuItem(MenuItem.TYPE.SERVICE, this));
        mMenuItems.add(new MenuItem(MenuItem.TYPE.GIFT, this));
        mMenuItems.add(new MenuItem(MenuItem.TYPE.GAME, this));
        mMenuItems.add(new MenuItem(MenuItem.TYPE.USER, this));
        mMenuItems.add(new MenuItem(MenuItem.TYPE.BBS, this));
	}

	public static FloatBallMgr getInstance() {
		if (sInstance == null) {
			sInstance = new FloatBallMgr();
		}
		return sInstance;
	}

	private FrameLayout.LayoutParams getImageViewLayoutParams(){
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		return params;
	}
	
	/**
	 * Uses top-left gravity so x and y are absolute screen offsets. The window takes no focus. The
	 * starting y is three sevenths of the screen height, e.g. 1920 gives 5760 / 7 = 822 by integer
	 * division, so mHeightPixels must already be set.
	 */
	private void initParams() {
		mWMParams = new WindowManager.LayoutParams();
		mWMParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;

		mWMParams.format = PixelFormat.TRANSLUCENT;
		mWMParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		mWMParams.gravity = Gravity.LEFT | Gravity.TOP;
		mWMParams.x = 0;
		mWMParams.y = mHeightPixels * 3 / 7;
		mWMParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		mWMParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

	}
	
	/**
	 * Needs mMenuItemViews and mFloatMenuLine to be built first, and adds every view as visible,
	 * in list order.
	 */
	private void addMenuItemViews() {
        for (MenuItemView menuItemView : mMenuItemViews) {
            menuItemView.setVisibility(View.VISIBLE);
            mFloatMenuLine.addView(menuItemView);
        }
    }
	
    /**
     * Makes one view per MenuItem in the same order, so refreshFloatMenu's first and last indexes
     * are the NEWS and BBS entries.
     */
    private ArrayList<MenuItemView> generateMenuItemViews() {
        final ArrayList<MenuItemView> menuItemViews = new ArrayList<MenuItemView>(mMenuItems.size());
        for (final MenuItem menuItem : mMenuItems) {
        	menuItemViews.add(generateMenuItemView(menuItem));
        }
        return menuItemViews;
    }
    
    private MenuItemView generateMenuItemView(MenuItem menuItem) {
        final MenuItemView menuItemView = new MenuItemView(mActivity,menuItem);
        setMenuItemOnClickListener(menuItemView, menuItem.c());
        return menuItemView;
    }
    
    /**
     * Wraps the item's listener so a click first collapses the menu bar, then forwards the click
     * with the MenuItemView as its source, which lets the listener read the MenuItem behind it.
     */
    private void setMenuItemOnClickListener(final MenuItemView menuItemView,final View.OnClickListener onClickListener) {
        menuItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFloatMenuLine.getVisibility() == View.VISIBLE) {
                    hideLinear();
                }
                onClickListener.onClick(menuItemView);
            }
        });
    }
    
	
	/**
	 * Builds the root frame, which holds the menu bar and, above it, a square logo frame
	 * containing the ball image and a hidden loader image. It assigns every view field, so it must
	 * run before any refresh, handler or touch code.
	 */
	private View createView() {

		rootFloatView = new FrameLayout(mActivity);
		FrameLayout.LayoutParams paramsRoot = c.a(FrameLayout.LayoutParams.MATCH_PARENT,
				c.a(50, mActivity));
		paramsRoot.gravity = Gravity.CENTER;
		rootFloatView.setLayoutParams(paramsRoot);

		mFloatMenuLine = new LinearLayout(mActivity);
		mFloatMenuLine.setLayoutParams(new LinearLayout.LayoutParams(c.a(396, mActivity), c.a(45, mActivity)));
		mFloatMenuLine.setOrientation(LinearLayout.HORIZONTAL);
		
		mFloatMenuLine.setBackground(new BitmapDrawable(uiUtils.a("qiqu_menu_line_bg")));
		
		mMenuItemViews = generateMenuItemViews();
        addMenuItemViews();
        
		rootFloatView.addView(mFloatMenuLine);

		mFloatLogoFra = new FrameLayout(mActivity);
		FrameLayout.LayoutParams paramsFra = c.a(c.a(50, mActivity),c.a(50, mActivity));
		mFloatLogoFra.setLayoutParams(paramsFra);
		// This params object is already attached, so setting gravity afterwards still applies at
		// layout time.
		paramsFra.gravity = Gravity.CENTER;
		
		//logo setting
		mFloatball = new ImageView(mActivity);
		mFloatball.setLayoutParams(getImageViewLayoutParams());
		mFloatball.setScaleType(ImageView.ScaleType.FIT_CENTER);
		mFloatball.setImageBitmap(uiUtils.a("qiqu_float_logo"));
		
		mFloatLoaderImv = new ImageView(mActivity);
		mFloatLoaderImv.setLayoutParams(getImageViewLayoutParams());
		mFloatLoaderImv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		
		mFloatLoaderImv.setImageBitmap(uiUtils.a("qiqu_menu_logo_anim"));
		// INVISIBLE rather than GONE keeps the loader's layout space until the entry animation
		// ends.
		mFloatLoaderImv.setVisibility(View.INVISIBLE);
		
		
		//add anim
		AnimationSet animationSet  = new AnimationSet(true);
		// Grows from half size, pivoting on the left-bottom corner, while fading in over 500 ms;
		// with fillAfter false the view returns to its normal state afterwards.
		ScaleAnimation scale = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
		AlphaAnimation alpha = new AlphaAnimation(0.5f, 1.0f);

		animationSet.addAnimation(scale);
		animationSet.addAnimation(alpha);
		
		animationSet.setDuration(500);
		animationSet.setInterpolator(new AccelerateInterpolator());
		animationSet.setFillAfter(false);
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			// Starts an endless 800 ms spin of the loader, schedules its stop three seconds later
			// and arms auto-hide. Both calls use mTimer, which initFloatBall creates only after
			// createView returns, so this relies on the animation ending later.
			@Override
			public void onAnimationEnd(Animation animation) {
				
				mFloatLoaderImv.setVisibility(View.VISIBLE);
				Animation anim = new RotateAnimation(0.0f,360.0f,Animation.RELATIVE_TO_PARENT,0.5f,Animation.RELATIVE_TO_PARENT,0.5f); 
		 		anim.setInterpolator(new LinearInterpolator());
		 		anim.setRepeatCount(Animation.INFINITE);    
		 		anim.setDuration(800);
		 		anim.setRepeatMode(Animation.RESTART);
				mFloatLoaderImv.startAnimation(anim);
				
				cancleAnim();
				timerForHide();
			}
		});

		mFloatLogoFra.startAnimation(animationSet);
		
		// Turning clipping off lets the scale animation and the negative margins used when tucking
		// the logo draw past the parents' bounds.
		mFloatLogoFra.setClipChildren(false);
		mFloatLogoFra.setClipToPadding(false);
		rootFloatView.setClipChildren(false);
		rootFloatView.setClipToPadding(false);
		mFloatMenuLine.setClipChildren(false);
		mFloatMenuLine.setClipToPadding(false);
		mFloatLogoFra.addView(mFloatball);
		mFloatLogoFra.addView(mFloatLoaderImv);//add anim
		rootFloatView.addView(mFloatLogoFra);
	
		//setOnTouchListener
		rootFloatView.setOnTouchListener(this);
		// onTouch returns false, so this listener still receives taps, which toggle the menu bar.
		rootFloatView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mFloatMenuLine.getVisibility() == View.GONE){
					showLinear();
				}else{
					hideLinear();
				}
			}
		});
		// Measures with no constraints so sizes are known before the view is added to the window.
		rootFloatView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		
		return rootFloatView;
	}
	/**
	 * Like hideLinear, it changes visibility only when it differs from the target, so repeated
	 * calls change nothing.
	 */
	private void showLinear() {
		if (mFloatMenuLine.getVisibility() == View.GONE) {
			mFloatMenuLine.setVisibility(View.VISIBLE);
		}
	}

	private void hideLinear() {
		if (mFloatMenuLine.getVisibility() == View.VISIBLE) {
			mFloatMenuLine.setVisibility(View.GONE);
		}
	}

	/**
	 * Cancels only the pending auto-hide task; the Timer stays alive for later scheduling.
	 */
	private void removeTimerTask() {
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == HANDLER_TYPE_HIDE_LOGO) {
			if (isHidePending) {
				isHidePending = false;
				FrameLayout.LayoutParams paramsFra = (FrameLayout.LayoutParams) mFloatLogoFra.getLayoutParams();
				int offset = paramsFra.width*2/5;
				if(mIsRight){
					// The margin checks keep the shift from stacking; resetLogoSize on the next
					// touch replaces these params with margin-free ones.
					if (paramsFra.rightMargin<=0) {
						mFloatLogoFra.setPadding(7, 7, 0, 7);
						paramsFra.setMargins(0, 0, -offset, 0);
						mFloatLogoFra.setLayoutParams(paramsFra);
					}
				}else{
					if(paramsFra.leftMargin>=0){
						paramsFra.setMargins(-offset, 0, 0, 0);
						mFloatLogoFra.setLayoutParams(paramsFra);
						mFloatLogoFra.setPadding(0, 7, 7, 7);
					}
				}
				mWMParams.alpha = 0.6f;
				mWM.updateViewLayout(rootFloatView, mWMParams);

				refreshFloatMenu(mIsRight);
				hideLinear();
			}
		}else if (msg.what == HANDLER_TYPE_CANCEL_ANIM) {
			mFloatLoaderImv.clearAnimation();
			mFloatLoaderImv.setVisibility(View.GONE);
		}
		return true;
	}

	/**
	 * Aligns the ball, loader and logo frame to the docked side. The menu item next to the logo
	 * gets the large margin so the logo does not cover it: the last item when docked right, the
	 * first when docked left. All other items get the small margin on both sides.
	 */
	private void refreshFloatMenu(boolean isRight) {
		
		int margin = c.a(4, mActivity);
		int extraMargin = c.a(58, mActivity);
		
		
		int childCount = mMenuItemViews.size();
		
		// These casts depend on createView having placed the views in FrameLayouts and the item
		// views in the LinearLayout.
		FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams)mFloatMenuLine.getLayoutParams();
		params1.gravity = Gravity.CENTER_VERTICAL;
		mFloatMenuLine.setLayoutParams(params1);
		if (isRight) {
			//set FloatBall gravity
			params1 = (FrameLayout.LayoutParams) mFloatball.getLayoutParams();
			params1.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
			mFloatball.setLayoutParams(params1);
	 		
	 		//set loading gravity
			params1 = (FrameLayout.LayoutParams) mFloatLoaderImv.getLayoutParams();
	 		params1.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
	 		mFloatLoaderImv.setLayoutParams(params1);
	 		
	 		params1 = (FrameLayout.LayoutParams) mFloatLogoFra.getLayoutParams();
			params1.gravity = Gravity.RIGHT|Gravity.CENTER_VERTICAL;
	 		mFloatLogoFra.setLayoutParams(params1);
	 		for(int i = 0;i<childCount;i++){
	 			MenuItemView mView = mMenuItemViews.get(i);
	 			if(i==childCount-1){
		 			LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
		 			mLayoutParams.rightMargin = extraMargin;
		 			mLayoutParams.leftMargin = margin;
		 			mView.setLayoutParams(mLayoutParams);
	 			}else{
	 				LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
		 			mLayoutParams.rightMargin = margin;
		 			mLayoutParams.leftMargin = margin;
		 			mView.setLayoutParams(mLayoutParams);
	 			}
	 		}
		}else{
			//set FloatBall gravity
			params1 = (FrameLayout.LayoutParams) mFloatball.getLayoutParams();
			params1.gravity = Gravity.LEFT|Gravity.CENTER_VERTICAL;
			mFloatball.setLayoutParams(params1);
	 		
	 		//set loading gravity
			params1 = (FrameLayout.LayoutParams) mFloatLoaderImv.getLayoutParams();
	 		params1.gravity = Gravity.LEFT|Gravity.CENTER_VERTICAL;
	 		mFloatLoaderImv.setLayoutParams(params1);
	 		
	 		params1 = (FrameLayout.LayoutParams) mFloatLogoFra.getLayoutParams();
			params1.gravity = Gravity.LEFT|Gravity.CENTER_VERTICAL;
	 		mFloatLogoFra.setLayoutParams(params1);
	 		
	 		for(int i = 0;i<childCount;i++){
	 			MenuItemView mView = mMenuItemViews.get(i);
	 			if(i==0){
		 			LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
		 			mLayoutParams.rightMargin = margin;
		 			mLayoutParams.leftMargin = extraMargin;
		 			mView.setLayoutParams(mLayoutParams);
	 			}else{
	 				LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
		 			mLayoutParams.rightMargin = margin;
		 			mLayoutParams.leftMargin = margin;
		 			mView.setLayoutParams(mLayoutParams);
	 			}
	 		}
		}
	}

	/**
	 * Must be called before any other instance method. The screen metrics are read before
	 * initParams because it uses mHeightPixels. The view must exist before addView. The Handler
	 * binds to the calling thread's looper.
	 */
	public void initFloatBall(Activity activity) {
		mActivity = activity;
		mWM = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics dm = new DisplayMetrics();
		mWM.getDefaultDisplay().getMetrics(dm);

		mWidthPixels = dm.widthPixels;
		mHeightPixels = dm.heightPixels;

		mHandler = new Handler(this);
		// From here on, the activity's own WindowManager is used for every add, update and remove
		// call.
		mWM = mActivity.getWindowManager();
		initParams();
		createView();

		mWM.addView(rootFloatView, mWMParams);
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimer = new Timer();

		refreshFloatMenu(mIsRight);
		hideLinear();
	}

	/**
	 * Replaces any pending task with one that posts HIDE_LOGO after 6 s and then every 3 s; only
	 * the first delivery acts, because handleMessage clears isHidePending.
	 */
	private void timerForHide() {
		isHidePending = true;
		if(mTimerTask != null){
			try{
				mTimerTask.cancel();
				mTimerTask = null;
			}catch(Exception e){

			}
		}
		mTimerTask = new TimerTask() {

			@Override
			public void run() {
				Message msg = mHandler.obtainMessage();
				msg.what = HANDLER_TYPE_HIDE_LOGO;
				mHandler.sendMessage(msg);
			}
		};
		if (isHidePending && mTimer != null) {
			mTimer.schedule(mTimerTask, 6000, 3000);
		}
	}
	
	
	/**
	 * A one-shot task that posts CANCEL_ANIM after 3 s; it throws if mTimer has not been created
	 * yet or removeFloatball has stopped it.
	 */
	public void cancleAnim(){
		mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            	mHandler.sendEmptyMessage(HANDLER_TYPE_CANCEL_ANIM);
            }
        }, 3000);
	}
	
	
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		removeTimerTask();
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			com.lorlalia.sdk.inner.a.a.a("----down---");
			mTouchStartX = event.getX();
			mTouchStartY = event.getY();

			resetLogoSize();
			mWMParams.alpha = 1f;
			mWM.updateViewLayout(v, mWMParams);
			break;
		case MotionEvent.ACTION_MOVE:
			com.lorlalia.sdk.inner.a.a.a("---move--");
			float currentX = event.getX();
			float currentY = event.getY();

			// Both axes must pass 3 pixels, so a drag of 50 horizontally but 2 vertically does not
			// move the window.
			if (Math.abs(mTouchStartX - currentX) > 3
					&& Math.abs(mTouchStartY - currentY) > 3
					&& mFloatMenuLine.getVisibility() != View.VISIBLE) {
				mWMParams.x = x;
				mWMParams.y = y;
				hideLinear();
				// 刷新
				mWM.updateViewLayout(v, mWMParams);
			}
			break;
		case MotionEvent.ACTION_UP:
			com.lorlalia.sdk.inner.a.a.a("触发事件---up:" + v);

			// On a screen 1080 wide, any x of 540 or more snaps to 1080 and docks right, and
			// anything smaller snaps to 0 and docks left.
			if (mWMParams.x >= mWidthPixels / 2) {
				mWMParams.x = mWidthPixels;
				mIsRight = true;
			} else if (mWMParams.x < mWidthPixels / 2) {
				mIsRight = false;
				mWMParams.x = 0;
			}

			refreshFloatMenu(mIsRight);
			timerForHide();
			mWM.updateViewLayout(v, mWMParams);
			yDownInScreen = 0;
			xDownInScreen = 0;

			break;
		}

		return false;
	}

	/**
	 * Fresh params clear the negative margin and padding set on hide.
	 */
	private void resetLogoSize() {
		FrameLayout.LayoutParams paramsFra = c.a(c.a(50, mActivity),c.a(50, mActivity));
		if(mIsRight){
			paramsFra.gravity = Gravity.RIGHT;
		}else{
			paramsFra.gravity = Gravity.LEFT;
		}
		mFloatLogoFra.setLayoutParams(paramsFra);
		mFloatLogoFra.setPadding(0, 0, 0, 0);
	}

	/**
	 * Stops the timer, drops a pending hide message and detaches the root view from the window
	 * manager it was added to in initFloatBall.
	 */
	public void removeFloatball(Activity activity) {
		mTimer.cancel();
		if (mHandler.hasMessages(HANDLER_TYPE_HIDE_LOGO)) {
			mHandler.removeMessages(HANDLER_TYPE_HIDE_LOGO);
		}
		
		mWM.removeView(rootFloatView);
	}

	@Override
	public void onClick(View v) {
		if (v instanceof MenuItemView&&(mLogoutDialog == null || !mLogoutDialog.isShowing())) {
			final MenuItemView menuItemView = (MenuItemView) v;
			final MenuItem.TYPE menuType = menuItemView.getMenuItem().a();
			switch (menuType) {
			case NEWS:
				ControlUI.a().a(ControlUI.WEB_TYPE.NEWS);
				break;
			case SERVICE:
				ControlUI.a().a(ControlUI.WEB_TYPE.SERVICE);
				break;
			case GIFT:
				ControlUI.a().a(ControlUI.WEB_TYPE.GIFT);
				break;
			case GAME:
				ControlUI.a().a(ControlUI.WEB_TYPE.GAME);
				break;
			case BBS:
				ControlUI.a().a(ControlUI.WEB_TYPE.BBS);
				break;

			case USER:
				ControlUI.a().a(ControlUI.WEB_TYPE.USER);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * The neutral button cancels auto-hide, removes the floating view and then calls b.a().h();
	 * the positive button only dismisses. Keeping the dialog in mLogoutDialog blocks menu clicks
	 * while it is open.
	 */
	public void creatLogoutAsk(){
		mLogoutDialog = new AlertDialog.Builder(b.a().l()).create();
		mLogoutDialog.setTitle("提示");
		mLogoutDialog.setMessage("你确定要注销本账号吗？");
		mLogoutDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				removeTimerTask();
				removeFloatball(mActivity);
				b.a().h();
			}
		});
		
		mLogoutDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				mLogoutDialog.dismiss();
				
			}
		});
		mLogoutDialog.show();
		
		
	}

}
