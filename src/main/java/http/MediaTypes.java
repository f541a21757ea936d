package http;

import okhttp3.MediaType;

/**
 * Content types of the bodies the SDK posts to the API.
 */
public final class MediaTypes {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private MediaTypes() {
    }
}
