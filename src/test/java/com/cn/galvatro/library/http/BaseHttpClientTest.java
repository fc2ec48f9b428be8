/*
 * Checks BaseHttpClient under Robolectric against TestServer's base URL: a GET to category/second
 * with parentId 10 must succeed with three data entries, a POST with parentId 9999 must end in a
 * false state, and a DELETE with no active network must fail at once with the toast_no_network
 * text as reason. Each test builds a new client and callback, and the callback stores the model
 * and method in the fields the assertions read.
 */
package com.cn.galvatro.library.http;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.cn.evroria.worldgif.TestServer;
import com.cn.galvatro.library.R;
import com.cn.galvatro.library.http.callback.HttpCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseHttpClientTest {
    /**
     * Written only by the callback from callback(); JUnit builds a new instance for each test, so
     * both start null and a non-null result means this test's own reply has arrived.
     */
    HttpModel result;
    HttpMethod method;

    BaseHttpClient client() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return new BaseHttpClient(context, TestServer.get().getBaseUrl()) {
            @Override
            public HashMap<String, Object> addCommonParams(HashMap<String, Object> params) {
                // Every request made by this client carries platform=android_user in its params
                // besides the ones the test passes.
                params.put("platform", "android_user");
                return params;
            }
        };
    }

    HttpCallback callback() {
        return new HttpCallback() {
            @Override
            public void onResult(HttpModel model, String requestCode, HttpMethod httpType) {
                result = model;
                method = httpType;
            }
        };
    }

    @Test
    public void signedGetReachesTheServerAndParsesTheModel() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parentId", 10);
        client().get(callback(), "category/second", params);
        TestServer.waitFor(() -> result != null);
        assertTrue(result.reason, result.state);
        assertEquals(HttpMethod.GET, method);
        List<Map> data = (List<Map>) result.getData();
        assertEquals(3, data.size());
    }

    @Test
    public void serverRefusalComesBackAsFailedModel() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("parentId", 9999);
        client().post(callback(), "category/second", params);
        TestServer.waitFor(() -> result != null);
        assertFalse(result.state);
        assertEquals(HttpMethod.POST, method);
    }

    @Test
    public void offlineAnswersAtOnceWithNoNetworkReason() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        client().delete(callback(), "gif/collect", new HashMap<String, Object>());
        // No wait here: this assertion holds only if delete reports the missing network through
        // the callback before it returns.
        assertFalse(result.state);
        assertEquals(context.getString(R.string.toast_no_network), result.reason);
    }
}
