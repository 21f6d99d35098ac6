/*
 * Profile editing screen built on TakePhotoActivity. onCreate fills the avatar, nickname, phone
 * and sex rows from intent extras. Tapping the avatar opens a MainMsg dialog whose camera or
 * gallery choice goes through TakePhoto with compression enabled. takeSuccess then uploads the
 * compressed image as a multipart POST and redraws the avatar from the server's reply. The name,
 * phone, password and sex rows open TransparentActivity with a show_type and a request code, and
 * onActivityResult writes the returned text back into the matching row.
 */
package com.android.chongdinggo.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chongdinggo.R;
import com.android.chongdinggo.model.member.DataEditAvatar;
import com.android.chongdinggo.model.member.DataEditAvatarCallback;
import com.android.chongdinggo.utils.MyLog;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.view.dialog.MainMsg;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 更改个人信息
 */
public class DataEditActivity extends TakePhotoActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before it, so no code may read these views
     * earlier.
     */
    @BindView(R.id.main_top_back)
    ImageView mainTopBack;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.ll_change_avatar_img)
    ImageView llChangeAvatarImg;
    @BindView(R.id.ll_change_name_tv)
    TextView llChangeNameTv;
    @BindView(R.id.ll_change_phone_tv)
    TextView llChangePhoneTv;
    @BindView(R.id.ll_change_sex_tv)
    TextView ll_change_sex_tv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    /**
     * Request codes handed to startActivityForResult in onClick; onActivityResult matches on them
     * to pick the row to update, and it acts on N, S and M.
     */
    private static final int TO_REPLY_N = 1;
    private static final int TO_REPLY_M = 2;
    private static final int TO_REPLY_P = 3;
    private static final int TO_REPLY_S = 4;
    /**
     * Set to this in onCreate; kept as a field so the anonymous listeners and callbacks below can
     * pass it as a Context.
     */
    private DataEditActivity mcontext;
    private MainMsg mdialog;
    private TakePhoto takePhoto;
    /**
     * Holds the path of the image to upload. takeSuccess clears it before adding, so it carries at
     * most one entry, which GetDataUpdate reads at index 0.
     */
    private ArrayList<String> mList = new ArrayList<>();
    /**
     * Raw sex value from the member_sexy extra: "1" shows 男 and any other value shows 女. The raw
     * value, not the label, is what the sex row passes on.
     */
    String sexyString ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_edit);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        mcontext = this;
        ObjectUtils.StatusBarWhiteBg(mcontext, false);
        //数据
        mainTopTitle.setText("个人资料");
        mainTopBack.setVisibility(View.VISIBLE);
        //其他界面传过来的数据
        Intent intent = getIntent();
        String member_avatar = intent.getStringExtra("member_avatar");
        String member_nick = intent.getStringExtra("member_nick");
        String member_phone = intent.getStringExtra("member_phone");
         sexyString=intent.getStringExtra("member_sexy");
        ObjectUtils.photoCircle(mcontext, member_avatar, llChangeAvatarImg);
        llChangeNameTv.setText(member_nick);
        llChangePhoneTv.setText(member_phone);
        if (sexyString.equals("1")) {
            ll_change_sex_tv.setText("男");
        }else {
            ll_change_sex_tv.setText("女");
        }
        // Runs after binding and after mcontext is set, because the dialog is built from mcontext
        // and must exist before the avatar row can be tapped.
        initUI();
    }

    private void initUI() {
        // This TakePhoto instance reports back through takeSuccess, takeFail and takeCancel on
        // this activity.
        takePhoto = getTakePhoto();
        mdialog = new MainMsg(mcontext);
        mdialog.setOnSetCameraClickListener(new MainMsg.OnTaktPhotoClickListener() {
            @Override
            public void onClickCamera() {
                // The camera writes its picture to the file Uri prepared by configCompress.
                Uri imageUri = configCompress();
                takePhoto.onPickFromCapture(imageUri);
                mdialog.close();
            }

            @Override
            public void onClickGallery() {
                // Called here only to switch on compression; the gallery pick needs no output Uri,
                // so the return value is dropped.
                configCompress();
                // One picture each time; takeSuccess replaces the one in mList.
                takePhoto.onPickMultiple(1);
                mdialog.close();
            }
        });
    }

    private Uri configCompress() {
        // The file name is the current time in milliseconds, so captures taken in different
        // milliseconds get distinct files in the same folder on external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "/aishangauctioning/" + System.currentTimeMillis() + ".png");
        // Creates the folder and any missing parents on first use.
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        // Caps the compressed image at 1024 * 100 = 102400 for size and at 1000 for pixels, as
        // passed to TakePhoto's CompressConfig.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(1024 * 100).setMaxPixel(1000).create();

        // Applies to the next pick, so takeSuccess receives images whose compress path is set.
        takePhoto.onEnableCompress(config, true);
        return imageUri;
    }

    /**
     * Cancel and failure keep the current avatar and mList unchanged, and nothing is uploaded.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Replaces mList's content with the first image's compressed path, then starts the upload with
     * it.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        mList.clear();
        mList.add(images.get(0).getCompressPath());//图片路径
        //上传图片
        GetDataUpdate();
    }

    /**
     * 上传头像
     */
    private void GetDataUpdate() {
        // An empty list means there is nothing to upload, so the method returns without a request
        // or message.
        if (mList.size() > 0) {
            boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
            final String url = "https://www.shop.example/api/member/photo";
            MyLog.e("主页列表", "主页列表" + url);
            // When offline, no request is made and only a toast is shown.
            if (networkConnected) {
                // The loading overlay is hidden again in both onError and onResponse, so every
                // request ends with it gone.
                progressLoading.setVisibility(View.VISIBLE);
                HashMap<String, String> mhead = ObjectUtils.getHeader(mcontext);
                // No form fields are sent; the request carries only the file part and the headers
                // from ObjectUtils.getHeader.
                HashMap<String, String> map = new HashMap<>();
                // Multipart POST with a single part named file. Its upload name is a fresh
                // millisecond timestamp plus .png, independent of the local file's name.
                OkHttpUtils.post()
                        .addFile("file", System.currentTimeMillis() + ".png", new File(mList.get(0)))
                        .url(url)
                        .headers(mhead)
                        .params(map)
                        .build()
                        .execute(new DataEditAvatarCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                progressLoading.setVisibility(View.GONE);
                                // On a transport failure the error is only logged; the old avatar
                                // stays and the user sees no message.
                                MyLog.e("连接错误", "" + e.toString());
                            }

                            @Override
                            public void onResponse(DataEditAvatar response, int id) {
                                progressLoading.setVisibility(View.GONE);
                                // The server's message is toasted for every reply before the code
                                // is checked.
                                ObjectUtils.toast(mcontext, response.getMsg());
                                // Code 0 redraws the avatar from the avatar value in the reply,
                                // and 40001 sends the user through ObjectUtils.reLogin. Any other
                                // code leaves the avatar as it was.
                                if (response.getCode() == 0) {
                                    ObjectUtils.photoCircle(mcontext, response.getAvatar(), llChangeAvatarImg);
                                } else if (response.getCode() == 40001) {
                                    ObjectUtils.reLogin(mcontext);
                                }
                            }
                        });
            } else {
                ObjectUtils.toast(mcontext, "网络未连接");
            }
        }
    }

    @OnClick({R.id.main_top_back, R.id.ll_change_avatar, R.id.ll_change_name, R.id.ll_change_phone, R.id.ll_change_pd,R.id.ll_change_sex})
    public void onClick(View view) {
        //跳转不同的界面
        Intent mIntent = new Intent(mcontext, TransparentActivity.class);
        // One intent to TransparentActivity serves every row. Each case adds a show_type (3 name,
        // 4 phone, 5 password, 6 sex) and its own request code; the back and avatar cases leave
        // the intent unused.
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.ll_change_avatar://头像
                // Shows the camera or gallery chooser over the window's decor view; the choice
                // comes back through the listener set in initUI.
                mdialog.show(mcontext.getWindow().getDecorView(), 1, null);
                break;
            case R.id.ll_change_name://昵称
                // The current label, trimmed, is sent as member_data so the next screen can start
                // from it.
                String member_nick = llChangeNameTv.getText().toString().trim();
                mIntent.putExtra("show_type", 3);
                mIntent.putExtra("member_data", member_nick);
                startActivityForResult(mIntent, TO_REPLY_N);
                break;
            case R.id.ll_change_phone://手机号
                mIntent.putExtra("show_type", 4);
                startActivityForResult(mIntent, TO_REPLY_M);
                break;
            case R.id.ll_change_pd://密码
                mIntent.putExtra("show_type", 5);
                startActivityForResult(mIntent, TO_REPLY_P);
                break;
            case R.id.ll_change_sex://性别
                mIntent.putExtra("show_type", 6);
                // Sends the raw value read in onCreate, such as "1", not the shown label.
                mIntent.putExtra("sexyString", sexyString);
                startActivityForResult(mIntent, TO_REPLY_S);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs first so TakePhotoActivity can handle camera and gallery results, which also arrive
        // here.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return changes a row; a cancelled screen leaves every label as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == TO_REPLY_N) {//昵称
                // data_result holds the display text put into the row.
                String data_result = data.getStringExtra("data_result");
                llChangeNameTv.setText(data_result);

            } else if (requestCode==TO_REPLY_S){//性别
                String data_result = data.getStringExtra("data_result");
                ll_change_sex_tv.setText(data_result);
                // Besides updating the label, the raw value from the sexy extra is broadcast with
                // action sexy so receivers elsewhere can follow the change.
                Intent mintent = new Intent();
                mintent.setAction("sexy");
                mintent.putExtra("sexy",  data.getStringExtra("sexy"));
                mcontext.sendBroadcast(mintent);

            }else if (requestCode == TO_REPLY_M) {//手机号
                String data_result = data.getStringExtra("data_result");
                llChangePhoneTv.setText(data_result);
            }
        }
    }
}
