/*
 * Bottom-anchored popup menu. The constructor inflates a skin-named layout into a full-width
 * PopupWindow, gives it a skin animation style and looks up six buttons inside it. Callers attach
 * listeners through the button getters, then call show to display the window at the bottom center
 * of the parent view and dismiss to close it. The parent view passed to the constructor is kept
 * only as the anchor for show.
 */
package bo.boframework.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import bo.boframework.util.System.BoSkin;

public class BoPopupWindowMenu {

	// ====================================================================
	// 定义属性
	// ====================================================================

	// ===============Init===============
	private PopupWindow menuWindow;
	private View layout;
	private LayoutInflater inflater;

	/**
	 * Anchor for showAtLocation. It must be attached to a window when show is called.
	 */
	private View parentView;

	// ===============View===============
	private BoSkin boskin;

	/**
	 * A button is null if the layout has no view with that skin id.
	 */
	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;
	private Button button5;
	private Button button6;

	// ===============Getter===============
	public Button getButton1() {
		return button1;
	}

	public Button getButton2() {
		return button2;
	}

	public Button getButton3() {
		return button3;
	}

	public Button getButton4() {
		return button4;
	}

	public Button getButton5() {
		return button5;
	}

	public Button getButton6() {
		return button6;
	}

	public PopupWindow getMenuWindow() {
		return menuWindow;
	}

	// ====================================================================
	// initial方法
	// ====================================================================
	public BoPopupWindowMenu(Context context, View parentView) {
		// BoSkin turns layout, style and id names into resource ids for this context.
		boskin = new BoSkin(context);

		this.parentView = parentView;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the PopupWindow's width and height set the size of the root
		// view.
		layout = inflater.inflate(boskin.idLayout("boframe_popupwindowmenu"),
				null);

		// 实例化popupWindow
		menuWindow = new PopupWindow(layout, LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT);
		// control the popWindow look
		menuWindow.setAnimationStyle(boskin.idStyle("boframework_dialogPop"));
		// find the menu buttons
		button1 = (Button) layout.findViewById(boskin.id("button1"));
		button2 = (Button) layout.findViewById(boskin.id("button2"));
		button3 = (Button) layout.findViewById(boskin.id("button3"));
		button4 = (Button) layout.findViewById(boskin.id("button4"));
		button5 = (Button) layout.findViewById(boskin.id("button5"));
		button6 = (Button) layout.findViewById(boskin.id("button6"));
	}

	// ====================================================================
	// 业务方法
	// ====================================================================
	public void show() {
		// display the popupWindow location
		menuWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public void dismiss() {
		menuWindow.dismiss();
	}
}
