/*
 * WebViewClient that reports page start, finish, a target resource load and errors to a listener,
 * but holds back the finish event for pages redirected mid-load. shouldOverrideUrlLoading and
 * onPageFinished share the pageFinished and redirecting flags to tell the two cases apart.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PageLoadWebViewClient extends WebViewClient {

    public String targetUrl;
    public PageLoadListener listener;

    public boolean pageFinished;
    public boolean redirecting;

    public PageLoadWebViewClient(String targetUrl, PageLoadListener listener) {
        this.targetUrl = targetUrl;
        this.listener = listener;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Exact string match, so a URL differing only by query or trailing slash never fires.
        if (url.equals(targetUrl) && listener != null) {
            listener.onResourceLoaded();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        if (!redirecting) {
            pageFinished = true;
        }

        // Example: A starts and a link to B is overridden before A finishes, setting redirecting;
        // A's finish only clears it, and B's finish notifies.
        if (pageFinished && !redirecting) {
            if (listener != null) {
                listener.onFinished();
            }
        } else {
            redirecting = false;
        }
    }

    /**
     * Clearing pageFinished here means a redirect caught before the next finish counts as
     * redirecting.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // reset state
        pageFinished = false;

        if (listener != null) {
            listener.onStarted();
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (listener != null) {
            listener.onError();
        }

    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // capture state
        if (!pageFinished) {
            redirecting = true;
        }

        // reset state
        pageFinished = false;

        // Loads every URL in this same view and returns true, so the WebView does not load it a
        // second time.
        view.loadUrl(url);
        return true;
    }

    public interface PageLoadListener {

        void onStarted();

        void onFinished();

        void onResourceLoaded();

        void onError();
    }
}
