/*
 * Runs a ResponseError carrying only a code through LoginErrorFunction.handleError. Codes 1001 and
 * 1100 must give the function's own nested throwables, and 1300 must give exactly AuthException,
 * not a subclass.
 */
package errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import auth.AuthException;

import com.cyvano.vpn.http.api.model.auth.ResponseError;

import org.junit.Test;

public class LoginErrorFunctionTest {
    private static Throwable map(int code) {
        ResponseError error = new ResponseError();
        error.setCode(code);
        return new LoginErrorFunction().handleError(error);
    }

    @Test
    public void errorCodesMapAsForLogout() {
        assertTrue(map(1001) instanceof LoginErrorFunction.InvalidAuthTokenThrowable);
        assertTrue(map(1100) instanceof LoginErrorFunction.InvalidAuthArgumentsThrowable);
        assertEquals(AuthException.class, map(1300).getClass());
    }
}
