package com.quarador.sznc.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The smaller avatar pile of an event row: at most 4 avatars of 20 dp.
 */
public class ActivityPileLayout extends PileLayout {

    public ActivityPileLayout(Context context) {
        this(context, null);
    }

    public ActivityPileLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 20, 6, 4);
    }
}
