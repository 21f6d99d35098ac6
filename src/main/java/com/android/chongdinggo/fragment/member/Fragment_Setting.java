/*
 * Settings fragment that shows the cached-data size and routes taps on its rows to feedback,
 * about, dialer, update-dialog, cache-clearing and logout actions. initView inflates the layout,
 * remembers the host activity and binds the views with ButterKnife. initPrepare fills the cache
 * label, so it needs initView to have run first. Cache clearing reports completion through a
 * Handler message that resets the label to 0.
 */
package com.android.chongdinggo.fragment.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.fragment.BaseLazyFragment;
import com.android.chongdinggo.utils.ObjectUtils;
import com.android.chongdinggo.utils.update.UpVersionDialog;

public class Fragment_Setting extends BaseLazyFragment {
	private FragmentActivity mcontext;
	private View view;
	private LayoutInflater inflater;
	private boolean networkConnected;
	@BindView(R.id.setting_feedback)
	TextView setting_feedback;
	@BindView(R.id.setting_cache)
	TextView setting_cache;

	/**
	 * The arguments bundle is empty; attaching it just makes getArguments return non-null.
	 */
	public static Fragment_Setting newInstance() {
		Fragment_Setting fragment = new Fragment_Setting();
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
		view = inflater.inflate(R.layout.fragment_setting, container, false);
		mcontext = getActivity();
		ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * Reads the total cache size and shows its string form; if reading fails, the stack trace is
	 * printed and the label keeps its layout text.
	 */
	private void initUI() {
		try {
			String cache = ObjectUtils.CacheDataManager.getTotalCacheSize(mcontext).toString();
			setting_cache.setText(cache);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ObjectUtils.getVersionName(mcontext);

	}

	@OnClick({R.id.setting_servicephone, R.id.setting_feedback, R.id.setting_aboutus, R.id.setting_update, R.id.setting_clear_ll,
			       R.id.mine_exit})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.setting_feedback:
				// Feedback and about-us open the same BaseObject activity and are told apart only
				// by the title extra.
				Intent intent = new Intent(getActivity(), BaseObject.class);
				intent.putExtra("title", "意见反馈");
				startActivity(intent);
				break;
			case R.id.setting_servicephone:
				// ACTION_DIAL opens the dialer with the app_phone number filled in but does not
				// place the call.
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse("tel:" + getString(R.string.app_phone)));
				startActivity(callIntent);
				break;
			case R.id.setting_aboutus:
				Intent intent1 = new Intent(getActivity(), BaseObject.class);
				intent1.putExtra("title", "关于我们");
				startActivity(intent1);
				break;
			case R.id.setting_update:
				UpVersionDialog upVersionDialog = new UpVersionDialog();
				upVersionDialog.show(mcontext.getFragmentManager(), "upVersionDialog");
				break;
			case R.id.setting_clear_ll:
				try {
					// If clearing throws, the toast and the completion message are both skipped
					// and the label is left unchanged.
					ObjectUtils.CacheDataManager.clearAllCache(mcontext);
					ObjectUtils.toast(mcontext, "清除中");
					// Message what=1 is handled by mHandler's case 1, which toasts and writes 0 to
					// the label rather than re-reading the size.
					Message msg = new Message();
					msg.what = 1;
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.mine_exit:
				ObjectUtils.reLogin(mcontext);
				break;
			default:
				break;
		}
	}

	/**
	 * Only what == 1 is acted on; any other code falls to the empty default.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					ObjectUtils.toast(mcontext, "清除完成");
					setting_cache.setText("0");
					break;
				default:
					break;
			}
		}
	};



}
