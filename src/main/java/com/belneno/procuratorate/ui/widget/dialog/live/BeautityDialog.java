/*
 * Shows a bottom sheet that lists beauty settings through BeatutityAdapter, one row per
 * BeautityBean. show stores the list and adds the fragment unless it is already added.
 * onCreateDialog then builds the sheet around that list, and onStart fully expands the sheet each
 * time it becomes visible.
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
import com.belneno.procuratorate.bean.procuratorate.live.BeautityBean;
import com.belneno.procuratorate.ui.adapter.live.BeatutityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 美颜dialog: 每项一个滑杆, 拖动时BeatutityAdapter发出EventMessage(101), 开播页面据此调整美颜
 * 并把进度记回列表, 所以再次弹出时显示的是上次的值。
 */
public class BeautityDialog extends BottomSheetDialogFragment {
    private final String TAG = getClass().getSimpleName();
    /**
     * Starts empty, so the sheet has no rows unless the list-taking show ran first. show replaces
     * it by reference.
     */
    private List<BeautityBean> beautityBeanList = new ArrayList<>();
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
        // setContentView, which is why the behavior is looked up after that call.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_beautity, null);

        RecyclerView recyclerView = view.findViewById(R.id.dialog_live_beautity_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BeatutityAdapter(getContext(), beautityBeanList));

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
    public void show(FragmentManager fm, List<BeautityBean> beautityBeanList) {
        // Adding an already-added fragment again would make FragmentManager throw, so a call while
        // the sheet is showing returns here.
        if (isAdded()) {
            return;
        }
        // Stored before show so that onCreateDialog, which runs later, builds the adapter over
        // this list.
        this.beautityBeanList = beautityBeanList;
        show(fm, TAG);
    }
}
