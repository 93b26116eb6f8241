/*
 * Stand-in for SuperPlayerModel of Tencent's player demo module (com.tencent.liteav.demo.play), which
 * no registry serves: what to play and how to show it.
 */
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public String url;
    public String coverUrl;
    public String title;
    public boolean isShowCover;
    public boolean isAwayShowControlBar;
    public boolean isShowControlBar;
    public boolean isShowTitle;
    public boolean isShowBackBtn;
    public boolean isAutoPlay;
    public boolean isShowDanmu;
}
