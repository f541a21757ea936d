/*
 * Creates an Operation from a mirror string and an active flag.
 */
package app.feedback;

import tasks.Operation;

public interface ConnectionFactory {
    Operation create(String mirror, boolean active);
}
