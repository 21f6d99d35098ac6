/*
 * Displays a web page or a block of HTML in a WebView, with a loading overlay and a no-data text
 * for when there is nothing to show. The URL and the HTML arrive as arguments. initView inflates
 * and binds, initPrepare enables JavaScript, and initData chooses what to load. Unlike
 * Fragment_Main_WebView, it has no activity callback, makes no network check and never closes the
 * activity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chongdinggo.R;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.utils.MyLog;

public class Fragment_NewerGuideWeb extends BaseLazyFragment {

    /**
     * Argument keys: param1 holds the URL and param2 the HTML content.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.webView)
    WebView webView1;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.web_nodata)
    TextView nodata;

    private String webUrl;
    private String detail_content;
    private FragmentActivity mcontext;
    private View view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param web_content Parameter 2.
     * @return A new instance of fragment Fragment_NewerGuideWeb.
     */
    public static Fragment_NewerGuideWeb newInstance(String param1, String web_content) {
        // Pass an empty string as param1 to display web_content instead of a URL.
        Fragment_NewerGuideWeb fragment = new Fragment_NewerGuideWeb();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, web_content);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_NewerGuideWeb() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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


    }

    @Override
    protected void initData() {
        // The arguments must supply a non-null URL, since equals is called on it; an empty URL
        // switches to the HTML content.
        if (webUrl.equals("")) {
            if (detail_content == null || detail_content.equals("")) {
                // Nothing to show: the overlay is hidden and the no-data text is shown, and no
                // load is started.
                progress.setVisibility(View.GONE);
                nodata.setVisibility(View.VISIBLE);
            } else {
                // On the HTML path the overlay is hidden before loading, so hiding it at 100 in
                // the callback below has no further effect here.
                progress.setVisibility(View.GONE);
                nodata.setVisibility(View.GONE);
                webView1.setWebViewClient(new MyWebViewClient());
                webView1.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view,
                                                  int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        if (newProgress == 100) {
                            progress.setVisibility(View.GONE);//加载完网页进度条消失
                        }
                    }
                });
                // Same image rule as in Fragment_Main_WebView: images shrink to the view width and
                // keep their aspect ratio.
                String js = "<style>\nimg{\n max-width:100%;\nheight:auto\n}\n</style>" + detail_content;
                webView1.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);
            }

        } else {
            MyLog.e("weburl", webUrl);
            webView1.setWebViewClient(new MyWebViewClient());
            // Nothing here shows the overlay; it is only hidden once progress reaches 100.
            webView1.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress == 100) {
                        progress.setVisibility(View.GONE);//加载完网页进度条消失
                    }
                }
            });
            if (!"".equals(webUrl)) {
                webView1.loadUrl(webUrl);
            }
        }

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_detail_goods_detail_web, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Overrides nothing, so it behaves as a plain WebViewClient; setting it still keeps link
     * navigation inside this WebView rather than passing it to another app.
     */
    class MyWebViewClient extends WebViewClient {
    }
}
