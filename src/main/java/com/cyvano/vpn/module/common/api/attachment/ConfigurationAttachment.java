package com.cyvano.vpn.module.common.api.attachment;

import java.util.LinkedList;
import java.util.List;

/**
 * Ordered rows keyed by their first space-separated word; adding a row whose option already exists
 * replaces it in place and keeps its position.
 */
public abstract class ConfigurationAttachment {

    protected static final String CONFIGURATION_OPTION_DELIMITER = " ";
    protected static final String CONFIGURATION_ROW_DELIMITER = "\n";
    protected final List<String> rows;

    public ConfigurationAttachment() {
        this.rows = new LinkedList<>();
    }

    /**
     * Used to add config options / rows to the attachment, one per line.
     */
    public void addConfiguration(String row) {
        // Lines are added one at a time, so a later line with the same option overwrites an
        // earlier one; "pull\npull x" leaves only "pull x".
        String[] individualRows = row.split("\n");
        for (String individualRow : individualRows) {
            addOrReplaceRow(individualRow);
        }
    }

    /**
     * Responsible for adding/replacing the given config option
     */
    public void addOrReplaceRow(String row) {
        // Blank lines produced by the split end up here and are dropped.
        if (row == null || row.isEmpty()) {
            return;
        }
        String option = getConfigurationOptionFromRow(row);
        int index = existsInRows(option);
        if (index != -1) {
            this.rows.set(index, row);
        } else {
            this.rows.add(row);
        }
    }

    public void addRow(String row) {
        addOrReplaceRow(row);
    }

    /**
     * Used to determine if the given option exists within our rows. If it does, return the position within the row list, otherwise -1
     */
    public int existsInRows(String option) {
        for (int i = 0; i < rows.size(); i++) {
            String currentRowOption = getConfigurationOptionFromRow(rows.get(i));
            // Options match ignoring case, and the first match wins, so "Pull" replaces an
            // existing "pull" row.
            if (currentRowOption.equalsIgnoreCase(option)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Used to retrieve the config option for the given row. For example, will return "pull" when given "pull push-peer-info" as the row.
     */
    public String getConfigurationOptionFromRow(String row) {
        // A row without a space is its own option.
        return row.split(CONFIGURATION_OPTION_DELIMITER)[0];
    }

    public abstract String getAttachment();

    public List<String> getRows() {
        return rows;
    }

    /**
     * Rows of the other attachment replace same-option rows here; all others are appended.
     */
    public void mergeAttachment(ConfigurationAttachment configurationAttachment) {
        addConfiguration(configurationAttachment.getAttachment());
    }

}
