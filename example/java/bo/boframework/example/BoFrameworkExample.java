/*
 * Builds a tab page in code, attaches it to a plain parent activity under Robolectric, and drives
 * it the way a user would. It prints which views were found, presses refresh to open the progress
 * footer and a popup menu, and lists the menu's six buttons. It then presses search and asserts
 * that the parent started the search screen. The page must have its parent before setup, because
 * the started screen is read from the parent's record of started activities.
 */
package bo.boframework.example;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import bo.boframework.app.Activity.BoTabClientActivity;
import bo.boframework.app.widget.BoPopupWindowMenu;
import bo.boframework.util.System.BoSkin;

import com.csair.soc.R;

/**
 * The README's example: a tab page of an app on boframework, run under Robolectric inside a parent
 * activity. Run it with mvn -q test -Dtest=BoFrameworkExample
 */
@RunWith(RobolectricTestRunner.class)
public class BoFrameworkExample {

	/** The app's tab page: title, refresh and search buttons, and the library's loading footer. */
	public static class ExamplePage extends BoTabClientActivity {
		/**
		 * Null until the first refresh, so the test reads it only after pressing refresh.
		 */
		BoPopupWindowMenu menu;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			boskin = new BoSkin(this);
			LinearLayout root = new LinearLayout(this);
			root.setOrientation(LinearLayout.VERTICAL);
			TextView title = new TextView(this);
			title.setId(R.id.tv_title);
			title.setText("图吧");
			root.addView(title);
			Button refresh = new Button(this);
			// Resolved by name through BoSkin, while the test finds the same button with
			// R.id.btn_refresh, so both must refer to one id.
			refresh.setId(boskin.id("btn_refresh"));
			refresh.setText("刷新");
			root.addView(refresh);
			Button search = new Button(this);
			search.setId(R.id.btn_search);
			search.setText("搜索");
			root.addView(search);
			// Inflates the library layout into root, which is where the test later looks up the
			// pb_loading view.
			View.inflate(this, R.layout.camera_layout, root);
			setContentView(root);
			// Runs after boskin and the content view are set, the same order ActivityTest's Tab
			// uses.
			super.onCreate(savedInstanceState);
		}

		@Override
		public void doRefresh() {
			startPdialog();
			menu = new BoPopupWindowMenu(this, getWindow().getDecorView());
			menu.show();
		}
	}

	@Test
	public void run() {
		Activity parent = Robolectric.buildActivity(Activity.class).setup().get();
		ActivityController<ExamplePage> controller = Robolectric.buildActivity(ExamplePage.class);
		// Set before setup so the page already has its parent when onCreate runs.
		shadowOf(controller.get()).setParent(parent);
		ExamplePage page = controller.setup().get();
		View loading = page.findViewById(R.id.pb_loading);
		System.out.println("page: " + page.getClass().getSimpleName() + " in " + page.getParent().getClass().getSimpleName());
		System.out.println("title: " + ((TextView) page.findViewById(R.id.tv_title)).getText()
				+ ", refresh button: " + (page.findViewById(R.id.btn_refresh) != null)
				+ ", search button: " + (page.findViewById(R.id.btn_search) != null)
				+ ", loading view: " + (loading != null));

		page.findViewById(R.id.btn_refresh).performClick();
		System.out.println("refresh pressed");
		System.out.println("loading view shown: " + (loading.getVisibility() == View.VISIBLE));
		System.out.println("menu shown: " + page.menu.getMenuWindow().isShowing());
		Button[] buttons = { page.menu.getButton1(), page.menu.getButton2(), page.menu.getButton3(),
				page.menu.getButton4(), page.menu.getButton5(), page.menu.getButton6() };
		for (int i = 0; i < buttons.length; i++) {
			System.out.println("  menu button" + (i + 1) + ": " + buttons[i].getText());
		}
		page.menu.dismiss();
		page.stopPdialog();

		page.findViewById(R.id.btn_search).performClick();
		System.out.println("search pressed");
		// Read from the parent, not the page, because a tab page starts screens through its
		// parent.
		String started = shadowOf(parent).getNextStartedActivity().getComponent().getClassName();
		System.out.println("screen started: " + started);
		assertEquals("bo.tuba.activity.BoTubaSearchImg", started);
	}
}
