package alsavia.gammacalc;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Activity from which the asset R-factor table is loaded.
 *
 */
public class RfactorTable extends Activity {
	private WebView rfactorWebView;
	
    /**
     * Initializes the activity.
     * 
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the webview layout with PipeScheduleTable; only the asset URL differs.
        setContentView(R.layout.webview);
        
        rfactorWebView = (WebView)findViewById(R.id.wv);
        rfactorWebView.setInitialScale(100);
        rfactorWebView.getSettings().setBuiltInZoomControls(true);
        rfactorWebView.getSettings().setUseWideViewPort(true);
    }

    /**
     * When the activity starts the asset R-factor table is loaded.
     */
    @Override
    public void onStart() {
    	// Loaded in each onStart, so the table reloads whenever the activity becomes visible
    	// again.
    	rfactorWebView.loadUrl("file:///android_asset/rfactor.html");
        super.onStart();
    }
}
