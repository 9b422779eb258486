package com.torvozo.studio.p30_time_warp.app.ui.controls;

import android.view.View;

/**
 * Click listener told apart by kind; kind 7 is set on the text tool's list area and only takes the tap, so it does
 * not reach the editor view beneath the panel.
 */
public final class ListClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ListClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Setting a click listener makes the view clickable, so the tap ends here even though
            // nothing runs. Other kinds behave the same.
            case 7:
                return;
        }
    }
}
