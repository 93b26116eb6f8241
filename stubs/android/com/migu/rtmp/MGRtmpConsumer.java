/*
 * Stand-in for the Migu RTMP SDK's MGRtmpConsumer (com.migu.rtmp), a proprietary SDK no registry
 * serves: the callback that receives a result.
 */
package com.migu.rtmp;

public interface MGRtmpConsumer<T> {
    void accept(T t);
}
