package com.cyratia.cyratia.features.roster.quickadd;

/**
 * An event signalling that a new QuickAddMemberCard should be added to the UI.
 */

public class QuickAddMemberCardRequestEvent {
}
