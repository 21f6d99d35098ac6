/*
 * Gathers static helpers the screens share: network checks and toasts, a loading and error panel,
 * paging into list adapters, auth headers and logout tied to the preferences LoginState reads,
 * image loading, status bar styling, detail screen launchers and cache cleanup. Image loading is
 * the one stateful part: it records each ImageView's first drawable as its fallback, downloads on
 * OkHttp's threads and posts the bitmap back to the main thread.
 */
package com.android.chongdinggo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.DirectBuyGoodsDetailActivity;
import com.android.chongdinggo.activity.GoodsDetailActivity;
import com.android.chongdinggo.activity.mine.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class ObjectUtils {

    /**
     * 网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, which counts as offline.
        return info != null && info.isConnected();
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 网络状态面板: 1 都隐藏; 2 请求服务器错误; 3 加载中; 4 无网络
     */
    public static void GetDataNet(LinearLayout clickResetnetwork, RelativeLayout progress, int state) {
        // Null when the panel's layout lacks that id, which is why the text update below is
        // guarded.
        TextView msg = (TextView) clickResetnetwork.findViewById(R.id.click_resetnetwork_msg);
        switch (state) {
            case 1:
                progress.setVisibility(View.GONE);
                clickResetnetwork.setVisibility(View.GONE);
                break;
            // States 2 and 4 show the same panel and differ only in its text; any state outside 1
            // to 4 leaves both views as they are.
            case 2:
            case 4:
                progress.setVisibility(View.GONE);
                clickResetnetwork.setVisibility(View.VISIBLE);
                if (msg != null) {
                    msg.setText(state == 2 ? "请求服务器失败" : "网络连接失败");
                }
                break;
            case 3:
                progress.setVisibility(View.VISIBLE);
                clickResetnetwork.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 分页列表放进一页: 第一页换掉全部, 没有数据时显示 noData; 后面的页接在后面, 空页就不再加载更多
     */
    public static <T> void showPage(BaseQuickAdapter<T, ?> adapter, int page, List<T> list, View noData) {
        // list must not be null. For example page 1 with no items clears the adapter and shows
        // noData; page 3 with no items calls loadMoreEnd; page 2 with ten items appends them and
        // calls loadMoreComplete.
        if (page == 1) {
            adapter.setNewData(list);
            noData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (list.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
    }

    /**
     * 请求头: 登录用户的 uid 和 token
     */
    public static HashMap<String, String> getHeader(Context context) {
        // A fresh map on each call, so callers may add keys; when logged out both values are empty
        // strings, from LoginState's defaults.
        HashMap<String, String> header = new HashMap<>();
        header.put("uid", LoginState.getInstance().getid(context));
        header.put("token", LoginState.getInstance().getUserInfo(context, 2));
        return header;
    }

    public static void photo(Context context, String url, ImageView imageView) {
        loadImage(url, imageView, false);
    }

    public static void photo2(Context context, String url, ImageView imageView) {
        loadImage(url, imageView, false);
    }

    public static void photoCircle(Context context, String url, ImageView imageView) {
        loadImage(url, imageView, true);
    }

    /**
     * 每个 ImageView 布局里的默认图片, 没有地址时显示
     */
    private static final Map<ImageView, Drawable> defaults = new WeakHashMap<>();

    /**
     * 图片经 app 的 OkHttpClient 下载, 在子线程解码, 在主线程显示
     */
    private static void loadImage(String url, final ImageView imageView, final boolean circle) {
        // HttpUrl.parse returns null for anything that is not a well-formed http or https address,
        // so such a url, like a null one, shows the fallback.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        // Only the first call for a view records its drawable, so later calls cannot replace the
        // fallback with a downloaded bitmap; weak keys let the entry go once the view is
        // collected.
        if (!defaults.containsKey(imageView)) {
            defaults.put(imageView, imageView.getDrawable());
        }
        if (httpUrl == null) {
            imageView.setImageDrawable(defaults.get(imageView));
            return;
        }
        // OkHttp calls back on its own threads and views may only be changed on the main thread,
        // so the result is posted through this handler.
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(httpUrl).build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed download is only logged; the view keeps what it already shows.
                MyLog.e("图片", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Bitmap bitmap;
                // Closing in finally frees the connection even when decoding throws.
                try {
                    bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                } finally {
                    response.close();
                }
                // decodeStream returns null for data that is not an image, and the view is then
                // left as it is.
                if (bitmap == null) {
                    return;
                }
                final Bitmap result = circle ? toCircle(bitmap) : bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(result);
                    }
                });
            }
        });
    }

    private static Bitmap toCircle(Bitmap source) {
        // For example a 200 by 100 source gives size 100 and a shift of (-50, 0), so the middle
        // 100 columns fill the square; a circle of radius 50 centred at (50, 50) is painted and
        // the corners stay transparent in the new ARGB bitmap.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate((size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * 清除登录信息, 打开登录界面
     */
    public static void reLogin(Context context) {
        // This is the file LoginState reads, so clearing it makes isLogin false and empties
        // getHeader's values.
        SharedPreferences.Editor editor = context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit();
        editor.clear();
        // commit writes synchronously, so the login screen opened next already sees the cleared
        // data.
        editor.commit();
        // A page that gets 40001 on several requests opens one login screen, not one for each.
        Intent intent = new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 白色状态栏, 深色图标; fullScreen 时内容延伸到状态栏下
     */
    public static void StatusBarWhiteBg(Activity activity, boolean fullScreen) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep their
        // default bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        activity.getWindow().setStatusBarColor(Color.WHITE);
        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // setSystemUiVisibility replaces all flags, so any set earlier on this decor view are
        // cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 拍品详情: ischecking_det, detailid, common_id
     */
    public static void ToDetailActivity(Context ctx, int ischecking_det, String detailid, String common_id) {
        // Extras are looked up by these exact names, so a key must change on both sides together.
        Intent intent = new Intent(ctx, GoodsDetailActivity.class);
        intent.putExtra("ischecking_det", ischecking_det);
        intent.putExtra("detailid", detailid);
        intent.putExtra("common_id", common_id);
        ctx.startActivity(intent);
    }

    /**
     * 直购商品详情: detailid
     */
    public static void ToDirectBuyDetailActivity(Context ctx, String detailid) {
        ctx.startActivity(new Intent(ctx, DirectBuyGoodsDetailActivity.class).putExtra("detailid", detailid));
    }

    public static class CacheDataManager {

        public static String getTotalCacheSize(Context context) {
            // getExternalCacheDir can be null, for example with no external storage, and
            // getFolderSize counts null as 0.
            long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
            return Formatter.formatFileSize(context, size);
        }

        public static void clearAllCache(Context context) {
            deleteDir(context.getCacheDir());
            deleteDir(context.getExternalCacheDir());
        }

        private static long getFolderSize(File file) {
            if (file == null) {
                return 0;
            }
            if (!file.isDirectory()) {
                return file.length();
            }
            long size = 0;
            // listFiles is null when the directory cannot be read, which then adds 0.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    size += getFolderSize(f);
                }
            }
            return size;
        }

        /**
         * Empties the directory but keeps it: children are cleared depth first so each
         * subdirectory is empty by the time its delete runs, and dir itself is never deleted.
         */
        private static void deleteDir(File dir) {
            if (dir == null) {
                return;
            }
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteDir(f);
                    f.delete();
                }
            }
        }
    }
}
