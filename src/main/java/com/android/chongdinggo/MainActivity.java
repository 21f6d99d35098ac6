/*
 * Builds the bottom tab bar at runtime. Each tab is a TextView with equal weight in main_tabs,
 * paired by index with one fragment in fragments. A tab index arrives from onCreate, from a tab
 * click or from onNewIntent, and always goes through ChangeMainFragment. That method shows the
 * chosen fragment in main_content, adding it on first use, and hides the others that were added.
 * It then recolours the labels, records the index in curr, and asks the page to refresh if it
 * implements DataChange.
 */
package com.android.chongdinggo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.fragment.Fragment11;
import com.android.chongdinggo.fragment.Fragment3;
import com.android.chongdinggo.fragment.Fragment4;
import com.android.chongdinggo.fragment.member.Fragment33;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-tab host of the main screens. The "TabSelect" extra picks the tab, also when the screen is
 * brought back with CLEAR_TOP|SINGLE_TOP.
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab pages that refresh when their tab is selected.
     */
    public interface DataChange {
        void setDataChange(int curr);
    }

    private final List<Fragment> fragments = new ArrayList<>();
    private LinearLayout tabs;
    /**
     * Stays -1 until the first ChangeMainFragment. onNewIntent falls back to it when a new intent
     * has no TabSelect extra, so the current tab stays selected.
     */
    private int curr = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = (LinearLayout) findViewById(R.id.main_tabs);
        addTab("首页", new Fragment11());
        addTab("积分换购", new Fragment33());
        addTab("全部商品", new Fragment3());
        addTab("我的", new Fragment4());
        ChangeMainFragment(getIntent().getIntExtra("TabSelect", 0));
    }

    private void addTab(String title, Fragment fragment) {
        // The fragment's index equals the index of its label in tabs, because both grow together
        // here. ChangeMainFragment relies on this pairing when it calls getChildAt(i).
        final int position = fragments.size();
        fragments.add(fragment);
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeMainFragment(position);
            }
        });
        // Width 0 with weight 1 splits the bar evenly, so each of the four tabs takes a quarter.
        tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new extras, not the
        // launch ones.
        setIntent(intent);
        ChangeMainFragment(intent.getIntExtra("TabSelect", curr));
    }

    /**
     * position must be a valid index into fragments: the loop only matches an existing index, and
     * fragments.get(position) below needs one.
     */
    public void ChangeMainFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.main_content, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            ((TextView) tabs.getChildAt(i)).setTextColor(getResources().getColor(
                    i == position ? R.color.colorPrimary : R.color.text_gray));
        }
        // commitNow runs the transaction immediately. A fragment added for the first time is
        // therefore already isAdded at the check below, so it also gets setDataChange on its first
        // show.
        transaction.commitNow();
        curr = position;
        if (fragments.get(position) instanceof DataChange && fragments.get(position).isAdded()) {
            ((DataChange) fragments.get(position)).setDataChange(position);
        }
    }
}
