/*
 * Bottom navigation bar of four tabs, each an icon with a label, inflated from a layout and bound
 * to fields with ButterKnife when the view is constructed. The host sets one click listener for
 * all four tab layouts and calls clickChangeView with a tab index to show which tab is selected.
 * The red dot and two of the tab layouts are exposed so the host can change them directly.
 */
package com.belneno.procuratorate.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belneno.procuratorate.R;

public class MainCustomBottomView extends RelativeLayout {

    private LayoutInflater inflater;
    @BindView(R.id.imageMain)
    AppCompatImageView mImageMain;
    @BindView(R.id.textMain)
    AppCompatTextView mTextMain;
    @BindView(R.id.layoutMain)
    LinearLayout mLayoutMain;
    @BindView(R.id.imageInformation)
    AppCompatImageView mImageInformation;
    @BindView(R.id.textInformation)
    AppCompatTextView mTextInformation;
    @BindView(R.id.layoutInformation)
    RelativeLayout mLayoutInformation;
    @BindView(R.id.imageResource)
    AppCompatImageView mImageResource;
    @BindView(R.id.textResource)
    AppCompatTextView mTextResource;
    @BindView(R.id.layoutResource)
    LinearLayout mLayoutResource;
    @BindView(R.id.imageMine)
    AppCompatImageView mImageMine;
    @BindView(R.id.textMine)
    AppCompatTextView mTextMine;
    @BindView(R.id.layoutMine)
    LinearLayout mLayoutMine;
    @BindView(R.id.ivRedDot)
    ImageView mIvRedDot;

    public MainCustomBottomView(Context context) {
        this(context, null);
    }

    public MainCustomBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainCustomBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the bound fields are ready as soon as the view exists.
        initView(context);
    }


    public void initView(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a null root the inflated layout's own width and height attributes are not applied;
        // addView then gives it this RelativeLayout's default layout params.
        View view = inflater.inflate(R.layout.view_main_custom_bottom, null);
        view.setBackgroundColor(getResources().getColor(R.color.color_00000000));
        super.setBackgroundColor(getResources().getColor(R.color.color_00000000));

        // Binding targets the inflated view, where the ids live, and must happen before any method
        // touches the fields.
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * One listener serves all four tabs, so it has to tell them apart by the clicked view, for
     * example by its id.
     */
    public void setMainOnClickListener(OnClickListener onClickListener) {
        mLayoutMain.setOnClickListener(onClickListener);
        mLayoutInformation.setOnClickListener(onClickListener);
        mLayoutResource.setOnClickListener(onClickListener);
        mLayoutMine.setOnClickListener(onClickListener);

    }


    /**
     * All tabs are first reset to the unselected icon and grey text, then only the one at position
     * is highlighted (0 main, 1 information, 2 resource, 3 mine); any other value leaves every tab
     * unselected. Example: position 2 switches the resource tab to the message-selected icon and
     * the selected text colour.
     */
    public void clickChangeView(int position) {
        mImageMain.setImageResource(R.mipmap.icon_video_no_select);
        mImageInformation.setImageResource(R.mipmap.icon_information_no_select);
        mImageResource.setImageResource(R.mipmap.icon_message_no_select);
        mImageMine.setImageResource(R.mipmap.icon_mine_no_select);
        mTextMain.setTextColor(getResources().getColor(R.color.color_6A6A6A));
        mTextInformation.setTextColor(getResources().getColor(R.color.color_6A6A6A));
        mTextResource.setTextColor(getResources().getColor(R.color.color_6A6A6A));
        mTextMine.setTextColor(getResources().getColor(R.color.color_6A6A6A));


        switch (position) {
            case 0:
                mImageMain.setImageResource(R.mipmap.icon_video_selected);
                mTextMain.setTextColor(getResources().getColor(R.color.color_D14046));
                break;
            case 1:
                mImageInformation.setImageResource(R.mipmap.icon_information_selected);
                mTextInformation.setTextColor(getResources().getColor(R.color.color_D14046));
                break;
            case 2:
                mImageResource.setImageResource(R.mipmap.icon_message_selected);
                mTextResource.setTextColor(getResources().getColor(R.color.color_D14046));
                break;
            case 3:
                mImageMine.setImageResource(R.mipmap.icon_mine_selected);
                mTextMine.setTextColor(getResources().getColor(R.color.color_D14046));
                break;
            default:
                break;
        }
    }

    public LinearLayout getLayoutMain() {
        return mLayoutMain;
    }

    public RelativeLayout getInformation() {
        return mLayoutInformation;
    }

    /**
     * Gives callers the red dot image so they can show or hide it themselves.
     */
    public ImageView getmIvRedDot() {
        return mIvRedDot;
    }
}
