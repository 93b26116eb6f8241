/*
 * Builds a horizontal row of tappable text segments from a list of labels, separated by one-pixel
 * divider views, and styles one segment as selected, with rounded corners at the row's ends.
 * initView must run first: it builds the segments, tags each with its index and selects the
 * segment at selectPosition, which also reports that selection to the listener. Taps restyle the
 * row and call the listener with the label and index, while setChangeBtnState restyles from an
 * index without calling it.
 */
package com.belneno.procuratorate.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.common.utils.CommonUtil;
import com.belneno.procuratorate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 自定义LinearLayout显示排序
 */
public class CustomOrderSelectView extends LinearLayout implements View.OnClickListener {

    /**
     * Kept from the constructor because initView creates its child views with it.
     */
    private Context mContext;

    public CustomOrderSelectView(Context context) {
        this(context, null);
    }

    public CustomOrderSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomOrderSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * 背景
     */
    private int backgroundMain = R.drawable.shape_ffffff_line_6a6a6a_radius6;
    private int backgroundLeftSelect = R.drawable.shape_8c8c8c_left_radius6;
    private int backgroundRightSelect = R.drawable.shape_8c8c8c_right_radius6;

    private int backgroundLeftNormal = R.drawable.shape_ffffff_left_radius6;
    private int backgroundRightNormal = R.drawable.shape_ffffff_right_radius6;
    private int backgroundCenterNormal = R.drawable.shape_ffffff_line_top_bottom_6a6a6a;

    /**
     * 字体颜色
     */
    private int textColorSelect = R.color.white;
    private int textColorNormal = R.color.color_808080;

    /**
     * 字号
     */
    private int textSize = 15;

    /**
     * 显示的文案列表
     */
    private CharSequence[] textArr = new CharSequence[]{};
    /**
     * Segments in index order, without the dividers; rebuilt on every initView.
     */
    private List<TextView> textViewList = new ArrayList<>();

    /**
     * Index given the selected style when initView builds the row; an out-of-range value skips
     * that initial styling.
     */
    private int selectPosition = 0;

    private OnItemSelectListener onItemSelectListener;

    public void initView(OnItemSelectListener onItemSelectListener, CharSequence... params) {

        // The listener and labels are stored before the empty checks, so a call with no labels
        // still replaces them but leaves the existing views in place.
        this.onItemSelectListener = onItemSelectListener;
        textArr = params;
        if (mContext == null) return;
        if (textArr == null || textArr.length <= 0) return;
        removeAllViews();
        textViewList.clear();

        for (int i = 0; i < textArr.length; i++) {

            // A divider precedes every segment except the first, so n labels give 2n − 1 children;
            // for example, three labels give text, line, text, line, text.
            if (i != 0) {
                View leftLineView = new View(mContext);
                leftLineView.setBackgroundColor(mContext.getResources().getColor(R.color.color_6A6A6A));
                leftLineView.setLayoutParams(new LayoutParams(1, LayoutParams.MATCH_PARENT));
                addView(leftLineView);
            }

            TextView textView = new TextView(mContext);
            // The tag holds the segment's index; changeBtnState and the listener read it back as
            // an Integer.
            textView.setTag(i);
            textView.setText(textArr[i]);
            textView.setTextSize(textSize);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mContext.getResources().getColor(textColorNormal));
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // The fixed 94dp width replaces the MATCH_PARENT width set just above, so every
            // segment has the same width whatever its text.
            layoutParams.width = CommonUtil.dp2px(94);
            textView.setLayoutParams(layoutParams);
            textViewList.add(textView);
            textView.setOnClickListener(this);
            addView(textView);


        }

        if (textViewList == null || textViewList.size() <= 0) return;
        if (selectPosition < 0 || selectPosition >= textViewList.size()) return;
        TextView tv = textViewList.get(selectPosition);
        if (tv == null) return;
        // The initial styling goes through changeBtnState, so the listener, if set, is told of
        // this selection as if it had been tapped.
        changeBtnState(tv);
    }

    @Override
    public void onClick(View view) {
        changeBtnState(view);
    }


    /**
     * Restyles the row for an explicit index without notifying the listener; an index outside
     * 0..size−1 shows every segment unselected.
     */
    public void setChangeBtnState(int selectPosition) {
        for (int i = 0; i < textViewList.size(); i++) {
            TextView tv = textViewList.get(i);
            if (selectPosition == i) {
                if (i == 0) {
                    tv.setBackground(getResources().getDrawable(backgroundLeftSelect));
                } else if (i == textViewList.size() - 1) {
                    tv.setBackground(getResources().getDrawable(backgroundRightSelect));
                } else {
                    tv.setBackgroundColor(getResources().getColor(R.color.color_8C8C8C));
                }
                tv.setTextColor(getResources().getColor(textColorSelect));
            } else {
                if (i == 0) {
                    tv.setBackground(getResources().getDrawable(backgroundLeftNormal));
                } else if (i == textViewList.size() - 1) {
                    tv.setBackground(getResources().getDrawable(backgroundRightNormal));
                } else {
                    tv.setBackground(getResources().getDrawable(backgroundCenterNormal));
                }
                tv.setTextColor(getResources().getColor(textColorNormal));
            }
        }

    }

    /**
     * 变化按钮状态
     *
     * @param view
     */
    private void changeBtnState(View view) {
        // Segments are gathered from the children rather than from textViewList; matching on the
        // exact simple name TextView skips the dividers, which are plain View instances.
        int childCount = getChildCount();
        if (childCount <= 0) return;
        List<TextView> list = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt == null) continue;
            if (childAt.getClass().getSimpleName().equals(TextView.class.getSimpleName())) {
                list.add((TextView) childAt);
                continue;
            }
        }
        for (int i = 0; i < list.size(); i++) {
            TextView tv = list.get(i);
            // Example with three segments and index 1 tapped: segment 0 gets the white left shape,
            // segment 1 the flat selected colour with white text, and segment 2 the white right
            // shape. A single segment, index 0, takes the left-end shape.
            if (((Integer) tv.getTag()).intValue() == ((Integer) view.getTag()).intValue()) {
                if (((Integer) tv.getTag() == 0)) {
                    tv.setBackground(getResources().getDrawable(backgroundLeftSelect));
                } else if (((Integer) tv.getTag() == list.size() - 1)) {
                    tv.setBackground(getResources().getDrawable(backgroundRightSelect));
                } else {
                    tv.setBackgroundColor(getResources().getColor(R.color.color_8C8C8C));
                }
                tv.setTextColor(getResources().getColor(textColorSelect));
            } else {
                if (((Integer) tv.getTag() == 0)) {
                    tv.setBackground(getResources().getDrawable(backgroundLeftNormal));
                } else if (((Integer) tv.getTag() == list.size() - 1)) {
                    tv.setBackground(getResources().getDrawable(backgroundRightNormal));
                } else {
                    tv.setBackground(getResources().getDrawable(backgroundCenterNormal));
                }
                tv.setTextColor(getResources().getColor(textColorNormal));
            }
        }
        if (onItemSelectListener == null) return;
        // Only a TextView can report a label, so other views passed in restyle the row but fire no
        // callback.
        if (view.getClass().getSimpleName().equals(TextView.class.getSimpleName())) {
            onItemSelectListener.onTitleItemClick(((TextView) view).getText().toString(), ((Integer) view.getTag()));
        }
    }


    /**
     * 条目选择接口
     */
    public interface OnItemSelectListener {
        /**
         * 选择文案
         *
         * @param title
         */
        void onTitleItemClick(String title, int position);
    }
}
