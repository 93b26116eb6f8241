/*
 * Collects feedback text and up to three pictures, then posts them through FeedbackPresenter. The
 * images list is passed to PictureAdapter and holds picture entries plus a trailing "ADD_IMG"
 * placeholder, which appears as the add tile. Tapping that tile opens the picker. onActivityResult
 * turns the picked media into files and uploads them. onPictureUrl then adds the returned URLs,
 * and checkImgList adds or removes the placeholder. On submit, every placeholder is stripped and
 * the user id, text and URLs are sent.
 */
package com.belneno.procuratorate.ui.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.common.utils.common.ToastUtils;
import com.tencent.common.utils.photo.PhotoUtils;
import com.tencent.common.view.CustomEditText;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.ui.adapter.PictureAdapter;
import com.belneno.procuratorate.ui.contract.FeedbackContact;
import com.belneno.procuratorate.ui.presenter.FeedbackPresenter;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;
import com.belneno.procuratorate.utils.upload.UploadPictureUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BaseMvpActivity<FeedbackContact.FeedbackView, FeedbackPresenter>
        implements FeedbackContact.FeedbackView,
        UploadPictureUtils.PictureUrlCallback {

    @BindView(R.id.activity_feedback_edit)
    CustomEditText feedbackEdit;
    @BindView(R.id.activity_feedback_recycer_view)
    RecyclerView recycerView;

    private PictureAdapter pictureAdapter;
    /**
     * Used both as the picture limit and as the number of grid columns.
     */
    private static final int SELECT_MAX_IMG_COUNT = 3;
    /**
     * Shared with PictureAdapter, which receives it in its constructor; checkImgList and
     * getUploadImgs read it back after the adapter has changed it.
     */
    private List<String> images = new ArrayList<>();
    private UploadPictureUtils uploadPictureUtils;

    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback_layout);
    }

    @Override
    public void initView() {
        mCustomToolbar.setToolbarDefault(getResources().getString(R.string.user_feedback));

        uploadPictureUtils = new UploadPictureUtils(this, FeedbackActivity.this, this);

        initRecycerView();
    }

    private void initRecycerView() {
        // Seeding the placeholder makes the grid start with just the add tile.
        images.add("ADD_IMG");

        pictureAdapter = new PictureAdapter(this, images, SELECT_MAX_IMG_COUNT);
        pictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (images == null || images.size() <= 0) return;

            }
        });

        pictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (images == null || images.size() <= 0) return;
                int id = view.getId();
                // A close tap deletes through the adapter, then checkImgList restores the
                // placeholder if the list no longer ends with one.
                if (id == R.id.pictureClose) {
                    //删除图片
                    pictureAdapter.deletePicture(position);
                    checkImgList();

                } else if (id == R.id.pictureLogo && "ADD_IMG".equals(images.get(position))) {
                    //添加图片
                    uploadPictureUtils.choicePhoto(FeedbackActivity.this, false, SELECT_MAX_IMG_COUNT - (images.size() - 1));
                }

            }
        });
        recycerView.setLayoutManager(new GridLayoutManager(this, SELECT_MAX_IMG_COUNT));
        recycerView.setAdapter(pictureAdapter);
    }

    @Override
    public void initData() {


    }

    @OnClick(R.id.activity_feedback_submit_btn)
    public void onClickedView(View view) {

        switch (view.getId()) {
            case R.id.activity_feedback_submit_btn:
                String feedback = feedbackEdit.getText().toString();
                // Empty text shows a toast and sends nothing, so an empty feedback is never
                // posted.
                if (TextUtils.isEmpty(feedback)) {
                    ToastUtils.shortToast(getResources().getString(R.string.please_input_feedback_content));
                    return;
                }
                Map<String, Object> parems = new HashMap<>();
                parems.put("userId", SharedPreferenceUtils.getInstance().getCustomId());
                parems.put("feedbackContent", feedback);
                // The list excludes the placeholder, so with no pictures an empty list is sent.
                parems.put("backImage", getUploadImgs());
                mPresenter.postFeedback(parems);
                break;
        }

    }


    /**
     * Builds a new list that skips every "ADD_IMG" entry and leaves images unchanged.
     */
    private List<String> getUploadImgs() {
        List<String> imgUrls = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (!"ADD_IMG".equals(images.get(i))) {
                imgUrls.add(images.get(i));
            }

        }
        return imgUrls;
    }


    @Override
    public void onPictureUrl(List<String> urls) {

        // The URLs arrive from UploadPictureUtils after the upload started in onActivityResult.
        pictureAdapter.addPicture(urls);

        checkImgList();
    }

    private void checkImgList() {
        // Full case: three pictures plus the placeholder gives size 4, which is more than 3, so
        // the trailing placeholder is removed.
        if (images != null && images.size() > SELECT_MAX_IMG_COUNT && images.get(images.size() - 1).equals("ADD_IMG")) {
            images.remove(images.size() - 1);
        } else if (!"ADD_IMG".equals(images.get(images.size() - 1))) {
            images.add("ADD_IMG");
        }

        // Called after every change so that the grid redraws from the mutated list.
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void feedbackResult(boolean isSuccess) {
        // On failure nothing is done here, so the screen stays open with the user's input.
        if (isSuccess) {
            ToastUtils.shortToast(getResources().getString(R.string.feedback_success));
            finish();
        }
    }

    @Override
    public void onGrantedPermission(@NonNull List<String> permissions) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with RESULT_OK are handled; other requests and cancels are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<File> files = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                // Each picked item is resolved to a file path before upload; the list keeps the
                // order of the selection.
                String realPath = PhotoUtils.getSelectResourceRealPath(selectList.get(i));
                files.add(new File(realPath));
            }
            uploadPictureUtils.uploadFileForMore(files);
        }
    }
}
