/*
 * Immutable models for a content library screen: a Group holds tabs, the selected tab id and an
 * optional Layout of components, each listing summary Items. ItemDetails describes one item in
 * full, with a Type plus optional type-specific sections. Shared pieces such as Image, Topics and
 * MediaType are reused by both parts. Only Item carries behaviour: a composable lookup that turns
 * its media type into an icon.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.cyratia.ui.R

object ContentLibraryModels {
    data class Image(
        val url: String,
        val altText: String
    )

    data class Topics(
        val primary: List<String>,
        val secondary: List<String>
    )

    enum class MediaType {
        Unknown, Video, Text
    }

    enum class AnalyticsContentType {
        VideoPost, TextPost, TeamActivity, PracticePlan, AtHomeActivity, Unknown
    }

    /**
     * selectedTabId is a plain string; nothing here checks that it matches an id in tabs, and
     * layout may be null, so consumers must handle both cases.
     */
    data class Group(
        val tabs: List<Tab>,
        val selectedTabId: String,
        val layout: Layout?
    ) {
        data class Layout(
            val id: String,
            val title: String,
            val components: List<Component>
        ) {
            data class Component(
                val id: String,
                val type: Type,
                val title: String,
                val layoutTitle: String,
                val items: List<Item>
            ) {
                /**
                 * Inside this enum, List names the constant; the items field outside it still uses
                 * Kotlin's List, because enum entries are scoped to Type.
                 */
                enum class Type {
                    Unknown, Carousel, List
                }

                data class Item(
                    val id: String,
                    val isPremiumContent: Boolean,
                    val showPremiumIcon: Boolean,
                    val title: String,
                    val subtitle: String?,
                    val thumbnail: Image,
                    val mediaType: MediaType,
                    val duration: String?,
                    val topics: Topics,
                    val analyticsContentType: AnalyticsContentType,
                    val analyticsPartnerProvider: String?
                ) {
                    /**
                     * Must be called from composition because vectorResource loads resources
                     * through it. The when covers every MediaType, so adding a constant forces a
                     * new branch here. The Video and Text icons come from two different R classes,
                     * and Unknown gives null, so callers must allow for a missing icon.
                     */
                    @Composable
                    fun getMediaTypeIcon(): ImageVector? {
                        return when (mediaType) {
                            MediaType.Video -> ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24)
                            MediaType.Text -> ImageVector.vectorResource(com.cyratia.android.mojito.library.R.drawable.ic_import_contacts_rounded_fill0_wght400_grad0_opsz20)
                            MediaType.Unknown -> null
                        }
                    }
                }
            }
        }

        data class Tab(
            val id: String,
            val title: String
        )
    }

    /**
     * Type suggests which of post, drill, practicePlan or atHomeDrill is filled, but this class
     * does not tie them together. All four default to null, as do content, author and
     * shortDescription.
     */
    data class ItemDetails(
        val id: String,
        val type: Type,
        val title: String,
        val topics: Topics,
        val isPremiumContent: Boolean,
        val isPreview: Boolean,
        val estimatedReadTime: Int,
        val content: String? = null,
        val author: Author? = null,
        val shortDescription: String? = null,
        val post: Post? = null,
        val drill: Drill? = null,
        val practicePlan: PracticePlan? = null,
        val atHomeDrill: AtHomeDrill? = null
    ) {
        enum class Type {
            Unknown, Post, Drill, PracticePlan, AtHome
        }

        data class AtHomeDrill(
            val displayDuration: String,
            val equipment: List<String>,
            val video: Video,
        )

        data class Drill(
            val displayDuration: String,
            val equipment: List<String>,
            val video: Video,
            val graphic: Image? = null,
        )

        /**
         * Within PracticePlan, drills resolves to the nested Drill below, not ItemDetails.Drill,
         * so its entries are short summaries with an itemId rather than full drills with video.
         */
        data class PracticePlan(
            val displayDuration: String,
            val equipment: List<String>,
            val image: Image,
            val drills: List<Drill>
        ) {
            data class Drill(
                val itemId: String,
                val title: String,
                val description: String,
                val duration: String,
                val thumbnail: Image
            )
        }

        data class Video(
            val url: String,
            val thumbnail: Image,
            val analyticsSeries: String,
            val analyticsTitle: String,
        )

        data class Post(
            val ingestionTime: String?,
            val media: Media,
            val attachments: List<Attachment>,
            val shareUrl: String
        ) {
            /**
             * mediaType tells which of image or video to expect. Both default to null, so a Media
             * built with only a type has neither.
             */
            data class Media(
                val mediaType: MediaType,
                val image: Image? = null,
                val video: Video? = null
            )

            /**
             * type defaults to Image when no type is given.
             */
            data class Attachment(
                val title: String,
                val url: String,
                val type: Type = Type.Image
            ) {
                enum class Type {
                    Unknown, Image
                }
            }
        }

        data class Author(
            val name: String,
            val image: Image? = null
        )
    }
}
