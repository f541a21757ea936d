package app.text;

import app.io.TextSplitter;

import java.io.Serializable;

public abstract class SeparatorConstants implements Serializable {
    /**
     * One shared instance, built with a single-space separator string.
     */
    public static final TextSplitter SEPARATOR = new TextSplitter(" ");
}
