/*
 * Pairs a PDF address string with an int page number, both kept through plain accessors with no
 * validation.
 */
package com.tencent.common.bean;

import androidx.annotation.NonNull;

public class LookPdfBean {
    private String pdfUrl;

    private int lookingPage;

    public String getPdfUrl() {
        return pdfUrl;
    }

    public int getLookingPage() {
        return lookingPage;
    }

    public void setLookingPage(int lookingPage) {
        this.lookingPage = lookingPage;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    /**
     * Returns the default class name and hash form, so neither field appears in the text.
     */
    @NonNull
    @Override
    public String toString() {
        return super.toString();
    }
}
