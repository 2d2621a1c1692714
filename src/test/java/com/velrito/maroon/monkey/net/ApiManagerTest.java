package com.velrito.maroon.monkey.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrito.localserver.LocalServer;
import com.velrito.maroon.monkey.MyApplication;
import com.velrito.maroon.monkey.bean.body.UserRegisterBody;
import com.velrito.szad.http.ServerSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The prayer hall's service, as the presenters call it, against the local replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    private LocalServer server;

    @Before
    public void setUp() {
        server = LocalServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.baseUrl());
        if (MyApplication.getInstance() == null) {
            MyApplication.init(RuntimeEnvironment.getApplication());
            MyApplication.getInstance().onCreate();
        }
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerSetting.PROPERTY);
        server.stop();
    }

    @Test
    public void lanternLightsWhenPaidFromTheBalanceNotByAnUnpaidWeChatOrder() {
        ApiService api = ApiManager.getApiService();
        String user = "UID_13800138000";
        UserRegisterBody body = new UserRegisterBody();
        body.setUser_tag(user);
        body.setNickname("138****8000");
        assertTrue(api.register(body).blockingFirst().isSuccess());
        server.setBalance(user, 10);

        assertTrue(api.payLanternByWeChat(user, 2, 1, "", "").blockingFirst().isSuccess());
        assertEquals(0, api.getLanternList(user).blockingFirst().getData().getCurrent_lamp_id());

        assertTrue(api.payLanternByBalance(user, 2, 1, "", "").blockingFirst().isSuccess());
        assertEquals(2, api.getLanternList(user).blockingFirst().getData().getCurrent_lamp_id());
        assertEquals(4.0, api.loadUser(user).blockingFirst().getData().getBalance(), 0.001);
        assertEquals(3, api.payLanternByBalance(user, 2, 1, "", "").blockingFirst().getErrcode());
    }
}
