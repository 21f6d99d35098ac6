/*
 * Shows the store's about page: text, a phone number and a version line loaded from the server,
 * plus a dial action, an update dialog and a retry button. initData starts the fetch and adds a
 * long-press on the version line that toasts the channel read from manifest metadata, joined to a
 * stored channel value. GetData drives the shared clickResetnetwork/progress pair through
 * ObjectUtils.GetDataNet using states 1 to 4. It fills the views when the code is 0 and otherwise
 * shows the server message in the no-data area.
 */
package com.android.chongdinggo.fragment.member;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.model.member.AboutUs;
import com.android.chongdinggo.model.member.AboutUsCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.utils.ReleaseManager;
import com.android.chongdinggo.utils.update.UpVersionDialog;
import com.baidu.mobstat.BasicStoreTools;

import okhttp3.Call;

public class Fragment_Mine_AboutUs extends BaseLazyFragment {
    @BindView(R.id.aboutus_content)
    TextView aboutusContent;
    @BindView(R.id.aboutus_phone)
    TextView aboutusPhone;
    @BindView(R.id.aboutus_version)
    TextView aboutusVersion;
    @BindView(R.id.aboutus_iv)
    ImageView aboutus_iv;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    private LayoutInflater inflater;
    private FragmentActivity mcontext;
    private View view;
    private boolean networkConnected;
    /**
     * Refilled from the displayed phone text on every tap, so it always matches whatever GetData
     * last wrote into aboutusPhone.
     */
    private String store_mobile;

    public Fragment_Mine_AboutUs() {
    }

    public static Fragment_Mine_AboutUs newInstance() {
        Fragment_Mine_AboutUs fragment = new Fragment_Mine_AboutUs();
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
        GetData();
        // The listener is added after the fetch starts; returning false below reports the long
        // press as unconsumed.
        aboutusVersion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // If the metadata key is absent, getChannelName yields null, and string
                // concatenation then puts the text "null" at the start of the toast.
                String channelName = getChannelName(getContext());
                // Falls back to an empty string when nothing is stored under this key, so the
                // toast can show the manifest channel alone.
                String baiduchannel = BasicStoreTools.getInstance().getString(getContext(), "setchannelwithcodevalue", "");
                Toast.makeText(getContext(),channelName+baiduchannel, Toast.LENGTH_SHORT).show();
                return false;
            }
        });
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_mine_aboutus, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    private void initUI() {
        ObjectUtils.getVersionName(mcontext);
    }

    @OnClick({R.id.aboutus_phone, R.id.aboutus_update,R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aboutus_phone:
                // The number is read from the view, so before a successful load it is whatever the
                // layout itself shows.
                store_mobile = aboutusPhone.getText().toString().trim();
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call
                // and needs no call permission.
                Intent intent1 = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:" + store_mobile);
                intent1.setData(data1);
                startActivity(intent1); //这里调用拨号程序
                break;
            case R.id.aboutus_update:
                UpVersionDialog upVersionDialog = new UpVersionDialog();
                upVersionDialog.show(mcontext.getFragmentManager(), "upVersionDialog");
                break;
            case R.id.click_resetnetwork_refresh:
                // State 3 is set before refetching, and GetData then moves the pair to 1, 2 or 4
                // depending on the outcome.
                ObjectUtils.GetDataNet(clickResetnetwork,progress,3);
                GetData();
                break;
        }
    }

    /**
     * Reads the channel from this app's own application meta-data. A null context gives null. The
     * result is an empty string when the package manager, the info or the meta-data is missing, or
     * when the lookup fails. Otherwise it is whatever getString returns, which is null when the
     * key is absent.
     */
    public static String getChannelName(Context ctx) {

        if (ctx == null) {

            return null;

        }

        String channelName = "";

        try {

            PackageManager packageManager = ctx.getPackageManager();

            if (packageManager != null) {

                //注意此处为ApplicationInfo 而不是 ActivityInfo

                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

                if (applicationInfo != null) {

                    if (applicationInfo.metaData != null) {

                        channelName = applicationInfo.metaData.getString("BaiduMobAd_CHANNEL");

                    }

                }

            }

        } catch (PackageManager.NameNotFoundException e) {

            // A failed lookup is only logged, and the initial empty string is returned.
            e.printStackTrace();

        }

        return channelName;

    }

    private void GetData() {
        String address = "https://www.petstore.example/api/home/contactUs";
        // Connectivity is checked on each call, so the retry button works once the network
        // returns.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HttpUtils.get(address, null, new AboutUsCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A request error sets state 2 and leaves every content view unchanged.
                    ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
                }

                @Override
                public void onResponse(AboutUs response, int id) {
                    // State 1 is set for any response, successful or not, before the code is
                    // checked.
                    ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
                    // Code 0 is the only success case; the logo URL is only logged, and aboutus_iv
                    // is never loaded here.
                    if (response.getCode() == 0) {
                        String aboutus = response.getData().getAboutus();
                        aboutusContent.setText(aboutus);
                        aboutusPhone.setText(response.getData().getTel());
                        ReleaseManager.printLog("URL", "" + response.getData().getApp_logo());
                        aboutusVersion.setText("当前版本" + response.getData().getVersion());
                    }else {
                        // A non-zero code reveals the no-data area with the server's message; the
                        // content views keep what they already held.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // Offline, the pair gets state 4 plus a toast, and no request is sent.
            ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }
}
