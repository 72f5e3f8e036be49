/*
 * Calls HttpUtils directly with an IUpdateUI that records every callback in answers, then checks
 * which single callback each failing response leads to. A post to the order endpoint returns a
 * body that does not map onto RefundOrderBean. A post to a path the portal does not serve gives an
 * HTTP error, and a GET of an image gives a body with no result code. Each test waits for the
 * first answer and then expects exactly one.
 */
package com.wellafen.heyi365.shop;

import android.app.Activity;

import com.config.utils.http.ExceptionType;
import com.config.utils.http.HttpUtils;
import com.config.utils.http.IUpdateUI;
import com.config.utils.http.operation.F_RequestParams;
import com.config.utils.http.url.F_Url;
import com.wellafen.heyi365.shop.activity.login.LoginActivity;
import com.wellafen.heyi365.shop.bean.RefundOrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static java.util.Collections.singletonList;

/** HttpUtils' error paths that no screen reaches on its own (0000, 1005, other codes and no network do). */
public class HttpUtilsTest extends PortalTestBase {

    /**
     * Callbacks are kept in arrival order as a bean, an ExceptionType or a failure code string.
     * JUnit makes a new test instance for each test, so every test starts with an empty list.
     */
    private final List<Object> answers = new ArrayList<>();

    /**
     * Each of the three callbacks only appends its argument, and RefundOrderBean.class fixes the
     * type a response body is mapped onto.
     */
    private HttpUtils<RefundOrderBean> http(Activity activity) {
        return new HttpUtils<>(activity, RefundOrderBean.class, new IUpdateUI<RefundOrderBean>() {
            @Override
            public void updata(RefundOrderBean bean) {
                answers.add(bean);
            }

            @Override
            public void sendFail(ExceptionType exceptionType) {
                answers.add(exceptionType);
            }

            @Override
            public void failCode(String code) {
                answers.add(code);
            }
        });
    }

    @Test
    public void bodyThatIsNotTheBeanIsAMappingError() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The order request for shop "11" gets a reply that is not shaped as a RefundOrderBean, so
        // mapping fails instead of reaching updata.
        http(activity).post(F_Url.URL_GET_ORDER, F_RequestParams.getOrderParams("11", "1", "2", "", ""), false);
        await("answer", () -> !answers.isEmpty());
        // Comparing with a one-element list also proves that no other callback arrived before the
        // check.
        assertEquals(singletonList(ExceptionType.JsonMappingException), answers);
    }

    @Test
    public void httpErrorIsARequestFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The portal does not serve this path, and no parameters are sent.
        http(activity).post("https://shop.seller-portal.example/SellerAdmin/NoSuchPage", null, false);
        await("answer", () -> !answers.isEmpty());
        assertEquals(singletonList(ExceptionType.RequestFailException), answers);
    }

    @Test
    public void getOfABodyWithNoKnownCodeIsAFailureCode() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The body is image data and carries none of the known result codes, so HttpUtils reports
        // code "1001" through failCode.
        http(activity).get("https://shop.seller-portal.example/logo.png", false);
        await("answer", () -> !answers.isEmpty());
        assertEquals(singletonList("1001"), answers);
    }
}
