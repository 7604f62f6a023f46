/*
 * Collects relative REST endpoint paths, grouped by resource, with no leading slash. Fixed paths
 * are compile-time constants built from private ROOT or VERSION prefixes. Paths that carry an ID
 * are functions that insert the ID into the prefix.
 */
package com.cyratia.shared.network

object ApiPath {
    object Me {
        const val me = "me"
    }

    object Purchase {
        private const val VERSION = "v1"
        /**
         * Resolves to "v1/purchase", so getSubscriptionReplacementInfo is "v1/purchase/replace".
         */
        private const val ROOT = "$VERSION/purchase"
        const val getSubscriptionReplacementInfo = "$ROOT/replace"
        const val purchaseProcess = "$ROOT/process"
    }

    object Account {
        const val users = "users"
        const val oauthToken = "oauth/token"
    }

    object User {
        private const val ROOT = "v1/user"
        const val me = "$ROOT/me"
    }

    object Team {
        private const val ROOT = "v1/team"
        /**
         * team(42) gives "v1/team/42".
         */
        fun team(teamId: Long) = "$ROOT/$teamId"
    }

    object ApnDevices {
        private const val ROOT = "apn_devices"
        const val apnDevices = ROOT
        const val search = "$ROOT/search"
    }

    object Contact {
        const val invite = "contact_email_addresses/invite"
    }

    object Ppid {
        private const val ROOT = "ppids"
        const val optIn = "$ROOT/opt_in"
        const val optOut = "$ROOT/opt_out"
        const val privacySettings = "$ROOT/user_privacy_settings"
    }

    object OAuth {
        private const val ROOT = "oauth"
        const val partnersCode = "$ROOT/partners/code"
    }

    object Teams {
        private const val ROOT = "teams"
        /**
         * roster(5) gives "teams/5" with no suffix, unlike the other paths in this group.
         */
        fun roster(teamId: Long) = "$ROOT/$teamId"
        fun members(teamId: Long) = "$ROOT/$teamId/members"
        fun contacts(teamId: Long) = "$ROOT/$teamId/contacts"
        fun stores(teamId: Long) = "$ROOT/$teamId/stores"
        fun depositAccounts(teamId: Long) = "$ROOT/$teamId/deposit-accounts"
        /**
         * With teamId 7 and accountId 3 this gives "teams/7/deposit-accounts/3/onboarding-link".
         * With a null accountId the segment is dropped, giving
         * "teams/7/deposit-accounts/onboarding-link".
         */
        fun depositAccountOnboardingLink(
            teamId: Long,
            accountId: Long?
        ) = "${depositAccounts(teamId)}${accountId?.let { "/$it" } ?: ""}/onboarding-link"
    }

    object FundraisingCampaigns {
        private const val ROOT = "fundraising_campaigns"
        /**
         * This value ends with a slash: "fundraising_campaigns/search/".
         */
        const val search = "$ROOT/search/"
    }

    object ContentLibrary {
        private const val VERSION_1 = "v1"
        private const val VERSION_2 = "v2"
        private fun root(version: String) = "$version/library"
        /**
         * This is a plain val because it is built by calling root(), which cannot appear in a
         * const. It resolves to "v1/library/group".
         */
        val layoutGroup = "${root(VERSION_1)}/group"
        fun layout(layoutGroupTabId: String) = "${root(VERSION_1)}/layout/$layoutGroupTabId"
        /**
         * Content uses the v2 root, while group and layout use v1. For example, content("abc")
         * gives "v2/library/content/abc".
         */
        fun content(contentItemId: String) = "${root(VERSION_2)}/content/$contentItemId"
    }

    object LegacyMembers {
        private const val ROOT = "members"
        const val personas = "$ROOT/personas"
        const val search = "$ROOT/search"
        /**
         * The memberId string is inserted unchanged, with no encoding.
         */
        fun member(memberId: String) = "$ROOT/$memberId"
    }
}
