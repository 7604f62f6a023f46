/*
 * Payload-free event class with no fields or methods, so receivers can only recognize it by its
 * type.
 */
package com.cyratia.cyratia.features.onboarding.events

class TeamWizardMemberCardRequestEvent
