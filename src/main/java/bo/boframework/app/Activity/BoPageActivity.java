/*
 * Abstract base for page screens. onCreate inflates a footer view and builds a spinner progress
 * dialog and a network-failure alert, which subclasses then drive through startPdialog,
 * stopPdialog and showNetErrorDlg. initButtonLisener connects the refresh button to the subclass's
 * doRefresh and the back button to doFinish. It finds both buttons by name through boskin, so it
 * must run after the content view is set and boskin is assigned. Both dialogs are created in
 * onCreate, so the dialog methods need onCreate to have run first.
 */
package bo.boframework.app.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import bo.boframework.util.System.BoSkin;

import com.csair.soc.R;

public abstract class BoPageActivity extends BoBaseActivity {

	// ====================================================================
	// 定义属性
	// ====================================================================

	// 常量
	public static final int REFRESH = 0;
	public static final int NETERROR = 1;
	/**
	 * Starts as REFRESH, which is 0.
	 */
	protected int orderType = REFRESH;

	// 界面
	protected View footView;

	protected Button btn_refresh;
	protected Button btn_back;

	// 辅助
	private ProgressDialog m_pDialog;
	private AlertDialog a_dialog;
	protected TextView tvTitle;
	protected BoSkin boskin;

	// ====================================================================
	// initial方法
	// ====================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run first, as the platform requires, before the dialogs below are
		// built with this activity as their context.
		super.onCreate(savedInstanceState);

		// 初始化下部控制画面
		footView = View.inflate(this, R.layout.camera_layout, null);

		// 初始化进度对话框
		m_pDialog = new ProgressDialog(this);
		m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
		m_pDialog.setMessage("正在努力加载数据... ...");
		m_pDialog.setIndeterminate(false);
		// Cancelable, so the user can close the spinner. showNetErrorDlg then finds it not showing
		// and shows no alert.
		m_pDialog.setCancelable(true);

		// 初始化断网提示对话框
		a_dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(
				"网络连接失败！").setNegativeButton("确定", null).create();
	}

	/**
	 * findViewById returns null when the current layout has no button with that skin name, and the
	 * listener call on it would then throw. Call this after setContentView.
	 */
	protected void initButtonLisener() {
		// 刷新
		btn_refresh = (Button) findViewById(boskin.id("btn_refresh"));
		btn_refresh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doRefresh();
			}
		});

		// 返回
		btn_back = (Button) findViewById(boskin.id("btn_back"));
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The back button closes the page through doFinish, passing code 10.
				doFinish(10);
			}
		});
	}

	// ====================================================================
	// override方法
	// ====================================================================
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key handling is left entirely to the base activity.
		return super.onKeyDown(keyCode, event);
	}

	// ====================================================================
	// 业务方法
	// ====================================================================
	public abstract void doRefresh();

	// 处理缓冲对话框
	public void startPdialog() {
		// The progress dialog opens; the loading view is toggled only when the current layout
		// contains it.
		m_pDialog.show();
		if (findViewById(R.id.pb_loading) != null) {
			findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Mirrors startPdialog: it dismisses the spinner and hides the loading view when the layout
	 * has one.
	 */
	public void stopPdialog() {
		m_pDialog.dismiss();
		if (findViewById(R.id.pb_loading) != null) {
			findViewById(R.id.pb_loading).setVisibility(View.GONE);
		}
	}

	// 处理断网提示
	public void showNetErrorDlg() {
		// The alert appears only while a load is in progress, that is, while the spinner is
		// showing. If the spinner was already dismissed or canceled, a network error shows
		// nothing. Using cancel here also fires any cancel listener set on the spinner.
		if (m_pDialog != null && m_pDialog.isShowing()) {
			m_pDialog.cancel();
			a_dialog.show();
		}
	}
}
