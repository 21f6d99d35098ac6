/*
 * Shows either a web page or a block of HTML in a WebView, with a progress overlay while it loads.
 * Two strings come in through the arguments bundle: a URL and HTML content. initView inflates the
 * layout and binds the views; initPrepare turns on JavaScript and hands the WebView to the host
 * activity through CallBackValue; initData picks what to load. Both initPrepare and initData use
 * views bound in initView, so they rely on it having run first. The close view and the
 * empty-content case both finish the host activity.
 */
package com.android.chongdinggo.fragment.group;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.utils.ObjectUtils;

public class Fragment_Main_WebView extends BaseLazyFragment {

    /**
     * Argument keys: param1 carries the URL, param2 the HTML content.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.progressBar_h)
    ProgressBar progressBarH;
    @BindView(R.id.webView1)
    WebView webView1;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;


    private String webUrl;
    private String detail_content;
    private FragmentActivity mcontext;
    private View view;

    /**
     * Implemented by the host activity, which receives this fragment's WebView once JavaScript has
     * been enabled on it.
     */
    public interface CallBackValue {
        void SendMessageValue(WebView web);
    }

    CallBackValue callBackValue;

    @Override
    public void onAttach(Context context) {
        // The cast below throws ClassCastException if the host activity does not implement
        // CallBackValue; the context argument itself is not used for it.
        super.onAttach(context);
        //通过"强制转换"成我们的callBackValue
        callBackValue = (CallBackValue) getActivity();

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param web_content Parameter 2.
     * @return A new instance of fragment Fragment_Main_WebView.
     */
    public static Fragment_Main_WebView newInstance(String param1, String web_content) {
        // Pass an empty string as param1 to show web_content as HTML instead of loading a URL.
        Fragment_Main_WebView fragment = new Fragment_Main_WebView();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, web_content);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_Main_WebView() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null.
        if (getArguments() != null) {
            webUrl = getArguments().getString(ARG_PARAM1);
            detail_content = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initPrepare() {

        initUI();

    }

    private void initUI() {


        //设置可以使用js
        webView1.getSettings().setJavaScriptEnabled(true);


        // Called after JavaScript is enabled, so the activity receives the WebView already
        // configured.
        callBackValue.SendMessageValue(webView1);

    }

    @Override
    protected void initData() {
        // With no network nothing is loaded: the reset-network view and the progress overlay are
        // handed to ObjectUtils.GetDataNet, and a toast reports the connection error.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        } else {
            webView1.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Progress runs from 0 to 100: at 0 the overlay and the horizontal bar are
                    // shown, each update moves the bar, and at 100 both are hidden; for example 0,
                    // 45, 100 shows them, fills the bar to 45, then hides them.
                    if (newProgress == 0) {
                        progress.setVisibility(View.VISIBLE);
                        progressBarH.setVisibility(View.VISIBLE);
                    }
                    progressBarH.setProgress(newProgress);
                    // postInvalidate queues a redraw and may be called from any thread.
                    progress.postInvalidate();
                    progressBarH.postInvalidate();
                    if (newProgress == 100) {
                        progress.setVisibility(View.GONE);
                        progressBarH.setVisibility(View.GONE);
                    }
                }
            });
            // An empty URL selects the HTML path; if the HTML is also null or empty, the host
            // activity is closed and a no-content toast is shown.
            if (webUrl.equals("")) {
                if (detail_content == null || detail_content.equals("")) {
                    mcontext.finish();
                    progress.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext, "无内容");
                } else {
                    // The style block caps image width at the view's width and keeps the aspect
                    // ratio, so wide images in the content fit without sideways scrolling.
                    String js = "<style>\nimg{\n max-width:100%;\nheight:auto\n}\n</style>" + detail_content;
                    // Loaded as UTF-8 HTML with no base URL and no history URL.
                    webView1.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);

                }

            } else {
                // With MyWebViewClient set, links clicked in the page load in this WebView rather
                // than being handed to another app.
                webView1.setWebViewClient(new MyWebViewClient());

                if (!"".equals(webUrl)) {
                    webView1.loadUrl(webUrl);
                }
            }
        }

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_main_webview, container, false);
        // The activity is stored because initData and the close handler use it to toast and to
        // finish.
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }


    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every requested URL itself and returns true to mark the request as handled.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Bound to the close view; finishes the whole host activity, not just this fragment.
     */
    @OnClick(R.id.close)
    public void onClick() {
        mcontext.finish();
    }
}
