/*
 * Shows fourteen day numbers in two rows of seven, lets the user pick one, and outlines the span
 * from the first to the last shown number with rounded brackets. setDays fills the text of all
 * four row arrays and stores firstDay and days. onDraw turns these into 1-based column ranges for
 * each row, colors those days and draws the brackets. setAccentColor supplies the color for both
 * the bracket paint and the range text. A click on a day notifies the listener, then swaps the
 * plain day view for its selected counterpart.
 */
package pl.welratec.woodstock.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;

import java.util.List;

import pl.welratec.brave.R;

import static java.lang.Math.abs;
import static java.lang.Math.atan2;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;

public class TwoWeeksCalendarView extends LinearLayout {

    /**
     * Anti-aliased stroke paint, 3 pixels wide, for the brackets; its color comes from
     * setAccentColor.
     */
    private Paint paint;
    /**
     * path and arcRect are reused for each end cap; computeArcAngle overwrites arcRect every time.
     */
    private Path path;
    private RectF arcRect;
    /**
     * Vertical inset of the bracket lines from a row's top and bottom, and the x offset where
     * summing column widths begins; both are set in init.
     */
    private float topBottomPadding, sidePadding;
    private OnDaySelectedListener daySelectedListener;
    /**
     * Day number of the first cell, dayNumbers[0]; onDraw measures column positions from it.
     */
    private int firstDay;
    private int accentColor;
    /**
     * The 14 shown day numbers, row 1 then row 2; null until setDays, and onDraw draws nothing
     * while it is null.
     */
    private int[] days;
    Handler handler;

    /**
     * Receives the number parsed from the clicked day's text.
     */
    public interface OnDaySelectedListener {
        void onDaySelected(int selectedDay);
    }

    /**
     * The *Selected fields are what onDayClick makes visible for the matching clicked id.
     */
    TextView mondayRow1, mondayRow2, mondayRow1Selected, mondayRow2Selected,
            tuesdayRow1, tuesdayRow2, tuesdayRow1Selected, tuesdayRow2Selected,
            wednesdayRow1, wednesdayRow2, wednesdayRow1Selected, wednesdayRow2Selected,
            thursdayRow1, thursdayRow2, thursdayRow1Selected, thursdayRow2Selected,
            fridayRow1, fridayRow2, fridayRow1Selected, fridayRow2Selected,
            saturdayRow1, saturdayRow2, saturdayRow1Selected, saturdayRow2Selected,
            sundayRow1, sundayRow2, sundayRow1Selected, sundayRow2Selected;
    /**
     * Seven columns, Monday to Sunday, of the first week, filled with dayNumbers[0..6];
     * drawRowBrackets uses these widths for both rows.
     */
    @BindViews({R.id.monday_row1, R.id.tuesday_row1, R.id.wednesday_row1, R.id.thursday_row1,
            R.id.friday_row1, R.id.saturday_row1, R.id.sunday_row1})
    TextView[] row1;
    /**
     * Second week, filled with dayNumbers[7..13].
     */
    @BindViews({R.id.monday_row2, R.id.tuesday_row2, R.id.wednesday_row2, R.id.thursday_row2,
            R.id.friday_row2, R.id.saturday_row2, R.id.sunday_row2})
    TextView[] row2;
    /**
     * Highlighted versions of the row views, tinted by setAccentColor and shown one at a time in
     * place of the clicked day.
     */
    @BindViews({R.id.monday_row1_selected, R.id.tuesday_row1_selected,
            R.id.wednesday_row1_selected, R.id.thursday_row1_selected,
            R.id.friday_row1_selected, R.id.saturday_row1_selected, R.id.sunday_row1_selected})
    TextView[] row1Selected;
    @BindViews({R.id.monday_row2_selected, R.id.tuesday_row2_selected,
            R.id.wednesday_row2_selected, R.id.thursday_row2_selected,
            R.id.friday_row2_selected, R.id.saturday_row2_selected, R.id.sunday_row2_selected})
    TextView[] row2Selected;
    /**
     * Row layouts whose y position and height bound each row's brackets.
     */
    ViewGroup row1Container, row2Container;

    public TwoWeeksCalendarView(Context context) {
        this(context, null);
    }

    public TwoWeeksCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors chain here, so init runs once per instance.
     */
    public TwoWeeksCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Fits arcRect to the circle whose diameter is the segment from (ax, ay) to (bx, by), and
     * returns the start angle for a 180-degree clockwise sweep over the requested side. For a
     * vertical segment from top to bottom, LEFT returns atan2(bottom - mid, 0) = 90 degrees and
     * sweeps through 180 to 270, the left half; RIGHT returns -90 and sweeps through 0 to 90, the
     * right half.
     */
    private float computeArcAngle(float ax, float ay, float bx, float by, RectF arcRect,
                                  ArcSide side) {
        float centerX = (bx - ax) / 2 + ax;
        float centerY = (by - ay) / 2 + ay;
        // Half the segment length, so each cap bulges this far past the end of the lines.
        float radius = (float) (sqrt(pow(bx - ax, 2) + pow(by - ay, 2)) / 2);
        arcRect.set(new RectF(centerX - radius, centerY - radius,
                              centerX + radius, centerY + radius));
        if (side == ArcSide.RIGHT) {
            return (float) toDegrees(atan2(ay - centerY, ax - centerX));
        } else {
            return (float) toDegrees(atan2(by - centerY, bx - centerX));
        }
    }

    /**
     * Inflates the layout and binds the views before any field is used; the paint style, stroke
     * and paddings are fixed here, and only the color changes later.
     */
    private void init() {
        inflate(getContext(), R.layout.two_weeks_calendar, this);
        ButterKnife.bind(this);
        arcRect = new RectF();
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        topBottomPadding = getResources().getDimension(R.dimen.calendar_day_top_bottom_padding) -
                8;
        sidePadding = getResources().getDimension(R.dimen.calendar_side_padding);
        handler = new Handler();
    }

    /**
     * Draws a capsule around columns startDay to endDay of one row: two horizontal lines between
     * the centers of those columns and a half circle at each end. Column centers come from summing
     * row 1 widths after sidePadding and halving the last one; e.g. startDay 3 gives left =
     * sidePadding + w0 + w1 + w2 / 2.
     */
    private void drawRowBrackets(Canvas canvas, ViewGroup container, int startDay, int endDay) {
        float containerHeight = container.getHeight();
        float yPos = container.getY();
        float top = yPos + topBottomPadding;
        float bottom = containerHeight + yPos - topBottomPadding;
        float left = sidePadding;
        float right = sidePadding;
        // abs keeps limit from getting a negative count; a startDay of 0 leaves left at
        // sidePadding.
        List<TextView> leftDays = Stream.of(row1).limit(abs(startDay)).toList();
        for (int i = 0; i < leftDays.size(); i++) {
            left += (i == leftDays.size() - 1) ? leftDays.get(i).getWidth() / 2 :
                    (leftDays.get(i).getWidth());
        }
        List<TextView> rightDays = Stream.of(row1).limit(abs(endDay)).toList();
        for (int i = 0; i < rightDays.size(); i++) {
            right += (i == rightDays.size() - 1) ? rightDays.get(i).getWidth() / 2 :
                    (rightDays.get(i).getWidth());
        }
        // The top and bottom lines span only between the two centers; the end arcs close the
        // shape.
        canvas.drawLine(left, top, right, top, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
        // Left cap: half circle from the bottom end through the leftmost point to the top end,
        // joining both lines.
        float angle = computeArcAngle(left, top, left, bottom, arcRect, ArcSide.LEFT);
        path.reset();
        path.addArc(arcRect, angle, 180);
        canvas.drawPath(path, paint);
        angle = computeArcAngle(right, top, right, bottom, arcRect, ArcSide.RIGHT);
        path.reset();
        path.addArc(arcRect, angle, 180);
        canvas.drawPath(path, paint);
    }

    /**
     * Colors the 1-based columns startDay through endDay inclusive, e.g. 2 and 4 color indices 1
     * to 3; other columns keep whatever color they already have.
     */
    private void setRangeTextColor(TextView[] row, int startDay, int endDay) {
        for (int i = 0; i < row.length; i++) {
            if (i >= startDay - 1 && i <= endDay - 1) row[i].setTextColor(accentColor);
        }
    }

    /**
     * Returns every day to its plain view, so at most one selected view is visible after a click.
     */
    private void resetDayViews() {
        Stream.of(row1).forEach(v -> v.setVisibility(View.VISIBLE));
        Stream.of(row2).forEach(v -> v.setVisibility(View.VISIBLE));
        Stream.of(row2Selected).forEach(v -> v.setVisibility(View.GONE));
        Stream.of(row1Selected).forEach(v -> v.setVisibility(View.GONE));
    }

    /**
     * The listener gets the number first, parsed from the view's text; Integer.parseInt throws
     * NumberFormatException if that text is not a number. The clicked plain view is then hidden
     * and the selected view for its id shown; an id outside the 14 cases returns after the reset,
     * leaving the clicked view hidden and none selected.
     */
    @OnClick
    public void onDayClick(TextView view) {
        if (daySelectedListener != null) {
            daySelectedListener.onDaySelected(Integer.parseInt(view.getText().toString()));
        }
        resetDayViews();
        view.setVisibility(View.GONE);
        TextView selected;
        switch (view.getId()) {
            default:
                return;
            case R.id.monday_row1:
                selected = mondayRow1Selected;
                break;
            case R.id.tuesday_row1:
                selected = tuesdayRow1Selected;
                break;
            case R.id.wednesday_row1:
                selected = wednesdayRow1Selected;
                break;
            case R.id.thursday_row1:
                selected = thursdayRow1Selected;
                break;
            case R.id.friday_row1:
                selected = fridayRow1Selected;
                break;
            case R.id.saturday_row1:
                selected = saturdayRow1Selected;
                break;
            case R.id.sunday_row1:
                selected = sundayRow1Selected;
                break;
            case R.id.monday_row2:
                selected = mondayRow2Selected;
                break;
            case R.id.tuesday_row2:
                selected = tuesdayRow2Selected;
                break;
            case R.id.wednesday_row2:
                selected = wednesdayRow2Selected;
                break;
            case R.id.thursday_row2:
                selected = thursdayRow2Selected;
                break;
            case R.id.friday_row2:
                selected = fridayRow2Selected;
                break;
            case R.id.saturday_row2:
                selected = saturdayRow2Selected;
                break;
            case R.id.sunday_row2:
                selected = sundayRow2Selected;
                break;
        }
        selected.setVisibility(View.VISIBLE);
    }

    // Highlights the range of days and draws brackets around it, split across both rows
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // days is null until setDays; 0 at either end also means no range.
        if (days == null) return;
        // The range runs from the first to the last of the shown day numbers.
        int firstDayThisWeek = days[0];
        int lastDayThisWeek = days[days.length - 1];
        if (firstDayThisWeek == 0 || lastDayThisWeek == 0) return;
        // Day numbers below firstDay have wrapped past a month end, the largest shown day, and are
        // shifted by that month's length so they compare in order with the 14 shown days.
        int monthLength = 0;
        for (int day : days) monthLength = Math.max(monthLength, day);
        if (firstDayThisWeek < firstDay) firstDayThisWeek += monthLength;
        // Example: days 28 to 31 then 1 to 10 give lastDayThisWeek 10 + 31 = 41.
        if (lastDayThisWeek < firstDay) lastDayThisWeek += monthLength;
        int startDayRow1ThisWeek;
        int startDayRow2ThisWeek;
        // Positions are 1-based columns, 0 meaning the row has no range; e.g. firstDay 28 and a
        // range start of 36 (day 5 after a 31-day month) gives row 2, column 2.
        if (firstDayThisWeek > firstDay + 6) {
            // The start lies in the second week, so row 1 gets no range of its own.
            startDayRow1ThisWeek = 0;
            startDayRow2ThisWeek = firstDayThisWeek - firstDay - 7 + 1;
        } else {
            startDayRow1ThisWeek = firstDayThisWeek - firstDay + 1;
            startDayRow2ThisWeek = 0;
        }
        int endDayRow1ThisWeek;
        int endDayRow2ThisWeek;
        if (lastDayThisWeek > firstDay + 6) {
            // A range crossing from row 1 into row 2 runs to column 7 in row 1 and continues from
            // column 1 of row 2.
            if (startDayRow2ThisWeek == 0) startDayRow2ThisWeek = 1;
            endDayRow1ThisWeek = 7;
            // Continuing the example with firstDay 28: 41 - 28 - 7 + 1 = 7, so row 2 spans columns
            // 1 to 7.
            endDayRow2ThisWeek = lastDayThisWeek - firstDay - 7 + 1;
        } else {
            // The range ends within the first week.
            endDayRow1ThisWeek = lastDayThisWeek - firstDay + 1;
            endDayRow2ThisWeek = 0;
        }
        // A row is colored and bracketed only when both its start and end columns are set.
        if (startDayRow1ThisWeek != 0 && endDayRow1ThisWeek != 0) {
            setRangeTextColor(row1, startDayRow1ThisWeek, endDayRow1ThisWeek);
            drawRowBrackets(canvas, row1Container, startDayRow1ThisWeek, endDayRow1ThisWeek);
        }
        if (startDayRow2ThisWeek != 0 && endDayRow2ThisWeek != 0) {
            setRangeTextColor(row2, startDayRow2ThisWeek, endDayRow2ThisWeek);
            drawRowBrackets(canvas, row2Container, startDayRow2ThisWeek, endDayRow2ThisWeek);
        }
    }

    /**
     * Set UI highlight color
     * @param color Color used by UI
     */
    public void setAccentColor(final int color) {
        // Stored for setRangeTextColor, which applies it on the next draw.
        accentColor = color;
        paint.setColor(color);
        // Tints the selected views' backgrounds so the highlight matches the bracket color.
        Stream.of(row1Selected).forEach(v -> DrawableCompat.setTint(v.getBackground(), color));
        Stream.of(row2Selected).forEach(v -> DrawableCompat.setTint(v.getBackground(), color));
    }

    /**
     * Set the day numbers displayed in both rows
     * @param dayNumbers 14 days to render
     */
    public void setDays(int[] dayNumbers) {
        firstDay = dayNumbers[0];
        // Exactly 14 numbers, one per cell: row 1 gets indices 0 to 6 and row 2 gets 7 to 13.
        if (dayNumbers.length != 14) throw new IllegalArgumentException("There should be 14 days!");
        // Kept by reference for onDraw.
        days = dayNumbers;
        Stream.concat(
                Stream.of(row1),
                Stream.of(row2)
        ).forEachIndexed((pos, view) -> view.setText(String.valueOf(dayNumbers[pos])));
        // The selected views carry the same numbers, so swapping views on a click shows no change
        // of text.
        Stream.concat(
                Stream.of(row1Selected),
                Stream.of(row2Selected)
        ).forEachIndexed((pos, view) -> view.setText(String.valueOf(dayNumbers[pos])));
    }

    /**
     * Assign listener for the whole widget
     * @param onDaySelectedListener Callback on day selection
     */
    public void setOnDaySelectedListener(final OnDaySelectedListener onDaySelectedListener) {
        this.daySelectedListener = onDaySelectedListener;
    }

    /**
     * Tells computeArcAngle which half circle to start: LEFT from the bottom point, RIGHT from the
     * top point.
     */
    private enum ArcSide {LEFT, RIGHT}
}
