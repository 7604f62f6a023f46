/*
 * Unpacks a successful Stripe setup URL result into its setup URL, return URL and Stripe white
 * list. It passes them with the launcher and context to ListTab.navigateToStripeWebView, in that
 * argument order.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import com.cyratia.cyratia.features.invoicing.state.GetStripeSetupUrlSuccess

@Suppress("ktlint:standard:function-naming")
internal suspend fun NavigateToStripeWebView(
    launchStripeWebView: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    success: GetStripeSetupUrlSuccess
) = ListTab.navigateToStripeWebView(
    launchStripeWebView,
    context,
    success.stripeSetupUrl,
    success.returnUrl,
    success.stripeWhiteList
)
