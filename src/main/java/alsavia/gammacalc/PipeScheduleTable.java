package alsavia.gammacalc;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Activity from which the asset Pipe Schedules are loaded.
 *
 */
public class PipeScheduleTable extends Activity {
	private WebView pipeScheduleWebView;
	
    /**
     * Initializes the activity.
     * 
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        
        pipeScheduleWebView = (WebView)findViewById(R.id.wv);
        // Starts at 100% scale; the user zooms with the built-in controls over a wide viewport.
        pipeScheduleWebView.setInitialScale(100);
        pipeScheduleWebView.getSettings().setBuiltInZoomControls(true);
        pipeScheduleWebView.getSettings().setUseWideViewPort(true);
    }

    /**
     * When the activity starts the asset Pipe Schedules are loaded.
     */
    @Override
    public void onStart() {
    	// Loaded in onStart, not onCreate, so the page loads again each time the activity becomes
    	// visible.
    	pipeScheduleWebView.loadUrl("file:///android_asset/pipeschedules.html");
        super.onStart();
    }
}
