package com.cyratia.core.utils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Renders the list tags Html does not support: each li of a ul starts a line with a bullet, each li
 * of an ol a line with its number. Nested lists are indented.
 */
public class ListTagHandler implements Html.TagHandler {

    private static final String BULLET = "\u2022 ";
    private static final String INDENT = "    ";

    /**
     * One entry per open list: -1 for a ul, otherwise the number of the next li of an ol.
     */
    private final Deque<Integer> lists = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ("ul".equalsIgnoreCase(tag)) {
            if (opening) lists.push(-1); else if (!lists.isEmpty()) lists.pop();
        } else if ("ol".equalsIgnoreCase(tag)) {
            if (opening) lists.push(1); else if (!lists.isEmpty()) lists.pop();
        } else if ("li".equalsIgnoreCase(tag)) {
            if (opening) {
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append('\n');
                }
                for (int i = 1; i < lists.size(); i++) {
                    output.append(INDENT);
                }
                Integer next = lists.isEmpty() ? -1 : lists.pop();
                if (next < 0) {
                    output.append(BULLET);
                    lists.push(next);
                } else {
                    output.append(String.valueOf(next)).append(". ");
                    lists.push(next + 1);
                }
            } else if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append('\n');
            }
        }
    }
}
