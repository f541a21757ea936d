/*
 * An OkHttp interceptor that falls back to mirror base URLs when a request fails. It builds a lazy
 * sequence: the original request first, then one request per mirror, made by MirrorRequestMapper
 * from the original path and query. MirrorAttempt sends each request through the chain and wraps
 * the outcome in a Result. MirrorIndexCheck decides from the position in the sequence whether to
 * stop. Because the sequence is lazy, a mirror is only contacted after every earlier attempt was
 * rejected.
 */
package app.mirror;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class MirrorInterceptor implements Interceptor {

    /**
     * Mirror base URLs as HttpUrl values, tried in list order after the original request.
     */
    private final List mirrors;

    /**
     * HTTP codes that end the fallback even though the response is not successful.
     */
    private final List breakingHttpCodes;

    public MirrorInterceptor(List mirrors, List breakingHttpCodes) {
        Intrinsics.checkNotNullParameter(mirrors, "mirrors");
        Intrinsics.checkNotNullParameter(breakingHttpCodes, "breakingHttpCodes");
        this.mirrors = mirrors;
        this.breakingHttpCodes = breakingHttpCodes;
    }

    public static final List getBreakingHttpCodes(MirrorInterceptor mirrorInterceptor) {
        return mirrorInterceptor.breakingHttpCodes;
    }

    public static final List getMirrors(MirrorInterceptor mirrorInterceptor) {
        return mirrorInterceptor.mirrors;
    }

    @Override
    public Response intercept(final Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        final Request originalRequest = chain.request();
        final String query = chain.request().url().encodedQuery();
        // For example, encoded path "/a/b" with query "x=1" becomes "a/b?x=1", which is appended
        // directly to each mirror's URL text.
        final String path = StringsKt.removePrefix(chain.request().url().encodedPath(), "/") + (query != null ? "?" + query : "");
        // The original request goes first, then the same path on every mirror; the first accepted result wins.
        Object first = SequencesKt.first(SequencesKt.filterIndexed(SequencesKt.map(SequencesKt.plus(SequencesKt.sequenceOf(new Request[] { originalRequest }), SequencesKt.map(CollectionsKt.asSequence(this.mirrors), new MirrorRequestMapper(originalRequest, path))), new MirrorInterceptor.MirrorAttempt(chain)), new MirrorInterceptor.MirrorIndexCheck()));
        // Only the last attempt can be accepted as a failure, so its exception is rethrown here.
        ResultKt.throwOnFailure(first);
        return (Response)first;


    }
    final class MirrorIndexCheck extends Lambda implements Function2 {
        MirrorIndexCheck() {
            super(2);
        }

        @Override
        public Object invoke(Object first, Object second) {
            return this.check(((Number)first).intValue(), second);
        }

        // Accepts a successful response, a breaking HTTP code or the last attempt; rejected responses are closed.
        public final boolean check(int index, Object result) {
            // Index 0 is the original request and mirrors follow from 1. With two mirrors, the
            // indices are 0, 1 and 2, and only index 2 counts as last.
            boolean lastIndex = index == MirrorInterceptor.getMirrors(MirrorInterceptor.this).size();
            if (index > 0) {
                Logger.companion.info("Using mirror with index: " + index);
            }
            boolean accepted;
            Response it;
            if (!(result instanceof Result.Failure)) {
                if (result instanceof Result.Failure) {
                    result = null;
                }
                if (result == null) {
                    Intrinsics.throwNpe();
                }
                it = (Response)result;
                // For example, a 503 at index 0 that is not a breaking code is closed and the next
                // mirror is tried. A code in breakingHttpCodes is returned as it is.
                accepted = it.isSuccessful() || MirrorInterceptor.getBreakingHttpCodes(MirrorInterceptor.this).contains(it.code()) || lastIndex;
                if (!accepted) {
                    it.close();
                }
            } else {
                // Failures before the last index are dropped so that the next request is tried.
                accepted = lastIndex;
                it = (Response)(result instanceof Result.Failure ? null : result);
                if (it != null) {
                    it.close();
                }
            }

            return accepted;
        }
    }
    final class MirrorAttempt extends Lambda implements Function1 {
        final Interceptor.Chain $chain;

        MirrorAttempt(Interceptor.Chain $chain) {
            super(1);
            this.$chain = $chain;
        }

        @Override
        public Object invoke(Object arg) {
            return this.attempt((Request)arg);
        }

        public final Object attempt(Request it) {
            Intrinsics.checkNotNullParameter(it, "it");

            Object result;
            try {
                Result.Companion companion = Result.Companion;
                // Exceptions from proceed are stored as a Result failure instead of thrown, so the
                // check can move on to the next mirror.
                result = this.$chain.proceed(it);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }

            return result;
        }
    }

}
