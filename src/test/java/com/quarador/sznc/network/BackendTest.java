/*
 * Drives the app's network layer against the backend without any screen. Answer extends
 * ApiCallBack and records whichever callback arrives, and await polls until one has. The tests
 * load and delete addresses through AddressListModel, check that a refusal's server message
 * reaches onFailure, and that a request without a token starts ThirdLoginActivity and clears
 * is_login. They also check that a non-JSON body read through MyConverterFactory becomes the
 * failure text.
 */
package com.quarador.sznc.network;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.quarador.sznc.AppTest;
import com.quarador.sznc.ui.address.bean.AddressListBean;
import com.quarador.sznc.ui.address.mvp.model.AddressListModel;
import com.quarador.sznc.ui.login.ThirdLoginActivity;
import com.quarador.sznc.ui.main.MainActivity;
import com.quarador.sznc.util.MSPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own ApiUtils, models, MyConverterFactory and ApiCallBack against the backend stand-in. */
public class BackendTest extends AppTest {

    /** Records the one answer an ApiCallBack gets. */
    static class Answer<T> extends ApiCallBack<T> {
        /**
         * Set by both callbacks and never reset, so each Answer serves one request.
         */
        boolean done;
        T data;
        String msg;
        String error;

        @Override
        protected void onSuccess(T t, String msg) {
            done = true;
            data = t;
            this.msg = msg;
        }

        @Override
        protected void onFailure(String error) {
            done = true;
            this.error = error;
        }
    }

    /**
     * Polls through waitFor until a callback has run, then returns the same answer for chaining.
     */
    private static <T> Answer<T> await(final Answer<T> answer) {
        waitFor("the answer", new Check() {
            @Override
            public boolean ok() {
                return answer.done;
            }
        });
        return answer;
    }

    private List<AddressListBean> addresses() {
        Answer<List<AddressListBean>> list = new Answer<>();
        new AddressListModel().getAddressList(list);
        return await(list).data;
    }

    @Test
    public void aListLoadsAndADeleteIsSeenByTheNextRead() {
        login();
        List<AddressListBean> before = addresses();
        // At least two addresses are needed so the second can be checked as the new first after
        // the delete.
        assertTrue(before.size() > 1);

        Answer<String> deleted = new Answer<>();
        new AddressListModel().delAddress(before.get(0).getId(), deleted);
        await(deleted);
        // A successful delete carries no data, only the server's message.
        assertNull(deleted.data);
        assertEquals("删除成功", deleted.msg);

        List<AddressListBean> after = addresses();
        assertEquals(before.size() - 1, after.size());
        // The remaining addresses keep their order: the former second is now first.
        assertEquals(before.get(1).getId(), after.get(0).getId());
    }

    @Test
    public void aRefusedRequestGivesTheServersMessage() {
        login();
        Answer<String> deleted = new Answer<>();
        // An id the backend has no record of is refused, and its message arrives as the error.
        new AddressListModel().delAddress("no-such-id", deleted);
        assertEquals("地址不存在", await(deleted).error);
    }

    @Test
    public void aRequestWithoutLoginOpensTheLoginScreen() {
        // The device's task list, which Robolectric leaves empty: the app's main screen is in front.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        // The flag says signed in, but login() was not called, so the request goes without a
        // token. The answer, token expired, clears the flag and starts the login screen with the
        // server's message.
        MSPUtils.put("is_login", true);
        new AddressListModel().getAddressList(new Answer<List<AddressListBean>>());
        final Intent[] started = new Intent[1];
        waitFor("the login screen", new Check() {
            @Override
            public boolean ok() {
                // Read from the application, because the login screen is started from there and
                // not from an activity. The read consumes the intent, so it is kept as soon as it
                // appears.
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(ThirdLoginActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("token过期,请重新登录", started[0].getStringExtra("msg"));
        assertFalse((boolean) MSPUtils.get("is_login", true));
    }

    /**
     * Declares a page under BASE_URL with the app's ResponseBean type, so the HTML body goes
     * through MyConverterFactory.
     */
    interface Page {
        @GET("privacy.html")
        Observable<ResponseBean<String>> page();
    }

    @Test
    public void aBodyThatIsNotJsonBecomesTheFailureText() {
        final Answer<String> answer = new Answer<>();
        // A Retrofit built apart from the app's own, with the same converter, whose results go
        // straight to the answer's onResponse and onFailure.
        new Retrofit.Builder().baseUrl(MyApi.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyConverterFactory.create())
                .build().create(Page.class).page()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer::onResponse, answer::onFailure);
        // The failure text is the raw body, which for HTML begins with "<".
        assertTrue(await(answer).error.startsWith("<"));
    }
}
