/*
 * A single day cell in the picker row. It inflates a day label and a date label, fills them from
 * its PlanSession and passes clicks on itself to one OnClickTabListener. The container calls
 * addItem, setElementPosition and then loadTabPicker, because the labels are read from planSession
 * and the scroll target from the position. Selection and availability are shown only through the
 * labels' selected and enabled states, plus the view's enabled state.
 */
package elsatro.inc.datepicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import elsatro.inc.datepicker.R;
import elsatro.inc.datepicker.model.PlanSession;
import elsatro.inc.datepicker.utils.DateUtils;

public class TabPicker extends FrameLayout implements View.OnClickListener {

    private Context context;
    private TextView day, date;
    private boolean isTabSelected;
    private PlanSession planSession;
    private OnClickTabListener listener;
    private int elementPosition;

    public TabPicker(Context context) {
        this(context, null);
    }

    public TabPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_tab_picker, this, true);
        initView(view);
        initListener();
    }

    private void initListener() {
        setOnClickListener(this);
    }

    private void initView(View view) {
        day = view.findViewById(R.id.day);
        date = view.findViewById(R.id.date);
    }

    public void addItem(PlanSession planSession) {
        this.planSession = planSession;
    }

    public PlanSession getPlanSession() {
        return planSession;
    }

    /**
     * The cell width is cast to int before it is multiplied, so rounding loss grows with the
     * index. Example: a 56.5 px cell at index 3 gives 56 × 3 = 168.
     */
    public int getScrollPosition() {
        return (int) getResources().getDimension(R.dimen.width_cell_component) * getElementPosition();
    }

    /**
     * Needs addItem first; the same day value is passed to DateUtils for both labels.
     */
    public void loadTabPicker() {
        day.setText(DateUtils.getWeekDay(planSession.getDay()));
        date.setText(DateUtils.getDate(planSession.getDay()));
    }

    /**
     * Also disables the tab view itself, so a tab without tickets does not respond to clicks.
     */
    public void checkAvailableTickets(boolean isAvailable) {
        day.setEnabled(isAvailable);
        date.setEnabled(isAvailable);
        setEnabled(isAvailable);
    }

    /**
     * The flag is the state that disableTabPickers reads. Only the labels are marked selected, not
     * the tab view.
     */
    public void setSelectedTab(boolean hasSelected) {
        isTabSelected = hasSelected;
        day.setSelected(hasSelected);
        date.setSelected(hasSelected);
    }

    public boolean isTabSelected() {
        return isTabSelected;
    }

    /**
     * Loads a separate Animation for each label, so each label runs its own instance.
     */
    public void loadFadeInAnimation(){
        day.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_animation));
        date.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in_animation));
    }

    /**
     * Passes this tab as v. The listener must be set first, since it is called without a null
     * check.
     */
    @Override public void onClick(View v) {
        listener.onClickTabListener(v);
    }

    public void setElementPosition(int elementPosition) {
        this.elementPosition = elementPosition;
    }

    public int getElementPosition() {
        return elementPosition;
    }

    public void setOnClickTabListener(OnClickTabListener listener){
        this.listener = listener;
    }

    public interface OnClickTabListener{
        void onClickTabListener(View v);
    }
}
