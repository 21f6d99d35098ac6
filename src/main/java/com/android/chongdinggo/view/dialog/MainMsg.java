/*
 * Full-screen popup whose layout is chosen by the type argument, with button clicks routed to
 * listeners set beforehand. show inflates the layout, registers this object as click handler and
 * keeps the new PopupWindow so close can dismiss it. Set the matching listener before the user can
 * tap sure, camera or gallery.
 */
package com.android.chongdinggo.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.chongdinggo.R;

/**
 * 弹窗: type 0 确认框(msg, 取消/确定), type 1 拍照/相册选择
 */
public class MainMsg implements View.OnClickListener {
    private final Context context;
    private PopupWindow popupWindow;
    private OnSetSureClickListener onSetSureClickListener;
    private OnTaktPhotoClickListener onTaktPhotoClickListener;

    public interface OnSetSureClickListener {
        void onSure();
    }

    public interface OnTaktPhotoClickListener {
        void onClickCamera();

        void onClickGallery();
    }

    public MainMsg(Context context) {
        this.context = context;
    }

    public void setOnSetSureClickListener(OnSetSureClickListener onSetSureClickListener) {
        this.onSetSureClickListener = onSetSureClickListener;
    }

    public void setOnSetCameraClickListener(OnTaktPhotoClickListener onTaktPhotoClickListener) {
        this.onTaktPhotoClickListener = onTaktPhotoClickListener;
    }

    public void show(View parent, int type, String msg) {
        View view;
        // Any type other than 0 gives the photo layout, so e.g. 1 and 2 behave the same.
        if (type == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_main_msg, null);
            ((TextView) view.findViewById(R.id.dialog_content)).setText(msg);
            view.findViewById(R.id.dialog_sure).setOnClickListener(this);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_main_photo, null);
            view.findViewById(R.id.dialog_camera).setOnClickListener(this);
            view.findViewById(R.id.dialog_gallery).setOnClickListener(this);
        }
        // Looked up in both layouts, so each must contain dialog_cancel.
        view.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        // MATCH_PARENT both ways covers the screen; focusable true lets the popup take key input
        // and touches.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 0x80000000 is black at about half alpha, dimming the screen behind the popup content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        // Each call builds a new PopupWindow and keeps only the latest, so close dismisses just
        // that one.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void close() {
        // Does nothing before the first show.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Sure, camera and gallery only call their listener and leave the popup open; dismissing
        // is left to the caller through close.
        switch (v.getId()) {
            case R.id.dialog_sure:
                onSetSureClickListener.onSure();
                break;
            case R.id.dialog_camera:
                onTaktPhotoClickListener.onClickCamera();
                break;
            case R.id.dialog_gallery:
                onTaktPhotoClickListener.onClickGallery();
                break;
            case R.id.dialog_cancel:
                close();
                break;
            default:
                break;
        }
    }
}
