/*
 * Checks how requests fall back to mirror hosts. A second API server is started from the same data
 * directory and set as the only mirror. When the main host is down, the login goes to the mirror.
 * A refusal with a breaking code is returned as it is, but with an empty breaking-code list the
 * same refusal is retried on the mirror. Both servers are stopped after each test.
 */
package com.vallazo.okinterceptors.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ApiGraph;
import app.config.HttpConfig;

import errors.LoginErrorFunction;

import java.nio.file.Paths;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.api.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class RetryWithMirrorsInterceptorTest {
    private final ApiGraph sdk = new ApiGraph();
    private final ApiServer mirror = start();

    private static ApiServer start() {
        try {
            return new ApiServer(Paths.get("stubs/api-server/data")).start(0);
        } catch (java.io.IOException e) {
            // The checked IOException is wrapped so that start can initialise a field.
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopServers() {
        sdk.server.stop();
        mirror.stop();
    }

    @Test
    public void aDownHostIsRetriedOnTheMirror() {
        sdk.config.setMirrorHosts(Collections.singletonList(mirror.url()));
        // With the main server stopped, the first login request fails, so the request has to reach
        // the mirror.
        sdk.server.stop();

        sdk.login("alice@example.com", "alice-pass");

        assertEquals(1, mirror.requestCount());
        assertEquals("alice@example.com", sdk.accountSession.getEmail());
    }

    @Test
    public void aBreakingCodeIsTheAnswerAndOtherCodesGoToTheMirror() {
        sdk.config.setMirrorHosts(Collections.singletonList(mirror.url()));

        // 401 is a breaking code: the API's refusal is final.
        Throwable refused = ApiGraph.error(sdk.authRepository().login("alice@example.com", "wrong"));
        assertTrue(refused instanceof LoginErrorFunction.InvalidAuthArgumentsThrowable);
        assertEquals(0, mirror.requestCount());

        // With an empty list there are no breaking codes, so the 401 is retried and the mirror
        // receives one request.
        sdk.config.setHttpConfig(new HttpConfig(Collections.emptyList()));
        ApiGraph.error(sdk.authRepository().login("alice@example.com", "wrong"));
        assertEquals(1, mirror.requestCount());
    }
}
