/*
 * Opens the public-services, medical and zone screens from the main screen as a guest, the way a
 * tapped home icon does. It checks public services' module types in order. It checks medical's
 * module types and article tab, then opens the first article and checks the URL the web view
 * loaded. Finally it taps the zone's list-module 更多, checks that a screen starts, and closes the
 * zone with 返回.
 */
package com.welrator.coband.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.widget.MyWebView;
import com.welrator.coband.MainActivity;
import com.welrator.coband.R;
import com.welrator.coband.TabScreen;
import com.welrator.coband.home.govservice.bean.BaseGovServiceBean;
import com.welrator.coband.home.medical.bean.MedicalHomeBean;
import com.welrator.coband.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The public-services, medical and zone screens show the backend's modules in
 * the order the screens apply; a medical article opens its page, the zone's list module its more.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeModulesTest {

    @Test
    public void publicServicesMedicalAndZoneShowModulesInTheirOrder() throws Exception {
        MainActivity main = TabScreen.open(null);

        Activity gov = HomeRoutes.open(main, "/app/GovServiceActivity", "公共服务", null);
        BaseQuickAdapter<?, ?> govList = (BaseQuickAdapter<?, ?>) HomeRoutes.list(gov, R.id.recyclerView).getAdapter();
        TabScreen.waitFor("public services", () -> govList.getData().size() > 0);
        // The types are gathered in adapter order and compared as one string, so both the set and
        // the order must match.
        List<String> types = new ArrayList<>();
        for (Object module : govList.getData()) {
            types.add(((BaseGovServiceBean) module).getType());
        }
        // ordered by "sorting" (the backend sends "service" first; a guest gets no "my card")
        assertEquals("[binder, service, learning, advertising]", types.toString());

        Activity medical = HomeRoutes.open(main, "/app/MedicalActivity", "医疗", null);
        RecyclerView medicalList = HomeRoutes.list(medical, R.id.recyclerView);
        // Medical has three modules, and the article module sits at position 2.
        TabScreen.waitFor("medical", () -> medicalList.getAdapter().getItemCount() == 3);
        List<?> modules = ((BaseQuickAdapter<?, ?>) medicalList.getAdapter()).getData();
        assertEquals(MedicalHomeBean.MEDICAL_TYPE_0, ((MedicalHomeBean) modules.get(0)).getType());
        MedicalHomeBean info = (MedicalHomeBean) modules.get(2);
        assertEquals(MedicalHomeBean.MEDICAL_TYPE_3, info.getType());
        assertEquals("健康常识", info.getArticleTypeVoList().get(0).getName());
        // The article module's nested list exists only once its row is laid out, so the test
        // scrolls and idles first.
        medicalList.scrollToPosition(2);
        TabScreen.idle();
        RecyclerView articles = medicalList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recyclerView);
        Phone.tap(articles.getChildAt(0));
        Activity article = HomeRoutes.build(medical, "article page");
        assertFalse(article.isFinishing());
        MyWebView web = article.findViewById(R.id.webViewWrapper);
        // The URL is the one the web view's shadow saw loaded, so the page must have started
        // loading by the time the activity's setup ends.
        assertEquals("https://web.example/medical/news/m-101", shadowOf(web.getWebView()).getLastLoadedUrl());

        Activity zone = HomeRoutes.open(main, "/app/GxtActivity", "专区", null);
        RecyclerView zoneList = HomeRoutes.list(zone, R.id.recyclerView);
        TabScreen.waitFor("zone", () -> zoneList.getAdapter().getItemCount() == 3);
        // The item at 2 must have view type 3; its ll_more is tapped below.
        assertEquals(3, zoneList.getAdapter().getItemViewType(2));
        // the list module's 更多 opens its more info, 全部应用
        Thread.sleep(600); // past ARouterUtils' double-tap guard
        HomeRoutes.tap(zoneList, 2, R.id.ll_more);
        // The zone's more screen is only checked to have started.
        HomeRoutes.build(zone, "zone's more");
        Phone.click(zone, "返回");
        // 返回 must finish the zone activity itself.
        assertTrue(zone.isFinishing());
    }
}
