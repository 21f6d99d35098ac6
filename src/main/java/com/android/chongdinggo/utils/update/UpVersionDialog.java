/*
 * Dialog fragment showing an alert with the app's current version name, read through
 * ObjectUtils.getVersionName, and one close button.
 */
package com.android.chongdinggo.utils.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.android.chongdinggo.utils.ObjectUtils;

/**
 * 版本更新: 显示当前版本
 */
public class UpVersionDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("版本更新")
                .setMessage("当前版本：" + ObjectUtils.getVersionName(getActivity()))
                .setPositiveButton("关闭", null)
                .create();
    }
}
