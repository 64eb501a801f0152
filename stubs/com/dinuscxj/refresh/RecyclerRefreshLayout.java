/* Stand-in for RecyclerRefreshLayout (com.dinuscxj.refresh), written from the app's calls. */
package com.dinuscxj.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh around one scrolling child: when the child is at its top, dragging down moves it down
 * (at half the finger's distance) and shows the refresh view above it. Released beyond the refresh target
 * offset, the layout stays open at that offset and the refresh runs until setRefreshing(false).
 */
public class RecyclerRefreshLayout extends ViewGroup {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private View target;
    private View refreshView;
    private float refreshTargetOffset = -1;
    private float offset;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    private Boolean overTarget;
    private ValueAnimator animator;
    private OnRefreshListener onRefreshListener;
    private final int touchSlop;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshView(View view, ViewGroup.LayoutParams layoutParams) {
        if (refreshView != null) removeView(refreshView);
        refreshView = view;
        addView(view, layoutParams);
    }

    public void setRefreshTargetOffset(float refreshTargetOffset) {
        this.refreshTargetOffset = refreshTargetOffset;
        requestLayout();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Here setRefreshing(true) runs startRefresh, so the OnRefreshListener is called just as after
     * a pull. In the library, as in SwipeRefreshLayout, setting refreshing from code does not
     * notify the listener.
     */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) return;
        this.refreshing = refreshing;
        if (refreshing) {
            startRefresh();
        } else {
            status(s -> s.refreshComplete());
            animateTo(0);
        }
    }

    private float targetOffset() {
        if (refreshTargetOffset > 0) return refreshTargetOffset;
        return refreshView != null ? refreshView.getMeasuredHeight() : 0;
    }

    private View target() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != refreshView) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
        return target;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target() != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (refreshView != null) {
            LayoutParams lp = refreshView.getLayoutParams();
            refreshView.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, lp.height));
        }
    }

    /**
     * The refresh view is always laid out directly above the target and moves with it, as in the
     * library's NORMAL style. The library's PINNED and FLOAT styles, which place the refresh view
     * otherwise, have no counterpart here.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop() + (int) offset;
        if (target() != null) {
            target.layout(getPaddingLeft(), top, getPaddingLeft() + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        if (refreshView != null) {
            refreshView.layout(getPaddingLeft(), top - refreshView.getMeasuredHeight(),
                    getPaddingLeft() + refreshView.getMeasuredWidth(), top);
        }
    }

    /**
     * Pulls are caught only by intercepting touches. The library also implements nested scrolling,
     * and this stub takes no part in nested scrolling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || target() == null || target.canScrollVertically(-1)) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                overTarget = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop) dragging = true;
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || target() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                overTarget = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(Math.max(0f, (ev.getY() - downY) / 2f));
                float target = targetOffset();
                status(s -> s.pullProgress(offset, target > 0 ? offset / target : 0f));
                boolean over = offset >= target && target > 0;
                if (overTarget == null || over != overTarget) {
                    overTarget = over;
                    status(s -> {
                        if (over) s.pullToRefresh(); else s.releaseToRefresh();
                    });
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (Boolean.TRUE.equals(overTarget)) {
                    overTarget = null;
                    refreshing = true;
                    startRefresh();
                } else {
                    animateTo(0);
                }
                return true;
            default:
                return false;
        }
    }

    private void startRefresh() {
        animateTo(targetOffset());
        status(IRefreshStatus::refreshing);
        if (onRefreshListener != null) onRefreshListener.onRefresh();
    }

    private void animateTo(float to) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            moveTo((Float) a.getAnimatedValue());
            if (to == 0 && a.getAnimatedFraction() >= 1f) status(IRefreshStatus::reset);
        });
        animator.start();
    }

    private void moveTo(float newOffset) {
        offset = newOffset;
        requestLayout();
    }

    private interface StatusCall {
        void call(IRefreshStatus status);
    }

    private void status(StatusCall call) {
        if (refreshView instanceof IRefreshStatus) call.call((IRefreshStatus) refreshView);
    }
}
