/*
 * Shows a horizontal row of day tabs, one TabPicker per PlanSession, and keeps the chosen day
 * aligned under the fixed pickerSelected marker. Callers pass a list with addItems, set the date
 * listener, then call load, which builds the tabs on a later turn of the message queue. A day can
 * be chosen by its first session being default at load, by a tap, or by the scroll view reporting
 * it stopped, which snaps to the nearest tab with tickets. Each path stores
 * currentPlanSessionSelected and calls the listener without a null check, so the listener must be
 * set before load.
 */
package elsatro.inc.datepicker.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import elsatro.inc.datepicker.R;
import elsatro.inc.datepicker.model.OnDateSelectedListener;
import elsatro.inc.datepicker.model.PlanSession;

import java.util.ArrayList;
import java.util.List;

public class DatePickerContainer extends FrameLayout implements
        TabPicker.OnClickTabListener, CustomHorizontalScrollView.OnScrollStoppedListener,
        CustomHorizontalScrollView.OnScrollChangeCustomListener, View.OnTouchListener {

    public static final int INIT_LEFT_PADDING = 0;
    private CustomHorizontalScrollView scrollView;
    private LinearLayout datePickerContainer;
    private Context context;
    private FrameLayout pickerSelected;
    private PlanSession currentPlanSessionSelected;
    private List<PlanSession> planSessionList;
    /**
     * Holds only tabs with at least one session that has tickets, in row order; snapping and
     * deselection work on this list alone.
     */
    private List<TabPicker> tabPickerList;
    /**
     * Set to the marker's x after layout and applied as padding, so the first tab can reach the
     * marker at scroll offset 0.
     */
    int PaddingLeftFirstTab;
    int PaddingRightLastTab;
    private OnDateSelectedListener listener;
    /**
     * True from the first move of a drag until the lift, so tabs are cleared once per drag rather
     * than on every move event.
     */
    private boolean disableOnScroll;

    public DatePickerContainer(Context context) {
        this(context, null);
    }

    public DatePickerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_date_picker, this, true);
        initViews(view);
        scrollView.setOnScrollStoppedListener(this);
        scrollView.setOnScrollChangeCustomListener(this);
        // Set on the scroll view itself; onTouch returns false, so the view still scrolls and its
        // own lift handling still starts the stop checks.
        scrollView.setOnTouchListener(this);
    }

    private void initViews(View view) {
        scrollView = view.findViewById(R.id.scrollView);
        datePickerContainer = view.findViewById(R.id.datePickerContainer);
        pickerSelected = view.findViewById(R.id.pickerSelected);
        tabPickerList = new ArrayList<>();
    }

    public void addItems(List<PlanSession> planSessionList) {
        this.planSessionList = planSessionList;
    }

    /**
     * Builds the tabs on a later turn of the current thread's looper, after the caller returns.
     * addItems must come first, since loadDatePicker reads planSessionList directly. Each call
     * adds another full set of tabs, because earlier tabs are not removed.
     */
    public void load() {
        new Handler().post(new Runnable() {
            @Override public void run() {
                loadDatePicker();
            }
        });
    }

    /**
     * A tab's element position is its index in the full day list, days without tickets included,
     * so scroll targets match the row layout.
     */
    private void loadDatePicker() {
        for (int i = 0; i < planSessionList.size(); i++) {
            final TabPicker tabPicker = new TabPicker(context);
            tabPicker.setOnClickTabListener(this);
            tabPicker.addItem(planSessionList.get(i));
            tabPicker.setElementPosition(i);
            tabPicker.loadTabPicker();
            // Setting e to the size stops the loop at the first session with tickets, so the tab
            // is added to tabPickerList once and stays enabled. If no session has tickets, each
            // pass disables the tab and it stays out of the list. Example: sessions [no tickets,
            // tickets] disable the tab and then enable it, and it is added.
            for (int e = 0; e < planSessionList.get(i).getSessionList().size(); e++) {
                if(planSessionList.get(i).getSessionList().get(e).isHasAvailableTickets()) {
                    tabPickerList.add(tabPicker);
                    tabPicker.checkAvailableTickets(true);
                    e = planSessionList.get(i).getSessionList().size();
                } else {
                    tabPicker.checkAvailableTickets(false);
                }
            }
            datePickerContainer.addView(tabPicker);
            // Each day needs at least one session, since get(0) is read here. If several days are
            // default, each is marked selected and reported in turn, and the last one stays
            // current. The scroll is posted so it runs after the tab has been laid out.
            if (planSessionList.get(i).getSessionList().get(0).isDefaultSession()) {
                tabPicker.setSelectedTab(true);
                currentPlanSessionSelected = planSessionList.get(i);
                listener.onDateSelectedListener(tabPicker.getPlanSession());
                tabPicker.post(new Runnable() {
                    @Override public void run() {
                        scrollView.animateScrollX(tabPicker.getScrollPosition());
                    }
                });
            }
            // The marker's x is only valid after layout, so the padding is set in a posted
            // Runnable. If each tab is one cell wide, a marker at x 150 with 100 px cells puts tab
            // 2 at 350, and scroll offset 200 brings it to 150 under the marker.
            if (i == 0) {
                pickerSelected.post(new Runnable() {
                    @Override public void run() {
                        PaddingLeftFirstTab = (int) pickerSelected.getX();
                        tabPicker.setPadding(PaddingLeftFirstTab, 0, 0, 0);
                    }
                });
            }
            // Same as above for the last tab's right side, so it can also reach the marker. A single
            // day keeps its left padding.
            if (i == planSessionList.size() - 1) {
                pickerSelected.post(new Runnable() {
                    @Override public void run() {
                        PaddingRightLastTab = (int) pickerSelected.getX();
                        tabPicker.setPadding(tabPicker.getPaddingLeft(), 0, PaddingRightLastTab, 0);
                    }
                });
            }
        }
    }

    /**
     * Tap path: scrolls the tapped tab under the marker, then clears any selected tab before
     * marking this one, so the tapped tab ends selected even if it already was. The marker turns
     * green again after any grey-out from a drag.
     */
    @Override public void onClickTabListener(View v) {
        TabPicker tabPicker = (TabPicker) v;
        scrollView.animateScrollX(tabPicker.getScrollPosition());
        disableTabPickers();
        currentPlanSessionSelected = tabPicker.getPlanSession();
        listener.onDateSelectedListener(tabPicker.getPlanSession());
        pickerSelected.setBackgroundResource(R.color.green_light);
        tabPicker.setSelectedTab(true);
        tabPicker.loadFadeInAnimation();
    }

    /**
     * Null until a default day is loaded or a tab is tapped or snapped to.
     */
    public PlanSession getCurrentPlanSessionSelected(){
        return currentPlanSessionSelected;
    }

    /**
     * Snaps to the bookable tab nearest scrollX, using positions in ascending order. snapPosition
     * holds the last tab at or before scrollX; at the first tab past it, the closer of the two
     * wins. Example with 100 px cells at 0, 100, 200 and scrollX 130: 200 is 70 away and 100 is
     * 30, so it snaps to 100.
     */
    @Override public void onScrollStoppedListener() {
        TabPicker tabPicker = null;
        int scrollX = scrollView.getScrollX();
        int snapPosition = 0;
        for (int i = 0; i < tabPickerList.size(); i++) {
            int scrollPositionTab = tabPickerList.get(i).getScrollPosition();
            // A tab at or before scrollX becomes the fallback; when every tab is at or before it,
            // the last one wins.
            if (scrollX >= scrollPositionTab) {
                snapPosition = scrollPositionTab;
                tabPicker = tabPickerList.get(i);
            } else {
                // Ties are not strictly closer and fall through. A tie goes to the earlier tab,
                // except at the last tab, where it goes to the later one. Example: with tabs at 0,
                // 100 and 200 and scrollX 150, it snaps to 200.
                if (scrollPositionTab - scrollX < scrollX - snapPosition) {
                    snapPosition = scrollPositionTab;
                    tabPicker = tabPickerList.get(i);
                } else {
                    // The first bookable tab lies right of scrollX and is not strictly closer than
                    // offset 0, so it is chosen anyway.
                    if (i == 0) {
                        tabPicker = tabPickerList.get(0);
                        snapPosition = scrollPositionTab;
                    } else {
                        if (i == tabPickerList.size() - 1) {
                            if (scrollX - snapPosition < scrollPositionTab - scrollX) {
                                tabPicker = tabPickerList.get(i - 1);
                            } else {
                                tabPicker = tabPickerList.get(i);
                                snapPosition = scrollPositionTab;
                            }
                        } else {
                            tabPicker = tabPickerList.get(i - 1);
                        }
                    }
                }
                // Ends the loop once the first tab past scrollX has been weighed.
                i = tabPickerList.size();
            }
        }
        if (tabPicker != null) {
            disableTabPickers();
            tabPicker.setSelectedTab(true);
            tabPicker.loadFadeInAnimation();
            pickerSelected.setBackgroundResource(R.color.green_light);
            currentPlanSessionSelected = tabPicker.getPlanSession();
            listener.onDateSelectedListener(tabPicker.getPlanSession());
        }
        // Runs even when no tab was chosen. In that case snapPosition stays 0 and the row scrolls
        // to the start.
        scrollView.animateScrollX(snapPosition);
    }

    /**
     * Only tabs in tabPickerList are cleared, and only those selected now get the fade animation.
     */
    private void disableTabPickers() {
        for (TabPicker tabPicker : tabPickerList) {
            if (tabPicker.isTabSelected()) {
                tabPicker.setSelectedTab(false);
                tabPicker.loadFadeInAnimation();
            }
        }
    }

    @Override public void onScrollChangeListener() {

    }

    /**
     * The first move of a drag clears selected tabs once; every move greys the marker. The lift
     * resets the flag for the next drag. Returning false leaves scrolling to the scroll view.
     */
    @Override public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                pickerSelected.setBackgroundResource(R.color.disable_tab);
                if (!disableOnScroll) {
                    disableTabPickers();
                    disableOnScroll = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                disableOnScroll = false;
                break;
        }
        return false;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }
}
