/*
 * Shows a feedback form whose text the user can either send to the server or abandon. initView
 * inflates the layout and binds the text field and both buttons through ButterKnife, and
 * initPrepare calls initUI. Confirm trims the entered text and rejects empty input with a toast.
 * Otherwise Publish checks connectivity and posts the content as a single form field. A response
 * with code 100002 closes the host activity, while errors and other codes only show a toast.
 */
package com.android.chongdinggo.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.data;
import com.android.chongdinggo.model.dataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

public class Fragment_FeedBack extends BaseLazyFragment {
    @BindView(R.id.add_detailaddress)
    TextView add_detailaddress;
    private LayoutInflater inflater;
    private FragmentActivity mcontext;
    private View view;
    private boolean networkConnected;

    public Fragment_FeedBack() {
    }

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null in onCreate, though nothing
     * is read from it.
     */
    public static Fragment_FeedBack newInstance() {
        Fragment_FeedBack fragment = new Fragment_FeedBack();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_feedback, container, false);
        mcontext = getActivity();
        // Binding fills add_detailaddress and wires both buttons to onClick; mcontext, captured
        // just above from the host activity, is what Publish and its callbacks use later.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initUI() {
        ObjectUtils.getVersionName(mcontext);
    }

    @OnClick({R.id.feedback_cancel, R.id.feedback_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_cancel:
                // Cancel finishes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
            case R.id.feedback_confirm:
                // Whitespace is trimmed first, so text made only of spaces counts as empty and is
                // never posted.
                String content = add_detailaddress.getText().toString().trim();
                if ("".equals(content)) {
                    ObjectUtils.toast(getActivity(),"内容不能为空");
                } else {
                    Publish(content);
                }
                break;
        }
    }

    private void Publish(String content) {
        // Connectivity is checked again on every send, so a connection lost since the previous
        // attempt is caught before any request.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.petstore.example/api/content/index/gbook";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> map = new HashMap<>();
            ObjectUtils.getHeader(mcontext);

            // The request body holds only the content key.
            map.put("content", content);
            HttpUtils.post(address, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request shows the exception's message and leaves the form open with
                    // its text.
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(data response, int id) {
                    // Only code 100002 finishes the activity; both branches toast the server's
                    // message, so any other code keeps the form open for another try.
                    if (response.getCode() == 100002) {
                        ObjectUtils.toast(mcontext, response.getMsg());
                        mcontext.finish();
                    } else {
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }

                }
            });
        } else {
            // Offline, no request is made and only a toast is shown.
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

}
