/*
 * Robolectric tests of the activity base classes as apps subclass them. They cover a paged screen
 * whose refresh and back buttons and loading footer are checked, a tab page hosted in a shared
 * parent whose search button and back key are checked, and the bottom popup menu. Dialogs are
 * inspected through ShadowDialog's latest-dialog record, so the order in which dialogs are created
 * matters to the assertions.
 */
package bo.boframework.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import bo.boframework.app.BoBaseApp;
import bo.boframework.app.widget.BoPopupWindowMenu;
import bo.boframework.util.System.BoSkin;
import bo.tuba.activity.BoTubaSearchImg;

import com.csair.soc.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityTest {

	/**
	 * Sets an id and returns the same view, so a view can be made and tagged inside addView.
	 */
	static View withId(View view, int id) {
		view.setId(id);
		return view;
	}

	/** A paged screen as an app writes it: buttons in its layout, the footer attached. */
	public static class Page extends BoPageActivity {
		int refreshed;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			boskin = new BoSkin(this);
			super.onCreate(savedInstanceState);
			LinearLayout root = new LinearLayout(this);
			root.addView(withId(new Button(this), R.id.btn_refresh));
			root.addView(withId(new Button(this), R.id.btn_back));
			// footView is read only after super.onCreate and placed in the content view, so
			// pb_loading can be found through it later.
			root.addView(footView);
			setContentView(root);
			// Called last, after the buttons with their ids are already in the content view.
			initButtonLisener();
		}

		@Override
		public void doRefresh() {
			refreshed++;
		}
	}

	/** A tab page as an app writes it: skin and content view set before super.onCreate. */
	public static class Tab extends BoTabClientActivity {
		int refreshed;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			boskin = new BoSkin(this);
			LinearLayout root = new LinearLayout(this);
			root.addView(withId(new TextView(this), R.id.tv_title));
			root.addView(withId(new RelativeLayout(this), R.id.rlTitleSelect));
			root.addView(withId(new Button(this), R.id.btn_refresh));
			root.addView(withId(new Button(this), R.id.btn_search));
			// The content view goes in before super.onCreate, and the tests then expect tv_title,
			// rlTitleSelect and the buttons to be set on the page.
			setContentView(root);
			super.onCreate(savedInstanceState);
		}

		@Override
		public void doRefresh() {
			refreshed++;
		}
	}

	/**
	 * Hosts each Tab, and JUnit makes a new test instance per test, so every test gets its own
	 * parent.
	 */
	private Activity parent = Robolectric.buildActivity(Activity.class).setup().get();

	private Tab tab() {
		ActivityController<Tab> controller = Robolectric.buildActivity(Tab.class);
		// The parent is set on the shadow before setup, so it is in place for the whole lifecycle.
		shadowOf(controller.get()).setParent(parent);
		return controller.setup().get();
	}

	@Test
	public void appIsBoBaseApp() {
		// Fails unless the application Robolectric creates is a BoBaseApp.
		assertTrue(RuntimeEnvironment.getApplication() instanceof BoBaseApp);
	}

	@Test
	public void pageButtonsRefreshAndFinishWithResult10() {
		Page page = Robolectric.buildActivity(Page.class).setup().get();
		page.btn_refresh.performClick();
		assertEquals(1, page.refreshed);
		page.btn_back.performClick();
		assertTrue(page.isFinishing());
		// The back button is expected to finish with result code 10.
		assertEquals(10, shadowOf(page).getResultCode());
	}

	@Test
	public void pageLoadingViewAndNetErrorDialog() {
		Page page = Robolectric.buildActivity(Page.class).setup().get();
		View loading = page.footView.findViewById(R.id.pb_loading);
		page.showNetErrorDlg();
		// With no progress dialog open, showNetErrorDlg is expected to show nothing.
		assertNull(ShadowDialog.getLatestDialog());

		page.startPdialog();
		assertEquals(View.VISIBLE, loading.getVisibility());
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog && progress.isShowing());
		page.stopPdialog();
		assertEquals(View.GONE, loading.getVisibility());
		assertFalse(progress.isShowing());

		page.startPdialog();
		// While loading, a network error replaces the progress dialog with an alert: the progress
		// dialog closes and an AlertDialog becomes the latest dialog.
		page.showNetErrorDlg();
		assertFalse(progress.isShowing());
		Dialog error = ShadowDialog.getLatestDialog();
		assertTrue(error instanceof AlertDialog && error.isShowing());
	}

	@Test
	public void tabPageFindsViewsRefreshesAndSearchesThroughParent() {
		Tab tab = tab();
		assertNotNull(tab.tv_title);
		assertNotNull(tab.rlTitleSelect);
		tab.btn_refresh.performClick();
		assertEquals(1, tab.refreshed);

		tab.btn_search.performClick();
		ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
		assertEquals(BoTubaSearchImg.class.getName(), started.intent.getComponent().getClassName());
		// The search screen is started from the parent with request code -11.
		assertEquals(-11, started.requestCode);
	}

	@Test
	public void tabPageBackAsksToQuit() {
		Tab tab = tab();
		assertTrue(tab.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		// Declining leaves the page running, while accepting below finishes it.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// AlertDialog button clicks are delivered as handler messages, so the main looper is idled
		// before checking isFinishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(tab.isFinishing());

		tab.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(tab.isFinishing());
	}

	@Test
	public void popupMenuShowsSkinButtonsAtBottom() {
		BoPopupWindowMenu menu = new BoPopupWindowMenu(parent, parent.getWindow().getDecorView());
		Button[] buttons = { menu.getButton1(), menu.getButton2(), menu.getButton3(), menu.getButton4(),
				menu.getButton5(), menu.getButton6() };
		int[] ids = { R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6 };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], buttons[i].getId());
		}
		// The window's animation style comes from the library's boframework_dialogPop style.
		assertEquals(R.style.boframework_dialogPop, menu.getMenuWindow().getAnimationStyle());

		menu.show();
		assertTrue(menu.getMenuWindow().isShowing());
		// The content view's root is the popup's window view, whose WindowManager.LayoutParams
		// hold the gravity it was shown with.
		View root = menu.getMenuWindow().getContentView().getRootView();
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
				((WindowManager.LayoutParams) root.getLayoutParams()).gravity);
		menu.dismiss();
		assertFalse(menu.getMenuWindow().isShowing());
	}
}
