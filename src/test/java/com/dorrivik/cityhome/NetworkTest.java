/*
 * Tests the network layer against an OkHttp MockWebServer: each test starts a fresh server, points
 * CommonUrl at its /api/ path so ServiceClient's Retrofit sends requests there, then checks parsed
 * bodies and recorded requests. It covers the success-code rule, the JSON body built from a
 * parameter map, and list replies, including a refused one.
 */
package com.dorrivik.cityhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrivik.cityhome.bean.ProblemBean;
import com.dorrivik.cityhome.bean.VersionBean;
import com.dorrivik.cityhome.common.CommonUrl;
import com.dorrivik.cityhome.network.BaseModel;
import com.dorrivik.cityhome.network.ResultListInfo;
import com.dorrivik.cityhome.network.ServiceApi;
import com.dorrivik.cityhome.network.ServiceClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Requests go through ServiceClient's own Retrofit, against a local server. */
public class NetworkTest {
    /**
     * JUnit creates a new instance per test method, so each test gets its own server and request
     * queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set before any service call so requests go to this server's /api/ path.
        CommonUrl.INSTANCE.setUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void onlyZeroIsSuccess() {
        assertTrue(BaseModel.Companion.isSuccess("0"));
        // Only the exact string "0" is success; a leading zero, a leading space, empty or other
        // codes fail, and each code is passed as the assertion message.
        for (String code : new String[]{"00", " 0", "", "1", "2"}) {
            assertFalse(code, BaseModel.Companion.isSuccess(code));
        }
    }

    @Test
    public void resultInfoParsesAndBodyIsJson() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"result\":\"0\",\"resultNote\":\"ok\",\"content\":\"c\",\"number\":\"2\",\"url\":\"u\",\"version\":\"1.1\"}"));
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        // The null-valued entry is dropped from the body, leaving {"type":1}, where the Integer is
        // written without quotes.
        params.put("none", null);
        VersionBean body = ServiceClient.Companion.getService()
                .updateVersion(BaseModel.Companion.generalRequestBody(params)).execute().body();
        assertEquals("0", body.getCode());
        assertEquals("ok", body.getMsg());
        assertEquals("1.1", body.getVersion());
        RecordedRequest request = server.takeRequest();
        // updateVersion POSTs JSON to my/versionUpdate under the base path.
        assertEquals("/api/my/versionUpdate", request.getPath());
        assertEquals("POST", request.getMethod());
        assertTrue(request.getHeader("Content-Type").startsWith("application/json"));
        assertEquals("{\"type\":1}", request.getBody().readUtf8());
    }

    @Test
    public void resultListInfoParsesAndRefusalKeepsDefaults() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"result\":\"0\",\"totalCount\":3,\"totalPage\":2,\"dataList\":[{\"id\":\"7\",\"title\":\"退货\"}]}"));
        // Queued replies are served in order: the first call gets the list, the second gets the
        // refusal.
        server.enqueue(new MockResponse().setBody("{\"result\":\"3\",\"resultNote\":\"请先登录\"}"));
        ServiceApi api = ServiceClient.Companion.service();
        ResultListInfo<ProblemBean> list = api.commonProblemList(BaseModel.Companion.generalRequestBody("{}")).execute().body();
        assertEquals(3, list.getTotalCount());
        assertEquals(2, list.getTotalPage());
        assertEquals("退货", list.getDataList().get(0).getTitle());
        ResultListInfo<ProblemBean> refused = api.commonProblemList(BaseModel.Companion.generalRequestBody("{}")).execute().body();
        assertFalse(BaseModel.Companion.isSuccess(refused.getCode()));
        assertEquals("请先登录", refused.getMsg());
        // The refusal carries no totalCount or dataList, so the defaults stay: -1, and an empty
        // list rather than null.
        assertEquals(-1, refused.getTotalCount());
        assertTrue(refused.getDataList().isEmpty());
    }
}
