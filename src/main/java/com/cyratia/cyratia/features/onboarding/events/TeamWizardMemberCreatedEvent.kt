/*
 * Event class holding one read-only string, memberId, set at construction, with no other behavior.
 */
package com.cyratia.cyratia.features.onboarding.events

class TeamWizardMemberCreatedEvent(val memberId: String)
