/*
 * Shows one carousel image and turns a tap on it into navigation. The pager builds each page with
 * newInstance, which packs the image source, list size, link key and home-page flag into the
 * fragment's arguments. onCreate copies them back into fields, and onCreateView loads the image
 * and installs a click listener that switches on the link key to open a screen or change the
 * host's main tab. The values travel in arguments rather than constructor fields, so a fragment
 * the framework recreates from saved state still gets them.
 */
package com.android.chongdinggo.view.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.chongdinggo.MainActivity;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.activity.mine.BuyTicketActivity;
import com.android.chongdinggo.activity.mine.LoginActivity;
import com.android.chongdinggo.activity.mine.NewGuideActivity;
import com.android.chongdinggo.utils.LoginState;
import com.android.chongdinggo.utils.ObjectUtils;

/**
 * @desc: 轮播子项的fragment
 */
public class BannerItemFragment extends Fragment {
    private static final String ARG_THUMB = "param1";
    private static final String ARG_PHOTO_LENGTH = "param2";

    private static final String ARG_URL_LINK = "param3";
    private static final String ARG_IS_HOME_PAGE = "param4";

    private String mThumb;
    private String mUrlLink;//url
    private int mPhotoLength;
    private boolean mIsHomePage;

    public BannerItemFragment() {
    }

    /**
     * Use this rather than the empty constructor. Without arguments, onCreate leaves mThumb and
     * mUrlLink null and mIsHomePage false, so the image is not cropped and a tap does nothing.
     */
    public static BannerItemFragment newInstance(String thumb, int photolength, String url_link, boolean isHomePage) {
        BannerItemFragment fragment = new BannerItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_THUMB, thumb);
        args.putInt(ARG_PHOTO_LENGTH, photolength);
        args.putString(ARG_URL_LINK, url_link);
        args.putBoolean(ARG_IS_HOME_PAGE, isHomePage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mThumb = getArguments().getString(ARG_THUMB);
            mPhotoLength = getArguments().getInt(ARG_PHOTO_LENGTH);
            mUrlLink = getArguments().getString(ARG_URL_LINK);
            mIsHomePage = getArguments().getBoolean(ARG_IS_HOME_PAGE, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // applied and the container's defaults are used instead.
        View view = inflater.inflate(R.layout.item_fragment_banner, null);
        final ImageView iv = (ImageView) view.findViewById(R.id.imageView1);
        // Only home-page banners are cropped to fill the view; the others keep the scale type set
        // in the layout.
        if (mIsHomePage){
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ObjectUtils.photo2(getActivity(), mThumb, iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty link makes the tap do nothing, and any key not listed below
                // falls through to default and also does nothing.
                if (!TextUtils.isEmpty(mUrlLink)) {
                    switch (mUrlLink) {
                        case "invite":
                            // Inviting needs a signed-in user; otherwise the tap opens the login
                            // screen instead.
                            if (LoginState.getInstance().isLogin(getContext())) {

                                Intent intent_invite = new Intent(getActivity(), BaseObject.class);
                                intent_invite.putExtra("title", "邀请好友");
                                startActivity(intent_invite);
                            } else {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                            }
                            break;
                        // The cast assumes the host activity is MainActivity; three of the link
                        // keys switch it to main tab 2.
                        case "tab.auction":
                            ((MainActivity)getActivity()).ChangeMainFragment(2);
                            break;
                        case "帮助":
                            Intent intent_help = new Intent(getContext(), BaseObject.class);
                            intent_help.putExtra("title", "客服中心");
                            startActivity(intent_help);
                            break;
                        case "新手指南":
                            // The guide screen receives both the page address and its title as
                            // extras.
                            Intent intent_q = new Intent(getActivity(), NewGuideActivity.class);
                            intent_q.putExtra("web_url", "https://www.shop.example//home/www/#/guide");
                            intent_q.putExtra("title", "新手指南");
                            startActivity(intent_q);
                            break;
                        case "积分换购":
                            Intent intent_points = new Intent(getContext(), BaseObject.class);
                            intent_points.putExtra("title", "积分换购");
                            startActivity(intent_points);
                            break;
                        case "购券/送豆":
                            Intent intent_voucher = new Intent(getContext(), BuyTicketActivity.class);
                            startActivity(intent_voucher);
                            break;
                        case "拼购":
                            ((MainActivity)getActivity()).ChangeMainFragment(2);
                            break;
                        case "全部商品":
                            ((MainActivity)getActivity()).ChangeMainFragment(2);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        return view;
    }
}
