/*
 * Stand-in for Umeng share's UMWeb (com.umeng.socialize.media), which no registry serves: a link
 * share.
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        this.url = url;
    }
}
