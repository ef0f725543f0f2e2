package com.prilania.vtbsignin.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: the selected item is drawn large and dark in the middle, two
 * neighbours above and below smaller and fainter. Drag to scroll (snaps to the nearest
 * item on release) or tap above / below the centre row to step by one. No wrap-around.
 */
public class PickerView extends View {

    /** Called with the newly selected text after the selection changes. */
    public interface onSelectListener {
        void onSelect(String text);
    }

    private static final int VISIBLE_ROWS = 5;
    private static final int DARK = 0xFF333333;

    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float rowHeight;
    private final float bigText;
    private final float smallText;
    private final int touchSlop;
    private int selected;
    private onSelectListener listener;

    // Drag state: offset is how far the content is moved down from the snapped position.
    private float offset;
    private float downY;
    private float lastY;
    private boolean dragging;
    private int selectedAtDown;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        bigText = 20 * density;
        smallText = 14 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data, int selectedIndex) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        selected = this.data.isEmpty() ? 0 : clamp(selectedIndex);
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    /** The selected text, or null when there is no data. */
    public String getSelectedText() {
        return data.isEmpty() ? null : data.get(selected);
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(data.size() - 1, index));
    }

    private void notifyIfChanged(int before) {
        if (selected != before && listener != null) {
            listener.onSelect(getSelectedText());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (80 * density) + getPaddingLeft() + getPaddingRight();
        int h = (int) (VISIBLE_ROWS * rowHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // One extra row each side so items sliding in while dragging are drawn too.
        for (int i = -3; i <= 3; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = cy + i * rowHeight + offset;
            float d = Math.min(2f, Math.abs(y - cy) / rowHeight); // distance in rows
            float near = Math.max(0f, 1f - d);
            paint.setTextSize(smallText + (bigText - smallText) * near);
            paint.setColor(DARK);
            paint.setAlpha((int) (255 - 90 * d));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(data.get(index), cx, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                lastY = y;
                dragging = false;
                selectedAtDown = selected;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragTo(y);
                return true;
            case MotionEvent.ACTION_UP:
                dragTo(y);
                if (!dragging) {
                    float cy = getHeight() / 2f;
                    if (y < cy - rowHeight / 2) {
                        selected = clamp(selected - 1);
                    } else if (y > cy + rowHeight / 2) {
                        selected = clamp(selected + 1);
                    }
                    performClick();
                }
                // Snap: the selection already is the row nearest the centre.
                offset = 0;
                dragging = false;
                invalidate();
                notifyIfChanged(selectedAtDown);
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                dragging = false;
                invalidate();
                notifyIfChanged(selectedAtDown);
                return true;
            default:
                return true;
        }
    }

    /** Moves the list with the finger once the move exceeds the touch slop. */
    private void dragTo(float y) {
        if (!dragging && Math.abs(y - downY) > touchSlop) {
            dragging = true;
        }
        if (dragging) {
            offset += y - lastY;
            // Keep the selection on the row nearest the centre; no scrolling past the ends.
            while (offset > rowHeight / 2 && selected > 0) {
                selected--;
                offset -= rowHeight;
            }
            while (offset < -rowHeight / 2 && selected < data.size() - 1) {
                selected++;
                offset += rowHeight;
            }
            if ((selected == 0 && offset > 0) || (selected == data.size() - 1 && offset < 0)) {
                offset = 0;
            }
            invalidate();
        }
        lastY = y;
    }
}
