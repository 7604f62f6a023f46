/*
 * Declares the app's Room database. Callers reach every stored table through the abstract DAO
 * getters, and Room's generated subclass supplies each getter's body. The shape of each table
 * comes from its entity class, so changing an entity's columns changes the schema Room expects.
 * That change needs a higher version and a matching Migration for existing installs, or Room
 * throws when it opens an older database file. Room stores a hash of the schema in the database
 * file and compares it on open, so a column change with no version bump also fails at open rather
 * than at build time.
 */
package com.cyratia.cyratia.core.data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.cyratia.cyratia.core.data.room.dao.AdTargetingDataDao
import com.cyratia.cyratia.core.data.room.dao.AdvertisementDao
import com.cyratia.cyratia.core.data.room.dao.AssignmentDao
import com.cyratia.cyratia.core.data.room.dao.AvailabilityDao
import com.cyratia.cyratia.core.data.room.dao.BatchInvoiceRecipientDao
import com.cyratia.cyratia.core.data.room.dao.BatchInvoicesAggregateDao
import com.cyratia.cyratia.core.data.room.dao.BatchInvoicingInvoiceDao
import com.cyratia.cyratia.core.data.room.dao.ContactDao
import com.cyratia.cyratia.core.data.room.dao.CountryDao
import com.cyratia.cyratia.core.data.room.dao.CurrentUserDao
import com.cyratia.cyratia.core.data.room.dao.CustomDatumDao
import com.cyratia.cyratia.core.data.room.dao.CustomFieldDao
import com.cyratia.cyratia.core.data.room.dao.DivisionDao
import com.cyratia.cyratia.core.data.room.dao.EmailAddressDao
import com.cyratia.cyratia.core.data.room.dao.EventDao
import com.cyratia.cyratia.core.data.room.dao.EventLineupDao
import com.cyratia.cyratia.core.data.room.dao.EventLineupEntryDao
import com.cyratia.cyratia.core.data.room.dao.EventStatisticDao
import com.cyratia.cyratia.core.data.room.dao.FirebaseTokenDao
import com.cyratia.cyratia.core.data.room.dao.ForumPostDao
import com.cyratia.cyratia.core.data.room.dao.ForumTopicDao
import com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireDao
import com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireTemplateDao
import com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireTemplateQuestionDao
import com.cyratia.cyratia.core.data.room.dao.InvoicePaymentDao
import com.cyratia.cyratia.core.data.room.dao.InvoicePaymentTransactionDao
import com.cyratia.cyratia.core.data.room.dao.InvoiceRecipientDao
import com.cyratia.cyratia.core.data.room.dao.InvoiceRecipientsInvoicesAggregateDao
import com.cyratia.cyratia.core.data.room.dao.InvoicesAggregateDao
import com.cyratia.cyratia.core.data.room.dao.InvoicingInvoiceDao
import com.cyratia.cyratia.core.data.room.dao.InvoicingStripeIdentityVerificationDao
import com.cyratia.cyratia.core.data.room.dao.LastFetchedDao
import com.cyratia.cyratia.core.data.room.dao.LeagueCustomDatumDao
import com.cyratia.cyratia.core.data.room.dao.LocationDao
import com.cyratia.cyratia.core.data.room.dao.MemberBalanceDao
import com.cyratia.cyratia.core.data.room.dao.MemberDao
import com.cyratia.cyratia.core.data.room.dao.MemberInvoiceDao
import com.cyratia.cyratia.core.data.room.dao.MemberInvoiceRecipientsInvoicesAggregateDao
import com.cyratia.cyratia.core.data.room.dao.MemberPaymentDao
import com.cyratia.cyratia.core.data.room.dao.MemberStatisticDao
import com.cyratia.cyratia.core.data.room.dao.MessageDao
import com.cyratia.cyratia.core.data.room.dao.MessageDataDao
import com.cyratia.cyratia.core.data.room.dao.MessagingPermissionDao
import com.cyratia.cyratia.core.data.room.dao.OpponentDao
import com.cyratia.cyratia.core.data.room.dao.PartnersPreferencesDao
import com.cyratia.cyratia.core.data.room.dao.PartnershipOfferDao
import com.cyratia.cyratia.core.data.room.dao.PayableInvoiceDao
import com.cyratia.cyratia.core.data.room.dao.PaymentNoteDao
import com.cyratia.cyratia.core.data.room.dao.PhoneNumberDao
import com.cyratia.cyratia.core.data.room.dao.PlanDao
import com.cyratia.cyratia.core.data.room.dao.SportDao
import com.cyratia.cyratia.core.data.room.dao.SportPositionDao
import com.cyratia.cyratia.core.data.room.dao.StatisticDao
import com.cyratia.cyratia.core.data.room.dao.StatisticGroupDao
import com.cyratia.cyratia.core.data.room.dao.StripeAccountDao
import com.cyratia.cyratia.core.data.room.dao.SuggestedAssignmentDao
import com.cyratia.cyratia.core.data.room.dao.TeamBatchInvoiceDao
import com.cyratia.cyratia.core.data.room.dao.TeamDao
import com.cyratia.cyratia.core.data.room.dao.TeamFeeDao
import com.cyratia.cyratia.core.data.room.dao.TeamInvoiceRecipientsInvoicesAggregateDao
import com.cyratia.cyratia.core.data.room.dao.TeamMediaGroupDao
import com.cyratia.cyratia.core.data.room.dao.TeamMediaItemDao
import com.cyratia.cyratia.core.data.room.dao.TeamResultDao
import com.cyratia.cyratia.core.data.room.dao.TeamsPreferenceDao
import com.cyratia.cyratia.core.data.room.dao.TimezoneDao
import com.cyratia.cyratia.core.data.room.dao.TrackedItemDao
import com.cyratia.cyratia.core.data.room.dao.TrackedItemStatusDao
import com.cyratia.cyratia.core.data.room.dao.UserTslMetadataDao
import com.cyratia.cyratia.core.data.room.dao.WepayAccountDao
import com.cyratia.cyratia.core.data.room.entity.*

/**
 * Registers Converters for the whole database. Entities and DAO queries here can then store
 * DateTime, BigDecimal, string lists and string maps without per-field converter annotations.
 * The entities and version here are the tables and schema version that AppDatabase_Impl creates.
 */
@Database(
    entities = [
        LastFetchedEntity::class, AdTargetingDataEntity::class, AdvertisementEntity::class,
        AssignmentEntity::class, AvailabilityEntity::class, BatchInvoicesAggregateEntity::class,
        BatchInvoiceRecipientEntity::class, BatchInvoicingInvoiceEntity::class, ContactEntity::class,
        CountryEntity::class, CustomDatumEntity::class, CustomFieldEntity::class, DivisionEntity::class,
        EmailAddressEntity::class, EventEntity::class, EventLineupEntity::class, EventLineupEntryEntity::class,
        EventStatisticEntity::class, StatisticGroupEntity::class, StatisticEntity::class,
        FirebaseTokenEntity::class, ForumPostEntity::class, ForumTopicEntity::class,
        InvoicePaymentEntity::class, InvoicesAggregateEntity::class, InvoicePaymentTransactionEntity::class,
        InvoicingInvoiceEntity::class, InvoiceRecipientEntity::class,
        InvoiceRecipientsInvoicesAggregateEntity::class, LeagueCustomDatumEntity::class, LocationEntity::class,
        MemberEntity::class, MemberBalanceEntity::class, MemberInvoiceEntity::class, MemberPaymentEntity::class,
        MemberStatisticEntity::class, MessageEntity::class, MessageDataEntity::class,
        MessagingPermissionEntity::class, MemberInvoiceRecipientsInvoicesAggregateEntity::class,
        OpponentEntity::class, PartnersPreferencesEntity::class, PartnershipOfferEntity::class,
        PayableInvoiceEntity::class, PaymentNoteEntity::class, PhoneNumberEntity::class, PlanEntity::class,
        SportEntity::class, SportPositionEntity::class, StripeAccountEntity::class,
        SuggestedAssignmentEntity::class, TeamBatchInvoiceEntity::class, TeamEntity::class,
        TeamFeeEntity::class, TeamMediaGroupEntity::class, TeamMediaItemEntity::class, TeamPlanIdEntity::class,
        TeamInvoiceRecipientsInvoicesAggregateEntity::class, TeamsPreferenceEntity::class,
        TeamResultEntity::class, TimezoneEntity::class, TrackedItemEntity::class,
        TrackedItemStatusEntity::class, UserEntity::class, UserTslMetadataEntity::class,
        WepayAccountEntity::class, InvoicingStripeIdentityVerificationEntity::class,
        HealthCheckQuestionnaireEntity::class, HealthCheckQuestionnaireTemplateEntity::class,
        HealthCheckQuestionnaireTemplateQuestionEntity::class
    ],
    version = 49
)
/**
 * Room creates the Converters instance itself, which works because Converters has a no-argument
 * constructor and keeps no state between calls.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    // Room implements this and every accessor below in the generated class. Each getter builds its
    // DAO on the first call and returns that same object afterwards, so callers may call it
    // repeatedly instead of keeping a reference.
    abstract fun messageDao(): MessageDao
    // An accessor must take no parameters and return a type annotated @Dao, or Room's annotation
    // processing fails the build.
    abstract fun messageDataDao(): MessageDataDao
    abstract fun forumPostDao(): ForumPostDao
    abstract fun forumTopicDao(): ForumTopicDao
    abstract fun lastFetchedDao(): LastFetchedDao
    abstract fun userTslMetadataDao(): UserTslMetadataDao
    abstract fun messagingPermissionDao(): MessagingPermissionDao
    abstract fun currentUserDao(): CurrentUserDao
    abstract fun divisionDao(): DivisionDao
    abstract fun locationDao(): LocationDao
    // The team table is altered by two of the shown migrations: 44 to 45 adds isRetired and 48 to
    // 49 adds healthCheckQuestionnaireTemplateUrl. Rows upgraded from older versions hold the
    // defaults given there until they are written again.
    abstract fun teamDao(): TeamDao
    abstract fun memberDao(): MemberDao
    // The availability table gained its createdAt column in the 47 to 48 migration, so rows kept
    // from before it read back with a null createdAt.
    abstract fun availabilityDao(): AvailabilityDao
    abstract fun firebaseTokenDao(): FirebaseTokenDao
    abstract fun sportPositionDao(): SportPositionDao
    abstract fun suggestedAssignmentDao(): SuggestedAssignmentDao
    abstract fun customFieldDao(): CustomFieldDao
    abstract fun trackedItemDao(): TrackedItemDao
    abstract fun trackedItemStatusDao(): TrackedItemStatusDao
    abstract fun eventDao(): EventDao
    abstract fun teamResultDao(): TeamResultDao
    abstract fun contactDao(): ContactDao
    abstract fun teamMediaGroupDao(): TeamMediaGroupDao
    abstract fun teamMediaItemDao(): TeamMediaItemDao
    abstract fun batchInvoicingInvoiceDao(): BatchInvoicingInvoiceDao
    abstract fun paymentNoteDao(): PaymentNoteDao
    abstract fun invoicePaymentDao(): InvoicePaymentDao
    abstract fun invoicePaymentTransactionDao(): InvoicePaymentTransactionDao
    abstract fun invoicingInvoiceDao(): InvoicingInvoiceDao
    // Room binds a DAO by its return type, not by the method name, so this name can differ from
    // InvoicingStripeIdentityVerificationDao. Renaming it only affects callers.
    abstract fun stripeIdentityVerificationStatusDao(): InvoicingStripeIdentityVerificationDao
    abstract fun teamFeeDao(): TeamFeeDao
    abstract fun batchInvoiceRecipientDao(): BatchInvoiceRecipientDao
    abstract fun invoiceRecipientDao(): InvoiceRecipientDao
    abstract fun stripeAccountDao(): StripeAccountDao
    abstract fun memberInvoiceDao(): MemberInvoiceDao
    abstract fun wepayAccountDao(): WepayAccountDao
    abstract fun memberPaymentDao(): MemberPaymentDao
    abstract fun batchInvoicesAggregateDao(): BatchInvoicesAggregateDao
    abstract fun teamBatchInvoiceDao(): TeamBatchInvoiceDao
    // The method name again differs from the returned type's name. Callers must use the method
    // name as written here.
    abstract fun teamInvoiceInvoiceRecipientInvoicesAggregateDao(): TeamInvoiceRecipientsInvoicesAggregateDao
    abstract fun memberInvoiceInvoiceRecipientInvoicesAggregateDao(): MemberInvoiceRecipientsInvoicesAggregateDao
    abstract fun payableInvoiceDao(): PayableInvoiceDao
    abstract fun invoicesAggregateDao(): InvoicesAggregateDao
    abstract fun invoiceRecipientsInvoicesAggregateDao(): InvoiceRecipientsInvoicesAggregateDao
    abstract fun statisticDao(): StatisticDao
    abstract fun memberStatisticDao(): MemberStatisticDao
    abstract fun timezoneDao(): TimezoneDao
    abstract fun eventStatisticDao(): EventStatisticDao
    abstract fun customDatumDao(): CustomDatumDao
    abstract fun teamsPreferenceDao(): TeamsPreferenceDao
    abstract fun partnersPreferencesDao(): PartnersPreferencesDao
    abstract fun statisticGroupDao(): StatisticGroupDao
    abstract fun sportDao(): SportDao
    abstract fun leagueCustomDatumDao(): LeagueCustomDatumDao
    abstract fun phoneNumberDao(): PhoneNumberDao
    abstract fun planDao(): PlanDao
    abstract fun opponentDao(): OpponentDao
    abstract fun emailAddressDao(): EmailAddressDao
    abstract fun partnershipOfferDao(): PartnershipOfferDao
    abstract fun memberBalanceDao(): MemberBalanceDao
    abstract fun assignmentDao(): AssignmentDao
    abstract fun countryDao(): CountryDao
    abstract fun advertisementDao(): AdvertisementDao
    abstract fun adTargetingDataDao(): AdTargetingDataDao
    abstract fun eventLineupDao(): EventLineupDao
    abstract fun eventLineupEntryDao(): EventLineupEntryDao
    // These three DAOs serve the tables created in MIGRATION_48_49. A database upgraded from
    // version 48 gets the tables from that migration, and a fresh install gets them from the
    // entity list.
    abstract fun healthCheckQuestionnaireDao(): HealthCheckQuestionnaireDao
    abstract fun healthCheckQuestionnaireTemplateDao(): HealthCheckQuestionnaireTemplateDao
    // A new DAO for a new table also needs its entity added to the entity list, a higher version,
    // and a Migration that creates the table on existing installs.
    abstract fun healthCheckQuestionnaireTemplateQuestionDao(): HealthCheckQuestionnaireTemplateQuestionDao
}
