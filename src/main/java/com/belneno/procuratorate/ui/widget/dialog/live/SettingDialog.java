/*
 * Shows a bottom sheet of resolution choices through SettingAdapter, one row per SettingBean, and
 * closes it when a row is picked. show stores the list and adds the fragment unless it is already
 * added. onCreateDialog builds the list around it and registers a click callback that only
 * dismisses. onStart fully expands the sheet each time it appears.
 */
package com.belneno.procuratorate.ui.widget.dialog.live;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.bean.procuratorate.live.SettingBean;
import com.belneno.procuratorate.ui.adapter.live.SettingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 分辨率设置dialog: 点中一项时SettingAdapter发出EventMessage(103), 开播页面据此切换推流参数
 * 并标记选中项; 点选后关闭, 再次弹出时按新的选中项显示。
 */
public class SettingDialog extends BottomSheetDialogFragment {
    private final String TAG = getClass().getSimpleName();
    /**
     * Starts empty, so the sheet has no rows unless the list-taking show ran first. show replaces
     * it by reference.
     */
    private List<SettingBean> settingBeanList = new ArrayList<>();
    /**
     * Set in onCreateDialog and read in onStart, which runs after it.
     */
    private BottomSheetBehavior mBehavior;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set in onCreate because setStyle only takes effect before the dialog is
        // created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Inflated without a parent. It gets the sheet container as its parent only after
        // setContentView, so the behavior is looked up after that call.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_setting, null);

        RecyclerView recyclerView = view.findViewById(R.id.dialog_live_setting_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SettingAdapter settingAdapter = new SettingAdapter(getContext(), settingBeanList);
        // 适配器先发出事件, 再回调这里
        settingAdapter.setOnItemClickLitener(new SettingAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position, String name) {
                // position and name go unused here. Once the removal has been carried out, isAdded
                // is false again, so show can add this same instance next time.
                dismiss();
            }
        });
        recyclerView.setAdapter(settingAdapter);

        dialog.setContentView(view);
        // The parent is the bottom sheet container that carries the behavior.
        // BottomSheetBehavior.from throws if that view has no such behavior.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 横屏开播时屏幕较矮, 直接完全展开
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * 开播页面复用同一个对象; 正在显示时再次调用不做处理。
     */
    public void show(FragmentManager fm, List<SettingBean> settingBeanList) {
        // Adding an already-added fragment again would make FragmentManager throw, so a call while
        // the sheet is showing returns here.
        if (isAdded()) {
            return;
        }
        // Stored before show so that onCreateDialog, which runs later, builds the adapter over
        // this list.
        this.settingBeanList = settingBeanList;
        show(fm, TAG);
    }
}
