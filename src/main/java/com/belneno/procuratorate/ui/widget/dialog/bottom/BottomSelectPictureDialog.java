/*
 * Shows a bottom sheet with album, camera and cancel entries. All three send clicks to one
 * caller-supplied listener, which tells them apart by view id. showDialog stores the listener and
 * optional labels before calling show. onCreateDialog inflates the layout, attaches the listener
 * and labels, and captures the sheet behaviour that onStart uses to open the sheet fully expanded.
 */
package com.belneno.procuratorate.ui.widget.dialog.bottom;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belneno.procuratorate.R;

public class BottomSelectPictureDialog extends BottomSheetDialogFragment {
    /**
     * The class's simple name, used as the fragment tag in show.
     */
    private final String TAG = getClass().getSimpleName();
    private View.OnClickListener mListener;
    private BottomSheetBehavior mBehavior;
    private TextView albumSelection;//图库选择
    private TextView takeAPhoto;//拍照
    private String firstText;//相册选择文案
    private String secondText;//拍照文案

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_select_picture, null);
        // The listener is attached as it stands when the dialog is created, so showDialog must
        // store it first. This class does not dismiss the sheet on these clicks.
        view.findViewById(R.id.albumSelection).setOnClickListener(mListener);
        view.findViewById(R.id.takeAPhoto).setOnClickListener(mListener);
        view.findViewById(R.id.cancel).setOnClickListener(mListener);
        albumSelection = view.findViewById(R.id.albumSelection);
        takeAPhoto = view.findViewById(R.id.takeAPhoto);

        // The labels are replaced only when firstText is non-empty, and then both are set
        // together, so a null secondText would blank the camera label. With the two-argument
        // showDialog, both entries keep their layout text.
        if (!TextUtils.isEmpty(firstText)) {
            albumSelection.setText(firstText);

            takeAPhoto.setText(secondText);
        }

        dialog.setContentView(view);
        // The sheet container is the inflated view's parent only after setContentView has run,
        // which is why this line comes second.
        mBehavior = BottomSheetBehavior.from((View) view.getParent());
        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置对话框主题
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expands the sheet on every start, so a tall layout does not stay at the peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    public void showDialog(FragmentManager fm, View.OnClickListener mListener) {
        this.mListener = mListener;
        show(fm, TAG);
    }

    /**
     * 显示对话框
     *
     * @param fm
     * @param firstText  第一个文案
     * @param secondText 第二个文案
     * @param mListener  监听器
     */
    public void showDialog(FragmentManager fm, String firstText, String secondText, View.OnClickListener mListener) {
        this.mListener = mListener;
        this.firstText = firstText;
        this.secondText = secondText;
        show(fm, TAG);
    }
}
