/*
 * Converts the generated API models for the content library into the app's ContentLibraryModels
 * types, and derives the content type and partner provider for the item-viewed analytics event.
 * For a library screen, mapToContentLibraryGroup maps the default layout through
 * mapToContentLibraryLayout, which in turn maps each component and its teasers through
 * mapToContentLibraryComponent. For a single item, mapToItemDetails reads whichever payload the
 * response type names and calls mapToContentLibraryAuthor for its author. The object holds no
 * state, and each function builds new model objects from its receiver alone. The item-detail and
 * analytics functions force-unwrap the payload matching the response type, so a response whose
 * type names a null payload throws NullPointerException.
 */
package com.cyratia.cyratia.features.contentlibrary

import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels
import com.cyratia.android.mojito.library.openapi.model.AnalyticsContentType
import com.cyratia.android.mojito.library.openapi.model.Author
import com.cyratia.android.mojito.library.openapi.model.ContentType
import com.cyratia.android.mojito.library.openapi.model.GetContentItemResponse
import com.cyratia.android.mojito.library.openapi.model.Layout
import com.cyratia.android.mojito.library.openapi.model.LayoutCapability
import com.cyratia.android.mojito.library.openapi.model.LayoutComponent
import com.cyratia.android.mojito.library.openapi.model.LayoutComponentType
import com.cyratia.android.mojito.library.openapi.model.LayoutGroup
import com.cyratia.android.mojito.library.openapi.model.MediaType
import com.cyratia.shared.util.EstimatedReadTimeUtil
import com.cyratia.cyratia.analytics.ampli.LibraryContentItemViewed
import kotlin.math.roundToInt

/**
 * The functions are member extensions of this object, so callers bring them into scope with
 * with(ContentLibraryDataMapper) or by importing them from the object.
 */
internal object ContentLibraryDataMapper {

    /**
     * Every tab is reduced to its id and title, but only defaultSelectedLayout is mapped into a
     * layout, so the other tabs carry no content here. selectedTabId is taken from that layout's
     * id rather than from the tabs list, so it matches a tab entry only when tab ids and layout
     * ids coincide.
     */
    @Suppress("UnusedPrivateMember")
    fun LayoutGroup.mapToContentLibraryGroup(): ContentLibraryModels.Group {
        return ContentLibraryModels.Group(
            tabs = this.tabs.map { tab ->
                ContentLibraryModels.Group.Tab(
                    id = tab.id,
                    title = tab.title
                )
            },
            selectedTabId = this.defaultSelectedLayout.id,
            layout = this.defaultSelectedLayout.mapToContentLibraryLayout()
        )
    }

    /**
     * Each component receives this layout's title and a premium flag that is true only when
     * capabilities contain CAN_VIEW_PREMIUM_CONTENT. The flag is the same for every component of
     * the layout.
     */
    @Suppress("UnusedPrivateMember")
    fun Layout.mapToContentLibraryLayout(): ContentLibraryModels.Group.Layout {
        return ContentLibraryModels.Group.Layout(
            id = this.id,
            title = this.title,
            components = this.components.map { it.mapToContentLibraryComponent(this.title, this.capabilities.contains(LayoutCapability.CAN_VIEW_PREMIUM_CONTENT)) }
        )
    }

    /**
     * A null component title becomes an empty string. showPremiumIcon is true only for premium
     * teasers in a layout without the premium capability: premium and capability missing gives
     * true, premium with the capability gives false, and non-premium content always gives false.
     * Thumbnail, topics, duration and analytics provider are copied field by field from the
     * teaser's single item.
     */
    @Suppress("UnusedPrivateMember")
    fun LayoutComponent.mapToContentLibraryComponent(layoutTitle: String, canViewPremiumContent: Boolean): ContentLibraryModels.Group.Layout.Component {
        return ContentLibraryModels.Group.Layout.Component(
            id = this.id,
            type = when (layoutType) {
                LayoutComponentType.CAROUSEL -> ContentLibraryModels.Group.Layout.Component.Type.Carousel
                LayoutComponentType.LIST -> ContentLibraryModels.Group.Layout.Component.Type.List
                // HERO has no app-side component type, so it falls into Unknown along with both
                // unknown values. The when has no else branch, so adding a constant to
                // LayoutComponentType makes this expression fail to compile until the new constant
                // is handled.
                LayoutComponentType.HERO -> ContentLibraryModels.Group.Layout.Component.Type.Unknown
                LayoutComponentType.UNKNOWN -> ContentLibraryModels.Group.Layout.Component.Type.Unknown
                LayoutComponentType.UNKNOWN_DEFAULT_OPEN_API -> ContentLibraryModels.Group.Layout.Component.Type.Unknown
            },
            title = this.title ?: "",
            layoutTitle = layoutTitle,
            items = this.items.mapNotNull { teaser ->
                teaser.singleItem?.let { teaserItem ->
                    val item = ContentLibraryModels.Group.Layout.Component.Item(
                        id = teaserItem.id,
                        isPremiumContent = teaser.isPremiumContent,
                        showPremiumIcon = teaser.isPremiumContent && !canViewPremiumContent,
                        title = teaserItem.title,
                        subtitle = teaserItem.subtitle,
                        thumbnail = ContentLibraryModels.Image(
                            url = teaserItem.thumbnail.url,
                            altText = teaserItem.thumbnail.altText
                        ),
                        mediaType = when (teaserItem.mediaType) {
                            // Both the UNKNOWN and UNKNOWN_DEFAULT_OPEN_API media types collapse
                            // into the app's single Unknown value.
                            MediaType.VIDEO -> ContentLibraryModels.MediaType.Video
                            MediaType.TEXT -> ContentLibraryModels.MediaType.Text
                            MediaType.UNKNOWN -> ContentLibraryModels.MediaType.Unknown
                            MediaType.UNKNOWN_DEFAULT_OPEN_API -> ContentLibraryModels.MediaType.Unknown
                        },
                        duration = teaserItem.duration,
                        topics = ContentLibraryModels.Topics(
                            primary = teaserItem.topics.primary,
                            secondary = teaserItem.topics.secondary,
                        ),
                        analyticsContentType = when (teaserItem.analytics.contentType) {
                            // The teaser's analytics content type is taken as sent by the server,
                            // one to one, with only the two unknown values merged.
                            // getAmpliItemViewedContentType derives a value for the detail
                            // response instead.
                            AnalyticsContentType.TEAM_ACTIVITY -> ContentLibraryModels.AnalyticsContentType.TeamActivity
                            AnalyticsContentType.AT_HOME_ACTIVITY -> ContentLibraryModels.AnalyticsContentType.AtHomeActivity
                            AnalyticsContentType.PRACTICE_PLAN -> ContentLibraryModels.AnalyticsContentType.PracticePlan
                            AnalyticsContentType.VIDEO_POST -> ContentLibraryModels.AnalyticsContentType.VideoPost
                            AnalyticsContentType.TEXT_POST -> ContentLibraryModels.AnalyticsContentType.TextPost
                            AnalyticsContentType.UNKNOWN -> ContentLibraryModels.AnalyticsContentType.Unknown
                            AnalyticsContentType.UNKNOWN_DEFAULT_OPEN_API -> ContentLibraryModels.AnalyticsContentType.Unknown
                        },
                        analyticsPartnerProvider = teaserItem.analytics.provider,
                    )
                    // A teaser whose singleItem is null makes let return null, and mapNotNull
                    // drops it. As a result, items can be shorter than the API list, or empty.
                    item
                }
            }
        )
    }

    /**
     * Every common field is chosen by type, and each branch dereferences its payload with !!. An
     * UNKNOWN or default type yields a placeholder with id "-1", an empty title, empty topics, and
     * null content, author and short description. isPreview is always false here. The post, drill,
     * practicePlan and atHomeDrill sections are each mapped from their payload whenever it is
     * non-null, independent of type.
     */
    @Suppress("UnusedPrivateMember")
    fun GetContentItemResponse.mapToItemDetails(): ContentLibraryModels.ItemDetails {
        // The read time is computed from the matching payload's content, with an empty string used
        // when there is none, and rounded by roundToInt. Ties round up, so 2.4 becomes 2 and 2.5
        // becomes 3. A NaN estimate would throw IllegalArgumentException.
        val estimatedReadTime = when (type) {
            ContentType.POST -> post!!.content
            ContentType.DRILL -> drill!!.content
            // The practice plan's content is nullable, so it is coalesced to an empty string for
            // the estimate. The content field further down passes it on unchanged, including null.
            ContentType.PRACTICE_PLAN -> practicePlan!!.content ?: ""
            ContentType.AT_HOME -> atHomeDrill!!.content
            ContentType.UNKNOWN -> ""
            ContentType.UNKNOWN_DEFAULT_OPEN_API -> ""
        }.let { EstimatedReadTimeUtil.estimatedReadTime(it).roundToInt() }

        return ContentLibraryModels.ItemDetails(
            id = when (type) {
                ContentType.POST -> post!!.id
                ContentType.DRILL -> drill!!.id
                ContentType.PRACTICE_PLAN -> practicePlan!!.id
                ContentType.AT_HOME -> atHomeDrill!!.id
                // Unknown types get the literal id "-1" because no payload is available to supply
                // one.
                ContentType.UNKNOWN -> "-1"
                ContentType.UNKNOWN_DEFAULT_OPEN_API -> "-1"
            },
            type = when (type) {
                ContentType.POST -> ContentLibraryModels.ItemDetails.Type.Post
                ContentType.DRILL -> ContentLibraryModels.ItemDetails.Type.Drill
                ContentType.PRACTICE_PLAN -> ContentLibraryModels.ItemDetails.Type.PracticePlan
                ContentType.AT_HOME -> ContentLibraryModels.ItemDetails.Type.AtHome
                ContentType.UNKNOWN -> ContentLibraryModels.ItemDetails.Type.Unknown
                ContentType.UNKNOWN_DEFAULT_OPEN_API -> ContentLibraryModels.ItemDetails.Type.Unknown
            },
            title = when (type) {
                ContentType.POST -> post!!.title
                ContentType.DRILL -> drill!!.title
                ContentType.PRACTICE_PLAN -> practicePlan!!.title
                ContentType.AT_HOME -> atHomeDrill!!.title
                ContentType.UNKNOWN -> ""
                ContentType.UNKNOWN_DEFAULT_OPEN_API -> ""
            },
            topics = ContentLibraryModels.Topics(
                primary = when (type) {
                    ContentType.POST -> post!!.topics.primary
                    ContentType.DRILL -> drill!!.topics.primary
                    ContentType.PRACTICE_PLAN -> practicePlan!!.topics.primary
                    ContentType.AT_HOME -> atHomeDrill!!.topics.primary
                    // Unknown types get empty topic lists rather than null, so Topics is always
                    // constructed.
                    ContentType.UNKNOWN -> emptyList()
                    ContentType.UNKNOWN_DEFAULT_OPEN_API -> emptyList()
                },
                secondary = when (type) {
                    ContentType.POST -> post!!.topics.secondary
                    ContentType.DRILL -> drill!!.topics.secondary
                    ContentType.PRACTICE_PLAN -> practicePlan!!.topics.secondary
                    ContentType.AT_HOME -> atHomeDrill!!.topics.secondary
                    ContentType.UNKNOWN -> emptyList()
                    ContentType.UNKNOWN_DEFAULT_OPEN_API -> emptyList()
                }
            ),
            isPremiumContent = isPremiumContent,
            isPreview = false,
            estimatedReadTime = estimatedReadTime,
            content = when (type) {
                ContentType.POST -> post!!.content
                ContentType.DRILL -> drill!!.content
                // This can be null for a practice plan as well as for the unknown types.
                ContentType.PRACTICE_PLAN -> practicePlan!!.content
                ContentType.AT_HOME -> atHomeDrill!!.content
                ContentType.UNKNOWN -> null
                ContentType.UNKNOWN_DEFAULT_OPEN_API -> null
            },
            author = when (type) {
                ContentType.POST -> post!!.author.mapToContentLibraryAuthor()
                // Drill and at-home authors are nullable and use a safe call, so the author is
                // null when absent. Post and practice-plan authors are mapped directly.
                ContentType.DRILL -> drill!!.author?.mapToContentLibraryAuthor()
                ContentType.PRACTICE_PLAN -> practicePlan!!.author.mapToContentLibraryAuthor()
                ContentType.AT_HOME -> atHomeDrill!!.author?.mapToContentLibraryAuthor()
                ContentType.UNKNOWN -> null
                ContentType.UNKNOWN_DEFAULT_OPEN_API -> null
            },
            shortDescription = when (type) {
                ContentType.POST -> post!!.shortDescription
                ContentType.DRILL -> drill!!.shortDescription
                ContentType.PRACTICE_PLAN -> practicePlan!!.shortDescription
                ContentType.AT_HOME -> atHomeDrill!!.shortDescription
                ContentType.UNKNOWN -> null
                ContentType.UNKNOWN_DEFAULT_OPEN_API -> null
            },
            post = post?.let { apiPost ->
                ContentLibraryModels.ItemDetails.Post(
                    ingestionTime = apiPost.ingestionTime,
                    media = ContentLibraryModels.ItemDetails.Post.Media(
                        mediaType = when (apiPost.media.mediaType) {
                            MediaType.VIDEO -> ContentLibraryModels.MediaType.Video
                            MediaType.TEXT -> ContentLibraryModels.MediaType.Text
                            MediaType.UNKNOWN -> ContentLibraryModels.MediaType.Unknown
                            MediaType.UNKNOWN_DEFAULT_OPEN_API -> ContentLibraryModels.MediaType.Unknown
                        },
                        image = apiPost.media.image?.let {
                            ContentLibraryModels.Image(
                                url = it.url,
                                altText = it.altText
                            )
                        },
                        video = apiPost.media.video?.let {
                            // When a post video is present, its thumbnail is required and is
                            // copied together with the two analytics labels.
                            ContentLibraryModels.ItemDetails.Video(
                                url = it.url,
                                thumbnail = ContentLibraryModels.Image(
                                    url = it.thumbnail.url,
                                    altText = it.thumbnail.altText
                                ),
                                analyticsSeries = it.analyticsSeries,
                                analyticsTitle = it.analyticsTitle
                            )
                        }
                    ),
                    attachments = apiPost.attachments?.map {
                        // A null attachments list becomes an empty list, and a null shareUrl
                        // becomes an empty string, so the UI gets non-null values.
                        ContentLibraryModels.ItemDetails.Post.Attachment(
                            title = it.title,
                            url = it.url
                        )
                    } ?: emptyList(),
                    shareUrl = apiPost.shareUrl ?: ""
                )
            },
            drill = drill?.let { apiDrill ->
                ContentLibraryModels.ItemDetails.Drill(
                    displayDuration = apiDrill.duration.displayValue,
                    equipment = apiDrill.equipment,
                    video = ContentLibraryModels.ItemDetails.Video(
                        url = apiDrill.video.url,
                        thumbnail = ContentLibraryModels.Image(
                            url = apiDrill.video.thumbnail.url,
                            altText = apiDrill.video.thumbnail.altText
                        ),
                        analyticsSeries = apiDrill.video.analyticsSeries,
                        analyticsTitle = apiDrill.video.analyticsTitle
                    ),
                    graphic = apiDrill.graphic?.let {
                        // The drill video is always mapped, while the diagram graphic is optional
                        // and becomes null when absent.
                        ContentLibraryModels.Image(
                            url = it.url,
                            altText = it.altText
                        )
                    }
                )
            },
            practicePlan = practicePlan?.let { apiPracticePlan ->
                ContentLibraryModels.ItemDetails.PracticePlan(
                    displayDuration = apiPracticePlan.duration.displayValue,
                    equipment = apiPracticePlan.equipment,
                    image = ContentLibraryModels.Image(
                        url = apiPracticePlan.image.url,
                        altText = apiPracticePlan.image.altText,
                    ),
                    drills = apiPracticePlan.drills.map {
                        // Each drill inside a plan becomes a summary that uses its duration
                        // display text and its video's thumbnail. A null shortDescription becomes
                        // an empty string.
                        ContentLibraryModels.ItemDetails.PracticePlan.Drill(
                            itemId = it.id,
                            title = it.title,
                            description = it.shortDescription ?: "",
                            duration = it.duration.displayValue,
                            thumbnail = ContentLibraryModels.Image(
                                url = it.video.thumbnail.url,
                                altText = it.video.thumbnail.altText
                            )
                        )
                    }
                )
            },
            atHomeDrill = atHomeDrill?.let { apiAtHomeDrill ->
                ContentLibraryModels.ItemDetails.AtHomeDrill(
                    displayDuration = apiAtHomeDrill.duration.displayValue,
                    equipment = apiAtHomeDrill.equipment,
                    video = ContentLibraryModels.ItemDetails.Video(
                        url = apiAtHomeDrill.video.url,
                        thumbnail = ContentLibraryModels.Image(
                            url = apiAtHomeDrill.video.thumbnail.url,
                            altText = apiAtHomeDrill.video.thumbnail.altText
                        ),
                        analyticsSeries = apiAtHomeDrill.video.analyticsSeries,
                        analyticsTitle = apiAtHomeDrill.video.analyticsTitle
                    )
                )
            }
        )
    }

    /**
     * The author name is copied as is, and the image stays null when the API sends none.
     */
    @Suppress("UnusedPrivateMember")
    fun Author.mapToContentLibraryAuthor(): ContentLibraryModels.ItemDetails.Author {
        return ContentLibraryModels.ItemDetails.Author(
            name = this.name,
            image = this.image?.let {
                ContentLibraryModels.Image(
                    url = it.url,
                    altText = it.altText
                )
            }
        )
    }

    /**
     * For a POST, the event type depends on the post's media type: VIDEO gives VIDEO_POST, TEXT
     * gives TEXT_POST, and the two unknown media types give UNKNOWN. Other types map straight from
     * ContentType. The POST branch throws NullPointerException if post is null.
     */
    @Suppress("UnusedPrivateMember")
    fun GetContentItemResponse.getAmpliItemViewedContentType(): LibraryContentItemViewed.ContentType {
        return when (type) {
            ContentType.POST -> {
                when (post!!.media.mediaType) {
                    MediaType.VIDEO -> LibraryContentItemViewed.ContentType.VIDEO_POST
                    MediaType.TEXT -> LibraryContentItemViewed.ContentType.TEXT_POST
                    MediaType.UNKNOWN -> LibraryContentItemViewed.ContentType.UNKNOWN
                    MediaType.UNKNOWN_DEFAULT_OPEN_API -> LibraryContentItemViewed.ContentType.UNKNOWN
                }
            }
            ContentType.DRILL -> LibraryContentItemViewed.ContentType.TEAM_ACTIVITY
            ContentType.PRACTICE_PLAN -> LibraryContentItemViewed.ContentType.PRACTICE_PLAN
            ContentType.AT_HOME -> LibraryContentItemViewed.ContentType.AT_HOME_ACTIVITY
            ContentType.UNKNOWN -> LibraryContentItemViewed.ContentType.UNKNOWN
            ContentType.UNKNOWN_DEFAULT_OPEN_API -> LibraryContentItemViewed.ContentType.UNKNOWN
        }
    }

    /**
     * Practice plans and unknown types report no provider. Posts, drills and at-home drills read
     * analytics.provider from their payload and throw NullPointerException if that payload is
     * missing.
     */
    @Suppress("UnusedPrivateMember")
    fun GetContentItemResponse.getAmpliItemViewedPartnerProvider(): String? {
        return when (type) {
            ContentType.POST -> post!!.analytics.provider
            ContentType.DRILL -> drill!!.analytics.provider
            ContentType.PRACTICE_PLAN -> null
            ContentType.AT_HOME -> atHomeDrill!!.analytics.provider
            ContentType.UNKNOWN -> null
            ContentType.UNKNOWN_DEFAULT_OPEN_API -> null
        }
    }
}
