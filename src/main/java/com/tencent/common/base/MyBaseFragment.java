/*
 * Base fragment that inflates the subclass layout from getContentViewId, binds ButterKnife to it
 * and calls initView then initData each time the view is created. mContext and the preferences
 * helper are set in onAttach, so the class-based showActivity helpers work only while attached.
 * The ButterKnife binding is released in onDestroyView and the RxBus subscriptions filed under
 * this fragment in onDestroy. It also offers child-fragment replacement.
 */
package com.tencent.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.common.utils.BaseSharedPreferenceUtils;
import com.tencent.common.utils.rxbus.RxBus;
import com.tencent.common.utils.rxbus.RxBusBaseMessage;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class MyBaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected AppCompatActivity mContext;
    protected BaseSharedPreferenceUtils mPreferenceUtils;
    protected View mRootView;
    private Unbinder mUnrbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        this.mContext = (AppCompatActivity) context;
        mPreferenceUtils = new BaseSharedPreferenceUtils();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. initView and initData run again whenever the view is recreated, e.g. when the
        // fragment returns from the back stack.
        mRootView = inflater.inflate(getContentViewId(savedInstanceState), container, false);
        mUnrbinder = ButterKnife.bind(this, mRootView);
        initView(mRootView);
        initData();
        return mRootView;
    }

    protected abstract int getContentViewId(@Nullable Bundle savedInstanceState);

    protected abstract void initView(@NonNull View rootView);

    public abstract void initData();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG, "onViewCreated");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnrbinder != null) {
            // Unbinding here rather than in onDestroy clears view references when only the view is
            // destroyed and the fragment instance is kept.
            mUnrbinder.unbind();
        }
        Log.e(TAG, "onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        // Subscriptions last until the fragment itself is destroyed, so they stay active while its
        // view is gone.
        RxBus.getInstance().unSubscribe(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 显示另一个Activity
     *
     * @param oIntent
     */
    public void showActivity(Intent oIntent) {
        super.startActivity(oIntent);
    }

    /**
     * 显示另一个Activity
     *
     * @param oClass
     */
    public void showActivity(Class<?> oClass) {
        Intent intent = new Intent();
        intent.setClass(mContext, oClass);
        super.startActivity(intent);
    }

    /**
     * 显示另一个Activity,带参数
     *
     * @param oClass
     * @param oBundle
     */
    public void showActivity(Class<?> oClass, Bundle oBundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, oClass);
        intent.putExtras(oBundle);
        super.startActivity(intent);
    }

    /**
     * 启动Activity并获取返回的值
     *
     * @param oClass
     * @param ResultCode
     */
    public void showActivity(Class<?> oClass, int ResultCode) {
        Intent intent = new Intent();
        intent.setClass(mContext, oClass);
        // Started through the fragment, so the result is delivered to this fragment's
        // onActivityResult with the same request code.
        super.startActivityForResult(intent, ResultCode);
    }

    /**
     * 启动Activity并获取返回的值，带参数
     *
     * @param Class
     * @param oBundle
     * @param ResultCode
     */
    public void showActivity(Class<?> Class, Bundle oBundle, int ResultCode) {
        Intent intent = new Intent();
        intent.setClass(mContext, Class);
        intent.putExtras(oBundle);
        super.startActivityForResult(intent, ResultCode);
    }

    public void addFragment(Fragment targetFragment, int containerViewId) {
        // Uses the child fragment manager, so targetFragment is nested in this fragment and
        // containerViewId must be a view inside this fragment's layout; replace removes any
        // fragment already there.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerViewId, targetFragment);
        fragmentTransaction.commit();
    }

    /**
     * 订阅
     *
     * @param code
     * @param consumer
     */
    protected void addSubscription(int code, Consumer<RxBusBaseMessage> consumer) {
        // Same as the activity version, but keyed by this fragment and released in onDestroy.
        Disposable disposable = RxBus.getInstance()
                .toObservable(code, RxBusBaseMessage.class, consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "addSubscription  error" + throwable.toString());
                    }
                });
        RxBus.getInstance().addSubscription(this, disposable);
    }
}
