/*
 * Declares an empty class with no fields, so only its type carries meaning.
 */
package com.cyratia.cyratia.features.signup.events;

public class SignupSigninLinkEvent {
}
