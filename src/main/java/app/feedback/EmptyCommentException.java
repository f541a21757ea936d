/*
 * AppException with a fixed message, used when user comments are empty.
 */
package app.feedback;

import errors.AppException;

public final class EmptyCommentException extends AppException {

    public EmptyCommentException() {
        super("User comments are empty");
    }

}
