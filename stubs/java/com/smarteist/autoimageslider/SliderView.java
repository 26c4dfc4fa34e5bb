// Stand-in for the image-slider library's SliderView (not on Maven Central): it shows one page of
// its adapter at a time with a row of indicator dots, and when auto-cycling moves to the next page
// (or the previous one, by the cycle direction) every scroll time.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    private static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    private static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    private static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SliderViewAdapter mAdapter;
    private int mCurrentPage;
    private int mStep = 1;
    private int mDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private int mScrollTimeInSec = 2;
    private int mSelectedColor = Color.WHITE;
    private int mUnselectedColor = Color.GRAY;
    private boolean mCycling;

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            if (mCycling && mAdapter != null && mAdapter.getCount() > 1) {
                showPage(nextPage());
                postDelayed(this, mScrollTimeInSec * 1000L);
            }
        }
    };

    public SliderView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setSliderAdapter(SliderViewAdapter adapter) {
        mAdapter = adapter;
        showPage(0);
    }

    // PAGES CHANGE WITHOUT ANIMATION HERE
    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    /**
     * Ignored in this stub, so pages swap with no transition, while the library animates each page
     * change with the chosen transformation.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
        mDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        mUnselectedColor = color;
        invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        mScrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        removeCallbacks(mCycle);
        mCycling = true;
        postDelayed(mCycle, mScrollTimeInSec * 1000L);
    }

    private void stopAutoCycle() {
        mCycling = false;
        removeCallbacks(mCycle);
    }

    private int nextPage() {
        int count = mAdapter.getCount();
        if (mDirection == AUTO_CYCLE_DIRECTION_LEFT) {
            return (mCurrentPage - 1 + count) % count;
        }
        if (mDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
            if (mCurrentPage + mStep < 0 || mCurrentPage + mStep >= count) {
                mStep = -mStep;
            }
            return mCurrentPage + mStep;
        }
        return (mCurrentPage + 1) % count;
    }

    @SuppressWarnings("unchecked")
    private void showPage(int page) {
        removeAllViews();
        mCurrentPage = page;
        if (mAdapter != null && page < mAdapter.getCount()) {
            SliderViewAdapter.ViewHolder holder = mAdapter.onCreateViewHolder(this);
            mAdapter.onBindViewHolder(holder, page);
            addView(holder.itemView);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAdapter == null) {
            return;
        }
        // ONE DOT PER PAGE ALONG THE BOTTOM, THE CURRENT ONE IN THE SELECTED COLOUR
        float radius = 4 * getResources().getDisplayMetrics().density;
        int count = mAdapter.getCount();
        float startX = getWidth() / 2f - (count - 1) * radius * 1.5f;
        for (int i = 0; i < count; i++) {
            mIndicatorPaint.setColor(i == mCurrentPage ? mSelectedColor : mUnselectedColor);
            canvas.drawCircle(startX + i * radius * 3, getHeight() - radius * 3, radius, mIndicatorPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoCycle();
        super.onDetachedFromWindow();
    }
}
