/*
 * Stand-in for the Migu RTMP SDK's MGBeauty (com.migu.rtmp), a proprietary SDK no registry serves:
 * only the filter ids the app passes to its camera view.
 */
package com.migu.rtmp;

public class MGBeauty {
    public static class Filter {
        public static final int HALO = 1;
        public static final int LOMO = 2;
        public static final int BLACK_WHITE = 3;
    }
}
