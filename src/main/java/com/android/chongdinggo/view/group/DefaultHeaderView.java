/*
 * Header view for VRefreshLayout that redraws its text, arrow icon and progress indicator for each
 * refresh state code the layout passes to onProgressUpdate. Its refresh_time label shows an HH:mm
 * time, first the time the view was created, then the current time each time a refresh completes.
 */
package com.android.chongdinggo.view.group;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.chongdinggo.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DefaultHeaderView extends RelativeLayout implements VRefreshLayout.UpdateHandler {
    private static final String TAG = "DefultHeaderView";
    private final View mProgress;
    private final ImageView mImageView;
    private TextView mTextView;
    private TextView last_refresh;
    private TextView refreshView;
    /**
     * Field initializers run before the constructor body, so dateNowStr already holds the creation
     * time when the label is set.
     */
    private Calendar calendar = Calendar.getInstance();/*格式设置*/
    private Date date= calendar.getTime();
    private SimpleDateFormat sdf =new SimpleDateFormat("HH:mm");
    private String dateNowStr = sdf.format(date);
    public DefaultHeaderView(Context context) {
        this(context, null);
    }

    public DefaultHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_refreshment_header, this, true);
        mTextView = (TextView) findViewById(R.id.text);
        mImageView = (ImageView) findViewById(R.id.image);
        mProgress = findViewById(R.id.progress_header);
        last_refresh = (TextView) findViewById(R.id.last_refresh);
        refreshView = (TextView) findViewById(R.id.refresh_time);
        refreshView.setText(dateNowStr);

    }

    /**
     * True while the pull_to_refresh text and down arrow are shown. It starts false and a cancel
     * sets it false again, so a short pull sets that text; within a pull, text only changes when the
     * threshold is crossed.
     */
    private boolean arrowUp;

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onProgressUpdate(VRefreshLayout vrl, VRefreshLayout.Progress progress, int rvState) {
        // States 0 to 5 are handled; any other code leaves the header unchanged.
        switch (rvState) {
            case 0: // 默认状态
                // Resetting restores the arrow and time labels and hides the progress indicator,
                // but leaves the main text as it was.
                mImageView.setVisibility(VISIBLE);
                mImageView.setImageResource(R.drawable.arrow_down);
                last_refresh.setVisibility(VISIBLE);
                refreshView.setVisibility(VISIBLE);
                mProgress.setVisibility(INVISIBLE);
                break;
            case 1: // 下拉中
                // The pull distance is compared with the refresh distance. Each side writes its
                // text and arrow only when arrowUp shows the other side was last shown, so the
                // views change once per threshold crossing rather than on every update.
                if (progress.getCurrentY() >= progress.getRefreshY()) {
                    if (arrowUp) {
                        arrowUp = false;
                        mTextView.setText(R.string.release_to_refresh);
                        mImageView.setImageResource(R.drawable.arrow_up);
                    }
                    //下拉到松手状态
                } else {
                    //未下拉到松手状态
                    if (!arrowUp) {
                        arrowUp = true;
                        mTextView.setText(R.string.pull_to_refresh);
                        mImageView.setImageResource(R.drawable.arrow_down);
                    }
                }
                break;
            case 2: // 松手开始刷新
                mTextView.setText(R.string.begin_refresh);
                // The arrow is hidden here; state 0 or 5 makes it visible again.
                mImageView.setVisibility(INVISIBLE);
                break;
            case 3: // 刷新中
                mTextView.setText(R.string.refreshing);
                mImageView.setImageResource(android.R.drawable.btn_dropdown);
                mProgress.setVisibility(VISIBLE);
                break;
            case 4: // 取消刷新
                mTextView.setText(R.string.cancel_refresh);
                // Cleared so the next pull starts from the below-threshold branch, which rewrites
                // the text.
                arrowUp = false;
                break;
            case 5: // 刷新完成
                calendar = Calendar.getInstance();/*格式设置*/
                date= calendar.getTime();
                // Example: a refresh completing at 2:05 in the afternoon shows 14:05.
                sdf =new SimpleDateFormat("HH:mm");
                // Only the label gets the completion time; the field dateNowStr keeps the creation
                // time.
                refreshView.setText(sdf.format(date));
                mTextView.setText(R.string.refresh_complete);
                mProgress.setVisibility(INVISIBLE);
                mImageView.setVisibility(VISIBLE);
                mImageView.setImageResource(R.drawable.okey);
                break;
        }
    }

}
