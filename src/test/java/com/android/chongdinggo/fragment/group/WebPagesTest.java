/*
 * Checks that web pages hosted in BaseObject and NewGuideActivity load the URL passed as the
 * web_url extra into their WebView. It also checks that the guide shows its title extra and hides
 * its progress spinner once its WebChromeClient reports full progress. No server is started, since
 * getLastLoadedUrl only records the URL handed to the WebView.
 */
package com.android.chongdinggo.fragment.group;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.activity.mine.NewGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void helpAndGuidePagesLoadTheirUrls() {
        // The title extra is empty here, and the page must still load the given URL.
        Intent help = new Intent(RuntimeEnvironment.getApplication(), BaseObject.class)
                .putExtra("title", "").putExtra("web_url", "http://pin.example/content/index/22");
        BaseObject host = Robolectric.buildActivity(BaseObject.class, help).setup().get();
        assertEquals("http://pin.example/content/index/22",
                shadowOf((WebView) host.findViewById(R.id.webView1)).getLastLoadedUrl());

        Intent guide = new Intent(RuntimeEnvironment.getApplication(), NewGuideActivity.class)
                .putExtra("title", "新手指南").putExtra("web_url", "http://www.app.example/home/www/#/guide");
        NewGuideActivity activity = Robolectric.buildActivity(NewGuideActivity.class, guide).setup().get();
        assertEquals("新手指南", ((android.widget.TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        assertEquals("http://www.app.example/home/www/#/guide",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void guidePageHidesItsSpinnerOnceLoaded() {
        Intent guide = new Intent(RuntimeEnvironment.getApplication(), NewGuideActivity.class)
                .putExtra("title", "新手指南").putExtra("web_url", "http://www.app.example/home/www/#/guide");
        NewGuideActivity activity = Robolectric.buildActivity(NewGuideActivity.class, guide).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        // Calling onProgressChanged directly with 100 stands in for a finished load; the spinner
        // goes from VISIBLE before to GONE after.
        web.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }
}
