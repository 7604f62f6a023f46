/*
 * Kinds of email that EmailFactory turns into creator agents.
 */
package com.cyratia.cyratia.features.messages;

public enum EmailType {
    BASIC,
    LEAGUE,
    TARGETED
}
