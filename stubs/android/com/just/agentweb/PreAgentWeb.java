/*
 * Stand-in for AgentWeb 4.x's PreAgentWeb (com.just.agentweb), which no registry serves: the built
 * AgentWeb before its first URL is loaded.
 */
package com.just.agentweb;

import android.text.TextUtils;

public class PreAgentWeb {
    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        return this;
    }

    /** 加载 url（为空时不加载），返回 AgentWeb。 */
    public AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            mAgentWeb.getUrlLoader().loadUrl(url);
        }
        return mAgentWeb;
    }
}
