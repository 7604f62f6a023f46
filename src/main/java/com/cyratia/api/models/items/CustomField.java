/*
 * Custom field definition item that reads its name, kind, help text, id and list of options from
 * the inherited data map.
 */
package com.cyratia.api.models.items;

import com.cyratia.api.models.internal.Item;

public class CustomField extends Item {

    public static final String ID = "id";
    public static final String HELP_TEXT = "help_text";
    public static final String NAME = "name";
    public static final String KIND = "kind";
    public static final String TEAM_ID = "team_id";
    public static final String OPTIONS = "options";

    public String getName() {
        return data.get(NAME);
    }

    public String getKind() {
        String value = data.get(KIND);
        return value == null ? "" : value;
    }

    public String getHelpText() {
        return data.get(HELP_TEXT);
    }

    /**
     * Turns a stored list such as ["a","b"] into {a, b}. If either bracket is present, the first
     * and last characters are removed; then every double quote is removed and the text is split on
     * commas. Any spaces after the commas stay in the parts.
     */
    public String[] getOptions() {
        String options = data.get(OPTIONS);
        if (options.contains("[") || options.contains("]") ) {
            options = options.substring(1, options.length() - 1);
        }

        if ( options.contains("\"") ) {
            options = options.replace("\"", "");
        }

        return options.split(",");
    }

    public String getFieldId() {
        return data.get(ID);
    }
}
