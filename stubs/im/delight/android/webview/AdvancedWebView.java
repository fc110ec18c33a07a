/* Stand-in for AdvancedWebView (im.delight.android.webview), which Maven Central does not serve: a WebView that reports page events to a listener. */
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);
        void onPageFinished(String url);
        void onPageError(int errorCode, String description, String failingUrl);
        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);
        void onExternalPageRequest(String url);
    }

    private Listener listener;
    private WebViewClient customClient;

    public AdvancedWebView(Context context) { super(context); init(); }

    public AdvancedWebView(Context context, AttributeSet attrs) { super(context, attrs); init(); }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); init(); }

    /**
     * Unlike the library, this stub sets no download listener and checks no permitted hosts, so
     * onDownloadRequested and onExternalPageRequest are never called.
     */
    private void init() {
        super.setWebViewClient(new WebViewClient() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) listener.onPageStarted(url, favicon);
                if (customClient != null) customClient.onPageStarted(view, url, favicon);
            }

            @Override public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onPageFinished(url);
                if (customClient != null) customClient.onPageFinished(view, url);
            }

            @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && listener != null) {
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
                if (customClient != null) customClient.onReceivedError(view, request, error);
            }

            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return customClient != null && customClient.shouldOverrideUrlLoading(view, url);
            }

            @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A page's navigation reaches the client by its address, as WebViewClient's own default does.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
    }

    /**
     * This stub drops the activity and leaves onActivityResult empty, so file-chooser results go
     * nowhere; the library keeps the activity to handle file uploads.
     */
    public void setListener(Activity activity, Listener listener) { this.listener = listener; }

    @Override
    public void setWebViewClient(WebViewClient client) { customClient = client; }

    public void setCookiesEnabled(boolean enabled) { CookieManager.getInstance().setAcceptCookie(enabled); }

    public void setDesktopMode(boolean enabled) { getSettings().setUseWideViewPort(enabled); }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) { }

    public void onDestroy() { destroy(); }
}
