/*
 * Stand-in for AgentWeb 4.x's JsInterfaceHolder (com.just.agentweb), which no registry serves:
 * registers Java objects with the WebView's addJavascriptInterface. In STRICT_CHECK mode an object
 * without any @JavascriptInterface method is not added.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class JsInterfaceHolder {
    private final WebView mWebView;
    private final AgentWeb.SecurityType mSecurityType;

    JsInterfaceHolder(WebView webView, AgentWeb.SecurityType securityType) {
        mWebView = webView;
        mSecurityType = securityType;
    }

    @SuppressLint("JavascriptInterface")
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        if (mSecurityType == AgentWeb.SecurityType.STRICT_CHECK && !hasJavascriptInterface(object)) {
            return this;
        }
        mWebView.addJavascriptInterface(object, name);
        return this;
    }

    private static boolean hasJavascriptInterface(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }
}
