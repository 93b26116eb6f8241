/*
 * Switches the fragment shown in one container. Each fragment class is added once, tagged with its
 * simple class name, and is later shown again from the FragmentManager while the previously
 * current one is hidden. mCurrentFragment tracks what this class last showed, and every switch is
 * a committed transaction pushed on the back stack.
 */
package com.tencent.common.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment管理器
 */

public class FragmentCustomManager {
    private static final String TAG = "FragmentCustomManager";

    private FragmentManager mFragmentManager;
    private Fragment mCurrentFragment = null;
    private Activity mContent;

    public FragmentCustomManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }


    /**
     * 显示Fragment 可以这里用这个
     *
     * @param viewID 放Fragment的父布局
     * @param clas   Fragment 的 Class
     * @return mCurrentFragment
     */
    public Fragment showFragment(int viewID, Class<? extends Fragment> clas) {
        return showFragment(viewID, clas, null);
    }

    public Fragment showFragment(int viewID, Class<? extends Fragment> clas, Bundle bundle) {

        // Asking again for the current fragment's class does nothing and returns that fragment;
        // classes are matched by simple name, so two classes sharing a simple name count as one.
        if (mCurrentFragment == null || !mCurrentFragment.getClass().getSimpleName().equals(clas.getSimpleName())) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();

            try {

                // 判断是否有同类
                Fragment fragment = mFragmentManager.findFragmentByTag(clas.getSimpleName());
                if (fragment != null) {
                    fragment.setArguments(bundle);
                    transaction.show(fragment);
                    if (mCurrentFragment != null) {
                        transaction.hide(mCurrentFragment);
                    }
                    // 显示
                    mCurrentFragment = fragment;

                } else {
                    // Needs a public no-argument constructor; if creation fails, the error is
                    // printed, nothing is committed, and the previous fragment is returned.
                    fragment = clas.newInstance();
                    fragment.setArguments(bundle);

                    // 添加并显示
                    transaction.add(viewID, fragment, clas.getSimpleName());
                    if (mCurrentFragment != null) {
                        transaction.hide(mCurrentFragment);
                    }

                    mCurrentFragment = fragment;

                }
                // 返回栈
                transaction.addToBackStack(null);
                transaction.commit();

            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return mCurrentFragment;
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public void setCurrentFragment(Fragment mCurrentFragment) {
        this.mCurrentFragment = mCurrentFragment;
    }
}
