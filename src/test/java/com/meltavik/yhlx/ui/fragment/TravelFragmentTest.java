package com.meltavik.yhlx.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meltavik.yhlx.AppTestSupport;
import com.meltavik.yhlx.R;
import com.meltavik.yhlx.ui.activity.MainActivity;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class TravelFragmentTest {

    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    public void homeTabShowsTheServersBannersProductsDestinationsAndThemes() throws Exception {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/backend/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        List<String> hotProducts = new ArrayList<>();
        for (JsonElement p : data.getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("hot").getAsBoolean()) {
                hotProducts.add(p.getAsJsonObject().get("name").getAsString());
            }
        }
        List<String> hotCities = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("countries")) {
            for (JsonElement city : c.getAsJsonObject().getAsJsonArray("cities")) {
                if (city.getAsJsonObject().get("hot").getAsBoolean()) {
                    hotCities.add(city.getAsJsonObject().get("cname").getAsString());
                }
            }
        }

        MainActivity main = AppTestSupport.startApp();
        TravelFragment travel = (TravelFragment) main.fragments.get(0);
        List<String> shown = AppTestSupport.texts(travel.getView());

        ListView list = travel.listview;
        assertEquals(hotProducts.size(), list.getAdapter().getCount() - 2);
        assertTrue(shown.containsAll(hotProducts));
        assertTrue(shown.containsAll(hotCities.subList(0, 4)));
        assertTrue(shown.contains(data.getAsJsonArray("tags").get(0).getAsJsonObject().get("tag_name").getAsString()));
        assertEquals(data.getAsJsonArray("banners").size(),
                ((android.view.ViewGroup) travel.getView().findViewById(R.id.viewgroup)).getChildCount());
    }

    @Test
    public void requestWithWrongSignatureIsRefusedWithItsMessage() {
        AppTestSupport.server();
        AppTestSupport.httpClient().interceptors().add(new Interceptor() {
            @Override
            public com.squareup.okhttp.Response intercept(Chain chain) throws java.io.IOException {
                Request request = chain.request();
                Buffer form = new Buffer();
                request.body().writeTo(form);
                String tampered = form.readUtf8().replaceAll("sign=[0-9A-F]+", "sign=0000");
                return chain.proceed(request.newBuilder().post(RequestBody.create(
                        MediaType.parse("application/x-www-form-urlencoded"), tampered)).build());
            }
        });
        try {
            MainActivity main = AppTestSupport.startApp();
            TravelFragment travel = (TravelFragment) main.fragments.get(0);
            assertEquals(2, travel.listview.getAdapter().getCount());
            assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
        } finally {
            AppTestSupport.httpClient().interceptors().clear();
        }
    }
}
