// Small replacement for the sliding-up panel library (none served fits): the first child is the
// main content, the second the panel at the bottom; a tap on the drag view toggles the panel
// between COLLAPSED (only the drag view shows) and EXPANDED (the whole panel shows).
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingUpPanelLayout extends FrameLayout {

    /** The panel state listener. */
    public interface c {
        void a(d newState);
    }

    /** The panel states. */
    public enum d {
        EXPANDED, COLLAPSED
    }

    private View dragView;
    private c listener;
    private d state = d.COLLAPSED;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragView(View view) {
        dragView = view;
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the other state, with no slide or DRAGGING state in between,
                // unlike the library.
                state = state == d.EXPANDED ? d.COLLAPSED : d.EXPANDED;
                requestLayout();
                if (listener != null) {
                    listener.a(state);
                }
            }
        });
    }

    public void a(c listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        getChildAt(0).layout(0, 0, right - left, height);
        View panel = getChildAt(1);
        int panelHeight = panel.getMeasuredHeight();
        int shown = state == d.EXPANDED || dragView == null ? panelHeight : dragView.getMeasuredHeight();
        panel.layout(0, height - shown, right - left, height - shown + panelHeight);
    }
}
