package alsavia.gammacalc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

/**
 * Activity that shows the Pro page 
 *
 */
public class Pro extends Activity {
	private WebView webView;
	private Button closeButton;
	/**
	 * Not private, so other classes in this package can read the checkbox through this activity.
	 */
	CheckBox proCheckBox;
	/**
	 * Built with this activity at construction; attached to the close button in onCreate.
	 */
	private final View.OnClickListener closeListener = new ProCheckListener(this);

    /**
     * Initializes the activity.
     * 
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webviewpro);
        webView = (WebView)findViewById(R.id.wv);
        proCheckBox = (CheckBox)findViewById(R.id.chkPro);
       	closeButton = (Button)findViewById(R.id.btnClose);
        closeButton.setOnClickListener(closeListener);
        
    }

    /**
     * Loads the asset Pro page when the activity starts
     */
    @Override
    public void onStart() {
    	// Loaded in each onStart, so the page loads again whenever the activity comes back into
    	// view.
    	webView.loadUrl("file:///android_asset/pro.html");
        super.onStart();
    }
}
