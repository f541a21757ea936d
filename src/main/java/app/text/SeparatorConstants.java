/*
 * Shares one Jackson SerializedString holding a single space, for reuse as a separator.
 */
package app.text;

import com.fasterxml.jackson.core.io.SerializedString;

import java.io.Serializable;

public abstract class SeparatorConstants implements Serializable {
    public static final SerializedString SEPARATOR = new SerializedString(" ");
}
