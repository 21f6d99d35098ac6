/*
 * ScrollView subclass adding no behaviour; both constructors only pass through to ScrollView.
 */
package com.android.chongdinggo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class RY_Scrollview extends ScrollView {

    public RY_Scrollview(Context context) {
        super(context);
    }

    public RY_Scrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
