package com.cyvano.vpn.module.common.api.attachment;

import androidx.annotation.StringDef;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Adds a scramble row to the configuration.
 * XORMASK and OBFUSCATE produce "scramble obfuscate <word>", XORPTRPOS and REVERSE produce "scramble <type>".
 */
public class ScrambleAttachment extends ConfigurationAttachment {

    /**
     * The only types the constructor accepts; any other string throws IllegalArgumentException.
     */
    public static final String XORMASK = "xormask";
    public static final String XORPTRPOS = "xorptrpos";
    public static final String REVERSE = "reverse";
    public static final String OBFUSCATE = "obfuscate";

    @StringDef({
            XORMASK, XORPTRPOS, REVERSE, OBFUSCATE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrambleType {

    }

    /**
     * @param type          ScrambleType.
     * @param scrambleWords Scramble word, required for {@link ScrambleAttachment#XORMASK} and {@link ScrambleAttachment#OBFUSCATE}.
     * @throws NullPointerException Missing scramble word when type is XORMASK or OBFUSCATE.
     * @throws IllegalArgumentException Unknown type.
     */
    public ScrambleAttachment(@ScrambleType String type, @androidx.annotation.Nullable String scrambleWords) {
        super();

        String scrambleRow;
        // A null type throws NullPointerException from the switch itself.
        switch (type) {
            case XORPTRPOS:
            case REVERSE:
                scrambleRow = "scramble " + type;
                break;
            case XORMASK:
            case OBFUSCATE:
                // An empty word is rejected in the same way as null.
                if (TextUtils.isEmpty(scrambleWords)) {
                    throw new NullPointerException("Required scramble word is empty");
                }
                scrambleRow = "scramble obfuscate " + scrambleWords;
                break;
            default:
                throw new IllegalArgumentException("Unknown scramble type " + type);
        }
        // Goes through addOrReplaceRow, so the row is keyed by "scramble" and a later scramble row
        // added to this attachment replaces it.
        super.addRow(scrambleRow);
    }

    @Override
    public String getAttachment() {
        // Each row is preceded by a newline, so one row gives "\nscramble reverse" and no rows
        // gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (String row : getRows()) {
            builder.append(CONFIGURATION_ROW_DELIMITER);
            builder.append(row);
        }
        return builder.toString();
    }

}
