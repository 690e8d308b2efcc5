/*
 * Shows the bundled about HTML page in a web view: onCreate inflates the shared webview layout and
 * keeps its view, and onStart loads the asset page each time the screen becomes visible.
 */
package alsavia.gammacalc;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/***********************************************************************
 * About dialog
 ***********************************************************************/
public class About extends Activity {
    private WebView webView;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        setContentView(R.layout.webview);
        webView = (WebView) findViewById(R.id.wv);
    }

    @Override
    public void onStart() {
        webView.loadUrl("file:///android_asset/about.html");
        super.onStart();
    }
}
