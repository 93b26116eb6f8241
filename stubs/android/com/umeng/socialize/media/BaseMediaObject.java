/*
 * Stand-in for Umeng share's BaseMediaObject (com.umeng.socialize.media), which no registry serves:
 * what a share carries (url, title, description, thumb), kept in plain fields.
 */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    public String url;
    public String title;
    public String description;
    public UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
