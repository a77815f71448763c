/*
 * Extends HorizontalScrollView to report when scrolling has come to rest after a finger lift, and
 * to animate to a given horizontal offset. On each lift, onTouchEvent starts a polling chain that
 * compares getScrollX with the reading from 100 ms earlier and calls the stopped listener once two
 * readings match. onScrollChanged forwards each offset change to a second listener without passing
 * its values. Both listeners are single slots, replaced by their setters and checked for null
 * before use.
 */
package elsatro.inc.datepicker.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    public static final String TAG = CustomHorizontalScrollView.class.getSimpleName();
    /**
     * Offset from the previous check; scrollerTask compares the current offset with it.
     */
    private int initialPosition;
    /**
     * Delay in milliseconds between stop checks.
     */
    private int newCheck = 100;
    private OnScrollStoppedListener listener;
    private Runnable scrollerTask;
    private OnScrollChangeCustomListener onScrollChangeCustomListener;

    public CustomHorizontalScrollView(Context context) {
        super(context);
        initScrollEndController();
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollEndController();
    }

    /**
     * Builds the polling Runnable once per view; it posts itself again for as long as the offset
     * keeps changing. Example: a lift at 400 followed by readings 520, 560 and 560 reports stopped
     * on the third check, about 300 ms after the lift.
     */
    private void initScrollEndController() {
        scrollerTask = new Runnable() {
            @Override
            public void run() {
                int newPosition = getScrollX();
                if (initialPosition - newPosition == 0) {//has stopped
                    if (listener != null) {
                        // The chain ends here and no further check is posted until the next lift;
                        // with no listener set it ends silently.
                        listener.onScrollStoppedListener();
                    }
                } else {
                    initialPosition = getScrollX();
                    postDelayed(scrollerTask, newCheck);
                }
            }
        };
    }

    /**
     * The baseline is taken at lift, so a view that has not moved 100 ms later reports stopped on
     * the first check. A check still pending from an earlier lift is dropped, so one chain runs.
     */
    private void startScrollerTask() {
        initialPosition = getScrollX();
        removeCallbacks(scrollerTask);
        postDelayed(scrollerTask, newCheck);
    }

    /**
     * Animates the scrollX property from its current value to the target over 300 ms through the
     * view's scroll setter. Only a lift starts stop checks, so an animated scroll never calls the
     * stopped listener by itself. The attached listener's callbacks are empty.
     */
    public void animateScrollX(int scrollX){
        ObjectAnimator xTranslate = ObjectAnimator.ofInt(this, "scrollX", scrollX);

        AnimatorSet animators = new AnimatorSet();
        animators.setDuration(300);
        animators.playTogether(xTranslate);
        animators.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
            @Override public void onAnimationEnd(Animator animation) {}
            @Override public void onAnimationCancel(Animator animation) {}
        });
        animators.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is acted on, and the event still goes to the superclass, so normal
        // dragging and flinging are unchanged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                startScrollerTask();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeCustomListener != null) {
            onScrollChangeCustomListener.onScrollChangeListener();
        }
    }

    public void setOnScrollStoppedListener(OnScrollStoppedListener listener) {
        this.listener = listener;
    }

    public void setOnScrollChangeCustomListener(OnScrollChangeCustomListener onScrollChangeCustomListener) {
        this.onScrollChangeCustomListener = onScrollChangeCustomListener;
    }

    /**
     * Called once per lift, when the offset has held still between two checks.
     */
    public interface OnScrollStoppedListener {
        void onScrollStoppedListener();
    }

    /**
     * Called on every offset change, including those made by animateScrollX.
     */
    public interface OnScrollChangeCustomListener {
        void onScrollChangeListener();
    }
}
