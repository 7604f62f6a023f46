package com.cyratia.cyratia.analytics.ampli.wrapper

import android.content.Context

import com.amplitude.android.Amplitude
import com.amplitude.android.events.BaseEvent
import com.amplitude.android.events.EventOptions
import com.amplitude.core.events.Plan


/**
 * Wraps one Amplitude client; every event helper goes through track(), so a missing client or the
 * disabled flag drops all of them alike.
 */
open class Ampli {
    
    /**
     * The Amplitude instance used by Ampli.
     */
    var client: Amplitude? = null
        /**
         * Only load() assigns this, so it is non-null only after a load that found an instance or
         * an API key.
         */
        private set
    
    /**
     * Environments that each have their own Amplitude API key.
     */
    enum class Environment {
        /**
         * Each constant keys an entry in API_KEY, so a new environment needs a matching entry
         * there.
         */
        TSPROD,
        TSDEV
    }
    
    companion object {
        /**
         * An object with API keys for each environment.
         */
        val API_KEY: Map<Environment, String> = mapOf<Environment, String>(Environment.TSPROD to "", Environment.TSDEV to "")
    }
    
    /**
     * Stays false until load() runs, so before then only the missing client blocks calls.
     */
    private var disabled: Boolean = false
    
    /**
     * Initializes Ampli with the given Application Context.
     *
     * @param appContext The Application Context of the Android application.
     * @param options Ampli load options.
     */
    open fun load(
        appContext: Context,
        options: LoadOptions
    ) {
        // Set before the already-initialized check, so a repeated load() still switches tracking
        // on or off even though it keeps the first client.
        disabled = options.disabled ?: false
        
        if (client != null) {
            System.err.println("Warning: Ampli is already initialized. ampli.load() should be called once at application start up.")
            return
        }
        
        // A key passed in options.client is the fallback; an environment given below replaces it.
        var apiKey: String = if (options.client?.apiKey != null) { options.client!!.apiKey ?: "" } else { "" }
        if (options.environment != null) {
            // The environment lookup wins over options.client.apiKey whenever both are given.
            apiKey = "${API_KEY.get(options.environment)}"
        }
        
        // A supplied instance takes precedence over any key, and the resolved apiKey is then not
        // used at all.
        if (options.client?.instance != null) {
            client = options.client!!.instance
        } else {
            // With no instance and no key, client stays null and every later track, identify or
            // flush only logs and returns.
            if (apiKey == "") {
                System.err.println("ampli.load() requires 'environment', 'client.apiKey', or 'client.instance'")
                return
            }
            
            // A caller's configuration is used as given; the resolved apiKey only reaches
            // DefaultConfiguration.
            val config = options.client?.configuration ?: DefaultConfiguration(apiKey, appContext).config
            client = Amplitude(config)
        }
        
        // If the configuration has no plan yet, use the default one.
        val plan: Plan? = client?.configuration?.plan
        // A plan the caller already set is kept; the default only fills a missing one.
        if (plan == null) client?.configuration?.plan = defaultObservePlan
        
        // Reached once per client, because a second load() returns before this point.
        client?.add(SetAmpliExtrasPlugin())
    }
    
    /**
     * Track records events to Amplitude.
     *
     * @param event The event to track
     * @param options The options parameter
     */
    open fun track(
        event: BaseEvent,
        options: EventOptions? = null
    ) {
        // An uninitialized wrapper logs here; a disabled one drops the event without a message.
        if (!isInitializedAndEnabled()) {
            return
        }
        
        
        client?.track(event, options)
    }
    
    /**
     * Identify sets user properties without firing an event.
     *
     * @param userId The user_id parameter
     * @param event The identify event holding the user properties to set.
     * @param options The options used for the current identify event.
     */
    open fun identify(
        userId: String?,
        event: Identify? = null,
        options: EventOptions? = null
    ) {
        // Same gate as track(), so a disabled wrapper sends no user properties.
        if (!isInitializedAndEnabled()) {
            return
        }
        
        // A caller-supplied options object is changed in place below, not copied.
        var options = options ?: EventOptions()
        
        // Precedence is the userId argument, then the event's userId, then the one already in
        // options.
        val userId = userId ?: event?.userId ?: options.userId
        
        // Skipping null keeps any userId options already had instead of clearing it.
        if (userId != null) {
            options.userId = userId
        }
        
        // With no event, the call still goes out carrying only the options and userId.
        client?.identify(event?.eventProperties, options)
    }
    
    /**
     * Flush sends all queued events to Amplitude.
     */
    open fun flush() {
        // Skipped when disabled, so queued events are not pushed out by an explicit flush either.
        if (!isInitializedAndEnabled()) {
            return
        }
        
        client?.flush()
    }
    
    /**
     * Track Account Menu Item Clicked
     *
     * @param itemName The name of the item in the Account menu that was clicked
     */
    fun accountMenuItemClicked(itemName: AccountMenuItemClicked.ItemName) {
                track(AccountMenuItemClicked(itemName = itemName))
    }
    
    /**
     * Track Deep Link Opened
     *
     * @param url The resource location opened
     * @param utmCampaign The marketing campaign name for the link
     * @param utmMedium The marketing medium (type) for the link (e.g. push notification)
     * @param utmSource The marketing source for the link (e.g. Newsletter)
     */
    fun deepLinkOpened(url: String, utmCampaign: String? = null, utmMedium: String? = null, utmSource: String? = null) {
                track(DeepLinkOpened(url = url, utmCampaign = utmCampaign, utmMedium = utmMedium, utmSource = utmSource))
    }
    
    /**
     * Track Home Card Clicked
     *
     * @param hoyleCardRank The rank of the card in the list
     * @param hoyleCardTitle The title of the card
     * @param hoyleCardType The type of card, e.g. announcement
     * @param url The location of the resource to which the hoyle card refers
     * @param hoyleCardId The unique identifier of the card
     */
    fun homeCardClicked(hoyleCardRank: String, hoyleCardTitle: String, hoyleCardType: String, url: String, hoyleCardId: String? = null) {
                track(HomeCardClicked(hoyleCardRank = hoyleCardRank, hoyleCardTitle = hoyleCardTitle, hoyleCardType = hoyleCardType, url = url, hoyleCardId = hoyleCardId))
    }
    
    /**
     * In App Message Clicked
     *
     * @param inAppMessageType The type of the In App Message clicked
     * @param url URL of the link associated with the in app message
     */
    fun inAppMessageClicked(inAppMessageType: InAppMessageClicked.InAppMessageType, url: String) {
                track(InAppMessageClicked(inAppMessageType = inAppMessageType, url = url))
    }
    
    /**
     * Track In App Message Viewed
     *
     * @param inAppMessageType The type of the In App Message viewed
     */
    fun inAppMessageViewed(inAppMessageType: InAppMessageViewed.InAppMessageType) {
                track(InAppMessageViewed(inAppMessageType = inAppMessageType))
    }
    
    /**
     * Library: Layout or Component Interacted
     *
     * @param action The name of the action for the layout or component
     * @param componentTitle The title of the component
     * @param componentType The type of the Component Interacted With
     * @param layoutTitle The title of the layout containing the Component that was interacted with
     */
    fun libraryComponentInteracted(action: LibraryComponentInteracted.Action, componentTitle: String, componentType: LibraryComponentInteracted.ComponentType, layoutTitle: String) {
                track(LibraryComponentInteracted(action = action, componentTitle = componentTitle, componentType = componentType, layoutTitle = layoutTitle))
    }
    
    /**
     * Library: Content Item Consumed
     *
     * @param contentId The identifier of the content item
     * @param contentTitle The title of the content item
     * @param contentType The type of the Content viewed
     * @param estimatedReadTime The estimated time it would take to read the content item
     * @param isPremium Whether the content was premium or not as designated by the content source
     * @param percentScrolled The percentage of the web page scrolled by the user
     * @param partnerProvider The name of the partner providing the content item
     */
    fun libraryContentConsumed(contentId: String, contentTitle: String, contentType: LibraryContentConsumed.ContentType, estimatedReadTime: Int, isPremium: Boolean, percentScrolled: Int, partnerProvider: String? = null) {
                track(LibraryContentConsumed(contentId = contentId, contentTitle = contentTitle, contentType = contentType, estimatedReadTime = estimatedReadTime, isPremium = isPremium, percentScrolled = percentScrolled, partnerProvider = partnerProvider))
    }
    
    /**
     * Library: Content Item Clicked
     *
     * @param componentTitle The name of the component from the Library, if applicable
     * @param componentType The type of the Component Interacted With
     * @param contentId The identifier of the content item that was clicked
     * @param contentTitle The title of the content item
     * @param contentType The type of the Content item clicked
     * @param isPremium Whether the content was premium or not as designated by the content source
     * @param layoutTitle The title of the layout containing the Component that was interacted with
     * @param partnerProvider Name of the partner providing the content item
     */
    fun libraryContentItemClicked(componentTitle: String, componentType: LibraryContentItemClicked.ComponentType, contentId: String, contentTitle: String, contentType: LibraryContentItemClicked.ContentType, isPremium: Boolean, layoutTitle: String, partnerProvider: String? = null) {
                track(LibraryContentItemClicked(componentTitle = componentTitle, componentType = componentType, contentId = contentId, contentTitle = contentTitle, contentType = contentType, isPremium = isPremium, layoutTitle = layoutTitle, partnerProvider = partnerProvider))
    }
    
    /**
     * Library: Content Item Viewed
     *
     * @param contentId The identifier of the content item that was viewed
     * @param contentTitle The title of the content item
     * @param contentType The type of the Content item viewed
     * @param isPremium Whether the content was premium or not as designated by the content source
     * @param libraryContentItemViewSource The part of the application where the content item was viewed
     * @param partnerProvider Name of the partner that provided the content item
     */
    fun libraryContentItemViewed(contentId: String, contentTitle: String, contentType: LibraryContentItemViewed.ContentType, isPremium: Boolean, libraryContentItemViewSource: LibraryContentItemViewed.LibraryContentItemViewSource, partnerProvider: String? = null) {
                track(LibraryContentItemViewed(contentId = contentId, contentTitle = contentTitle, contentType = contentType, isPremium = isPremium, libraryContentItemViewSource = libraryContentItemViewSource, partnerProvider = partnerProvider))
    }
    
    /**
     * Library: Content Item Link Clicked
     *
     * @param contentId The identifier of the content item
     * @param contentTitle The title of the content item
     * @param contentType The type of the Content item
     * @param url The URL of the link associated with the library content item
     */
    fun libraryContentLinkClicked(contentId: String, contentTitle: String, contentType: LibraryContentLinkClicked.ContentType, url: String) {
                track(LibraryContentLinkClicked(contentId = contentId, contentTitle = contentTitle, contentType = contentType, url = url))
    }
    
    /**
     * Library: Layout Tab Clicked
     *
     * @param layoutIndex The index of the tab in the list of tabs
     * @param layoutTitle The title of the tab that was clicked as appears in the Library layout
     */
    fun libraryContentTabClicked(layoutIndex: Double, layoutTitle: String) {
                // layoutIndex is a Double here, not an Int.
                track(LibraryContentTabClicked(layoutIndex = layoutIndex, layoutTitle = layoutTitle))
    }
    
    /**
     * Video Interacted
     *
     * @param action The action that was performed on the video
     * @param contentId The identifier of the content item that is a video
     * @param contentTitle The title of the content item
     * @param contentType The type of the Content item displayed
     */
    fun libraryContentVideoInteracted(action: LibraryContentVideoInteracted.Action, contentId: String, contentTitle: String, contentType: LibraryContentVideoInteracted.ContentType) {
                track(LibraryContentVideoInteracted(action = action, contentId = contentId, contentTitle = contentTitle, contentType = contentType))
    }
    
    /**
     * Onboarding Button Clicked
     *
     * @param onboardingButtonName The name of the button clicked
     * @param screenName The screen in the onboarding flow presented to the user
     */
    fun onboardingButtonClicked(onboardingButtonName: OnboardingButtonClicked.OnboardingButtonName, screenName: OnboardingButtonClicked.ScreenName) {
                track(OnboardingButtonClicked(onboardingButtonName = onboardingButtonName, screenName = screenName))
    }
    
    /**
     * Track Paid Team Subscription Viewed
     *
     * @param teamSubscriptionCadence The subscription cadence for a given product plan
     * @param teamSubscriptionPageSkipped Whether the user skipped the team subscription page
     * @param teamSubscriptionPlanType The plan type of the team subscription
     */
    fun paidTeamSubscriptionViewed(teamSubscriptionCadence: PaidTeamSubscriptionViewed.TeamSubscriptionCadence, teamSubscriptionPageSkipped: Boolean, teamSubscriptionPlanType: String) {
                track(PaidTeamSubscriptionViewed(teamSubscriptionCadence = teamSubscriptionCadence, teamSubscriptionPageSkipped = teamSubscriptionPageSkipped, teamSubscriptionPlanType = teamSubscriptionPlanType))
    }
    
    /**
     * Paywall Viewed
     *
     * @param isFreeTrialAvailable Whether the user is eligible for a free trial
     * @param productsOffered Product identifiers corresponding to products shown on the paywall that an end user can purchase
     * @param dornetiaId The Dornetia identifier of the paywall
     * @param dornetiaName The Dornetia name of the paywall
     */
    fun paywallViewed(isFreeTrialAvailable: Boolean, productsOffered: Array<String?>, dornetiaId: String, dornetiaName: String) {
                // Entries of productsOffered may be null and are passed through unchanged.
                track(PaywallViewed(isFreeTrialAvailable = isFreeTrialAvailable, productsOffered = productsOffered, dornetiaId = dornetiaId, dornetiaName = dornetiaName))
    }
    
    /**
     * Track Roster Add Mode Selected
     *
     * @param rosterAddMode The roster add mode selected by the user
     */
    fun rosterAddModeSelected(rosterAddMode: RosterAddModeSelected.RosterAddMode) {
                track(RosterAddModeSelected(rosterAddMode = rosterAddMode))
    }
    
    /**
     * Track Sampled Home Screen Loaded
     *
     * @param hoyleCardPosition0Id The identifier of the card in position 0
     * @param hoyleCardPosition0Title The title of the card in position 0
     * @param hoyleCardPosition0Type The type of the card in position 0
     * @param hoyleCardPosition1Id The identifier of the card in position 1
     * @param hoyleCardPosition1Title The title of the card in position 1
     * @param hoyleCardPosition1Type The type of the card in position 1
     * @param hoyleCardPosition10Id The identifier of the card in position 10
     * @param hoyleCardPosition10Title The title of the card in position 10
     * @param hoyleCardPosition10Type The type of the card in position 10
     * @param hoyleCardPosition2Id The identifier of the card in position 2
     * @param hoyleCardPosition2Title The title of the card in position 2
     * @param hoyleCardPosition2Type The type of the card in position 2
     * @param hoyleCardPosition3Id The identifier of the card in position 3
     * @param hoyleCardPosition3Title The title of the card in position 3
     * @param hoyleCardPosition3Type The type of the card in position 3
     * @param hoyleCardPosition4Id The identifier of the card in position 4
     * @param hoyleCardPosition4Title The title of the card in position 4
     * @param hoyleCardPosition4Type The type of the card in position 4
     * @param hoyleCardPosition5Id The identifier of the card in position 5
     * @param hoyleCardPosition5Title The title of the card in position 5
     * @param hoyleCardPosition5Type The type of the card in position 5
     * @param hoyleCardPosition6Id The identifier of the card in position 6
     * @param hoyleCardPosition6Title The title of the card in position 6
     * @param hoyleCardPosition6Type The type of the card in position 6
     * @param hoyleCardPosition7Id The identifier of the card in position 7
     * @param hoyleCardPosition7Title The title of the card in position 7
     * @param hoyleCardPosition7Type The type of the card in position 7
     * @param hoyleCardPosition8Id The identifier of the card in position 8
     * @param hoyleCardPosition8Title The title of the card in position 8
     * @param hoyleCardPosition8Type The type of the card in position 8
     * @param hoyleCardPosition9Id The identifier of the card in position 9
     * @param hoyleCardPosition9Title The title of the card in position 9
     * @param hoyleCardPosition9Type The type of the card in position 9
     * @param numberHoyleCardsShown The number of cards shown to the user
     */
    fun sampledHomeScreenLoaded(hoyleCardPosition0Id: String, hoyleCardPosition0Title: String, hoyleCardPosition0Type: String, hoyleCardPosition1Id: String, hoyleCardPosition1Title: String, hoyleCardPosition1Type: String, hoyleCardPosition10Id: String, hoyleCardPosition10Title: String, hoyleCardPosition10Type: String, hoyleCardPosition2Id: String, hoyleCardPosition2Title: String, hoyleCardPosition2Type: String, hoyleCardPosition3Id: String, hoyleCardPosition3Title: String, hoyleCardPosition3Type: String, hoyleCardPosition4Id: String, hoyleCardPosition4Title: String, hoyleCardPosition4Type: String, hoyleCardPosition5Id: String, hoyleCardPosition5Title: String, hoyleCardPosition5Type: String, hoyleCardPosition6Id: String, hoyleCardPosition6Title: String, hoyleCardPosition6Type: String, hoyleCardPosition7Id: String, hoyleCardPosition7Title: String, hoyleCardPosition7Type: String, hoyleCardPosition8Id: String, hoyleCardPosition8Title: String, hoyleCardPosition8Type: String, hoyleCardPosition9Id: String, hoyleCardPosition9Title: String, hoyleCardPosition9Type: String, numberHoyleCardsShown: String) {
                // Parameters run in lexical order, so position 10 sits between 1 and 2;
                // numberHoyleCardsShown is a String, not a count type.
                track(SampledHomeScreenLoaded(hoyleCardPosition0Id = hoyleCardPosition0Id, hoyleCardPosition0Title = hoyleCardPosition0Title, hoyleCardPosition0Type = hoyleCardPosition0Type, hoyleCardPosition1Id = hoyleCardPosition1Id, hoyleCardPosition1Title = hoyleCardPosition1Title, hoyleCardPosition1Type = hoyleCardPosition1Type, hoyleCardPosition10Id = hoyleCardPosition10Id, hoyleCardPosition10Title = hoyleCardPosition10Title, hoyleCardPosition10Type = hoyleCardPosition10Type, hoyleCardPosition2Id = hoyleCardPosition2Id, hoyleCardPosition2Title = hoyleCardPosition2Title, hoyleCardPosition2Type = hoyleCardPosition2Type, hoyleCardPosition3Id = hoyleCardPosition3Id, hoyleCardPosition3Title = hoyleCardPosition3Title, hoyleCardPosition3Type = hoyleCardPosition3Type, hoyleCardPosition4Id = hoyleCardPosition4Id, hoyleCardPosition4Title = hoyleCardPosition4Title, hoyleCardPosition4Type = hoyleCardPosition4Type, hoyleCardPosition5Id = hoyleCardPosition5Id, hoyleCardPosition5Title = hoyleCardPosition5Title, hoyleCardPosition5Type = hoyleCardPosition5Type, hoyleCardPosition6Id = hoyleCardPosition6Id, hoyleCardPosition6Title = hoyleCardPosition6Title, hoyleCardPosition6Type = hoyleCardPosition6Type, hoyleCardPosition7Id = hoyleCardPosition7Id, hoyleCardPosition7Title = hoyleCardPosition7Title, hoyleCardPosition7Type = hoyleCardPosition7Type, hoyleCardPosition8Id = hoyleCardPosition8Id, hoyleCardPosition8Title = hoyleCardPosition8Title, hoyleCardPosition8Type = hoyleCardPosition8Type, hoyleCardPosition9Id = hoyleCardPosition9Id, hoyleCardPosition9Title = hoyleCardPosition9Title, hoyleCardPosition9Type = hoyleCardPosition9Type, numberHoyleCardsShown = numberHoyleCardsShown))
    }
    
    /**
     * Track Screen Viewed
     *
     * @param screenName The name of the screen viewed.
     */
    fun screenViewed(screenName: ScreenViewed.ScreenName) {
                track(ScreenViewed(screenName = screenName))
    }
    
    /**
     * Track Team Menu Item Clicked
     *
     * @param itemName The name of the item in the Team menu that was clicked
     */
    fun teamMenuItemClicked(itemName: TeamMenuItemClicked.ItemName) {
                track(TeamMenuItemClicked(itemName = itemName))
    }
    
    /**
     * Team Subscription Information Requested
     *
     * @param screenName The name of the screen presented to the user
     * @param teamId The identifier of the team for which subscription information was requested
     */
    fun teamSubscriptionInformationRequested(screenName: TeamSubscriptionInformationRequested.ScreenName, teamId: String) {
                track(TeamSubscriptionInformationRequested(screenName = screenName, teamId = teamId))
    }
    

    /**
     * Check if Ampli is initialized and uses the disabled setting.
     *
     * @returns True if Ampli is initialized and enabled.
     */
    private fun isInitializedAndEnabled(): Boolean {
        // The null check runs before the disabled check, so a missing load() is reported even when
        // tracking is off.
        if (client == null) {
            System.err.println("Ampli is not yet initialized. Have you called `ampli.load()` on app start?")
            return false
        }

        // Disabled means initialized but silent: calls return without contacting the client.
        return !disabled
    }
}
