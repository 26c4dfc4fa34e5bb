// Stand-in for MPAndroidChart's PieChart (not on Maven Central): draws the data set's slices, each
// slice's value through the data set's formatter (as a percentage of the sum when percent values
// are on) with the entry label under it, the legend under the pie and the description text.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class PieChart extends View {
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mPieRect = new RectF();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private PieData mData;
    private boolean mUsePercentValues;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private Typeface mEntryLabelTypeface = Typeface.DEFAULT;
    // SHARE OF THE FULL CIRCLE DRAWN, RAISED FROM 0 TO 1 BY animateXY
    private float mPhase = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setUsePercentValues(boolean usePercentValues) {
        mUsePercentValues = usePercentValues;
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // In this stub one animator of the longer duration drives a single phase, unlike
        // MPAndroidChart, which animates the X and Y phases separately.
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        mEntryLabelTypeface = typeface;
    }

    public Legend getLegend() {
        return mLegend;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, unlike MPAndroidChart, which draws its no-data
        // text.
        if (mData == null || mData.getYValueSum() <= 0) {
            return;
        }
        PieDataSet dataSet = mData.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float legendHeight = dp(mLegend.getTextSize()) * 2;
        float size = Math.min(getWidth(), getHeight() - legendHeight);
        float left = (getWidth() - size) / 2f;
        mPieRect.set(left, 0, left + size, size);
        float sum = mData.getYValueSum();
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = entry.getY() / sum * 360f * mPhase;
            mSlicePaint.setColor(dataSet.getColor(i));
            canvas.drawArc(mPieRect, angle + dataSet.getSliceSpace() / 2f,
                    Math.max(0f, sweep - dataSet.getSliceSpace()), true, mSlicePaint);
            drawSliceText(canvas, dataSet, entry, angle + sweep / 2f, sum);
            angle += sweep;
        }
        drawLegend(canvas, dataSet, size + legendHeight * 0.75f);
        if (mDescription != null && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(8));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth(), getHeight() - dp(2), mTextPaint);
        }
    }

    private void drawSliceText(Canvas canvas, PieDataSet dataSet, PieEntry entry, float middleAngle, float sum) {
        float value = mUsePercentValues ? entry.getY() / sum * 100f : entry.getY();
        String text = dataSet.getValueFormatter() != null
                ? dataSet.getValueFormatter().getFormattedValue(value, entry, 0, mViewPortHandler)
                : String.valueOf(value);
        double radians = Math.toRadians(middleAngle);
        float radius = mPieRect.width() / 2f * 0.65f;
        float x = mPieRect.centerX() + (float) Math.cos(radians) * radius;
        float y = mPieRect.centerY() + (float) Math.sin(radians) * radius;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setColor(dataSet.getValueTextColor());
        mTextPaint.setTextSize(dp(dataSet.getValueTextSize()));
        canvas.drawText(text, x, y, mTextPaint);
        mTextPaint.setColor(mEntryLabelColor);
        mTextPaint.setTypeface(mEntryLabelTypeface);
        mTextPaint.setTextSize(dp(mEntryLabelTextSize));
        canvas.drawText(entry.getLabel(), x, y + dp(mEntryLabelTextSize) * 1.2f, mTextPaint);
    }

    private void drawLegend(Canvas canvas, PieDataSet dataSet, float baseline) {
        float textSize = dp(mLegend.getTextSize());
        float x = 0;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTypeface(mLegend.getTypeface());
        mTextPaint.setTextSize(textSize);
        List<PieEntry> entries = dataSet.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            mSlicePaint.setColor(dataSet.getColor(i));
            canvas.drawRect(x, baseline - textSize * 0.8f, x + textSize * 0.8f, baseline, mSlicePaint);
            x += textSize;
            mTextPaint.setColor(mLegend.getTextColor());
            canvas.drawText(entries.get(i).getLabel(), x, baseline, mTextPaint);
            x += mTextPaint.measureText(entries.get(i).getLabel()) + dp(mLegend.getXEntrySpace());
        }
    }
}
