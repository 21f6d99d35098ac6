/*
 * Loads one order's after-sale record and switches the screen between panels by its status: the
 * apply form, the status detail, and the return-shipping form or the read-only shipping info.
 * getData, the apply submit and the shipping submit all report to one callback, refundCallback,
 * which stores the returned record in data and redraws through showData, so each of these requests
 * must answer with the same detail shape. The picker result feeds photos, which both the grid and
 * the apply upload read.
 */
package com.android.chongdinggo.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.chongdinggo.R;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.model.member.RefundDetailData;
import com.android.chongdinggo.model.member.RefundDetailDataCallback;
import com.android.chongdinggo.utils.HttpUtils;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.MyGridView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 售后详情 (extra order_id = 订单号): 未申请时填写申请 (类型, 原因, 照片); 申请后显示状态;
 * 商家同意退货后填写寄回的物流
 */
public class RefundDetailActivity extends BaseActivity {

    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.ll_detail_stauts_img)
    ImageView llDetailStautsImg;
    @BindView(R.id.ll_detail_stauts_tv)
    TextView llDetailStautsTv;
    @BindView(R.id.ll_detail_stauts_reason)
    TextView llDetailStautsReason;
    @BindView(R.id.ll_detail_back)
    TextView llDetailBack;
    @BindView(R.id.ll_detail_contact)
    TextView llDetailContact;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_express_store_name)
    TextView llExpressStoreName;
    @BindView(R.id.ll_express_store_phone)
    TextView llExpressStorePhone;
    @BindView(R.id.ll_express_store_address)
    TextView llExpressStoreAddress;
    @BindView(R.id.ll_express_edit_name)
    EditText llExpressEditName;
    @BindView(R.id.ll_express_edit_number)
    EditText llExpressEditNumber;
    @BindView(R.id.ll_express_edit_ll)
    LinearLayout llExpressEditLl;
    @BindView(R.id.ll_express_tv_name)
    TextView llExpressTvName;
    @BindView(R.id.ll_express_tv_number)
    TextView llExpressTvNumber;
    @BindView(R.id.ll_express_tv_ll)
    LinearLayout llExpressTvLl;
    @BindView(R.id.post)
    Button post;
    @BindView(R.id.ll_express)
    ScrollView llExpress;
    @BindView(R.id.service_apply)
    TextView serviceApply;
    @BindView(R.id.result_apply)
    TextView resultApply;
    @BindView(R.id.content_apply)
    EditText contentApply;
    @BindView(R.id.gridphoto)
    MyGridView gridphoto;
    @BindView(R.id.photo)
    Button photo;
    @BindView(R.id.ll_apply)
    ScrollView llApply;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    /**
     * Indexed directly by the server's status, so status must be 0 to 5; for example 2 shows
     * "商家已同意，请寄回商品".
     */
    private static final String[] STATUS = {"未申请售后", "退款申请中，等待商家处理", "商家已同意，请寄回商品",
            "商品已寄回，等待商家收货", "退款成功", "商家拒绝退款"};
    /**
     * Indexed by type; the chosen label itself, not the index, is what the apply request sends.
     */
    private static final String[] TYPE = {"仅退款", "退货退款"};

    private Context mcontext;
    private String order_id;
    /**
     * Null until the first successful load; onResponse uses that to choose between the full-screen
     * empty message and a toast.
     */
    private RefundDetailData.DataBean data;
    /**
     * Which TYPE label is selected, kept at 0 or 1 by the toggle in onClick.
     */
    private int type = 0;
    /**
     * Cached copies of picked images, in pick order; the grid shows them and the apply request
     * uploads each one.
     */
    private List<File> photos = new ArrayList<>();
    private BaseAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        mcontext = this;
        ButterKnife.bind(this);
        mainTopTitle.setText("售后详情");
        findViewById(R.id.main_top_back).setVisibility(View.VISIBLE);
        // Read once; every request below sends this value as order_id.
        order_id = getIntent().getStringExtra("order_id");
        photoAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = new ImageView(mcontext);
                image.setLayoutParams(new GridView.LayoutParams(160, 160));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageBitmap(BitmapFactory.decodeFile(photos.get(position).getPath()));
                return image;
            }
        };
        gridphoto.setAdapter(photoAdapter);
        getData();
    }

    private void getData() {
        // Offline, no request is made and GetDataNet gets state 4; the refresh button calls
        // getData again.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            return;
        }
        // State 3 is set before the request; the callback later passes 2 on failure and 1 on any
        // response.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        HttpUtils.get("https://www.shop.example/api/member/refund_detail", ObjectUtils.getHeader(mcontext), params,
                refundCallback);
    }

    private RefundDetailDataCallback refundCallback = new RefundDetailDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Hides the overlay that the apply and shipping submits show before they post.
            progressLoading.setVisibility(View.GONE);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(RefundDetailData response, int id) {
            progressLoading.setVisibility(View.GONE);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // Only code 0 with a non-null record redraws; code 40001 sends the user to log in
            // again.
            if (response.getCode() == 0 && response.getData() != null) {
                data = response.getData();
                showData();
            } else if (response.getCode() == 40001) {
                ObjectUtils.reLogin(mcontext);
            } else if (data == null) {
                noDataTv.setText(response.getMsg());
                noData.setVisibility(View.VISIBLE);
            } else {
                ObjectUtils.toast(mcontext, response.getMsg());
            }
        }
    };

    private void showData() {
        int status = data.getStatus();
        // Trace for status 2: the apply form hides, the detail shows, and the shipping panel shows
        // with the edit row and submit button but not the read-only row; status 3 swaps those two
        // rows.
        llApply.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        llDetail.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        llExpress.setVisibility(status == 2 || status == 3 ? View.VISIBLE : View.GONE);
        llDetailStautsTv.setText(STATUS[status]);
        // Status strip colour: 4 uses colorPrimary, 5 uses text_gray, any other status
        // colorPrimaryDark.
        llDetailStautsImg.setBackgroundResource(status == 4 ? R.color.colorPrimary
                : status == 5 ? R.color.text_gray : R.color.colorPrimaryDark);
        // Status 5 shows the refusal reason, other non-zero statuses show the applied type and
        // content, and status 0 leaves the line unchanged.
        if (status == 5) {
            llDetailStautsReason.setText("拒绝原因：" + data.getReason());
        } else if (status != 0) {
            llDetailStautsReason.setText(data.getType() + "：" + data.getContent());
        }
        // Shows the locally chosen type rather than data.getType(), so a reload keeps what the
        // user toggled.
        serviceApply.setText(TYPE[type]);
        llExpressStoreName.setText(data.getStore_name());
        llExpressStorePhone.setText(data.getStore_phone());
        llExpressStoreAddress.setText(data.getStore_address());
        llExpressEditLl.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        post.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        llExpressTvLl.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        llExpressTvName.setText(data.getExpress_name());
        llExpressTvNumber.setText(data.getExpress_number());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the one the photo button uses; a cancelled pick or an empty result
        // changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null && intent.getData() != null) {
            // The millisecond timestamp gives each pick its own name, so a later pick does not
            // overwrite an earlier file.
            File file = new File(getCacheDir(), "refund_" + System.currentTimeMillis() + ".png");
            // try-with-resources closes both streams even when the copy fails.
            try (InputStream in = getContentResolver().openInputStream(intent.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at end of stream, which ends the loop; each chunk of up to 8192
                // bytes is written as it is read.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // The file joins the list only after a full copy; on an IOException it is logged
                // and left out of the grid and the upload.
                photos.add(file);
                photoAdapter.notifyDataSetChanged();
            } catch (IOException e) {
                MyLog.e("照片", e.getMessage());
            }
        }
    }

    @OnClick({R.id.ll_detail_back, R.id.ll_detail_contact, R.id.post, R.id.service_apply, R.id.result_apply,
            R.id.photo, R.id.main_top_back, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
            case R.id.ll_detail_back:
                finish();
                break;
            case R.id.click_resetnetwork_refresh:
                getData();
                break;
            case R.id.ll_detail_contact:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getStore_phone())));
                break;
            case R.id.service_apply:
                // Flips 0 to 1 and 1 to 0, switching between the two TYPE labels.
                type = 1 - type;
                serviceApply.setText(TYPE[type]);
                break;
            case R.id.photo:
                // Asks for any image content; the choice comes back in onActivityResult with
                // request code 1.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, 1);
                break;
            case R.id.result_apply:
                String content = contentApply.getText().toString().trim();
                // The reason text is required; type and photos are not, and an empty photo list
                // sends no file parts.
                if (content.equals("")) {
                    ObjectUtils.toast(mcontext, "请填写申请原因");
                    break;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("order_id", order_id);
                map.put("type", TYPE[type]);
                map.put("content", content);
                PostFormBuilder builder = OkHttpUtils.post();
                for (File file : photos) {
                    // Every photo goes under the same field name file[], one part per file, named
                    // by its cache file name.
                    builder.addFile("file[]", file.getName(), file);
                }
                // The overlay stays up until refundCallback hides it on either outcome.
                progressLoading.setVisibility(View.VISIBLE);
                builder.url("https://www.shop.example/api/member/refund_apply")
                        .headers(ObjectUtils.getHeader(mcontext))
                        .params(map)
                        .build()
                        .execute(refundCallback);
                break;
            case R.id.post:
                // Sends the courier name and tracking number as trimmed text; the reply redraws
                // through refundCallback, where status 3 would show them read-only.
                HashMap<String, String> express = new HashMap<>();
                express.put("order_id", order_id);
                express.put("express_name", llExpressEditName.getText().toString().trim());
                express.put("express_number", llExpressEditNumber.getText().toString().trim());
                progressLoading.setVisibility(View.VISIBLE);
                HttpUtils.post("https://www.shop.example/api/member/refund_express", ObjectUtils.getHeader(mcontext),
                        express, refundCallback);
                break;
        }
    }
}
