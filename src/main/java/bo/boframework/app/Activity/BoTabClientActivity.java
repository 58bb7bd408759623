/*
 * Abstract base for tab screens. onCreate builds a spinner progress dialog and a network-failure
 * alert, sets up the refresh and optional search buttons, then looks up the title views. The
 * refresh button calls the subclass's doRefresh, and the search button opens BoTubaSearchImg
 * through the parent activity. The back key is intercepted here and passed to
 * BoPhoneTools.isQuitOut instead of closing the tab. Because initButtonLisener runs inside
 * onCreate, the content view and boskin must already be in place by the time super.onCreate
 * returns.
 */
package bo.boframework.app.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bo.boframework.util.System.BoPhoneTools;
import bo.boframework.util.System.BoSkin;
import bo.tuba.activity.BoTubaSearchImg;

import com.csair.soc.R;

/**
 * TabClient页面基类
 */
public abstract class BoTabClientActivity extends BoBaseActivity {
	// ====================================================================
	// 定义属性
	// ====================================================================

	// ===============Constant===============

	public static final int REFRESH = 0; // 页面刷新
	public static final int NETERROR = 1; // 网络错误
	public static final int PULLTOREFRSH = 2; // 页面上拉刷新
	public static final int GETTJDATAED = 3; // 获取推荐数据

	public static final String IMGINFO = "imginfo"; // 图片info数据

	// ===============Property===============
	protected RelativeLayout rlTitleSelect;

	// ===============View===============
	protected BoSkin boskin;

	protected TextView tv_title;
	protected Button btn_refresh;
	protected Button btn_search;

	// ===============Service===============
	private ProgressDialog m_pDialog; // 进度条
	private AlertDialog a_dialog; // 警告框

	// ====================================================================
	// initial方法
	// ====================================================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate comes first; the view lookups below rely on whatever layout is set by
		// then.
		super.onCreate(savedInstanceState);

		// 初始化进度对话框
		m_pDialog = new ProgressDialog(this);
		m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
		m_pDialog.setMessage("正在努力加载数据... ...");
		m_pDialog.setIndeterminate(false);
		// Cancelable, so the user can close the spinner. showNetErrorDlg then finds it not showing
		// and skips the alert.
		m_pDialog.setCancelable(true);

		// 初始化断网提示对话框
		a_dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(
				"网络连接失败！").setNegativeButton("确定", null).create();

		// 初始化控件按钮监听
		initButtonLisener();

		// Looked up after the buttons; either view is null if the layout lacks it.
		tv_title = (TextView) findViewById(R.id.tv_title);
		rlTitleSelect = (RelativeLayout) findViewById(R.id.rlTitleSelect);
	}

	/**
	 * The refresh button is required: a layout without it makes findViewById return null, and the
	 * listener call fails. The search button is optional and is skipped when absent.
	 */
	private void initButtonLisener() {
		// 刷新
		btn_refresh = (Button) findViewById(boskin.id("btn_refresh"));
		btn_refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doRefresh();
			}
		});

		// 搜索
		btn_search = (Button) findViewById(R.id.btn_search);
		if (btn_search != null) {
			btn_search.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// getParent() serves as the context, so the tab's host activity starts the
					// search screen. The code -11 is passed to doStartActivity unchanged.
					Intent in = new Intent(getParent(), BoTubaSearchImg.class);
					doStartActivity(getParent(), in, -11);
				}
			});
		}
	}

	// ====================================================================
	// override方法
	// ====================================================================
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here. Returning true stops the default finish of this tab, and
		// BoPhoneTools.isQuitOut handles the key instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			BoPhoneTools.isQuitOut(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// ====================================================================
	// 业务方法
	// ====================================================================
	public abstract void doRefresh();

	// 处理缓冲界面
	public void startPdialog() {
		// The progress dialog opens; the loading view is shown only if the layout contains it.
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
		// The alert appears only when the spinner is still showing. A canceled or finished load
		// therefore shows no network error.
		if (m_pDialog != null && m_pDialog.isShowing()) {
			m_pDialog.cancel();
			a_dialog.show();
		}
	}
}
