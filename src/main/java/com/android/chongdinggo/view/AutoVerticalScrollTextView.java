/*
 * TextSwitcher for a one-line headline ticker that builds its two TextViews itself through
 * makeView. Callers call next() once to install the slide animations, then each setText writes
 * into the hidden child and switches to it, so the new line slides up from below while the old one
 * leaves through the top.
 */
package com.android.chongdinggo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 头条滚动: next() 之后 setText 的文字从下方滑入, 旧文字向上滑出
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private final Animation inAnim;
    private final Animation outAnim;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fractions are of the view's own height: incoming text starts one height below and ends
        // in place, outgoing text moves from place to one height above.
        inAnim = createAnim(1f, 0f);
        outAnim = createAnim(0f, -1f);
        // setFactory creates both children right away, so setText always finds two TextViews.
        setFactory(this);
    }

    private Animation createAnim(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        return textView;
    }

    /**
     * 同 TextSwitcher.setText, 但按 getCurrentView() 选未显示的那个 TextView (Robolectric 的 ViewAnimator 只记录它)
     */
    @Override
    public void setText(CharSequence text) {
        // Picks whichever child is not current; e.g. with child 0 showing, the text goes to child
        // 1, and showNext then makes it current.
        TextView next = (TextView) (getCurrentView() == getChildAt(0) ? getChildAt(1) : getChildAt(0));
        next.setText(text);
        showNext();
    }

    public void next() {
        // Identity checks keep the same animation objects installed when next() is called again.
        if (getInAnimation() != inAnim) {
            setInAnimation(inAnim);
        }
        if (getOutAnimation() != outAnim) {
            setOutAnimation(outAnim);
        }
    }
}
