package bo.tuba.activity;

import android.app.Activity;

/**
 * 搜索页面; the first commit says nothing of what it shows, so it only opens.
 */
public class BoTubaSearchImg extends Activity {
}
