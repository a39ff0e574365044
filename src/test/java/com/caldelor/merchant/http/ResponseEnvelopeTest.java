/*
 * Builds each request class directly and feeds a raw NetworkResponse to parseNetworkResponse, so
 * nothing goes over the network. Two envelopes are covered. ObjectRequest, ListRequest and
 * ResultRequest read success/code/message/data. BeanRequest reads shead.errCode and sbody. The
 * asserts fix where each field lands: on failure the server's code comes back from getMessage and
 * its text from getExtra, and non-JSON or malformed bodies map to NetworkError or ParseError.
 */
package com.caldelor.merchant.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.net.response.ListResponse;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.net.response.ValueResponse;
import com.caldelor.merchant.presentation.model.AdvertisementDto;
import com.caldelor.merchant.presentation.model.UpdateDto;
import com.caldelor.merchant.presentation.model.UserMoneyDto;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's reply envelope as each request class parses it. */
@RunWith(RobolectricTestRunner.class)
public class ResponseEnvelopeTest {

    private static NetworkResponse reply(String json) {
        // Only the body is set; the text is encoded as UTF-8 bytes.
        return new NetworkResponse(json.getBytes(StandardCharsets.UTF_8));
    }

    private static Response<DataResponse<UserMoneyDto>> object(String json) {
        // The URL "u" and the null arguments are never used, because only the parse step runs.
        // Every helper sets the bean class before parsing, since the data object is read as that
        // class.
        ObjectRequest<UserMoneyDto> request = new ObjectRequest<>(Request.Method.GET, "u", null, null, null);
        request.setBeanClass(UserMoneyDto.class);
        return request.parseNetworkResponse(reply(json));
    }

    private static Response<ListResponse<AdvertisementDto>> list(String json) {
        ListRequest<AdvertisementDto> request = new ListRequest<>(Request.Method.GET, "u", null, null, null);
        request.setBeanClass(AdvertisementDto.class);
        return request.parseNetworkResponse(reply(json));
    }

    private static Response<ValueResponse<UpdateDto>> bean(String json) {
        BeanRequest<UpdateDto> request = new BeanRequest<>("u", null, null, null);
        request.setBeanClass(UpdateDto.class);
        return request.parseNetworkResponse(reply(json));
    }

    @Test
    public void objectRequestFillsTheBeanOnlyOnSuccess() {
        DataResponse<UserMoneyDto> ok = object(
                "{\"success\":true,\"code\":\"0\",\"message\":\"ok\",\"data\":{\"bal\":12.5}}").result;
        // On success the server's code, "0" here, comes back from getMessage, and data.bal fills
        // the bean: 12.5.
        assertTrue(ok.isFlag());
        assertEquals("0", ok.getMessage());
        assertEquals(12.5, ok.getValue().getBal(), 0);

        DataResponse<UserMoneyDto> refused = object(
                "{\"success\":false,\"code\":\"300010\",\"message\":\"logged in elsewhere\",\"data\":{\"bal\":1}}").result;
        // A refusal keeps code 300010 in getMessage and the text in getExtra. The data is dropped
        // even though the reply carries it.
        assertFalse(refused.isFlag());
        assertEquals("300010", refused.getMessage());
        assertEquals("logged in elsewhere", refused.getExtra());
        assertNull(refused.getValue());

        // success without data is a ParseError, while a body that is not JSON at all is a
        // NetworkError.
        assertTrue(object("{\"success\":true}").error instanceof ParseError);
        assertTrue(object("<html>").error instanceof NetworkError);
    }

    @Test
    public void listRequestParsesTheDataArray() {
        ListResponse<AdvertisementDto> ok = list("{\"success\":true,\"data\":[{\"src\":\"a.png\"},{\"src\":\"b.png\"}]}").result;
        // The data array becomes items in order: index 1 is the second object.
        assertEquals(2, ok.getItems().size());
        assertEquals("b.png", ok.getItems().get(1).getSrc());

        // A failed reply leaves items null, not an empty list, even with data present.
        assertNull(list("{\"success\":false,\"message\":\"no\",\"data\":[{}]}").result.getItems());
        // data given as a string holding truncated JSON is a ParseError, not an empty list.
        assertTrue(list("{\"success\":true,\"data\":\"[{\\\"src\\\":\"}").error instanceof ParseError);
    }

    @Test
    public void resultRequestKeepsTheDataAsText() {
        ResultRequest request = new ResultRequest(Request.Method.POST, "u", null, null, null);
        // parseNetworkResponse returns a general response type, so the result is cast to
        // TextResponse; data stays the raw string.
        TextResponse text = (TextResponse) request.parseNetworkResponse(
                reply("{\"success\":true,\"message\":\"sent\",\"data\":\"im-service\"}")).result;
        assertTrue(text.isFlag());
        assertEquals("sent", text.getExtra());
        assertEquals("im-service", text.getData());
    }

    @Test
    public void beanRequestSucceedsOnlyOnErrCode9999() {
        ValueResponse<UpdateDto> update = bean(
                "{\"shead\":{\"errCode\":\"9999\"},\"sbody\":{\"version\":\"1.0.0200\",\"url\":\"u.apk\"}}").result;
        // errCode "9999" is the only success value shown; sbody fills the bean.
        assertTrue(update.isSuccess());
        assertEquals("u.apk", update.getValue().getUrl());
        assertFalse(update.getValue().isEmptyObject());

        // An empty sbody object still succeeds, and the bean reports itself empty.
        assertTrue(bean("{\"shead\":{\"errCode\":\"9999\"},\"sbody\":{}}").result.getValue().isEmptyObject());
        // Any other errCode fails, and an empty-string sbody is then accepted without an error.
        assertFalse(bean("{\"shead\":{\"errCode\":\"0001\"},\"sbody\":\"\"}").result.isSuccess());
        // A reply without shead is a NetworkError. A 9999 reply whose sbody is a non-object string
        // is a ParseError.
        assertTrue(bean("{\"sbody\":{}}").error instanceof NetworkError);
        assertTrue(bean("{\"shead\":{\"errCode\":\"9999\"},\"sbody\":\"oops\"}").error instanceof ParseError);
    }
}
