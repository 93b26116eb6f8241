/*
 * Defers a subclass's data load until the fragment has resumed and has been marked visible to the
 * user, running it once unless forceUpdate is set. onResume and setUserVisibleHint each record one
 * condition and then try lazyLoad, so whichever of the two comes last triggers the load.
 */
package com.tencent.common.base;

import android.util.Log;

public abstract class BaseLazyFragment extends MyBaseFragment {
    protected boolean isViewCreated;
    protected boolean isUIVisible;
    protected boolean isDataLoaded;
    /**
     * When true, lazyLoad reloads on every resume or visible hint instead of only the first time.
     */
    protected boolean forceUpdate;

    @Override
    public void onResume() {
        super.onResume();
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint: 3");
        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    private void lazyLoad() {
        if (isViewCreated && isUIVisible && (!isDataLoaded || forceUpdate)) {
            lazyLoadData();
            isDataLoaded = true;
        }
    }

    protected abstract void lazyLoadData();

}
