/*
 * Runs the whole refresh against the API server from ApiGraph. A login stores tokens, and the
 * protocol and server repositories then fetch through an executor that adds them. UpdateAllFromApi
 * writes both lists into a seeded SdkGraph database built on the same application. The server is
 * stopped after each test.
 */
package app.serverupdate;

import static org.junit.Assert.assertEquals;

import app.ApiGraph;
import app.SdkGraph;
import app.auth2.AuthExecutorFactory;
import app.auth2.AuthExecutorProvider;
import app.entity.ServerEntity;
import app.errors.ProtocolErrorFunction;
import app.errors.ServerErrorFunction;
import app.network.AuthService;
import app.server.ProtocolListRepository;
import app.server.ServerListRepository;

import authrequest.AuthRequestExecutorFunction;

import http.ApiRequest;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateAllFromApiTest {
    private final ApiGraph sdk = new ApiGraph();
    /**
     * Built on the API graph's application object, so both graphs work on the same app.
     */
    private final SdkGraph database = new SdkGraph(sdk.app);

    @After
    public void stopServer() {
        sdk.server.stop();
    }

    @Test
    public void theApiListsReplaceTheDatabaseLists() {
        // Must come first, because the executor below reads its token from sdk.authInfo.
        sdk.login("alice@example.com", "alice-pass");
        // VpnComponent's AuthRequest: requests go with the stored access token.
        ApiRequest authRequest = new ApiRequest(AuthExecutorFactory.createExecutor(new AuthExecutorProvider(),
                new AuthRequestExecutorFunction(new AuthService(sdk.httpClient()), sdk.authInfo)));
        UpdateAllFromApi updateAllFromApi = new UpdateAllFromApi(
                new ProtocolListRepository(sdk.configuration(), authRequest, new ProtocolErrorFunction()),
                new ServerListRepository(sdk.configuration(), authRequest, new ServerErrorFunction()), database.updateAll);
        database.seed();

        // UpdateAllFromApi is the flatMap function here, and its single emission is the update
        // result.
        assertEquals(Boolean.TRUE, database.database.observeDatabase().flatMap(updateAllFromApi).toBlocking().single());

        List<ServerEntity> stockholm = SdkGraph.list(database.getServers.getServers("SE", "Stockholm"));
        // The fetched list has two Stockholm servers and no New York one. Seeded entries that are
        // not in it are gone.
        assertEquals(2, stockholm.size());
        assertEquals(0, SdkGraph.<ServerEntity>list(database.getServers.getServers("US", "New York")).size());
    }
}
