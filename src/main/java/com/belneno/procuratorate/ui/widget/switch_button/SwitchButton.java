/*
 * Draws the switch itself. onDraw does not call super, so no button drawable or text is drawn.
 * onMeasure asks for a fixed-size track plus padding, and onDraw paints the track as a pill inside
 * the padding with a thumb circle at the end that isChecked picks. Colour changes and checked
 * changes both call invalidate, so the next onDraw shows them. The paints and the RectF are
 * created once and reused on every draw.
 */
package com.belneno.procuratorate.ui.widget.switch_button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.belneno.procuratorate.R;

/**
 * 开关按钮: 圆角轨道加一个白色圆形滑块, 选中时滑块在右边, 未选中时在左边。
 * 轨道颜色由setBackColorRes设置(调用方在选中状态变化时自己换颜色); 点击切换选中状态,
 * setChecked / setOnCheckedChangeListener 沿用CompoundButton。
 * 背景(setBackgroundResource)照常绘制在轨道下面, 它的padding让出阴影的位置。
 */
public class SwitchButton extends CompoundButton {

    /**
     * Default track size in dp. onMeasure adds the padding to it.
     */
    private static final int DEFAULT_WIDTH_DP = 46;
    private static final int DEFAULT_HEIGHT_DP = 26;
    /**
     * 滑块与轨道边缘的间距
     */
    private static final int THUMB_MARGIN_DP = 2;

    private Paint backPaint;
    private Paint thumbPaint;
    /**
     * Reused on every draw so that onDraw allocates nothing.
     */
    private final RectF backRect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setStyle(Paint.Style.FILL);
        // The default track colour, which setBackColorRes replaces.
        backPaint.setColor(ContextCompat.getColor(context, R.color.switch_button_default_back));
        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.switch_button_thumb));
        // Clickable, so a tap reaches CompoundButton's performClick, which toggles the checked
        // state.
        setClickable(true);
        setFocusable(true);
    }

    /**
     * 设置轨道颜色
     */
    public void setBackColorRes(@ColorRes int backColorRes) {
        backPaint.setColor(ContextCompat.getColor(getContext(), backColorRes));
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        // super runs first, so isChecked already returns the new state when the redraw happens.
        super.setChecked(checked);
        // 父类构造时也会调用, 此时还没有画笔, invalidate不受影响
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The + 0.5f rounds to the nearest pixel before the cast truncates. At density 2.0 with no
        // padding, the width is (int)(92 + 0.5) = 92 px and the height is 52 px.
        int width = (int) (DEFAULT_WIDTH_DP * density + 0.5f) + getPaddingLeft() + getPaddingRight();
        int height = (int) (DEFAULT_HEIGHT_DP * density + 0.5f) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps this size for UNSPECIFIED, takes the smaller of the two for AT_MOST,
        // and takes the spec size for EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // A view left with no room inside its padding draws nothing.
        if (right <= left || bottom <= top) {
            return;
        }
        // 轨道: 两端为半圆
        float backRadius = Math.min(right - left, bottom - top) / 2f;
        backRect.set(left, top, right, bottom);
        // For a 92 × 52 px track the radius is 26, so each end is a full half circle.
        canvas.drawRoundRect(backRect, backRadius, backRadius, backPaint);

        // 滑块: 选中在右, 未选中在左
        float thumbRadius = backRadius - THUMB_MARGIN_DP * getResources().getDisplayMetrics().density;
        // At density 2.0 with a 26 px track radius, thumbRadius is 26 − 4 = 22. A track too thin
        // for the 2 dp margin draws no thumb.
        if (thumbRadius <= 0) {
            return;
        }
        // The thumb centre sits one track radius in from the chosen end. On a track wider than it
        // is tall, this makes the thumb share a centre with that end's half circle, so the gap is
        // even all round. For example, with left 0, right 92 and radius 26, checked gives 66 and
        // unchecked gives 26.
        float centerX = isChecked() ? right - backRadius : left + backRadius;
        float centerY = (top + bottom) / 2f;
        canvas.drawCircle(centerX, centerY, thumbRadius, thumbPaint);
    }
}
