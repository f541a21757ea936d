/*
 * ConsumerErrorMapper must turn an AuthException into ReloginFailedException and return any other
 * error as the same object. SubscriptionExpiredMapper, given a subscription end in Unix seconds,
 * emits whether that end has passed.
 */
package session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import auth.AuthException;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import io.reactivex.Single;

import java.io.IOException;

import org.junit.Test;

import vpn.relogin.ReloginFailedException;

public class SessionMappersTest {
    @Test
    public void aRefusedSessionNeedsANewLoginOtherErrorsPass() {
        ConsumerErrorMapper mapper = new ConsumerErrorMapper();
        IOException offline = new IOException("offline");

        assertTrue(mapper.map(new AuthException(new ResponseError())) instanceof ReloginFailedException);
        assertSame(offline, mapper.map(offline));
    }

    @Test
    public void subscriptionEndInThePastHasExpiredNoEndHasNot() {
        long now = System.currentTimeMillis() / 1000;

        assertEquals(true, expired(now - 60));
        assertEquals(false, expired(now + 3600));
        // An end of 0 means no end is set, so it must not count as expired even though it lies
        // before now.
        assertEquals(false, expired(0));
    }

    private static Object expired(long subscriptionEnd) {
        // The mapper is a Kotlin object function that returns a raw Single; blocking on it yields
        // the boolean.
        return ((Single) SubscriptionExpiredMapper.INSTANCE.invoke(subscriptionEnd)).blockingGet();
    }
}
