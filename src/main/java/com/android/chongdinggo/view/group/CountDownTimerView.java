/*
 * Shows a day, hour, minute and second countdown whose digits live in separate text views, and
 * ticks it down once a second. setTime splits a number of seconds into those digits. start
 * launches a Timer whose background ticks are posted through a Handler to the UI thread, where
 * countDown decrements the digits in place, borrowing from the next digit when one wraps. The text
 * views, not the int fields, hold the running state, since the fields are written only by setTime;
 * when every digit has run out, the view stops itself and redraws zero.
 */
package com.android.chongdinggo.view.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.chongdinggo.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义的倒计时
 */
@SuppressLint("HandlerLeak")
public class CountDownTimerView extends LinearLayout {

    private final View day_ll;
    private final TextView day_tv;
    private final TextView hour_tv_decade;
    private final TextView hour_tv_unit;
    private final TextView min_tv_decade;
    private final TextView min_tv_unit;
    private final TextView sec_tv_unit;
    private final TextView sec_tv_decade;
    private final TextView day_colon;

    private Context context;
    /**
     * 十进制 时 分 秒
     */
    private int days_decade,hour_decade, min_decade, sec_decade;

    /**
     * 个位数 时 分 秒
     */
    private int hour_unit, min_unit, sec_unit;

    /**
     * 定时器
     */
    private Timer timer;

    /**
     * Inflates the layout into this view and styles each digit box from the
     * SnapUpCountDownTimerView attributes; the size goes to setTextSize as a plain number, so it
     * is read in sp.
     */
    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.view_countdowntimer, this);

        day_ll = view.findViewById(R.id.day_ll);
        day_tv = (TextView) view.findViewById(R.id.day_tv);

        View hour_ll = view.findViewById(R.id.hour_ll);
        hour_tv_decade = (TextView) view.findViewById(R.id.hour_tv_decade);
        hour_tv_unit = (TextView) view.findViewById(R.id.hour_tv_unit);

        View min_ll = view.findViewById(R.id.min_ll);
        min_tv_decade = (TextView) view.findViewById(R.id.min_tv_decade);
        min_tv_unit = (TextView) view.findViewById(R.id.min_tv_unit);

        View sec_ll = view.findViewById(R.id.sec_ll);
        sec_tv_decade = (TextView) view.findViewById(R.id.sec_tv_decade);
        sec_tv_unit = (TextView) view.findViewById(R.id.sec_tv_unit);

        // Defaults: text size 12, text color #333333, background white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.SnapUpCountDownTimerView);
        int text_size = typedArray.getInteger(R.styleable.SnapUpCountDownTimerView_ctv_size,12);
        int text_color = typedArray.getColor(R.styleable.SnapUpCountDownTimerView_ctv_textcolor, Color.parseColor("#333333"));
        int time_bg = typedArray.getResourceId(R.styleable.SnapUpCountDownTimerView_ctv_timebg, R.color.white);
        typedArray.recycle();

        day_tv.setTextSize(text_size);
        day_tv.setTextColor(text_color);
        day_ll.setBackgroundResource(time_bg);
        hour_tv_decade.setTextSize(text_size);
        hour_tv_decade.setTextColor(text_color);
        hour_tv_unit.setTextSize(text_size);
        hour_tv_unit.setTextColor(text_color);
        hour_ll.setBackgroundResource(time_bg);

        min_tv_decade.setTextSize(text_size);
        min_tv_decade.setTextColor(text_color);
        min_tv_unit.setTextSize(text_size);
        min_tv_unit.setTextColor(text_color);
        min_ll.setBackgroundResource(time_bg);

        sec_tv_decade.setTextSize(text_size);
        sec_tv_decade.setTextColor(text_color);
        sec_tv_unit.setTextSize(text_size);
        sec_tv_unit.setTextColor(text_color);
        sec_ll.setBackgroundResource(time_bg);

        TextView hour_colon = (TextView) view.findViewById(R.id.hour_colon);
        hour_colon.setTextSize(text_size);
        TextView min_colon = (TextView) view.findViewById(R.id.min_colon);
        min_colon.setTextSize(text_size);
        day_colon = (TextView) view.findViewById(R.id.day_colon);
        // The day separator is drawn 3 smaller than the digits.
        day_colon.setTextSize(text_size-3);

    }


    /**
     * 开始倒计时
     */
    public void start() {
        // Guarded so a second call while running does not start a second timer; stop clears the
        // field so start can run again.
        if(timer == null){
            timer = new Timer();
            // The first tick fires at once, so the display drops one second right after start.
            // Timer runs on its own thread and views may only be changed on the thread that
            // created them, so the task only sends a message to the handler.
            timer.schedule(new TimerTask() {
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    public void stop() {
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 设置显示时间
     *
     * @param time 60 设置60秒倒计时
     */

    public void setTime(int time) {
        // Example: 90061 seconds gives day 1, hour 1, minute 1 and second 1, shown as 01 for the
        // day and 01:01:01.
        int day = formatDuring(time,0);
        int hour = formatDuring(time,1);
        int min = formatDuring(time,2);
        int sec = formatDuring(time,3);
        if (hour > 24 || min > 60 || sec > 60 || hour < 0 || min < 0 || sec < 0)
            throw new RuntimeException("时间格式错误,请检查你的代码");

        // days_decade holds the whole day count, not a tens digit; ten or more days are printed as
        // they are.
        days_decade = day;
        hour_decade = hour / 10;
        hour_unit = hour - hour_decade * 10;
        min_decade = min / 10;
        min_unit = min - min_decade * 10;
        sec_decade = sec / 10;
        sec_unit = sec - sec_decade * 10;
        // The day box and its colon show only while days are left; with none, the day digit is 0
        // for countDown to end on.
        day_ll.setVisibility(VISIBLE);
        day_colon.setVisibility(VISIBLE);
        if (day <= 0){
            day_ll.setVisibility(GONE);
            day_colon.setVisibility(GONE);
            day_tv.setText("0");
        }else if (day<10 && day>0){
            day_tv.setText("0"+ days_decade );
        }else {
            day_tv.setText("" + days_decade );
        }
        hour_tv_decade.setText("" + hour_decade);
        hour_tv_unit.setText("" + hour_unit);

        min_tv_decade.setText("" + min_decade);
        min_tv_unit.setText("" + min_unit);

        sec_tv_decade.setText("" + sec_decade);
        sec_tv_unit.setText("" + sec_unit);
    }



    /**
     * 核心逻辑 count down
     */
    private void countDown() {
        //判断 秒 个位 的情况  如果有进位 就依次进行 分 秒的十 个位的进行
        if (isCarry4Decade(sec_tv_unit, 9))
            if (isCarry4Decade(sec_tv_decade, 5))
                if (isCarry4Decade(min_tv_unit, 9))
                    if (isCarry4Decade(min_tv_decade, 5))
                        if (isCarry4Decade(hour_tv_unit, 9)){
                            // Each isCarry4Decade call decrements one digit and returns true only
                            // when it wrapped below zero, so the chain borrows upward. Example:
                            // 00:01:00 becomes 00:00:59 as the second unit wraps to 9, the second
                            // tens wraps to 5 and the minute unit drops to 0 without wrapping.
                            if (isCarry4Decade(hour_tv_decade, 2)){
                                // A borrowed day gives 23 hours, so the unit digit is 3, not 9.
                                hour_tv_unit.setText("3");
                                // The day text is checked with a maximum of 0, so it only wraps
                                // when it was already 0, that is, when hours, minutes and seconds
                                // had all run out too.
                                if (isCarry4Decade(day_tv, 0)){
                                    stop();
                                    // The borrow chain has just written 23:59:59 into the digits;
                                    // setTime(0) puts every digit back to 0 and hides the day box.
                                    setTime(0);
                                }
                            }
                        }
    }

    /**
     * 判断是否进位
     *
     * @param decade   传入十进制
     * @param maxDecade 十进制可达到的最大数
     * @return 是否要进位
     */
    private boolean isCarry4Decade(TextView decade, int maxDecade) {
        // The text must parse as an integer; a leading zero, as in the day's 05, reads as 5.
        int integer_decade = Integer.valueOf(decade.getText().toString()) - 1;
        if (integer_decade < 0) {
                decade.setText("" + maxDecade);
            return true;
        }
        decade.setText("" + integer_decade);
        return false;
    }



    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            countDown();
        }
    };

    /**
     * 根据差值计算剩余时间 返回天、时、分、秒 type为0-3
     * @param mss 时间差
     * @param type 0-3： 天、时、分、秒
     */
    public int formatDuring(long mss,int type) {
        // mss is taken as seconds: each unit is the remainder below the next larger unit divided
        // by its own size. Any type outside 0 to 3 returns 0.
        long days = mss / (60 * 60 * 24);
        long hours = (mss % (60 * 60 * 24)) / (60 * 60);
        long minutes = (mss % (60 * 60)) / 60;
        long seconds = (mss % 60) / 1;
        switch (type){
            case 0:
                return (int)days;
            case 1:
                return (int)hours;
            case 2:
                return (int)minutes;
            case 3:
                return (int)seconds;
        }
        return 0;
    }

}
