/*
 * Base activity that places every screen inside a shared shell layout with a toolbar, a status-bar
 * spacer and a content area. It then drives subclass setup in a fixed order: subclass
 * setContentView(Bundle), which is expected to call setContentView(int) to inflate its own layout
 * into the content area and bind ButterKnife, then initView, initData and finally the screen
 * orientation. It also offers activity-start helpers, typed readers for the launching Intent's
 * extras, fragment replacement and RxBus subscriptions keyed by this activity. onDestroy undoes
 * the binding, clears the shell's views and releases those subscriptions.
 */
package com.tencent.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tencent.common.R;
import com.tencent.common.utils.BaseSharedPreferenceUtils;
import com.tencent.common.utils.memory.FixMemLeak;
import com.tencent.common.utils.rxbus.RxBus;
import com.tencent.common.utils.rxbus.RxBusBaseMessage;
import com.tencent.common.view.CustomToolbar;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class MyBaseActivity extends SwipeBackActivity {
    protected String TAG = getClass().getSimpleName() + "日志";
    protected AppCompatActivity mContext;
    protected BaseSharedPreferenceUtils mSharedPreferenceUtils;
    protected RelativeLayout mContentLayoutView;
    protected RelativeLayout allParentView;
    protected ImageView returnImage;
    protected View mStatusBarHeight;
    protected boolean openNetworkView = false;
    /**
     * Read only at the end of onCreate, so a subclass can change it in setContentView, initView or
     * initData; -1 leaves the orientation untouched.
     */
    protected int screenDefaultDirection = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; //当前activity的默认方向 默认为竖屏。-1为跟随手机重力感应。
    private SwipeBackLayout swipeBackLayout;
    protected CustomToolbar mCustomToolbar;
    private View mContentView;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set first so mContext is non-null from the very start of creation.
        mContext = this;
        super.onCreate(savedInstanceState);
        // super.setContentView installs the shell layout directly; the overridden
        // setContentView(int) would instead try to add into mContentLayoutView, which is still
        // null at this point.
        super.setContentView(R.layout.activity_base);
        mSharedPreferenceUtils = new BaseSharedPreferenceUtils();
        //初始化控件
        allParentView = findViewById(R.id.allParentView);
        mContentLayoutView = findViewById(R.id.mContentLayoutView);
        mStatusBarHeight = findViewById(R.id.statusBarHeight);
        mCustomToolbar = findViewById(R.id.customToolbar);
        //通用. 返回按钮
        returnImage = findViewById(R.id.returnBtn);
        //加载页面ui
        setContentView(savedInstanceState);
        //子类初始化界面
        initView();
        //加载数据
        initData();
        requestScreenDirection(screenDefaultDirection);// 设置屏幕方向
    }

    /**
     * 设置屏幕方向，-1 表示不修改
     */
    protected void requestScreenDirection(int status) {
        // -1 keeps whatever orientation is already in effect; any other value, e.g.
        // SCREEN_ORIENTATION_PORTRAIT, is requested as is.
        if (-1 == status) {

        } else {
            setRequestedOrientation(status);
        }
    }

    /**
     * Subclasses load their layout here, normally by calling setContentView(int) with a layout
     * resource.
     */
    public abstract void setContentView(Bundle savedInstanceState);

    public abstract void initView();

    public abstract void initData();

    //子类不能重写父类的setContentView,setContentView中加载子内容。
    @Override
    public void setContentView(int layoutResID) {
        // Inflated with the content area as parent so it gets RelativeLayout params, but not
        // attached; addView at index 0 then puts it before any children already in
        // mContentLayoutView, so those draw over it. ButterKnife binds after the add so the
        // subclass ids can be found.
        mContentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(layoutResID, mContentLayoutView, false);
        mContentLayoutView.addView(mContentView, 0);
        //ButterKnife绑定
        unbinder = ButterKnife.bind(this);
    }

    /**
     * 订阅
     *
     * @param code
     * @param consumer
     */
    protected void addSubscription(int code, Consumer<RxBusBaseMessage> consumer) {
        // Subscribes consumer to RxBus messages with the given code and logs any stream error
        // through TAG. The Disposable is filed under this activity so RxBus.unSubscribe(this) in
        // onDestroy can release it.
        Disposable disposable = RxBus.getInstance()
                .toObservable(code, RxBusBaseMessage.class, consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "addSubscription  error" + throwable.toString());
                    }
                });
        RxBus.getInstance().addSubscription(this, disposable);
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
        intent.setClass(this, oClass);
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
        intent.setClass(this, oClass);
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
        intent.setClass(this, oClass);
        // The result comes back to this activity's onActivityResult with requestCode equal to
        // ResultCode.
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
        intent.setClass(this, Class);
        intent.putExtras(oBundle);
        super.startActivityForResult(intent, ResultCode);
    }

    public Boolean getBundleValueBoolean(String bundleName, boolean defaultValue) {
        // Returns defaultValue for a null or empty key, no extras, a missing key or a stored value
        // equal to the default; otherwise the stored value is read again and returned. E.g. with
        // default false, a key holding true gives true, while an absent key gives false.
        if (bundleName == null || bundleName.equals("")) {
            return defaultValue;
        } else {
            if (getIntent().getExtras() == null) {
                return defaultValue;
            } else {
                if (getIntent().getExtras().getBoolean(bundleName, defaultValue) == defaultValue) {
                    return defaultValue;
                } else {
                    return getIntent().getExtras().getBoolean(bundleName, defaultValue);
                }
            }
        }
    }

    /**
     * Never returns null: a null or empty key, no extras, an absent key or a stored empty string
     * all yield an empty string.
     */
    public String getBundleValueString(String bundleName) {
        if (bundleName == null || bundleName.equals("")) {
            return "";
        } else {
            if (getIntent().getExtras() == null) {
                return "";
            } else {
                if (getIntent().getExtras().getString(bundleName, "").equals("")) {
                    return "";
                } else {
                    return getIntent().getExtras().getString(bundleName, "");
                }
            }
        }
    }

    /**
     * Same rules as the boolean reader: with defaultValue -1, an absent key returns -1 and a
     * stored 5 returns 5.
     */
    public int getBundleValueInt(String bundleName, int defaultValue) {
        Bundle bundle = getIntent().getExtras();
        if (bundleName == null || bundleName.equals("")) {
            return defaultValue;
        } else {
            if (getIntent().getExtras() == null) {
                return defaultValue;
            } else {
                if (getIntent().getExtras().getInt(bundleName, defaultValue) == defaultValue) {
                    return defaultValue;
                } else {
                    return getIntent().getExtras().getInt(bundleName, defaultValue);
                }
            }
        }
    }

    /**
     * Returns null when the key is null or empty, there are no extras or nothing is stored under
     * the key; callers cast the result to the type they expect.
     */
    public Serializable getBundleValueSerializable(String bundleName) {
        if (bundleName == null || bundleName.equals("")) {
            return null;
        } else {
            if (getIntent().getExtras() == null) {
                return null;
            } else {
                if (getIntent().getExtras().getSerializable(bundleName) == null) {
                    return null;
                } else {
                    return getIntent().getExtras().getSerializable(bundleName);
                }
            }
        }
    }


    public void addFragment(Fragment targetFragment, int containerViewId) {
        // replace removes whatever fragment is already in containerViewId before adding
        // targetFragment; commit runs asynchronously and throws if called after the activity has
        // saved its state.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerViewId, targetFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cleanup order: fix leaks for this activity, unbind ButterKnife views, empty the shell
        // containers, drop view references, then release the RxBus subscriptions filed under this
        // activity.
        super.onDestroy();
        FixMemLeak.fixLeak(mContext);
        // unbinder stays null when the subclass never called setContentView(int).
        if (unbinder != null) {
            unbinder.unbind();
        }
        allParentView.removeAllViews();
        mCustomToolbar.removeAllViews();
        mContentLayoutView.removeAllViews();

        mContentLayoutView = null;
        mStatusBarHeight = null;
        allParentView = null;
        mContentView = null;
        returnImage = null;
        RxBus.getInstance().unSubscribe(this);
    }

    /**
     * 重写返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled: it finishes the activity and consumes the key.
        // Repeats from a held key (repeat count above 0) and all other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;// 拦截事件传递
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void closeSwipeBackLayout() {
        swipeBackLayout = getSwipeBackLayout();
        // 0 表示不跟踪任何边缘，即关闭滑动返回
        swipeBackLayout.setEdgeTrackingEnabled(0);
    }
}
