/*
 * Wraps one Amplitude Android client in a single object that is loaded once and then turns typed
 * calls into tracked events. load picks the client in one of three ways: it uses an injected
 * instance, or builds one from a supplied configuration, or builds one from an API key taken from
 * the environment map or the options. It then fills in a default observe plan if none is set and
 * adds the extras plugin. Every track, identify and flush call first passes through
 * isInitializedAndEnabled, which rejects calls made before load succeeds and calls made when the
 * disabled option was set. The many per-event methods only build an event object and hand it to
 * track, so they all share that gate.
 */
package com.cyratia.cyratia.analytics.ampli

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.events.BaseEvent
import com.amplitude.android.events.EventOptions
import com.cyratia.cyratia.analytics.ampli.wrapper.AccountMenuItemClicked
import com.cyratia.cyratia.analytics.ampli.wrapper.DefaultConfiguration
import com.cyratia.cyratia.analytics.ampli.wrapper.SetAmpliExtrasPlugin
import com.cyratia.cyratia.analytics.ampli.wrapper.defaultObservePlan

/**
 * Holds the client and the disabled flag for the whole app. Nothing in this class sets client back
 * to null, so once a client is stored, later load calls cannot swap it for another.
 */
class Ampli {
  /**
   * Stays null until load stores an instance. The private setter leaves load as the only writer,
   * and the null check in isInitializedAndEnabled relies on that.
   */
  var client: com.amplitude.android.Amplitude? = null
      private set
  /**
   * Read on every gated call. A disabled Ampli still builds and keeps its client during load; it
   * only stops forwarding calls to it.
   */
  private var disabled = false

  companion object {
    /**
     * Looked up in load only when options.environment is set, and that lookup then replaces any
     * key given in client.apiKey.
     */
    val API_KEY: Map<Environment, String> = mapOf(

      Environment.TSPROD to "",
      Environment.TSDEV to "",

    )
  }

  /**
   * Keys of API_KEY. Choosing one in LoadOptions makes load take its key from that map.
   */
  enum class Environment {
    TSPROD,
    TSDEV,
  }

  /**
   * Initialize ampli for Amplitude Analytics. This method should be called
   * once when your application starts up.
   *
   * @param appContext The android app context
   * @param options LoadOptions environment/configuration parameters
   */
  fun load(
    appContext: Context,
    options: LoadOptions,
  ) {
    // Set before the already-initialized check, so a second load still updates the flag even
    // though it keeps the first client. For example, load with disabled = true after a normal load
    // silences all later calls. Only an explicit true disables; null and false both leave calls
    // enabled.
    disabled = options.disabled == true

    // The warning goes to stderr and the method returns without touching the client, plan or
    // plugins, so those steps run at most once.
    if (this.client != null) {
      System.err
        .println("Warning: Ampli is already initialized. ampli.load() should be called once at application start up.")
      return
    }

    // Starts from the option key, or from an empty string when none is given, so the emptiness
    // test below covers both a missing key and a blank one.
    var apiKey = (options.client?.apiKey ?: "")

    // The environment wins over client.apiKey: with both set, the key comes from API_KEY.
    if (options.environment != null) {
      apiKey = API_KEY[options.environment].toString()
    }

    // An injected instance is used as it is and skips the key check, so a caller who passes an
    // instance with no key or environment still loads.
    this.client = if (options.client?.instance != null) {
      options.client.instance
    } else {
      // Returning here leaves client null, so every later gated call prints the not-initialized
      // message and does nothing. The disabled flag set above is kept.
      if (apiKey == "") {
        System.err.println(
          "ampli.load() requires 'environment', 'client.apiKey', or 'client.instance'"
        )
        return
      }

      // A supplied configuration is used whole, and this code does not pass the computed apiKey
      // into it. Only the default path builds a configuration from apiKey and the app context.
      val clientConfiguration = if (options.client?.configuration != null) {
        options.client.configuration
      } else {
        DefaultConfiguration(apiKey = apiKey, context = appContext).config
      }
      Amplitude(clientConfiguration)
    }

    // Runs for both injected and built clients. It fills the plan only when none is set, so a plan
    // chosen by the caller is kept.
    val observePlan = this.client?.configuration?.plan
    if (observePlan == null) {
      this.client?.configuration?.plan = defaultObservePlan
    }

    // Added after the plan is set, and only on the first successful load. A second load returns
    // early, so this line does not add the plugin twice.
    this.client?.add(SetAmpliExtrasPlugin())
  }

  /**
   * Track events and send them to Amplitude.
   *
   * @param event event DSL object
   * @param options optional options override per event
   */
  fun track(event: BaseEvent, options: EventOptions? = null) {
    // From the caller's view this returns silently. This method does not queue events tracked
    // before load; they go nowhere.
    if (!isInitializedAndEnabled()) {
      return
    }

    // options may be null and is passed on unchanged to the client.
    client?.track(event, options)
  }

  /**
   * Associated user properties with their behavior as well as their user id.
   *
   * @param userId  User Id. Falls back to the event's or the options' user id when null.
   * @param event event DSL object
   * @param options optional options override per identify event
   */
  fun identify(
    userId: String?,
    event: Identify? = null,
    options: EventOptions? = null,
  ) {
    if (!isInitializedAndEnabled()) {
      return
    }

    // When options is given, this is the caller's own object, so the userId set below changes it
    // for the caller too. A fresh EventOptions is created only when options is null.
    val identifyEvent = options ?: EventOptions()
    // Precedence is the userId argument, then the event's userId, then options.userId. For
    // example, userId null, event userId "u1" and options userId "u2" gives "u1", which then
    // overwrites "u2" on the options object.
    val userIdString = userId ?: event?.userId ?: options?.userId
    if (userIdString != null) {
      identifyEvent.userId = userIdString
    }

    // With no event, null is passed as the properties, and only identifyEvent carries data from
    // this method.
    client?.identify(event?.eventProperties, identifyEvent)
  }

  /**
   * Flush events from Amplitude client instance
   */
  fun flush() {
    if (!isInitializedAndEnabled()) {
      return
    }
    // Reached only when a client exists and disabled is false; otherwise the flush request is
    // dropped.
    client?.flush()
  }

  /**
   * Like every per-event method below, this builds the event before track checks the gate, so the
   * object is created even when nothing will be sent.
   */
  fun accountMenuItemClicked(itemName: AccountMenuItemClicked.ItemName) {
  track(
    AccountMenuItemClicked(itemName = itemName),
  )
  }
   

  /**
   * screenName is a nested enum of AdInterstitialViewed, so only that event's own screen values
   * are accepted here.
   */
  fun adInterstitialViewed(screenName: AdInterstitialViewed.ScreenName) {
  track(
    AdInterstitialViewed(screenName = screenName),
  )
  }
   

  /**
   * Optional arguments default to null and are handed on as null. Call with named arguments:
   * firebaseConversationId and firebaseGroupId are both Strings, so a positional call would swap
   * them silently if the parameter order changed.
   */
  fun chatConversationArchived(
    firebaseConversationId: String,
    firebaseGroupId: String,
    firebaseUsersList: Array<String>,
    conversationType: ChatConversationArchived.ConversationType? = null,
    firebaseCreatorId: String? = null
  ) {
  track(
    ChatConversationArchived(
      firebaseConversationId = firebaseConversationId,
      firebaseGroupId = firebaseGroupId,
      firebaseUsersList = firebaseUsersList,
      conversationType = conversationType,
      firebaseCreatorId = firebaseCreatorId,
    ),
  )
  }
   

  /**
   * millisecondsToLoadThreshold is a Double passed as given; this method checks neither its range
   * nor its sign.
   */
  fun chatConversationFetchDelayed(
    firebaseConversationId: String,
    teamId: String,
    chatEntryPoint: ChatConversationFetchDelayed.ChatEntryPoint? = null,
    millisecondsToLoadThreshold: Double? = null
  ) {
  track(
    ChatConversationFetchDelayed(
      firebaseConversationId = firebaseConversationId,
      teamId = teamId,
      chatEntryPoint = chatEntryPoint,
      millisecondsToLoadThreshold = millisecondsToLoadThreshold,
    ),
  )
  }
   

  /**
   * errorDetail is required and passed into the event unchanged, so whatever text the caller
   * supplies is what track receives.
   */
  fun chatConversationFetchFailed(
    errorDetail: String,
    firebaseConversationId: String,
    teamId: String,
    chatEntryPoint: ChatConversationFetchFailed.ChatEntryPoint? = null,
    millisecondsToLoad: Double? = null
  ) {
  track(
    ChatConversationFetchFailed(
      errorDetail = errorDetail,
      firebaseConversationId = firebaseConversationId,
      teamId = teamId,
      chatEntryPoint = chatEntryPoint,
      millisecondsToLoad = millisecondsToLoad,
    ),
  )
  }
   

  /**
   * The started, failed and delayed fetch methods each take their own nested ChatEntryPoint type,
   * so a value from one event class cannot be passed to another.
   */
  fun chatConversationFetchStarted(
    firebaseConversationId: String,
    teamId: String,
    chatEntryPoint: ChatConversationFetchStarted.ChatEntryPoint? = null
  ) {
  track(
    ChatConversationFetchStarted(
      firebaseConversationId = firebaseConversationId,
      teamId = teamId,
      chatEntryPoint = chatEntryPoint,
    ),
  )
  }
   

  /**
   * Only the first three of the seven parameters are required; the other four default to null.
   */
  fun chatConversationViewed(
    firebaseConversationId: String,
    firebaseGroupId: String,
    firebaseUsersList: Array<String>,
    chatEntryPoint: ChatConversationViewed.ChatEntryPoint? = null,
    conversationType: ChatConversationViewed.ConversationType? = null,
    firebaseCreatorId: String? = null,
    millisecondsToLoad: Double? = null
  ) {
  track(
    ChatConversationViewed(
      firebaseConversationId = firebaseConversationId,
      firebaseGroupId = firebaseGroupId,
      firebaseUsersList = firebaseUsersList,
      chatEntryPoint = chatEntryPoint,
      conversationType = conversationType,
      firebaseCreatorId = firebaseCreatorId,
      millisecondsToLoad = millisecondsToLoad,
    ),
  )
  }
   

  /**
   * Only teamId is required. Each of the six response times may be left null on its own.
   */
  fun chatDelayedDebugInfo(
    teamId: String,
    chatEntryPoint: ChatDelayedDebugInfo.ChatEntryPoint? = null,
    responseTimeMsCloudfunc: Double? = null,
    responseTimeMsFirestore: Double? = null,
    responseTimeMsGoogle: Double? = null,
    responseTimeMsInternet: Double? = null,
    responseTimeMsMobileApi: Double? = null,
    responseTimeMsSnapi: Double? = null
  ) {
  track(
    ChatDelayedDebugInfo(
      teamId = teamId,
      chatEntryPoint = chatEntryPoint,
      responseTimeMsCloudfunc = responseTimeMsCloudfunc,
      responseTimeMsFirestore = responseTimeMsFirestore,
      responseTimeMsGoogle = responseTimeMsGoogle,
      responseTimeMsInternet = responseTimeMsInternet,
      responseTimeMsMobileApi = responseTimeMsMobileApi,
      responseTimeMsSnapi = responseTimeMsSnapi,
    ),
  )
  }
   

  /**
   * conversationType here is ChatListFetchDelayed's own nested type, distinct from the ones used
   * by the other chat list methods.
   */
  fun chatListFetchDelayed(
    teamId: String,
    chatEntryPoint: ChatListFetchDelayed.ChatEntryPoint? = null,
    conversationType: ChatListFetchDelayed.ConversationType? = null,
    millisecondsToLoadThreshold: Double? = null
  ) {
  track(
    ChatListFetchDelayed(
      teamId = teamId,
      chatEntryPoint = chatEntryPoint,
      conversationType = conversationType,
      millisecondsToLoadThreshold = millisecondsToLoadThreshold,
    ),
  )
  }
   

  /**
   * errorDetail and teamId are required, and the timing is optional, so a failure can be reported
   * without a measured duration.
   */
  fun chatListFetchFailed(
    errorDetail: String,
    teamId: String,
    chatEntryPoint: ChatListFetchFailed.ChatEntryPoint? = null,
    conversationType: ChatListFetchFailed.ConversationType? = null,
    millisecondsToLoad: Double? = null
  ) {
  track(
    ChatListFetchFailed(
      errorDetail = errorDetail,
      teamId = teamId,
      chatEntryPoint = chatEntryPoint,
      conversationType = conversationType,
      millisecondsToLoad = millisecondsToLoad,
    ),
  )
  }
   

  /**
   * Unlike the delayed and failed variants, this takes no timing value at all.
   */
  fun chatListFetchStarted(
    teamId: String,
    chatEntryPoint: ChatListFetchStarted.ChatEntryPoint? = null,
    conversationType: ChatListFetchStarted.ConversationType? = null
  ) {
  track(
    ChatListFetchStarted(
      teamId = teamId,
      chatEntryPoint = chatEntryPoint,
      conversationType = conversationType,
    ),
  )
  }
   

  /**
   * conversationCount is a plain Int, and zero is passed like any other count.
   */
  fun chatListFetchSucceeded(
    conversationCount: Int,
    teamId: String,
    chatEntryPoint: ChatListFetchSucceeded.ChatEntryPoint? = null,
    conversationType: ChatListFetchSucceeded.ConversationType? = null,
    millisecondsToLoad: Double? = null
  ) {
  track(
    ChatListFetchSucceeded(
      conversationCount = conversationCount,
      teamId = teamId,
      chatEntryPoint = chatEntryPoint,
      conversationType = conversationType,
      millisecondsToLoad = millisecondsToLoad,
    ),
  )
  }
   

  /**
   * The UTM values arrive as separate arguments; this method does not parse them out of url.
   */
  fun deepLinkOpened(
    url: String,
    utmCampaign: String? = null,
    utmMedium: String? = null,
    utmSource: String? = null
  ) {
  track(
    DeepLinkOpened(
      url = url,
      utmCampaign = utmCampaign,
      utmMedium = utmMedium,
      utmSource = utmSource,
    ),
  )
  }
   

  /**
   * eventName is optional, while eventId and eventType must always be given.
   */
  fun eventDetailsLoaded(eventId: String, eventType: EventDetailsLoaded.EventType, eventName: String? = null) {
  track(
    EventDetailsLoaded(eventId = eventId, eventType = eventType, eventName = eventName),
  )
  }
   

  /**
   * attemptCount is passed unchanged; counting the attempts is left to the caller.
   */
  fun firebaseAuthFailed(
    attemptCount: Int,
    authFailureLabel: String,
    authFailureDescription: String? = null
  ) {
  track(
    FirebaseAuthFailed(
      attemptCount = attemptCount,
      authFailureLabel = authFailureLabel,
      authFailureDescription = authFailureDescription,
    ),
  )
  }
   

  /**
   * Takes no arguments, so every call builds the same argument-free event.
   */
  fun gameClockStarted() {
  track(
    GameClockStarted(),
  )
  }
   

  /**
   * hoyleCardRank is a String rather than a number, so a rank reaches the event exactly as the
   * caller formatted it.
   */
  fun homeCardClicked(
    hoyleCardRank: String,
    hoyleCardType: String,
    url: String,
    hoyleCardId: String? = null,
    hoyleCardTitle: String? = null
  ) {
  track(
    HomeCardClicked(
      hoyleCardRank = hoyleCardRank,
      hoyleCardType = hoyleCardType,
      url = url,
      hoyleCardId = hoyleCardId,
      hoyleCardTitle = hoyleCardTitle,
    ),
  )
  }
   

  /**
   * iterableCampaignId is an optional Double, while iterableMessageId is a required String.
   */
  fun inAppMessageClicked(
    iterableMessageId: String,
    screenName: String,
    url: String,
    iterableCampaignId: Double? = null
  ) {
  track(
    InAppMessageClicked(
      iterableMessageId = iterableMessageId,
      screenName = screenName,
      url = url,
      iterableCampaignId = iterableCampaignId,
    ),
  )
  }
   

  /**
   * Same identifiers as inAppMessageClicked, but this method takes no url.
   */
  fun inAppMessageViewed(iterableMessageId: String, screenName: String, iterableCampaignId: Double? = null) {
  track(
    InAppMessageViewed(
      iterableMessageId = iterableMessageId,
      screenName = screenName,
      iterableCampaignId = iterableCampaignId,
    ),
  )
  }
   

  /**
   * All four arguments are required; the action and the component type are nested enums of
   * LibraryComponentInteracted.
   */
  fun libraryComponentInteracted(
    action: LibraryComponentInteracted.Action,
    componentTitle: String,
    componentType: LibraryComponentInteracted.ComponentType,
    layoutTitle: String
  ) {
  track(
    LibraryComponentInteracted(action = action, componentTitle = componentTitle, componentType = componentType, layoutTitle = layoutTitle),
  )
  }
   

  /**
   * estimatedReadTime and percentScrolled are Ints passed unchecked, so a percent outside 0 to 100
   * reaches the event as given.
   */
  fun libraryContentConsumed(
    contentId: String,
    contentTitle: String,
    contentType: LibraryContentConsumed.ContentType,
    estimatedReadTime: Int,
    isPremium: Boolean,
    percentScrolled: Int,
    partnerProvider: String? = null
  ) {
  track(
    LibraryContentConsumed(
      contentId = contentId,
      contentTitle = contentTitle,
      contentType = contentType,
      estimatedReadTime = estimatedReadTime,
      isPremium = isPremium,
      percentScrolled = percentScrolled,
      partnerProvider = partnerProvider,
    ),
  )
  }
   

  /**
   * partnerProvider is the only optional argument, and it defaults to null.
   */
  fun libraryContentItemClicked(
    componentTitle: String,
    componentType: LibraryContentItemClicked.ComponentType,
    contentId: String,
    contentTitle: String,
    contentType: LibraryContentItemClicked.ContentType,
    isPremium: Boolean,
    layoutTitle: String,
    partnerProvider: String? = null
  ) {
  track(
    LibraryContentItemClicked(
      componentTitle = componentTitle,
      componentType = componentType,
      contentId = contentId,
      contentTitle = contentTitle,
      contentType = contentType,
      isPremium = isPremium,
      layoutTitle = layoutTitle,
      partnerProvider = partnerProvider,
    ),
  )
  }
   

  /**
   * libraryContentItemViewSource is required, so every view must name where it came from.
   */
  fun libraryContentItemViewed(
    contentId: String,
    contentTitle: String,
    contentType: LibraryContentItemViewed.ContentType,
    isPremium: Boolean,
    libraryContentItemViewSource: LibraryContentItemViewed.LibraryContentItemViewSource,
    partnerProvider: String? = null
  ) {
  track(
    LibraryContentItemViewed(
      contentId = contentId,
      contentTitle = contentTitle,
      contentType = contentType,
      isPremium = isPremium,
      libraryContentItemViewSource = libraryContentItemViewSource,
      partnerProvider = partnerProvider,
    ),
  )
  }
   

  /**
   * url is required and is not validated here.
   */
  fun libraryContentLinkClicked(
    contentId: String,
    contentTitle: String,
    contentType: LibraryContentLinkClicked.ContentType,
    url: String
  ) {
  track(
    LibraryContentLinkClicked(contentId = contentId, contentTitle = contentTitle, contentType = contentType, url = url),
  )
  }
   

  /**
   * layoutIndex is taken as a Double and passed as given, with no rounding here.
   */
  fun libraryContentTabClicked(layoutIndex: Double, layoutTitle: String) {
  track(
    LibraryContentTabClicked(layoutIndex = layoutIndex, layoutTitle = layoutTitle),
  )
  }
   

  /**
   * action is LibraryContentVideoInteracted's own enum, separate from
   * LibraryComponentInteracted.Action.
   */
  fun libraryContentVideoInteracted(
    action: LibraryContentVideoInteracted.Action,
    contentId: String,
    contentTitle: String,
    contentType: LibraryContentVideoInteracted.ContentType
  ) {
  track(
    LibraryContentVideoInteracted(action = action, contentId = contentId, contentTitle = contentTitle, contentType = contentType),
  )
  }
   

  /**
   * navigationAppPackage may be null while navigationAppLabel is required.
   */
  fun navigationStarted(
    navigationAppLabel: String,
    screenName: NavigationStarted.ScreenName,
    navigationAppPackage: String? = null
  ) {
  track(
    NavigationStarted(
      navigationAppLabel = navigationAppLabel,
      screenName = screenName,
      navigationAppPackage = navigationAppPackage,
    ),
  )
  }
   

  /**
   * Both values are nested enums, so free text cannot be sent through this method.
   */
  fun onboardingButtonClicked(
    onboardingButtonName: OnboardingButtonClicked.OnboardingButtonName,
    screenName: OnboardingButtonClicked.ScreenName
  ) {
  track(
    OnboardingButtonClicked(
      onboardingButtonName = onboardingButtonName,
      screenName = screenName,
    ),
  )
  }
   

  /**
   * The plan type is a free String and optional, while the cadence is a required enum.
   */
  fun paidTeamSubscriptionViewed(
    teamSubscriptionCadence: PaidTeamSubscriptionViewed.TeamSubscriptionCadence,
    teamSubscriptionPlanType: String? = null
  ) {
  track(
    PaidTeamSubscriptionViewed(
      teamSubscriptionCadence = teamSubscriptionCadence,
      teamSubscriptionPlanType = teamSubscriptionPlanType,
    ),
  )
  }
   

  /**
   * productsOffered is passed as the same array argument, and an empty array is accepted by the
   * signature.
   */
  fun paywallViewed(
    isFreeTrialAvailable: Boolean,
    productsOffered: Array<String>,
    dornetiaId: String,
    dornetiaName: String,
    campaignTrigger: String? = null
  ) {
  track(
    PaywallViewed(
      isFreeTrialAvailable = isFreeTrialAvailable,
      productsOffered = productsOffered,
      dornetiaId = dornetiaId,
      dornetiaName = dornetiaName,
      campaignTrigger = campaignTrigger,
    ),
  )
  }
   

  /**
   * Takes RegistrationInsuranceClicked's own Provider type, which is distinct from the one used by
   * the viewed method below.
   */
  fun registrationInsuranceClicked(provider: RegistrationInsuranceClicked.Provider) {
  track(
    RegistrationInsuranceClicked(provider = provider),
  )
  }
   

  fun registrationInsuranceViewed(provider: RegistrationInsuranceViewed.Provider) {
  track(
    RegistrationInsuranceViewed(provider = provider),
  )
  }
   

  /**
   * rosterAddMode is RosterAddModeSelected's own enum, so only that event's modes are accepted.
   */
  fun rosterAddModeSelected(rosterAddMode: RosterAddModeSelected.RosterAddMode) {
  track(
    RosterAddModeSelected(rosterAddMode = rosterAddMode),
  )
  }
   

  /**
   * numberChatParticipants is not compared with firebaseUsersList.size here, so the two can differ
   * if the caller passes them that way.
   */
  fun sampledChatMessageSent(
    firebaseConversationId: String,
    firebaseGroupId: String,
    firebaseUsersList: Array<String>,
    includesMedia: Boolean,
    numberChatParticipants: Int,
    conversationType: SampledChatMessageSent.ConversationType? = null,
    firebaseCreatorId: String? = null
  ) {
  track(
    SampledChatMessageSent(
      firebaseConversationId = firebaseConversationId,
      firebaseGroupId = firebaseGroupId,
      firebaseUsersList = firebaseUsersList,
      includesMedia = includesMedia,
      numberChatParticipants = numberChatParticipants,
      conversationType = conversationType,
      firebaseCreatorId = firebaseCreatorId,
    ),
  )
  }
   

  /**
   * Covers positions 0 through 10, eleven in all, each with an optional id, title and type.
   * Position 10 is listed after position 1, but named arguments keep the mapping correct.
   * numberHoyleCardsShown is passed as given and is not compared with the array or with the
   * positions filled.
   */
  fun sampledHomeScreenLoaded(
    allHoyleCardIds: Array<String>,
    numberHoyleCardsShown: Int,
    hoyleCardPosition0Id: String? = null,
    hoyleCardPosition0Title: String? = null,
    hoyleCardPosition0Type: String? = null,
    hoyleCardPosition1Id: String? = null,
    hoyleCardPosition1Title: String? = null,
    hoyleCardPosition1Type: String? = null,
    hoyleCardPosition10Id: String? = null,
    hoyleCardPosition10Title: String? = null,
    hoyleCardPosition10Type: String? = null,
    hoyleCardPosition2Id: String? = null,
    hoyleCardPosition2Title: String? = null,
    hoyleCardPosition2Type: String? = null,
    hoyleCardPosition3Id: String? = null,
    hoyleCardPosition3Title: String? = null,
    hoyleCardPosition3Type: String? = null,
    hoyleCardPosition4Id: String? = null,
    hoyleCardPosition4Title: String? = null,
    hoyleCardPosition4Type: String? = null,
    hoyleCardPosition5Id: String? = null,
    hoyleCardPosition5Title: String? = null,
    hoyleCardPosition5Type: String? = null,
    hoyleCardPosition6Id: String? = null,
    hoyleCardPosition6Title: String? = null,
    hoyleCardPosition6Type: String? = null,
    hoyleCardPosition7Id: String? = null,
    hoyleCardPosition7Title: String? = null,
    hoyleCardPosition7Type: String? = null,
    hoyleCardPosition8Id: String? = null,
    hoyleCardPosition8Title: String? = null,
    hoyleCardPosition8Type: String? = null,
    hoyleCardPosition9Id: String? = null,
    hoyleCardPosition9Title: String? = null,
    hoyleCardPosition9Type: String? = null
  ) {
  track(
    SampledHomeScreenLoaded(
      allHoyleCardIds = allHoyleCardIds,
      numberHoyleCardsShown = numberHoyleCardsShown,
      hoyleCardPosition0Id = hoyleCardPosition0Id,
      hoyleCardPosition0Title = hoyleCardPosition0Title,
      hoyleCardPosition0Type = hoyleCardPosition0Type,
      hoyleCardPosition1Id = hoyleCardPosition1Id,
      hoyleCardPosition1Title = hoyleCardPosition1Title,
      hoyleCardPosition1Type = hoyleCardPosition1Type,
      hoyleCardPosition10Id = hoyleCardPosition10Id,
      hoyleCardPosition10Title = hoyleCardPosition10Title,
      hoyleCardPosition10Type = hoyleCardPosition10Type,
      hoyleCardPosition2Id = hoyleCardPosition2Id,
      hoyleCardPosition2Title = hoyleCardPosition2Title,
      hoyleCardPosition2Type = hoyleCardPosition2Type,
      hoyleCardPosition3Id = hoyleCardPosition3Id,
      hoyleCardPosition3Title = hoyleCardPosition3Title,
      hoyleCardPosition3Type = hoyleCardPosition3Type,
      hoyleCardPosition4Id = hoyleCardPosition4Id,
      hoyleCardPosition4Title = hoyleCardPosition4Title,
      hoyleCardPosition4Type = hoyleCardPosition4Type,
      hoyleCardPosition5Id = hoyleCardPosition5Id,
      hoyleCardPosition5Title = hoyleCardPosition5Title,
      hoyleCardPosition5Type = hoyleCardPosition5Type,
      hoyleCardPosition6Id = hoyleCardPosition6Id,
      hoyleCardPosition6Title = hoyleCardPosition6Title,
      hoyleCardPosition6Type = hoyleCardPosition6Type,
      hoyleCardPosition7Id = hoyleCardPosition7Id,
      hoyleCardPosition7Title = hoyleCardPosition7Title,
      hoyleCardPosition7Type = hoyleCardPosition7Type,
      hoyleCardPosition8Id = hoyleCardPosition8Id,
      hoyleCardPosition8Title = hoyleCardPosition8Title,
      hoyleCardPosition8Type = hoyleCardPosition8Type,
      hoyleCardPosition9Id = hoyleCardPosition9Id,
      hoyleCardPosition9Title = hoyleCardPosition9Title,
      hoyleCardPosition9Type = hoyleCardPosition9Type,
    ),
  )
  }
   

  /**
   * Both scores are passed as given; this method does not reject negative values.
   */
  fun scoreUpdated(scoreType: ScoreUpdated.ScoreType, team1Score: Int, team2Score: Int) {
  track(
    ScoreUpdated(scoreType = scoreType, team1Score = team1Score, team2Score = team2Score),
  )
  }
   

  /**
   * Only ScreenViewed's own ScreenName values are accepted.
   */
  fun screenViewed(screenName: ScreenViewed.ScreenName) {
  track(
    ScreenViewed(screenName = screenName),
  )
  }
   

  /**
   * No check here relates surveyScore to minimumScore, maximumScore or scoreInterval. The score
   * stays a String while the bounds are Doubles.
   */
  fun surveyAnswerGiven(
    maximumScore: Double,
    minimumScore: Double,
    scoreInterval: Double,
    surveyScore: String,
    surveyType: SurveyAnswerGiven.SurveyType,
    appStoreRating: Boolean? = null,
    surveyQualitativeResponse: String? = null,
    surveyReachOut: Boolean? = null
  ) {
  track(
    SurveyAnswerGiven(
      maximumScore = maximumScore,
      minimumScore = minimumScore,
      scoreInterval = scoreInterval,
      surveyScore = surveyScore,
      surveyType = surveyType,
      appStoreRating = appStoreRating,
      surveyQualitativeResponse = surveyQualitativeResponse,
      surveyReachOut = surveyReachOut,
    ),
  )
  }
   

  /**
   * Takes TeamMenuItemClicked's own ItemName type, which is distinct from
   * AccountMenuItemClicked.ItemName.
   */
  fun teamMenuItemClicked(itemName: TeamMenuItemClicked.ItemName) {
  track(
    TeamMenuItemClicked(itemName = itemName),
  )
  }
   

  /**
   * subscriptionButtonName is free text and required; the plan type may be null.
   */
  fun teamSubscriptionButtonClicked(
    screenName: TeamSubscriptionButtonClicked.ScreenName,
    subscriptionButtonName: String,
    teamSubscriptionPlanType: String? = null
  ) {
  track(
    TeamSubscriptionButtonClicked(
      screenName = screenName,
      subscriptionButtonName = subscriptionButtonName,
      teamSubscriptionPlanType = teamSubscriptionPlanType,
    ),
  )
  }
   

  /**
   * Both arguments are required and are passed on unchanged.
   */
  fun teamSubscriptionInformationRequested(
    screenName: TeamSubscriptionInformationRequested.ScreenName,
    teamId: String
  ) {
  track(
    TeamSubscriptionInformationRequested(screenName = screenName, teamId = teamId),
  )
  }
   

  /**
   * Takes Ts1AppButtonClicked's own ScreenName type, so only that event's screen values are
   * accepted.
   */
  fun ts1AppButtonClicked(screenName: Ts1AppButtonClicked.ScreenName) {
  track(
    Ts1AppButtonClicked(screenName = screenName),
  )
  }
   

  /**
   * Order matters: the null check comes first, so an unloaded Ampli prints a warning on every
   * call, while a loaded but disabled one returns false without any output.
   */
  private fun isInitializedAndEnabled(): Boolean {
    if (client == null) {
      System.err
        .println("Ampli is not yet initialized. Have you called `ampli.load()` on app start?")
      return false
    }
    if (disabled) {
      return false
    }
    return true
  }
}
