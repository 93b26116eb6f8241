/*
 * Builds the URL strings that web pages are opened with. Two are fixed pages inside the bundled
 * asset site, and three are detail pages under HttpConstants.H5_LOCAL_HOST that carry an id, the
 * token and an optional share flag in the query.
 */
package com.belneno.procuratorate.utils;

import com.tencent.common.constants.HttpConstants;

public class HtmlUtils {
    /**
     * 注册协议
     *
     * @return
     */
    public static String getRegistAgrementUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("file:///android_asset/dist/index.html");
        builder.append("#/order_details");
        return builder.toString();
    }

    /**
     * 服务条款
     *
     * @return
     */
    public static String getServiceClauseUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("file:///android_asset/dist/index.html");
        builder.append("#/order_details");
        return builder.toString();
    }

    /**
     * 详情资讯
     *
     * @param informationId
     * @param token
     * @param isShare
     * @return
     */
    public static String getInformationUrl(String informationId, String token, boolean isShare) {
        // Example: id "12", token "abc" and isShare true give H5_LOCAL_HOST followed by
        // information.html?informationId=12&userId=abc&share=true. With isShare false the share
        // part is left off.
        StringBuilder builder = new StringBuilder();
        builder.append(HttpConstants.H5_LOCAL_HOST);
        builder.append("information.html?");
        builder.append("informationId=");
        builder.append(informationId);
        builder.append("&userId=");
        // The token goes into the query under the name userId. Values are appended verbatim, and a
        // null one becomes the text null.
        builder.append(token);
        if (isShare) {
            builder.append("&share=true");
        }
        return builder.toString();
    }

    /**
     * 详情资源
     *
     * @param resourceId
     * @param token
     * @param isShare
     * @return
     */
    public static String getResourceUrl(String resourceId, String token, boolean isShare) {
        // Same layout as getInformationUrl, but on resource.html with resourceId as the id name.
        StringBuilder builder = new StringBuilder();
        builder.append(HttpConstants.H5_LOCAL_HOST);
        builder.append("resource.html?");
        builder.append("resourceId=");
        builder.append(resourceId);
        builder.append("&userId=");
        builder.append(token);
        if (isShare) {
            builder.append("&share=true");
        }
        return builder.toString();
    }

    /**
     * 商品视频
     *
     * @param resourceId
     * @param token
     * @param isShare
     * @return
     */
    public static String getResourceVideoUrl(String resourceId, String token, boolean isShare) {
        // Same query as getResourceUrl, sent to video.html instead.
        StringBuilder builder = new StringBuilder();
        builder.append(HttpConstants.H5_LOCAL_HOST);
        builder.append("video.html?");
        builder.append("resourceId=");
        builder.append(resourceId);
        builder.append("&userId=");
        builder.append(token);
        if (isShare) {
            builder.append("&share=true");
        }
        return builder.toString();
    }

}
