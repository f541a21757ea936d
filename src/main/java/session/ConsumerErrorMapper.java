/*
 * Error mapper that replaces any AuthException with a new ReloginFailedException and hands every
 * other throwable to the base ErrorMapper.
 */
package session;

import kotlin.jvm.internal.Intrinsics;

import app.vpn.error.ErrorMapper;

import vpn.relogin.ReloginFailedException;

import auth.AuthException;

final class ConsumerErrorMapper extends ErrorMapper {

    @Override
    public Throwable map(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        if (throwable instanceof AuthException) {
            // The original AuthException is not passed to the new exception.
            return new ReloginFailedException();
        }
        return super.map(throwable);
    }

    public ConsumerErrorMapper() {}
}
