/*
 * Tears down a WebView when its composition leaves: loading stops, the page is blanked, the view
 * is detached from its parent and then destroyed.
 */
package com.raltanix.app.presentation.screen.dashboard;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import androidx.compose.runtime.DisposableEffectResult;

public final class WebViewDisposer implements DisposableEffectResult {
    public final WebView webView;

    public WebViewDisposer(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void dispose() {
        WebView webView = this.webView;
        webView.stopLoading();
        webView.loadUrl("about:blank");
        ViewParent parent = webView.getParent();
        // A parent that is absent or is not a ViewGroup is skipped.
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(webView);
        }
        // Detaching comes before destroy because Android expects a WebView to be out of the view
        // hierarchy when destroy is called.
        webView.removeAllViews();
        webView.destroy();
    }
}
