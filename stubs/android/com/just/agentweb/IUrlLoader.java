/*
 * Stand-in for AgentWeb 4.x's IUrlLoader (com.just.agentweb), which no registry serves: loads URLs
 * (also "javascript:" ones) into the WebView.
 */
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);
}
