package app.vpn.error;

/**
 * Turns an SDK error into the error the app shows. Subclasses handle the errors their screens
 * treat specially and hand the rest to this base, which passes them on as they are (so an
 * IOException still reads as a network error).
 */
public class ErrorMapper {
    public Throwable map(Throwable throwable) {
        return throwable;
    }
}
