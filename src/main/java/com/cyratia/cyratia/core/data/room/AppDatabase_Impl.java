package com.cyratia.cyratia.core.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.HashSet;
import androidx.room.InvalidationTracker;
import java.util.Set;
import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.cyratia.cyratia.core.data.room.dao.AdTargetingDataDao;
import com.cyratia.cyratia.core.data.room.dao.AdTargetingDataDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.AdvertisementDao;
import com.cyratia.cyratia.core.data.room.dao.AdvertisementDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.AssignmentDao;
import com.cyratia.cyratia.core.data.room.dao.AssignmentDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.AvailabilityDao;
import com.cyratia.cyratia.core.data.room.dao.AvailabilityDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.BatchInvoiceRecipientDao;
import com.cyratia.cyratia.core.data.room.dao.BatchInvoiceRecipientDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.BatchInvoicesAggregateDao;
import com.cyratia.cyratia.core.data.room.dao.BatchInvoicesAggregateDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.BatchInvoicingInvoiceDao;
import com.cyratia.cyratia.core.data.room.dao.BatchInvoicingInvoiceDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.ContactDao;
import com.cyratia.cyratia.core.data.room.dao.ContactDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.CountryDao;
import com.cyratia.cyratia.core.data.room.dao.CountryDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.CurrentUserDao;
import com.cyratia.cyratia.core.data.room.dao.CurrentUserDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.CustomDatumDao;
import com.cyratia.cyratia.core.data.room.dao.CustomDatumDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.CustomFieldDao;
import com.cyratia.cyratia.core.data.room.dao.CustomFieldDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.DivisionDao;
import com.cyratia.cyratia.core.data.room.dao.DivisionDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.EmailAddressDao;
import com.cyratia.cyratia.core.data.room.dao.EmailAddressDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.EventDao;
import com.cyratia.cyratia.core.data.room.dao.EventDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.EventLineupDao;
import com.cyratia.cyratia.core.data.room.dao.EventLineupDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.EventLineupEntryDao;
import com.cyratia.cyratia.core.data.room.dao.EventLineupEntryDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.EventStatisticDao;
import com.cyratia.cyratia.core.data.room.dao.EventStatisticDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.FirebaseTokenDao;
import com.cyratia.cyratia.core.data.room.dao.FirebaseTokenDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.ForumPostDao;
import com.cyratia.cyratia.core.data.room.dao.ForumPostDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.ForumTopicDao;
import com.cyratia.cyratia.core.data.room.dao.ForumTopicDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireDao;
import com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireTemplateDao;
import com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireTemplateDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireTemplateQuestionDao;
import com.cyratia.cyratia.core.data.room.dao.HealthCheckQuestionnaireTemplateQuestionDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.InvoicePaymentDao;
import com.cyratia.cyratia.core.data.room.dao.InvoicePaymentDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.InvoicePaymentTransactionDao;
import com.cyratia.cyratia.core.data.room.dao.InvoicePaymentTransactionDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.InvoiceRecipientDao;
import com.cyratia.cyratia.core.data.room.dao.InvoiceRecipientDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.InvoiceRecipientsInvoicesAggregateDao;
import com.cyratia.cyratia.core.data.room.dao.InvoiceRecipientsInvoicesAggregateDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.InvoicesAggregateDao;
import com.cyratia.cyratia.core.data.room.dao.InvoicesAggregateDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.InvoicingInvoiceDao;
import com.cyratia.cyratia.core.data.room.dao.InvoicingInvoiceDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.InvoicingStripeIdentityVerificationDao;
import com.cyratia.cyratia.core.data.room.dao.InvoicingStripeIdentityVerificationDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.LastFetchedDao;
import com.cyratia.cyratia.core.data.room.dao.LastFetchedDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.LeagueCustomDatumDao;
import com.cyratia.cyratia.core.data.room.dao.LeagueCustomDatumDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.LocationDao;
import com.cyratia.cyratia.core.data.room.dao.LocationDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.MemberBalanceDao;
import com.cyratia.cyratia.core.data.room.dao.MemberBalanceDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.MemberDao;
import com.cyratia.cyratia.core.data.room.dao.MemberDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.MemberInvoiceDao;
import com.cyratia.cyratia.core.data.room.dao.MemberInvoiceDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.MemberInvoiceRecipientsInvoicesAggregateDao;
import com.cyratia.cyratia.core.data.room.dao.MemberInvoiceRecipientsInvoicesAggregateDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.MemberPaymentDao;
import com.cyratia.cyratia.core.data.room.dao.MemberPaymentDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.MemberStatisticDao;
import com.cyratia.cyratia.core.data.room.dao.MemberStatisticDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.MessageDao;
import com.cyratia.cyratia.core.data.room.dao.MessageDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.MessageDataDao;
import com.cyratia.cyratia.core.data.room.dao.MessageDataDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.MessagingPermissionDao;
import com.cyratia.cyratia.core.data.room.dao.MessagingPermissionDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.OpponentDao;
import com.cyratia.cyratia.core.data.room.dao.OpponentDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.PartnersPreferencesDao;
import com.cyratia.cyratia.core.data.room.dao.PartnersPreferencesDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.PartnershipOfferDao;
import com.cyratia.cyratia.core.data.room.dao.PartnershipOfferDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.PayableInvoiceDao;
import com.cyratia.cyratia.core.data.room.dao.PayableInvoiceDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.PaymentNoteDao;
import com.cyratia.cyratia.core.data.room.dao.PaymentNoteDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.PhoneNumberDao;
import com.cyratia.cyratia.core.data.room.dao.PhoneNumberDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.PlanDao;
import com.cyratia.cyratia.core.data.room.dao.PlanDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.SportDao;
import com.cyratia.cyratia.core.data.room.dao.SportDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.SportPositionDao;
import com.cyratia.cyratia.core.data.room.dao.SportPositionDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.StatisticDao;
import com.cyratia.cyratia.core.data.room.dao.StatisticDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.StatisticGroupDao;
import com.cyratia.cyratia.core.data.room.dao.StatisticGroupDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.StripeAccountDao;
import com.cyratia.cyratia.core.data.room.dao.StripeAccountDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.SuggestedAssignmentDao;
import com.cyratia.cyratia.core.data.room.dao.SuggestedAssignmentDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.TeamBatchInvoiceDao;
import com.cyratia.cyratia.core.data.room.dao.TeamBatchInvoiceDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.TeamDao;
import com.cyratia.cyratia.core.data.room.dao.TeamDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.TeamFeeDao;
import com.cyratia.cyratia.core.data.room.dao.TeamFeeDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.TeamInvoiceRecipientsInvoicesAggregateDao;
import com.cyratia.cyratia.core.data.room.dao.TeamInvoiceRecipientsInvoicesAggregateDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.TeamMediaGroupDao;
import com.cyratia.cyratia.core.data.room.dao.TeamMediaGroupDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.TeamMediaItemDao;
import com.cyratia.cyratia.core.data.room.dao.TeamMediaItemDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.TeamResultDao;
import com.cyratia.cyratia.core.data.room.dao.TeamResultDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.TeamsPreferenceDao;
import com.cyratia.cyratia.core.data.room.dao.TeamsPreferenceDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.TimezoneDao;
import com.cyratia.cyratia.core.data.room.dao.TimezoneDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.TrackedItemDao;
import com.cyratia.cyratia.core.data.room.dao.TrackedItemDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.TrackedItemStatusDao;
import com.cyratia.cyratia.core.data.room.dao.TrackedItemStatusDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.UserTslMetadataDao;
import com.cyratia.cyratia.core.data.room.dao.UserTslMetadataDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.WepayAccountDao;
import com.cyratia.cyratia.core.data.room.dao.WepayAccountDao_Impl;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Concrete database for AppDatabase. It creates, drops and validates 70 entity tables plus
 * room_master_table at schema version 49. Each table's shape is written twice, once as SQL in
 * createAllTables and once as expected columns in onValidateSchema, and the two must agree.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Wires the schema delegate into a RoomOpenHelper and hands it to the factory from the
     * configuration. The file is not opened here; that happens when a connection is first
     * requested from the returned helper.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The number given to Delegate is the schema version. The open helper compares it with the
        // version stored in the database file. A file at a lower version goes through the
        // migrations in config, or is dropped and recreated when that is allowed, and is then
        // checked by onValidateSchema. Any change to a CREATE statement below, or to an expected
        // column in onValidateSchema, has to come with a higher number here and a matching
        // migration. Without that, files that already exist keep their old shape. The first hash
        // string passed after this delegate must stay equal to the one written into
        // room_master_table in createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(49) {
            // Called by the open helper to build the schema in a file that has none yet, and again
            // after dropAllTables when the database is recreated instead of migrated. The column
            // lists here and the expected columns in onValidateSchema describe the same schema
            // twice. A change to one without the other shows up as a failed validation wherever
            // the open helper runs that check.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every statement uses CREATE TABLE IF NOT EXISTS. Running createAllTables on a
                // file that already holds some of these tables therefore leaves them and their
                // rows untouched. A leftover table of an older shape is caught later by
                // onValidateSchema rather than changed here. last_fetched is keyed by
                // lastFetchedType, so it holds one time per type. It and team_plan_id are the only
                // tables without an updatedAt column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `last_fetched` (`lastFetchedType` TEXT NOT NULL, `lastFetched` INTEGER NOT NULL, PRIMARY KEY(`lastFetchedType`))");
                // Keyed by memberId alone, so the table holds at most one targeting record per
                // member, whatever team that member belongs to.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ad_targeting_data` (`memberId` TEXT NOT NULL, `customTargetingData` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`memberId`))");
                // Composite key (userId, teamId): at most one advertisement row per user and team
                // pair. userId is the first key column, and the validation map gives userId
                // position 1 and teamId position 2 to match.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `advertisement` (`userId` TEXT NOT NULL, `teamId` TEXT NOT NULL, `canDisplayAds` INTEGER NOT NULL, `clickUrl` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `creativeUrl` TEXT NOT NULL, `mobileInterstitialSnoozeMinutes` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`userId`, `teamId`))");
                // Ten of the 17 columns have no NOT NULL, so readers must handle null in memberId,
                // description, position, createAsMemberId, createdAt, type, updatedAtSnapi,
                // adUnitId, logoUrl and analyticLabel. createdAt and updatedAtSnapi are TEXT here
                // but INTEGER in availability, so the same-named columns are stored differently in
                // the two tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `assignment` (`id` TEXT NOT NULL, `eventId` TEXT NOT NULL, `teamId` TEXT NOT NULL, `memberId` TEXT, `description` TEXT, `position` INTEGER, `isEditable` INTEGER NOT NULL, `managerCreated` INTEGER NOT NULL, `createAsMemberId` TEXT, `createdAt` TEXT, `type` TEXT, `updatedAtSnapi` TEXT, `adUnitId` TEXT, `isSponsored` INTEGER NOT NULL, `logoUrl` TEXT, `analyticLabel` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // createdAt and updatedAtSnapi are nullable INTEGER columns here. updatedAt, by
                // contrast, is NOT NULL in this table and in every other table that has it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `availability` (`id` TEXT NOT NULL, `notesAuthorMemberId` TEXT NOT NULL, `statusCode` TEXT NOT NULL, `eventId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `notes` TEXT NOT NULL, `teamId` TEXT NOT NULL, `createdAt` INTEGER, `updatedAtSnapi` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Amounts are TEXT, so any SQL comparison or ORDER BY on them works on strings,
                // not numbers; for example '10.00' sorts before '9.00'.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `batch_invoices_aggregate` (`id` TEXT NOT NULL, `amountCollectedWithCurrency` TEXT NOT NULL, `amountInvoicedWithCurrency` TEXT NOT NULL, `teamId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Unlike most tables, the key is an INTEGER PRIMARY KEY AUTOINCREMENT. SQLite
                // assigns the id when an insert leaves it null. AUTOINCREMENT keeps SQLite from
                // reusing the id of a deleted row, so ids only grow for as long as the table
                // exists.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `batch_invoice_recipient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoiceId` TEXT NOT NULL, `batchInvoiceId` TEXT NOT NULL, `invoiceableId` TEXT NOT NULL, `invoiceableType` TEXT NOT NULL, `invoiceTo` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL)");
                // All 19 columns are NOT NULL, the TEXT dates dueAt and sentAt included.
                // invoicing_invoice has the same 19 columns, while member_invoicing_invoice and
                // payable_invoice each add one more column to that set.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `batch_invoicing_invoice` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `invoiceFrom` TEXT NOT NULL, `invoiceTo` TEXT NOT NULL, `dueAt` TEXT NOT NULL, `balanceWithCurrency` TEXT NOT NULL, `title` TEXT NOT NULL, `paymentUrl` TEXT NOT NULL, `batchInvoiceId` TEXT NOT NULL, `status` TEXT NOT NULL, `amountCollecteWithCurrency` TEXT NOT NULL, `subTotalWithCurrency` TEXT NOT NULL, `amountCollected` TEXT NOT NULL, `subTotal` TEXT NOT NULL, `isCancelable` INTEGER NOT NULL, `processingFeesSubTotalWithCurrency` TEXT NOT NULL, `balance` TEXT NOT NULL, `sentAt` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Of the 29 columns, only userFirstName and userLastName may be null. Every other
                // field, the address parts included, needs at least an empty string.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `teamId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `label` TEXT NOT NULL, `position` INTEGER NOT NULL, `addressCity` TEXT NOT NULL, `addressStreet1` TEXT NOT NULL, `addressStreet2` TEXT NOT NULL, `addressZip` TEXT NOT NULL, `addressState` TEXT NOT NULL, `userId` TEXT NOT NULL, `userFirstName` TEXT, `userLastName` TEXT, `showName` INTEGER NOT NULL, `emailLimit` INTEGER NOT NULL, `isAddressHidden` INTEGER NOT NULL, `isAlertable` INTEGER NOT NULL, `isDeletable` INTEGER NOT NULL, `isEmailable` INTEGER NOT NULL, `isPushable` INTEGER NOT NULL, `isEditable` INTEGER NOT NULL, `isInvitable` INTEGER NOT NULL, `isSelectableForChat` INTEGER NOT NULL, `isSharedAccessAllowed` INTEGER NOT NULL, `isShownUnreachableForChatBanner` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // A lookup table keyed by a TEXT id. Like most keys in this schema it compares as
                // a string, so '10' and '010' are different rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Keyed by its own id, not by (customFieldId, memberId), so the schema does not
                // stop two rows holding values for the same field and member.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_datum` (`id` TEXT NOT NULL, `customFieldId` TEXT NOT NULL, `name` TEXT NOT NULL, `kind` TEXT NOT NULL, `helpText` TEXT NOT NULL, `value` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `memberId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // options is a single TEXT NOT NULL column, so whatever choices a field offers are
                // held as one string per row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_field` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `options` TEXT NOT NULL, `kind` TEXT NOT NULL, `teamId` TEXT NOT NULL, `helpText` TEXT NOT NULL, `isLeagueField` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // userId is declared first but is not part of the key. PRIMARY KEY is id alone, so
                // there can be only one row per division id whatever its userId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `division` (`userId` TEXT NOT NULL, `id` TEXT NOT NULL, `activeChildrenCount` INTEGER NOT NULL, `activeTeamsCount` INTEGER NOT NULL, `name` TEXT NOT NULL, `parentId` TEXT NOT NULL, `photoFileLink` TEXT NOT NULL, `sportId` TEXT NOT NULL, `isArchived` INTEGER NOT NULL, `rootId` TEXT NOT NULL, `country` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `seasonName` TEXT NOT NULL, `leagueName` TEXT NOT NULL, `leagueUrl` TEXT NOT NULL, `isAncestorArchived` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // memberId and contactId are both NOT NULL but have no foreign key to member or
                // contact. Nothing in the schema removes these rows when the member or contact is
                // deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `email_address` (`id` TEXT NOT NULL, `isHidden` INTEGER NOT NULL, `receivesTeamEmails` INTEGER NOT NULL, `label` TEXT NOT NULL, `email` TEXT NOT NULL, `memberId` TEXT NOT NULL, `invitationState` TEXT NOT NULL, `isInvited` INTEGER NOT NULL, `contactId` TEXT NOT NULL, `isAccepted` INTEGER NOT NULL, `isInvitable` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The widest entity table, with 48 columns. Only arrivalDate, endDate and the four
                // score columns may be null. startDate is NOT NULL, so every stored event needs a
                // start time. The time zone is held in four text forms plus
                // sourceTimeZoneIanaName, all NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` TEXT NOT NULL, `additionalLocationDetails` TEXT NOT NULL, `arrivalDate` INTEGER, `divisionLocationId` TEXT NOT NULL, `notForStandings` INTEGER NOT NULL, `durationInMinutes` INTEGER NOT NULL, `endDate` INTEGER, `formattedResults` TEXT NOT NULL, `gameType` TEXT NOT NULL, `gameTypeCode` TEXT NOT NULL, `iconColor` TEXT NOT NULL, `isCanceled` INTEGER NOT NULL, `isGame` INTEGER NOT NULL, `isOvertime` INTEGER NOT NULL, `isShootout` INTEGER NOT NULL, `isTbd` INTEGER NOT NULL, `label` TEXT NOT NULL, `locationId` TEXT NOT NULL, `minutesToArriveEarly` INTEGER NOT NULL, `name` TEXT NOT NULL, `notes` TEXT NOT NULL, `notifyTeam` INTEGER NOT NULL, `opponentId` TEXT NOT NULL, `pointsForOpponent` INTEGER, `pointsForTeam` INTEGER, `repeatingInclude` TEXT NOT NULL, `repeatingType` TEXT NOT NULL, `repeatingTypeCode` TEXT NOT NULL, `repeatingUntil` TEXT NOT NULL, `repeatingUuid` TEXT NOT NULL, `results` TEXT NOT NULL, `resultsUrl` TEXT NOT NULL, `shootoutPointsForOpponent` INTEGER, `shootoutPointsForTeam` INTEGER, `sourceTimeZoneIanaName` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `teamId` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `timeZoneDescription` TEXT NOT NULL, `timeZoneIanaName` TEXT NOT NULL, `timeZoneOffset` TEXT NOT NULL, `tracksAvailability` INTEGER NOT NULL, `uniform` TEXT NOT NULL, `isLeagueControlled` INTEGER NOT NULL, `opponentName` TEXT NOT NULL, `locationName` TEXT NOT NULL, `canTeamEnterScores` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // entriesCount is a stored number. The schema does not tie it to
                // event_lineup_entry, so it can differ from the count of entry rows actually
                // present.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `event_lineup` (`id` TEXT NOT NULL, `eventId` TEXT NOT NULL, `isPublished` INTEGER NOT NULL, `entriesCount` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // lineupId comes first, but the key is id alone. lineupId has no foreign key, so
                // entries remain when their event_lineup row is dropped or replaced.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `event_lineup_entry` (`lineupId` TEXT NOT NULL, `id` TEXT NOT NULL, `memberName` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `memberPhotoLink` TEXT NOT NULL, `teamId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `label` TEXT NOT NULL, `availabilityStatusCode` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // total is REAL NOT NULL, so every row needs a number there; SQLite refuses null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `event_statistic` (`id` TEXT NOT NULL, `total` REAL NOT NULL, `statisticId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `teamId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // position is an INTEGER NOT NULL, but nothing in the schema keeps positions
                // unique within a team, so ordering by it can tie.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `statistic_group` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `teamId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // All 17 columns are NOT NULL. SQLite has no boolean type, so the seven flags,
                // from alwaysDisplayDecimals to isTopStatistic, are INTEGER columns holding 0 or
                // 1.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `statistic` (`id` TEXT NOT NULL, `acronym` TEXT NOT NULL, `alwaysDisplayDecimals` INTEGER NOT NULL, `displayZeroTotals` INTEGER NOT NULL, `formula` TEXT NOT NULL, `isInDescendingOrder` INTEGER NOT NULL, `isPercentage` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `isTeamStatistic` INTEGER NOT NULL, `isTopStatistic` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `precision` INTEGER NOT NULL, `prettyFormula` TEXT NOT NULL, `statisticGroupId` TEXT NOT NULL, `teamId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Keyed by teamId alone, so there is at most one token per team. Writing a second
                // token for the same team either replaces the row or fails on the key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `firebase_token` (`teamId` TEXT NOT NULL, `token` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`teamId`))");
                // createdAt is TEXT NOT NULL while updatedAt is INTEGER, so the two times use
                // different storage and do not compare directly in SQL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `forum_post` (`id` TEXT NOT NULL, `teamId` TEXT NOT NULL, `message` TEXT NOT NULL, `forumTopicId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // forum_post.forumTopicId has no foreign key to this id, so deleting a topic
                // leaves its posts in place.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `forum_topic` (`id` TEXT NOT NULL, `teamId` TEXT NOT NULL, `title` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // All 16 columns are NOT NULL. Each amount is held as a plain form and a
                // with-currency form in separate TEXT columns, and nothing in the schema keeps the
                // two in step.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_payment` (`id` TEXT NOT NULL, `invoiceId` TEXT NOT NULL, `initialPaymentProviderId` TEXT NOT NULL, `initialPaymentProviderName` TEXT NOT NULL, `status` TEXT NOT NULL, `detail` TEXT NOT NULL, `amount` TEXT NOT NULL, `amountWithCurrency` TEXT NOT NULL, `amountWithProcessingFee` TEXT NOT NULL, `amountWithProcessingFeeWithCurrency` TEXT NOT NULL, `processingFeeWithCurrency` TEXT NOT NULL, `paymentType` TEXT NOT NULL, `lastTransactedAt` TEXT NOT NULL, `isRefundable` INTEGER NOT NULL, `isRefundableOnline` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Only four columns: the id key, amountDue in plain and with-currency TEXT forms,
                // and updatedAt.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `invoices_aggregate` (`id` TEXT NOT NULL, `amountDue` TEXT NOT NULL, `amountDueWithCurrency` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // invoiceId and invoicePaymentId point at other rows without foreign keys.
                // transactedAt is TEXT NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_payment_transaction` (`id` TEXT NOT NULL, `invoiceId` TEXT NOT NULL, `invoicePaymentId` TEXT NOT NULL, `paymentProviderId` TEXT NOT NULL, `paymentType` TEXT NOT NULL, `status` TEXT NOT NULL, `detail` TEXT NOT NULL, `amount` TEXT NOT NULL, `amountWithCurrency` TEXT NOT NULL, `processingFee` TEXT NOT NULL, `processingFeeWithCurrency` TEXT NOT NULL, `amountWithProcessingFee` TEXT NOT NULL, `amountWithProcessingFeeWithCurrency` TEXT NOT NULL, `transactedAt` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Same 19 columns, types and key as batch_invoicing_invoice. The tables are
                // separate, so the same invoice id can be stored in both.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `invoicing_invoice` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `invoiceFrom` TEXT NOT NULL, `invoiceTo` TEXT NOT NULL, `dueAt` TEXT NOT NULL, `balanceWithCurrency` TEXT NOT NULL, `title` TEXT NOT NULL, `paymentUrl` TEXT NOT NULL, `batchInvoiceId` TEXT NOT NULL, `status` TEXT NOT NULL, `amountCollecteWithCurrency` TEXT NOT NULL, `subTotalWithCurrency` TEXT NOT NULL, `amountCollected` TEXT NOT NULL, `subTotal` TEXT NOT NULL, `isCancelable` INTEGER NOT NULL, `processingFeesSubTotalWithCurrency` TEXT NOT NULL, `balance` TEXT NOT NULL, `sentAt` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Same shape as batch_invoice_recipient but with its own AUTOINCREMENT counter, so
                // ids in the two tables are counted independently.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_recipient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invoiceId` TEXT NOT NULL, `batchInvoiceId` TEXT NOT NULL, `invoiceableId` TEXT NOT NULL, `invoiceableType` TEXT NOT NULL, `invoiceTo` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL)");
                // 13 columns. photoUrl is the only nullable one. openInvoicesCount and
                // paidInvoicesCount are TEXT, not INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `invoice_recipients_invoice_aggregate` (`id` TEXT NOT NULL, `memberId` TEXT NOT NULL, `amountCollectedWithCurrency` TEXT NOT NULL, `amountInvoicedWithCurrency` TEXT NOT NULL, `amountDueWithCurrency` TEXT NOT NULL, `amountCollected` TEXT NOT NULL, `amountInvoiced` TEXT NOT NULL, `invoiceTo` TEXT NOT NULL, `openInvoicesCount` TEXT NOT NULL, `paidInvoicesCount` TEXT NOT NULL, `photoUrl` TEXT, `teamId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Like custom_datum with the extra flags teamCanEdit and teamCanRead. All 11
                // columns are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `league_custom_datum` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kind` TEXT NOT NULL, `helpText` TEXT NOT NULL, `customFieldId` TEXT NOT NULL, `teamCanEdit` INTEGER NOT NULL, `teamCanRead` INTEGER NOT NULL, `value` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `memberId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // latitude and longitude are nullable REAL, so a location without coordinates is
                // stored with both null. Every text field, url and notes included, is NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` TEXT NOT NULL, `teamId` TEXT NOT NULL, `divisionId` TEXT NOT NULL, `address` TEXT NOT NULL, `name` TEXT NOT NULL, `notes` TEXT NOT NULL, `url` TEXT NOT NULL, `isDeletable` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Composite key (memberType, id): the same id may be stored once for each
                // memberType value. Of the 39 columns, only createdAt may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `member` (`memberType` TEXT NOT NULL, `id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `isManager` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `isCommissioner` INTEGER NOT NULL, `isNonPlayer` INTEGER NOT NULL, `lastName` TEXT NOT NULL, `memberPhotoLink` TEXT NOT NULL, `position` TEXT NOT NULL, `gender` TEXT NOT NULL, `birthday` TEXT NOT NULL, `hideAge` INTEGER NOT NULL, `hideAddress` INTEGER NOT NULL, `addressStreet1` TEXT NOT NULL, `addressStreet2` TEXT NOT NULL, `addressCity` TEXT NOT NULL, `addressState` TEXT NOT NULL, `addressZip` TEXT NOT NULL, `jerseyNumber` TEXT NOT NULL, `teamId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isAddressHidden` INTEGER NOT NULL, `isAgeHidden` INTEGER NOT NULL, `lastLoggedInAt` TEXT NOT NULL, `isActivated` INTEGER NOT NULL, `isInvitable` INTEGER NOT NULL, `isInvited` INTEGER NOT NULL, `invitationDeclined` TEXT NOT NULL, `invitationCode` TEXT NOT NULL, `divisionId` TEXT NOT NULL, `divisionRootId` TEXT NOT NULL, `isEmailable` INTEGER NOT NULL, `isAlertable` INTEGER NOT NULL, `isPushable` INTEGER NOT NULL, `isLeagueOwner` INTEGER NOT NULL, `isSelectableForChat` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`memberType`, `id`))");
                // type is declared first, but the key is (memberId, teamId), so there is one
                // balance row per member per team whatever its type.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `member_balance` (`type` TEXT NOT NULL, `balance` TEXT NOT NULL, `memberId` TEXT NOT NULL, `teamId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`memberId`, `teamId`))");
                // The 19 invoice columns plus memberId, 20 in all. memberId is not part of the
                // key, so an invoice id appears only once here even when several members relate to
                // it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `member_invoicing_invoice` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `invoiceFrom` TEXT NOT NULL, `invoiceTo` TEXT NOT NULL, `dueAt` TEXT NOT NULL, `balanceWithCurrency` TEXT NOT NULL, `title` TEXT NOT NULL, `paymentUrl` TEXT NOT NULL, `batchInvoiceId` TEXT NOT NULL, `status` TEXT NOT NULL, `amountCollecteWithCurrency` TEXT NOT NULL, `subTotalWithCurrency` TEXT NOT NULL, `amountCollected` TEXT NOT NULL, `subTotal` TEXT NOT NULL, `isCancelable` INTEGER NOT NULL, `processingFeesSubTotalWithCurrency` TEXT NOT NULL, `balance` TEXT NOT NULL, `sentAt` TEXT NOT NULL, `memberId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // amountPaid and amountDue are TEXT NOT NULL. teamFeeId points to team_fee without
                // a foreign key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `member_payment` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `amountPaid` TEXT NOT NULL, `amountDue` TEXT NOT NULL, `isApplicable` INTEGER NOT NULL, `note` TEXT NOT NULL, `memberId` TEXT NOT NULL, `teamFeeId` TEXT NOT NULL, `teamId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // total and average are REAL NOT NULL. The two ranking columns are INTEGER NOT
                // NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `member_statistic` (`id` TEXT NOT NULL, `countGamesPlayed` INTEGER NOT NULL, `total` REAL NOT NULL, `average` REAL NOT NULL, `totalRankingForQuery` INTEGER NOT NULL, `averageRankingForQuery` INTEGER NOT NULL, `statisticId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `teamId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // All 23 columns are NOT NULL, readAt included, so a row needs some text there in
                // every case. updatedAtEntity is a TEXT column separate from the INTEGER
                // updatedAt.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `queryContactId` TEXT NOT NULL, `status` TEXT NOT NULL, `teamId` TEXT NOT NULL, `divisionId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `userId` TEXT NOT NULL, `senderId` TEXT NOT NULL, `senderName` TEXT NOT NULL, `senderType` TEXT NOT NULL, `messageSourceId` TEXT NOT NULL, `flags` INTEGER NOT NULL, `receiptableId` TEXT NOT NULL, `receiptableType` TEXT NOT NULL, `readAt` TEXT NOT NULL, `updatedAtEntity` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `subject` TEXT NOT NULL, `recipientsString` TEXT NOT NULL, `messageType` TEXT NOT NULL, `body` TEXT NOT NULL, `senderThumbnailUrl` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Three-part key (teamId, userId, memberId), in that order. contactId is outside
                // the key, so two contacts of the same member cannot have separate rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `message_data` (`teamId` TEXT NOT NULL, `userId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`teamId`, `userId`, `memberId`))");
                // One row per team. canSendUserProvidedContent is an INTEGER flag, and message is
                // TEXT NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `messaging_permission` (`teamId` TEXT NOT NULL, `canSendUserProvidedContent` INTEGER NOT NULL, `message` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`teamId`))");
                // 12 columns: the same as invoice_recipients_invoice_aggregate without teamId, so
                // rows here carry no team.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `member_invoice_recipients_invoice_aggregate` (`id` TEXT NOT NULL, `memberId` TEXT NOT NULL, `amountCollectedWithCurrency` TEXT NOT NULL, `amountInvoicedWithCurrency` TEXT NOT NULL, `amountDueWithCurrency` TEXT NOT NULL, `amountCollected` TEXT NOT NULL, `amountInvoiced` TEXT NOT NULL, `invoiceTo` TEXT NOT NULL, `openInvoicesCount` TEXT NOT NULL, `paidInvoicesCount` TEXT NOT NULL, `photoUrl` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // isLeagueControlled and isDeletable are INTEGER flags. The opponent's contact
                // fields are all NOT NULL text.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `opponent` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `contactsPhone` TEXT NOT NULL, `contactsName` TEXT NOT NULL, `teamId` TEXT NOT NULL, `contactsEmail` TEXT NOT NULL, `notes` TEXT NOT NULL, `isLeagueControlled` INTEGER NOT NULL, `isDeletable` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // partnerId may be null here, so the key is (teamId, partnerName) and rows for one
                // team are told apart by partner name. reigningChampsMobileUrl is also nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `partners_preferences` (`teamId` TEXT NOT NULL, `partnerId` TEXT, `partnerName` TEXT NOT NULL, `reigningChampsMobileUrl` TEXT, `canDisplayPartner` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`teamId`, `partnerName`))");
                // Here partnerId is NOT NULL and forms the key with teamId, unlike
                // partners_preferences. Each partner can have one offer per team.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `partnership_offer` (`teamId` TEXT NOT NULL, `partnerId` TEXT NOT NULL, `partnerName` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `privacyPolicyUrl` TEXT NOT NULL, `termsAndConditionsUrl` TEXT NOT NULL, `analyticsTag` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`teamId`, `partnerId`))");
                // The 19 invoice columns plus loggedInUserId. The key is still id alone, so the
                // same invoice id stored for a second logged-in user lands on the same key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `payable_invoice` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `invoiceFrom` TEXT NOT NULL, `invoiceTo` TEXT NOT NULL, `dueAt` TEXT NOT NULL, `balanceWithCurrency` TEXT NOT NULL, `title` TEXT NOT NULL, `paymentUrl` TEXT NOT NULL, `batchInvoiceId` TEXT NOT NULL, `status` TEXT NOT NULL, `amountCollecteWithCurrency` TEXT NOT NULL, `subTotalWithCurrency` TEXT NOT NULL, `amountCollected` TEXT NOT NULL, `subTotal` TEXT NOT NULL, `isCancelable` INTEGER NOT NULL, `processingFeesSubTotalWithCurrency` TEXT NOT NULL, `balance` TEXT NOT NULL, `sentAt` TEXT NOT NULL, `loggedInUserId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // createdAt is TEXT NOT NULL. memberPaymentId refers to member_payment without a
                // foreign key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_note` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `memberId` TEXT NOT NULL, `note` TEXT NOT NULL, `noteAuthor` TEXT NOT NULL, `memberPaymentId` TEXT NOT NULL, `teamId` TEXT NOT NULL, `teamFeeDescription` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // isPreferred is a plain INTEGER flag, so the schema does not stop several numbers
                // of one member from all being marked preferred.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `phone_number` (`id` TEXT NOT NULL, `memberId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `smsDefaultGateway` TEXT NOT NULL, `isSmsEnabled` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `smsGatewayId` TEXT NOT NULL, `isPreferred` INTEGER NOT NULL, `phoneNumber` TEXT NOT NULL, `label` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // annualPrice and monthlyPrice are REAL, so a price like 9.99 is held as the
                // nearest double rather than exactly. All 22 columns are NOT NULL, and most are
                // INTEGER feature flags.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `plan` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `annualPrice` REAL NOT NULL, `isPaidPlan` INTEGER NOT NULL, `hasAssignments` INTEGER NOT NULL, `hasAvailabilities` INTEGER NOT NULL, `hasPayments` INTEGER NOT NULL, `hasTeamMedia` INTEGER NOT NULL, `hasSponsorships` INTEGER NOT NULL, `hasStatistics` INTEGER NOT NULL, `hasTextMessaging` INTEGER NOT NULL, `hasTracking` INTEGER NOT NULL, `hasUnlimitedMembers` INTEGER NOT NULL, `memberLimit` INTEGER NOT NULL, `monthlyPrice` REAL NOT NULL, `name` TEXT NOT NULL, `planType` TEXT NOT NULL, `platform` TEXT NOT NULL, `hasEventLineup` INTEGER NOT NULL, `hasTsl` INTEGER NOT NULL, `hasTeamChat` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The overtime and shootout labels and abbreviations are NOT NULL even when
                // hasOvertime or hasShootouts is 0, so they need at least an empty string.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sport` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `hasOvertime` INTEGER NOT NULL, `hasShootouts` INTEGER NOT NULL, `overtimeLabel` TEXT NOT NULL, `overtimeAbbreviation` TEXT NOT NULL, `shootoutLabel` TEXT NOT NULL, `shootoutAbbreviation` TEXT NOT NULL, `sportLogoLink` TEXT NOT NULL, `isNonSportGroup` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Positions refer to their sport by sportId with no foreign key, so they outlive a
                // deleted sport row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sport_position` (`id` TEXT NOT NULL, `sportId` TEXT NOT NULL, `label` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // One row per team, keyed by teamId. Both URL columns are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `stripe_account` (`teamId` TEXT NOT NULL, `paymentAccountFormFieldsUrl` TEXT NOT NULL, `paymentAccountUrl` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`teamId`))");
                // Key (teamId, name): a team holds one suggestion per name, and a second
                // suggestion with the same name collides on the key. logoUrl, analyticLabel and
                // adUnitId may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `suggested_assignment` (`teamId` TEXT NOT NULL, `name` TEXT NOT NULL, `isSponsored` INTEGER NOT NULL, `logoUrl` TEXT, `analyticLabel` TEXT, `position` INTEGER NOT NULL, `adUnitId` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`teamId`, `name`))");
                // All 32 columns are NOT NULL. Counts are INTEGER while amounts are TEXT in plain
                // and with-currency forms.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `team_batch_invoices` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `status` TEXT NOT NULL, `dueAt` TEXT NOT NULL, `isRecipientPayingTransactionFees` INTEGER NOT NULL, `invoicesCount` INTEGER NOT NULL, `invoicesNotCanceledCount` INTEGER NOT NULL, `invoicesPaidCount` INTEGER NOT NULL, `invoicesUnpaidCount` INTEGER NOT NULL, `failedInvoicesCount` INTEGER NOT NULL, `invoicesPastDueCount` INTEGER NOT NULL, `amountPaid` TEXT NOT NULL, `amountPaidWithCurrency` TEXT NOT NULL, `amountDue` TEXT NOT NULL, `amountDueWithCurrency` TEXT NOT NULL, `amountInvoiced` TEXT NOT NULL, `amountInvoicedWithCurrency` TEXT NOT NULL, `paymentsAdjustedAmount` TEXT NOT NULL, `paymentsAdjustedAmountWithCurrency` TEXT NOT NULL, `amountCollected` TEXT NOT NULL, `amountCollectedWithCurrency` TEXT NOT NULL, `isCancelable` INTEGER NOT NULL, `isDeletable` INTEGER NOT NULL, `processingFeePaidBy` TEXT NOT NULL, `lineItemsAmount` TEXT NOT NULL, `lineItemsAmountWithCurrency` TEXT NOT NULL, `divisionId` TEXT NOT NULL, `teamId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // 38 columns, eight of which may be null: rosterLimit, billedAt, createdAt,
                // activePaymentProvider, defaultPaymentProvider, pgrAdUnitHeroId,
                // pgrAdUnitInlineId and isRetired. Because isRetired is a nullable flag, it has
                // three states: 0, 1 and null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `team` (`id` TEXT NOT NULL, `isHiddenOnDashboard` INTEGER NOT NULL, `isArchivedSeason` INTEGER NOT NULL, `isInLeague` INTEGER NOT NULL, `locationCountry` TEXT NOT NULL, `locationPostalCode` TEXT NOT NULL, `locationState` TEXT NOT NULL, `name` TEXT NOT NULL, `planId` TEXT NOT NULL, `sportId` TEXT NOT NULL, `timeZoneDescription` TEXT NOT NULL, `timeZoneIanaName` TEXT NOT NULL, `timeZoneOffset` TEXT NOT NULL, `hasReachedRosterLimit` INTEGER NOT NULL, `rosterLimit` INTEGER, `timeZone` TEXT NOT NULL, `divisionId` TEXT NOT NULL, `divisionRootId` TEXT NOT NULL, `billedAt` INTEGER, `isGatewayRequiredForSms` INTEGER NOT NULL, `isGameDay` INTEGER NOT NULL, `teamLogoLink` TEXT NOT NULL, `teamPhotoLink` TEXT NOT NULL, `teamStoreLink` TEXT NOT NULL, `firebaseShardUrl` TEXT NOT NULL, `totalMemberCount` INTEGER NOT NULL, `teamLogoThumbLink` TEXT NOT NULL, `availabilitiesLink` TEXT NOT NULL, `teamPreferencesLink` TEXT NOT NULL, `planLink` TEXT NOT NULL, `planSelectionLink` TEXT NOT NULL, `createdAt` TEXT, `activePaymentProvider` TEXT, `defaultPaymentProvider` TEXT, `pgrAdUnitHeroId` TEXT, `pgrAdUnitInlineId` TEXT, `isRetired` INTEGER, `healthCheckQuestionnaireTemplateUrl` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // amount and balance are TEXT NOT NULL, like the other money columns in this
                // schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `team_fee` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `amount` TEXT NOT NULL, `notes` TEXT NOT NULL, `teamId` TEXT NOT NULL, `balance` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // countTeamMedia is a stored number, not derived from team_media_item, so it can
                // differ from the item rows present.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `team_media_group` (`id` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `mediaFormat` TEXT NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `source` TEXT NOT NULL, `teamId` TEXT NOT NULL, `countTeamMedia` INTEGER NOT NULL, `previewMedium` TEXT NOT NULL, `previewMediumThumbnail` TEXT NOT NULL, `isPhotos` INTEGER NOT NULL, `isFiles` INTEGER NOT NULL, `teamMediaGroupPhotoFileLink` TEXT NOT NULL, `teamMediaLink` TEXT NOT NULL, `href` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // teamMediaGroupId refers to team_media_group without a foreign key. isPhoto and
                // isFile are separate flags, so the schema allows both or neither to be set.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `team_media_item` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `href` TEXT NOT NULL, `teamId` TEXT NOT NULL, `memberId` TEXT NOT NULL, `mediaFormat` TEXT NOT NULL, `teamMediaGroupId` TEXT NOT NULL, `isPrivate` INTEGER NOT NULL, `description` TEXT NOT NULL, `position` INTEGER NOT NULL, `mediumUrl` TEXT NOT NULL, `isPhoto` INTEGER NOT NULL, `isFile` INTEGER NOT NULL, `teamMediumPhotoFileLink` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Just two columns, teamId as the key and planId, with no updatedAt, so each team
                // has one plan id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `team_plan_id` (`teamId` TEXT NOT NULL, `planId` TEXT NOT NULL, PRIMARY KEY(`teamId`))");
                // Same 13 columns as invoice_recipients_invoice_aggregate, teamId included.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `team_invoice_recipients_invoice_aggregate` (`id` TEXT NOT NULL, `memberId` TEXT NOT NULL, `amountCollectedWithCurrency` TEXT NOT NULL, `amountInvoicedWithCurrency` TEXT NOT NULL, `amountDueWithCurrency` TEXT NOT NULL, `amountCollected` TEXT NOT NULL, `amountInvoiced` TEXT NOT NULL, `invoiceTo` TEXT NOT NULL, `openInvoicesCount` TEXT NOT NULL, `paidInvoicesCount` TEXT NOT NULL, `photoUrl` TEXT, `teamId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // 54 columns. The key is id, not teamId, so two preference rows with different ids
                // may name the same team. hasCompleteData comes first but is an ordinary flag.
                // Only teamChatUnifiedMessagingMigrationDate may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `team_prefs` (`hasCompleteData` INTEGER NOT NULL, `id` TEXT NOT NULL, `alternateSportName` TEXT NOT NULL, `assignmentsEnabledForCode` INTEGER NOT NULL, `assignmentsShowTab` INTEGER NOT NULL, `availabilitiesShowTab` INTEGER NOT NULL, `isTslEnabled` INTEGER NOT NULL, `isAssignmentsEnabled` INTEGER NOT NULL, `isAvailabilitiesEnabled` INTEGER NOT NULL, `isLineupsEnabled` INTEGER NOT NULL, `isStatisticsEnabled` INTEGER NOT NULL, `isInternationalDate` INTEGER NOT NULL, `isInternationalTime` INTEGER NOT NULL, `isAnnouncementAboveHomePhoto` INTEGER NOT NULL, `isTrackedItemsPrivate` INTEGER NOT NULL, `globalUniformAway` TEXT NOT NULL, `isPaymentsEnabled` INTEGER NOT NULL, `isCoed` INTEGER NOT NULL, `ageGroup` TEXT NOT NULL, `skillLevel` TEXT NOT NULL, `isYouth` INTEGER NOT NULL, `isTeamMediaEnabled` INTEGER NOT NULL, `shareAvailabilityNotes` INTEGER NOT NULL, `globalUniformHome` TEXT NOT NULL, `isTracksPoints` INTEGER NOT NULL, `isPaymentsPrivate` INTEGER NOT NULL, `availabilityEventCutoff` INTEGER NOT NULL, `isTrackedItemsIgnoreNonPlayers` INTEGER NOT NULL, `memberSortOrder` TEXT NOT NULL, `teamHeadline` TEXT NOT NULL, `teamMessage` TEXT NOT NULL, `availabilitiesSortOrder` TEXT NOT NULL, `remindersSendEvent` INTEGER NOT NULL, `isMarketplaceEnabled` INTEGER NOT NULL, `remindersSendGame` INTEGER NOT NULL, `isPaymentsIgnoreNonPlayers` INTEGER NOT NULL, `isTrackedItemsEnabled` INTEGER NOT NULL, `availabilityGameCutoff` INTEGER NOT NULL, `isTslScorePushEnabled` INTEGER NOT NULL, `gender` TEXT NOT NULL, `canTeamAddMembers` INTEGER NOT NULL, `canTeamDeleteMembers` INTEGER NOT NULL, `canDisplayStore` INTEGER NOT NULL, `isStoreConfigured` INTEGER NOT NULL, `isTeamChatEnabled` INTEGER NOT NULL, `teamId` TEXT NOT NULL, `teamLogoThumbnailLink` TEXT NOT NULL, `showInvoicing` INTEGER NOT NULL, `canSetupWepay` INTEGER NOT NULL, `isDirectMessageEnabled` INTEGER NOT NULL, `isUnifiedMessagingTeamChat` INTEGER NOT NULL, `teamChatUnifiedMessagingMigrationDate` TEXT, `shouldShowPushNotificationBanner` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // overallRecord is a single TEXT NOT NULL value per row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `team_result` (`id` TEXT NOT NULL, `teamId` TEXT NOT NULL, `overallRecord` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // offset is an SQLite keyword, as in LIMIT ... OFFSET, so the backtick quoting
                // used throughout is required for this column. Any hand-written query on it must
                // quote it too.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `timezone` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `ianaName` TEXT NOT NULL, `offset` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // teamId refers to a team without a foreign key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tracked_item` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `teamId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // status and statusCode are both TEXT NOT NULL. trackedItemId and memberId refer
                // to other rows without foreign keys.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tracked_item_status` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `statusCode` TEXT NOT NULL, `memberId` TEXT NOT NULL, `teamId` TEXT NOT NULL, `trackedItemId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // 15 columns, of which only ppid may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `current_user` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `password` TEXT NOT NULL, `birthday` TEXT NOT NULL, `faceBookId` TEXT NOT NULL, `facebookAccessToken` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `isEligibleForFreeTrial` INTEGER NOT NULL, `receivesNewsletter` INTEGER NOT NULL, `displayAdsOnTeamList` INTEGER NOT NULL, `highestRole` TEXT NOT NULL, `teamCount` INTEGER NOT NULL, `ppid` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // metadata is one TEXT NOT NULL column, so the whole value is held as a single
                // string.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_tsl_metadata` (`id` TEXT NOT NULL, `metadata` TEXT NOT NULL, `userId` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // teamId is listed first, but the key is id. All 22 columns are NOT NULL,
                // expiredAt and wepayDisabledAt included, so each needs some text in every row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `wepay_account` (`teamId` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `accountName` TEXT NOT NULL, `divisionId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userFullName` TEXT NOT NULL, `expiredAt` TEXT NOT NULL, `isDebitOptedIn` INTEGER NOT NULL, `referenceId` TEXT NOT NULL, `wepayAccountId` TEXT NOT NULL, `wepayAccountState` TEXT NOT NULL, `wepayAccessToken` TEXT NOT NULL, `wepayActionReasons` TEXT NOT NULL, `wepayDisabledAt` TEXT NOT NULL, `wepayUserId` TEXT NOT NULL, `hasCreatedWepayAccount` INTEGER NOT NULL, `hasConfirmedEmailAddress` INTEGER NOT NULL, `hasCompletedKyc` INTEGER NOT NULL, `hasCompletedBankAccount` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // All 13 columns are NOT NULL, the time columns from startedAt to verifiedAt
                // included, so each needs some text in every row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `invoicing_stripe_identity_verification_status` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `teamId` TEXT NOT NULL, `attemptedVerifications` TEXT NOT NULL, `failedVerifications` TEXT NOT NULL, `lastErrorCode` TEXT NOT NULL, `lastErrorReason` TEXT NOT NULL, `startedAt` TEXT NOT NULL, `submittedAt` TEXT NOT NULL, `failedAt` TEXT NOT NULL, `verifiedAt` TEXT NOT NULL, `status` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table is the one table that dropAllTables leaves in place. IF NOT
                // EXISTS lets this statement run again on a file that already has it. It is not
                // part of onValidateSchema, so the only thing that matters in it is the hash row
                // written next.
                // The three health-check tables carry the names the health-check DAO queries use.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthCheckQuestionnaireEntity` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `memberId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `createdAt` INTEGER, `completedAt` INTEGER, `updatedAtSnapi` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthCheckQuestionnaireTemplateEntity` (`url` TEXT NOT NULL, `id` TEXT NOT NULL, `divisionId` TEXT NOT NULL, `isDefaultTemplate` INTEGER NOT NULL, `healthCheckQuestionsUrl` TEXT NOT NULL, `createdAt` INTEGER, `updatedAtSnapi` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`url`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HealthCheckQuestionnaireTemplateQuestionEntity` (`questionUrl` TEXT NOT NULL, `id` TEXT NOT NULL, `templateId` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `prompt` TEXT NOT NULL, `localizedPrompt` TEXT NOT NULL, `localizedTemperature` TEXT NOT NULL, `symptomFreeAnswer` TEXT NOT NULL, `symptomAnswers` TEXT NOT NULL, `createdAt` INTEGER, `updatedAtSnapi` INTEGER, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`questionUrl`, `id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash written here must be the same string as the first hash argument passed
                // to RoomOpenHelper at the end of this delegate. The open helper reads it back on
                // every open and will not open a file whose stored hash matches neither expected
                // value. The row id is fixed, so INSERT OR REPLACE always targets the same row.
                // Running this again after dropAllTables overwrites the stored hash instead of
                // adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d4c5ada507c5975fe8b7a1335810745')");
            }

            // Used when the open helper recreates the database instead of migrating it. Every
            // table created in createAllTables is dropped, and all their rows are lost. IF EXISTS
            // lets the drop go on when an older file lacks some of these tables. room_master_table
            // is kept; createAllTables overwrites its hash row afterwards.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // No table has a foreign key, so the drop order does not need to mirror the create
                // order. A table added to createAllTables needs a line here as well. Otherwise it
                // would survive a destructive migration, CREATE TABLE IF NOT EXISTS would leave
                // its old shape in place, and validation would then fail on it.
                _db.execSQL("DROP TABLE IF EXISTS `last_fetched`");
                _db.execSQL("DROP TABLE IF EXISTS `ad_targeting_data`");
                _db.execSQL("DROP TABLE IF EXISTS `advertisement`");
                _db.execSQL("DROP TABLE IF EXISTS `assignment`");
                _db.execSQL("DROP TABLE IF EXISTS `availability`");
                _db.execSQL("DROP TABLE IF EXISTS `batch_invoices_aggregate`");
                // Dropping an AUTOINCREMENT table also removes its counter from sqlite_sequence,
                // so ids in the recreated table start again from 1.
                _db.execSQL("DROP TABLE IF EXISTS `batch_invoice_recipient`");
                _db.execSQL("DROP TABLE IF EXISTS `batch_invoicing_invoice`");
                _db.execSQL("DROP TABLE IF EXISTS `contact`");
                _db.execSQL("DROP TABLE IF EXISTS `country`");
                _db.execSQL("DROP TABLE IF EXISTS `custom_datum`");
                _db.execSQL("DROP TABLE IF EXISTS `custom_field`");
                _db.execSQL("DROP TABLE IF EXISTS `division`");
                _db.execSQL("DROP TABLE IF EXISTS `email_address`");
                _db.execSQL("DROP TABLE IF EXISTS `event`");
                _db.execSQL("DROP TABLE IF EXISTS `event_lineup`");
                _db.execSQL("DROP TABLE IF EXISTS `event_lineup_entry`");
                _db.execSQL("DROP TABLE IF EXISTS `event_statistic`");
                _db.execSQL("DROP TABLE IF EXISTS `statistic_group`");
                _db.execSQL("DROP TABLE IF EXISTS `statistic`");
                _db.execSQL("DROP TABLE IF EXISTS `firebase_token`");
                _db.execSQL("DROP TABLE IF EXISTS `forum_post`");
                _db.execSQL("DROP TABLE IF EXISTS `forum_topic`");
                _db.execSQL("DROP TABLE IF EXISTS `invoice_payment`");
                _db.execSQL("DROP TABLE IF EXISTS `invoices_aggregate`");
                _db.execSQL("DROP TABLE IF EXISTS `invoice_payment_transaction`");
                _db.execSQL("DROP TABLE IF EXISTS `invoicing_invoice`");
                // As with batch_invoice_recipient, this drop resets the AUTOINCREMENT counter, so
                // ids restart at 1 once the table is recreated.
                _db.execSQL("DROP TABLE IF EXISTS `invoice_recipient`");
                _db.execSQL("DROP TABLE IF EXISTS `invoice_recipients_invoice_aggregate`");
                _db.execSQL("DROP TABLE IF EXISTS `league_custom_datum`");
                _db.execSQL("DROP TABLE IF EXISTS `location`");
                _db.execSQL("DROP TABLE IF EXISTS `member`");
                _db.execSQL("DROP TABLE IF EXISTS `member_balance`");
                _db.execSQL("DROP TABLE IF EXISTS `member_invoicing_invoice`");
                _db.execSQL("DROP TABLE IF EXISTS `member_payment`");
                _db.execSQL("DROP TABLE IF EXISTS `member_statistic`");
                _db.execSQL("DROP TABLE IF EXISTS `message`");
                _db.execSQL("DROP TABLE IF EXISTS `message_data`");
                _db.execSQL("DROP TABLE IF EXISTS `messaging_permission`");
                _db.execSQL("DROP TABLE IF EXISTS `member_invoice_recipients_invoice_aggregate`");
                _db.execSQL("DROP TABLE IF EXISTS `opponent`");
                _db.execSQL("DROP TABLE IF EXISTS `partners_preferences`");
                _db.execSQL("DROP TABLE IF EXISTS `partnership_offer`");
                _db.execSQL("DROP TABLE IF EXISTS `payable_invoice`");
                _db.execSQL("DROP TABLE IF EXISTS `payment_note`");
                _db.execSQL("DROP TABLE IF EXISTS `phone_number`");
                _db.execSQL("DROP TABLE IF EXISTS `plan`");
                _db.execSQL("DROP TABLE IF EXISTS `sport`");
                _db.execSQL("DROP TABLE IF EXISTS `sport_position`");
                _db.execSQL("DROP TABLE IF EXISTS `stripe_account`");
                _db.execSQL("DROP TABLE IF EXISTS `suggested_assignment`");
                _db.execSQL("DROP TABLE IF EXISTS `team_batch_invoices`");
                _db.execSQL("DROP TABLE IF EXISTS `team`");
                _db.execSQL("DROP TABLE IF EXISTS `team_fee`");
                _db.execSQL("DROP TABLE IF EXISTS `team_media_group`");
                _db.execSQL("DROP TABLE IF EXISTS `team_media_item`");
                _db.execSQL("DROP TABLE IF EXISTS `team_plan_id`");
                _db.execSQL("DROP TABLE IF EXISTS `team_invoice_recipients_invoice_aggregate`");
                _db.execSQL("DROP TABLE IF EXISTS `team_prefs`");
                _db.execSQL("DROP TABLE IF EXISTS `team_result`");
                _db.execSQL("DROP TABLE IF EXISTS `timezone`");
                _db.execSQL("DROP TABLE IF EXISTS `tracked_item`");
                _db.execSQL("DROP TABLE IF EXISTS `tracked_item_status`");
                _db.execSQL("DROP TABLE IF EXISTS `current_user`");
                _db.execSQL("DROP TABLE IF EXISTS `user_tsl_metadata`");
                _db.execSQL("DROP TABLE IF EXISTS `wepay_account`");
                _db.execSQL("DROP TABLE IF EXISTS `invoicing_stripe_identity_verification_status`");
                _db.execSQL("DROP TABLE IF EXISTS `HealthCheckQuestionnaireEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `HealthCheckQuestionnaireTemplateEntity`");
                _db.execSQL("DROP TABLE IF EXISTS `HealthCheckQuestionnaireTemplateQuestionEntity`");
                // Callbacks run only after every table is gone, so an onDestructiveMigration
                // handler sees no entity tables, only room_master_table. A null list means no
                // callbacks were registered. The size is read once before the loop, which assumes
                // the list is not changed while the callbacks run.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables has built a new file, so callbacks registered on the
            // builder can insert starting rows into the tables above. With no callbacks this does
            // nothing.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // The order matters. The connection is recorded first, then the invalidation tracker
            // is set up on it, and only then do the onOpen callbacks run, so any callback finds
            // both already in place.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Before any migration runs, Room's FTS content-sync triggers are removed so migration
            // SQL can alter or rebuild tables without them firing. None of the tables created here
            // is an FTS table.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // For each table, compares the description built from the entities with what
            // TableInfo.read finds in the file, and stops at the first difference. A table absent
            // from the file reads back with no columns, so it fails here too. Column maps must
            // match exactly: an extra column in the file fails just as a missing one does. The
            // order in which columns are put into a map plays no part; only names, types,
            // nullability and key positions are compared.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The map capacity equals the column count, 2 here. It is only a sizing hint, so a
                // wrong number costs a resize, not a failed check.
                final HashMap<String, TableInfo.Column> _columnsLastFetched = new HashMap<String, TableInfo.Column>(2);
                // Column arguments are the name, the declared type, notNull, the position in the
                // primary key, the default value, and where that default came from. The key
                // position is 0 for a column outside the key and counts from 1 in PRIMARY KEY(...)
                // order. notNull must be true exactly where the CREATE statement says NOT NULL,
                // and the key positions must follow the declared key order, or equals fails. No
                // column here expects a default, matching the absence of DEFAULT clauses in
                // createAllTables.
                _columnsLastFetched.put("lastFetchedType", new TableInfo.Column("lastFetchedType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLastFetched.put("lastFetched", new TableInfo.Column("lastFetched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty sets mean the file must also have no foreign keys and no explicitly
                // created indices on this table. TableInfo.read collects both, so a CREATE INDEX
                // added by a migration would make this check fail unless the entity and this block
                // gained the same index.
                final HashSet<TableInfo.ForeignKey> _foreignKeysLastFetched = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLastFetched = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLastFetched = new TableInfo("last_fetched", _columnsLastFetched, _foreignKeysLastFetched, _indicesLastFetched);
                final TableInfo _existingLastFetched = TableInfo.read(_db, "last_fetched");
                if (!_infoLastFetched.equals(_existingLastFetched)) {
                    // Returning here skips every later table. A file with several mismatched
                    // tables reports only the first one in the order these blocks appear. The
                    // message carries the table name, the entity class, and both the expected and
                    // found descriptions, so the mismatch can be read straight from the exception
                    // text.
                    return new RoomOpenHelper.ValidationResult(false, "last_fetched(com.cyratia.cyratia.core.data.room.entity.LastFetchedEntity).\n"
                            + " Expected:\n" + _infoLastFetched + "\n"
                            + " Found:\n" + _existingLastFetched);
                }
                // Capacity 3 with memberId as the only key column at position 1. A file table with
                // an extra column fails here, because the column maps must be equal.
                final HashMap<String, TableInfo.Column> _columnsAdTargetingData = new HashMap<String, TableInfo.Column>(3);
                _columnsAdTargetingData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdTargetingData.put("customTargetingData", new TableInfo.Column("customTargetingData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdTargetingData.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdTargetingData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdTargetingData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdTargetingData = new TableInfo("ad_targeting_data", _columnsAdTargetingData, _foreignKeysAdTargetingData, _indicesAdTargetingData);
                final TableInfo _existingAdTargetingData = TableInfo.read(_db, "ad_targeting_data");
                if (!_infoAdTargetingData.equals(_existingAdTargetingData)) {
                    return new RoomOpenHelper.ValidationResult(false, "ad_targeting_data(com.cyratia.cyratia.core.data.room.entity.AdTargetingDataEntity).\n"
                            + " Expected:\n" + _infoAdTargetingData + "\n"
                            + " Found:\n" + _existingAdTargetingData);
                }
                // userId gets key position 1 and teamId position 2, matching PRIMARY KEY(`userId`,
                // `teamId`). Swapping them in either place fails the check.
                final HashMap<String, TableInfo.Column> _columnsAdvertisement = new HashMap<String, TableInfo.Column>(8);
                _columnsAdvertisement.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdvertisement.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdvertisement.put("canDisplayAds", new TableInfo.Column("canDisplayAds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdvertisement.put("clickUrl", new TableInfo.Column("clickUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdvertisement.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdvertisement.put("creativeUrl", new TableInfo.Column("creativeUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdvertisement.put("mobileInterstitialSnoozeMinutes", new TableInfo.Column("mobileInterstitialSnoozeMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAdvertisement.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAdvertisement = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAdvertisement = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAdvertisement = new TableInfo("advertisement", _columnsAdvertisement, _foreignKeysAdvertisement, _indicesAdvertisement);
                final TableInfo _existingAdvertisement = TableInfo.read(_db, "advertisement");
                if (!_infoAdvertisement.equals(_existingAdvertisement)) {
                    return new RoomOpenHelper.ValidationResult(false, "advertisement(com.cyratia.cyratia.core.data.room.entity.AdvertisementEntity).\n"
                            + " Expected:\n" + _infoAdvertisement + "\n"
                            + " Found:\n" + _existingAdvertisement);
                }
                // The ten entries passed false for notNull are the columns declared without NOT
                // NULL. A migration that adds NOT NULL to any of them, or drops it from another
                // column, fails here.
                final HashMap<String, TableInfo.Column> _columnsAssignment = new HashMap<String, TableInfo.Column>(17);
                _columnsAssignment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("memberId", new TableInfo.Column("memberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("isEditable", new TableInfo.Column("isEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("managerCreated", new TableInfo.Column("managerCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("createAsMemberId", new TableInfo.Column("createAsMemberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("updatedAtSnapi", new TableInfo.Column("updatedAtSnapi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("adUnitId", new TableInfo.Column("adUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("isSponsored", new TableInfo.Column("isSponsored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("analyticLabel", new TableInfo.Column("analyticLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssignment.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAssignment = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAssignment = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAssignment = new TableInfo("assignment", _columnsAssignment, _foreignKeysAssignment, _indicesAssignment);
                final TableInfo _existingAssignment = TableInfo.read(_db, "assignment");
                if (!_infoAssignment.equals(_existingAssignment)) {
                    return new RoomOpenHelper.ValidationResult(false, "assignment(com.cyratia.cyratia.core.data.room.entity.AssignmentEntity).\n"
                            + " Expected:\n" + _infoAssignment + "\n"
                            + " Found:\n" + _existingAssignment);
                }
                // createdAt and updatedAtSnapi are expected as nullable INTEGER; a migration
                // storing them as TEXT would fail this check.
                final HashMap<String, TableInfo.Column> _columnsAvailability = new HashMap<String, TableInfo.Column>(10);
                _columnsAvailability.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAvailability.put("notesAuthorMemberId", new TableInfo.Column("notesAuthorMemberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAvailability.put("statusCode", new TableInfo.Column("statusCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAvailability.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAvailability.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAvailability.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAvailability.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAvailability.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAvailability.put("updatedAtSnapi", new TableInfo.Column("updatedAtSnapi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAvailability.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAvailability = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAvailability = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAvailability = new TableInfo("availability", _columnsAvailability, _foreignKeysAvailability, _indicesAvailability);
                final TableInfo _existingAvailability = TableInfo.read(_db, "availability");
                if (!_infoAvailability.equals(_existingAvailability)) {
                    return new RoomOpenHelper.ValidationResult(false, "availability(com.cyratia.cyratia.core.data.room.entity.AvailabilityEntity).\n"
                            + " Expected:\n" + _infoAvailability + "\n"
                            + " Found:\n" + _existingAvailability);
                }
                // Capacity 5. The two with-currency amounts are expected as TEXT, so changing
                // either to a numeric type fails here.
                final HashMap<String, TableInfo.Column> _columnsBatchInvoicesAggregate = new HashMap<String, TableInfo.Column>(5);
                _columnsBatchInvoicesAggregate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicesAggregate.put("amountCollectedWithCurrency", new TableInfo.Column("amountCollectedWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicesAggregate.put("amountInvoicedWithCurrency", new TableInfo.Column("amountInvoicedWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicesAggregate.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicesAggregate.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBatchInvoicesAggregate = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBatchInvoicesAggregate = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBatchInvoicesAggregate = new TableInfo("batch_invoices_aggregate", _columnsBatchInvoicesAggregate, _foreignKeysBatchInvoicesAggregate, _indicesBatchInvoicesAggregate);
                final TableInfo _existingBatchInvoicesAggregate = TableInfo.read(_db, "batch_invoices_aggregate");
                if (!_infoBatchInvoicesAggregate.equals(_existingBatchInvoicesAggregate)) {
                    return new RoomOpenHelper.ValidationResult(false, "batch_invoices_aggregate(com.cyratia.cyratia.core.data.room.entity.BatchInvoicesAggregateEntity).\n"
                            + " Expected:\n" + _infoBatchInvoicesAggregate + "\n"
                            + " Found:\n" + _existingBatchInvoicesAggregate);
                }
                // id is expected as INTEGER with key position 1. The Column description carries no
                // AUTOINCREMENT flag, so this check compares only name, type, nullability and key
                // position.
                final HashMap<String, TableInfo.Column> _columnsBatchInvoiceRecipient = new HashMap<String, TableInfo.Column>(8);
                _columnsBatchInvoiceRecipient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoiceRecipient.put("invoiceId", new TableInfo.Column("invoiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoiceRecipient.put("batchInvoiceId", new TableInfo.Column("batchInvoiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoiceRecipient.put("invoiceableId", new TableInfo.Column("invoiceableId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoiceRecipient.put("invoiceableType", new TableInfo.Column("invoiceableType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoiceRecipient.put("invoiceTo", new TableInfo.Column("invoiceTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoiceRecipient.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoiceRecipient.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBatchInvoiceRecipient = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBatchInvoiceRecipient = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBatchInvoiceRecipient = new TableInfo("batch_invoice_recipient", _columnsBatchInvoiceRecipient, _foreignKeysBatchInvoiceRecipient, _indicesBatchInvoiceRecipient);
                final TableInfo _existingBatchInvoiceRecipient = TableInfo.read(_db, "batch_invoice_recipient");
                if (!_infoBatchInvoiceRecipient.equals(_existingBatchInvoiceRecipient)) {
                    return new RoomOpenHelper.ValidationResult(false, "batch_invoice_recipient(com.cyratia.cyratia.core.data.room.entity.BatchInvoiceRecipientEntity).\n"
                            + " Expected:\n" + _infoBatchInvoiceRecipient + "\n"
                            + " Found:\n" + _existingBatchInvoiceRecipient);
                }
                // 19 entries, all notNull. Column names are the map keys, so
                // amountCollecteWithCurrency has to be spelled exactly as in the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsBatchInvoicingInvoice = new HashMap<String, TableInfo.Column>(19);
                _columnsBatchInvoicingInvoice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("invoiceFrom", new TableInfo.Column("invoiceFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("invoiceTo", new TableInfo.Column("invoiceTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("dueAt", new TableInfo.Column("dueAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("balanceWithCurrency", new TableInfo.Column("balanceWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("paymentUrl", new TableInfo.Column("paymentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("batchInvoiceId", new TableInfo.Column("batchInvoiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("amountCollecteWithCurrency", new TableInfo.Column("amountCollecteWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("subTotalWithCurrency", new TableInfo.Column("subTotalWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("amountCollected", new TableInfo.Column("amountCollected", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("subTotal", new TableInfo.Column("subTotal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("isCancelable", new TableInfo.Column("isCancelable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("processingFeesSubTotalWithCurrency", new TableInfo.Column("processingFeesSubTotalWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("sentAt", new TableInfo.Column("sentAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBatchInvoicingInvoice.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBatchInvoicingInvoice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBatchInvoicingInvoice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBatchInvoicingInvoice = new TableInfo("batch_invoicing_invoice", _columnsBatchInvoicingInvoice, _foreignKeysBatchInvoicingInvoice, _indicesBatchInvoicingInvoice);
                final TableInfo _existingBatchInvoicingInvoice = TableInfo.read(_db, "batch_invoicing_invoice");
                if (!_infoBatchInvoicingInvoice.equals(_existingBatchInvoicingInvoice)) {
                    return new RoomOpenHelper.ValidationResult(false, "batch_invoicing_invoice(com.cyratia.cyratia.core.data.room.entity.BatchInvoicingInvoiceEntity).\n"
                            + " Expected:\n" + _infoBatchInvoicingInvoice + "\n"
                            + " Found:\n" + _existingBatchInvoicingInvoice);
                }
                // 29 entries, with notNull false only on userFirstName and userLastName.
                final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(29);
                _columnsContact.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("addressCity", new TableInfo.Column("addressCity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("addressStreet1", new TableInfo.Column("addressStreet1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("addressStreet2", new TableInfo.Column("addressStreet2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("addressZip", new TableInfo.Column("addressZip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("addressState", new TableInfo.Column("addressState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("userFirstName", new TableInfo.Column("userFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("userLastName", new TableInfo.Column("userLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("showName", new TableInfo.Column("showName", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("emailLimit", new TableInfo.Column("emailLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("isAddressHidden", new TableInfo.Column("isAddressHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("isAlertable", new TableInfo.Column("isAlertable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("isDeletable", new TableInfo.Column("isDeletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("isEmailable", new TableInfo.Column("isEmailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("isPushable", new TableInfo.Column("isPushable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("isEditable", new TableInfo.Column("isEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("isInvitable", new TableInfo.Column("isInvitable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("isSelectableForChat", new TableInfo.Column("isSelectableForChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("isSharedAccessAllowed", new TableInfo.Column("isSharedAccessAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("isShownUnreachableForChatBanner", new TableInfo.Column("isShownUnreachableForChatBanner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsContact.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContact = new TableInfo("contact", _columnsContact, _foreignKeysContact, _indicesContact);
                final TableInfo _existingContact = TableInfo.read(_db, "contact");
                if (!_infoContact.equals(_existingContact)) {
                    return new RoomOpenHelper.ValidationResult(false, "contact(com.cyratia.cyratia.core.data.room.entity.ContactEntity).\n"
                            + " Expected:\n" + _infoContact + "\n"
                            + " Found:\n" + _existingContact);
                }
                // Capacity 3: id, name and updatedAt.
                final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(3);
                _columnsCountry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
                final TableInfo _existingCountry = TableInfo.read(_db, "country");
                if (!_infoCountry.equals(_existingCountry)) {
                    return new RoomOpenHelper.ValidationResult(false, "country(com.cyratia.cyratia.core.data.room.entity.CountryEntity).\n"
                            + " Expected:\n" + _infoCountry + "\n"
                            + " Found:\n" + _existingCountry);
                }
                // 9 entries. Only id has a key position, so duplicate (customFieldId, memberId)
                // pairs still pass.
                final HashMap<String, TableInfo.Column> _columnsCustomDatum = new HashMap<String, TableInfo.Column>(9);
                _columnsCustomDatum.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomDatum.put("customFieldId", new TableInfo.Column("customFieldId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomDatum.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomDatum.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomDatum.put("helpText", new TableInfo.Column("helpText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomDatum.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomDatum.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomDatum.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomDatum.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCustomDatum = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCustomDatum = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCustomDatum = new TableInfo("custom_datum", _columnsCustomDatum, _foreignKeysCustomDatum, _indicesCustomDatum);
                final TableInfo _existingCustomDatum = TableInfo.read(_db, "custom_datum");
                if (!_infoCustomDatum.equals(_existingCustomDatum)) {
                    return new RoomOpenHelper.ValidationResult(false, "custom_datum(com.cyratia.cyratia.core.data.room.entity.CustomDatumEntity).\n"
                            + " Expected:\n" + _infoCustomDatum + "\n"
                            + " Found:\n" + _existingCustomDatum);
                }
                // 8 entries; options is expected as TEXT NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsCustomField = new HashMap<String, TableInfo.Column>(8);
                _columnsCustomField.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomField.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomField.put("options", new TableInfo.Column("options", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomField.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomField.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomField.put("helpText", new TableInfo.Column("helpText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomField.put("isLeagueField", new TableInfo.Column("isLeagueField", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomField.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCustomField = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCustomField = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCustomField = new TableInfo("custom_field", _columnsCustomField, _foreignKeysCustomField, _indicesCustomField);
                final TableInfo _existingCustomField = TableInfo.read(_db, "custom_field");
                if (!_infoCustomField.equals(_existingCustomField)) {
                    return new RoomOpenHelper.ValidationResult(false, "custom_field(com.cyratia.cyratia.core.data.room.entity.CustomFieldEntity).\n"
                            + " Expected:\n" + _infoCustomField + "\n"
                            + " Found:\n" + _existingCustomField);
                }
                // userId is put in first with key position 0 and id with position 1. Listing order
                // in the map has no effect; only the key positions count.
                final HashMap<String, TableInfo.Column> _columnsDivision = new HashMap<String, TableInfo.Column>(18);
                _columnsDivision.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("activeChildrenCount", new TableInfo.Column("activeChildrenCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("activeTeamsCount", new TableInfo.Column("activeTeamsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("photoFileLink", new TableInfo.Column("photoFileLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("sportId", new TableInfo.Column("sportId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("isArchived", new TableInfo.Column("isArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("rootId", new TableInfo.Column("rootId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("seasonName", new TableInfo.Column("seasonName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("leagueName", new TableInfo.Column("leagueName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("leagueUrl", new TableInfo.Column("leagueUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("isAncestorArchived", new TableInfo.Column("isAncestorArchived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDivision.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDivision = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDivision = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDivision = new TableInfo("division", _columnsDivision, _foreignKeysDivision, _indicesDivision);
                final TableInfo _existingDivision = TableInfo.read(_db, "division");
                if (!_infoDivision.equals(_existingDivision)) {
                    return new RoomOpenHelper.ValidationResult(false, "division(com.cyratia.cyratia.core.data.room.entity.DivisionEntity).\n"
                            + " Expected:\n" + _infoDivision + "\n"
                            + " Found:\n" + _existingDivision);
                }
                // 12 entries. invitationState is TEXT, while isInvited and isAccepted are INTEGER
                // flags.
                final HashMap<String, TableInfo.Column> _columnsEmailAddress = new HashMap<String, TableInfo.Column>(12);
                _columnsEmailAddress.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmailAddress.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmailAddress.put("receivesTeamEmails", new TableInfo.Column("receivesTeamEmails", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmailAddress.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmailAddress.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmailAddress.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmailAddress.put("invitationState", new TableInfo.Column("invitationState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmailAddress.put("isInvited", new TableInfo.Column("isInvited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmailAddress.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmailAddress.put("isAccepted", new TableInfo.Column("isAccepted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmailAddress.put("isInvitable", new TableInfo.Column("isInvitable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmailAddress.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEmailAddress = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEmailAddress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEmailAddress = new TableInfo("email_address", _columnsEmailAddress, _foreignKeysEmailAddress, _indicesEmailAddress);
                final TableInfo _existingEmailAddress = TableInfo.read(_db, "email_address");
                if (!_infoEmailAddress.equals(_existingEmailAddress)) {
                    return new RoomOpenHelper.ValidationResult(false, "email_address(com.cyratia.cyratia.core.data.room.entity.EmailAddressEntity).\n"
                            + " Expected:\n" + _infoEmailAddress + "\n"
                            + " Found:\n" + _existingEmailAddress);
                }
                // 48 entries, the largest map in the first method. Six have notNull false:
                // arrivalDate, endDate, pointsForOpponent, pointsForTeam,
                // shootoutPointsForOpponent and shootoutPointsForTeam.
                final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(48);
                _columnsEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("additionalLocationDetails", new TableInfo.Column("additionalLocationDetails", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("arrivalDate", new TableInfo.Column("arrivalDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("divisionLocationId", new TableInfo.Column("divisionLocationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("notForStandings", new TableInfo.Column("notForStandings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("durationInMinutes", new TableInfo.Column("durationInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("formattedResults", new TableInfo.Column("formattedResults", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("gameType", new TableInfo.Column("gameType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("gameTypeCode", new TableInfo.Column("gameTypeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("iconColor", new TableInfo.Column("iconColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("isCanceled", new TableInfo.Column("isCanceled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("isGame", new TableInfo.Column("isGame", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("isOvertime", new TableInfo.Column("isOvertime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("isShootout", new TableInfo.Column("isShootout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("isTbd", new TableInfo.Column("isTbd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("minutesToArriveEarly", new TableInfo.Column("minutesToArriveEarly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("notifyTeam", new TableInfo.Column("notifyTeam", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("opponentId", new TableInfo.Column("opponentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("pointsForOpponent", new TableInfo.Column("pointsForOpponent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("pointsForTeam", new TableInfo.Column("pointsForTeam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("repeatingInclude", new TableInfo.Column("repeatingInclude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("repeatingType", new TableInfo.Column("repeatingType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("repeatingTypeCode", new TableInfo.Column("repeatingTypeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("repeatingUntil", new TableInfo.Column("repeatingUntil", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("repeatingUuid", new TableInfo.Column("repeatingUuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("results", new TableInfo.Column("results", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("resultsUrl", new TableInfo.Column("resultsUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("shootoutPointsForOpponent", new TableInfo.Column("shootoutPointsForOpponent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("shootoutPointsForTeam", new TableInfo.Column("shootoutPointsForTeam", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("sourceTimeZoneIanaName", new TableInfo.Column("sourceTimeZoneIanaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("timeZoneDescription", new TableInfo.Column("timeZoneDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("timeZoneIanaName", new TableInfo.Column("timeZoneIanaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("timeZoneOffset", new TableInfo.Column("timeZoneOffset", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("tracksAvailability", new TableInfo.Column("tracksAvailability", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("uniform", new TableInfo.Column("uniform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("isLeagueControlled", new TableInfo.Column("isLeagueControlled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("opponentName", new TableInfo.Column("opponentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("locationName", new TableInfo.Column("locationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("canTeamEnterScores", new TableInfo.Column("canTeamEnterScores", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEvent.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
                final TableInfo _existingEvent = TableInfo.read(_db, "event");
                if (!_infoEvent.equals(_existingEvent)) {
                    return new RoomOpenHelper.ValidationResult(false, "event(com.cyratia.cyratia.core.data.room.entity.EventEntity).\n"
                            + " Expected:\n" + _infoEvent + "\n"
                            + " Found:\n" + _existingEvent);
                }
                // 5 entries. isPublished and entriesCount are INTEGER and notNull.
                final HashMap<String, TableInfo.Column> _columnsEventLineup = new HashMap<String, TableInfo.Column>(5);
                _columnsEventLineup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventLineup.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventLineup.put("isPublished", new TableInfo.Column("isPublished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventLineup.put("entriesCount", new TableInfo.Column("entriesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventLineup.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEventLineup = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEventLineup = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEventLineup = new TableInfo("event_lineup", _columnsEventLineup, _foreignKeysEventLineup, _indicesEventLineup);
                final TableInfo _existingEventLineup = TableInfo.read(_db, "event_lineup");
                if (!_infoEventLineup.equals(_existingEventLineup)) {
                    return new RoomOpenHelper.ValidationResult(false, "event_lineup(com.cyratia.cyratia.core.data.room.entity.EventLineupEntity).\n"
                            + " Expected:\n" + _infoEventLineup + "\n"
                            + " Found:\n" + _existingEventLineup);
                }
                // lineupId has key position 0; the key is only id, at position 1.
                final HashMap<String, TableInfo.Column> _columnsEventLineupEntry = new HashMap<String, TableInfo.Column>(11);
                _columnsEventLineupEntry.put("lineupId", new TableInfo.Column("lineupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventLineupEntry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventLineupEntry.put("memberName", new TableInfo.Column("memberName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventLineupEntry.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventLineupEntry.put("memberPhotoLink", new TableInfo.Column("memberPhotoLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventLineupEntry.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventLineupEntry.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventLineupEntry.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventLineupEntry.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventLineupEntry.put("availabilityStatusCode", new TableInfo.Column("availabilityStatusCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventLineupEntry.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEventLineupEntry = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEventLineupEntry = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEventLineupEntry = new TableInfo("event_lineup_entry", _columnsEventLineupEntry, _foreignKeysEventLineupEntry, _indicesEventLineupEntry);
                final TableInfo _existingEventLineupEntry = TableInfo.read(_db, "event_lineup_entry");
                if (!_infoEventLineupEntry.equals(_existingEventLineupEntry)) {
                    return new RoomOpenHelper.ValidationResult(false, "event_lineup_entry(com.cyratia.cyratia.core.data.room.entity.EventLineupEntryEntity).\n"
                            + " Expected:\n" + _infoEventLineupEntry + "\n"
                            + " Found:\n" + _existingEventLineupEntry);
                }
                // total is expected as REAL, so an INTEGER column of that name in the file would
                // not match.
                final HashMap<String, TableInfo.Column> _columnsEventStatistic = new HashMap<String, TableInfo.Column>(6);
                _columnsEventStatistic.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventStatistic.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventStatistic.put("statisticId", new TableInfo.Column("statisticId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventStatistic.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventStatistic.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEventStatistic.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEventStatistic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEventStatistic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEventStatistic = new TableInfo("event_statistic", _columnsEventStatistic, _foreignKeysEventStatistic, _indicesEventStatistic);
                final TableInfo _existingEventStatistic = TableInfo.read(_db, "event_statistic");
                if (!_infoEventStatistic.equals(_existingEventStatistic)) {
                    return new RoomOpenHelper.ValidationResult(false, "event_statistic(com.cyratia.cyratia.core.data.room.entity.EventStatisticEntity).\n"
                            + " Expected:\n" + _infoEventStatistic + "\n"
                            + " Found:\n" + _existingEventStatistic);
                }
                // 5 entries, with position expected as INTEGER NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsStatisticGroup = new HashMap<String, TableInfo.Column>(5);
                _columnsStatisticGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticGroup.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticGroup.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatisticGroup.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticGroup = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStatisticGroup = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStatisticGroup = new TableInfo("statistic_group", _columnsStatisticGroup, _foreignKeysStatisticGroup, _indicesStatisticGroup);
                final TableInfo _existingStatisticGroup = TableInfo.read(_db, "statistic_group");
                if (!_infoStatisticGroup.equals(_existingStatisticGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, "statistic_group(com.cyratia.cyratia.core.data.room.entity.StatisticGroupEntity).\n"
                            + " Expected:\n" + _infoStatisticGroup + "\n"
                            + " Found:\n" + _existingStatisticGroup);
                }
                // 17 entries, all notNull. precision and position are the INTEGER columns that are
                // not 0/1 flags.
                final HashMap<String, TableInfo.Column> _columnsStatistic = new HashMap<String, TableInfo.Column>(17);
                _columnsStatistic.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("acronym", new TableInfo.Column("acronym", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("alwaysDisplayDecimals", new TableInfo.Column("alwaysDisplayDecimals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("displayZeroTotals", new TableInfo.Column("displayZeroTotals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("formula", new TableInfo.Column("formula", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("isInDescendingOrder", new TableInfo.Column("isInDescendingOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("isPercentage", new TableInfo.Column("isPercentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("isTeamStatistic", new TableInfo.Column("isTeamStatistic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("isTopStatistic", new TableInfo.Column("isTopStatistic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("precision", new TableInfo.Column("precision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("prettyFormula", new TableInfo.Column("prettyFormula", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("statisticGroupId", new TableInfo.Column("statisticGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStatistic.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStatistic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStatistic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStatistic = new TableInfo("statistic", _columnsStatistic, _foreignKeysStatistic, _indicesStatistic);
                final TableInfo _existingStatistic = TableInfo.read(_db, "statistic");
                if (!_infoStatistic.equals(_existingStatistic)) {
                    return new RoomOpenHelper.ValidationResult(false, "statistic(com.cyratia.cyratia.core.data.room.entity.StatisticEntity).\n"
                            + " Expected:\n" + _infoStatistic + "\n"
                            + " Found:\n" + _existingStatistic);
                }
                // teamId is the key at position 1, so this check also fails if the file keys the
                // table by token.
                final HashMap<String, TableInfo.Column> _columnsFirebaseToken = new HashMap<String, TableInfo.Column>(3);
                _columnsFirebaseToken.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFirebaseToken.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFirebaseToken.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFirebaseToken = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFirebaseToken = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFirebaseToken = new TableInfo("firebase_token", _columnsFirebaseToken, _foreignKeysFirebaseToken, _indicesFirebaseToken);
                final TableInfo _existingFirebaseToken = TableInfo.read(_db, "firebase_token");
                if (!_infoFirebaseToken.equals(_existingFirebaseToken)) {
                    return new RoomOpenHelper.ValidationResult(false, "firebase_token(com.cyratia.cyratia.core.data.room.entity.FirebaseTokenEntity).\n"
                            + " Expected:\n" + _infoFirebaseToken + "\n"
                            + " Found:\n" + _existingFirebaseToken);
                }
                // 7 entries. createdAt is expected as TEXT and updatedAt as INTEGER, both notNull.
                final HashMap<String, TableInfo.Column> _columnsForumPost = new HashMap<String, TableInfo.Column>(7);
                _columnsForumPost.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForumPost.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForumPost.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForumPost.put("forumTopicId", new TableInfo.Column("forumTopicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForumPost.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForumPost.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForumPost.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysForumPost = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesForumPost = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoForumPost = new TableInfo("forum_post", _columnsForumPost, _foreignKeysForumPost, _indicesForumPost);
                final TableInfo _existingForumPost = TableInfo.read(_db, "forum_post");
                if (!_infoForumPost.equals(_existingForumPost)) {
                    return new RoomOpenHelper.ValidationResult(false, "forum_post(com.cyratia.cyratia.core.data.room.entity.ForumPostEntity).\n"
                            + " Expected:\n" + _infoForumPost + "\n"
                            + " Found:\n" + _existingForumPost);
                }
                // Capacity 4: id, teamId, title and updatedAt.
                final HashMap<String, TableInfo.Column> _columnsForumTopic = new HashMap<String, TableInfo.Column>(4);
                _columnsForumTopic.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForumTopic.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForumTopic.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsForumTopic.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysForumTopic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesForumTopic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoForumTopic = new TableInfo("forum_topic", _columnsForumTopic, _foreignKeysForumTopic, _indicesForumTopic);
                final TableInfo _existingForumTopic = TableInfo.read(_db, "forum_topic");
                if (!_infoForumTopic.equals(_existingForumTopic)) {
                    return new RoomOpenHelper.ValidationResult(false, "forum_topic(com.cyratia.cyratia.core.data.room.entity.ForumTopicEntity).\n"
                            + " Expected:\n" + _infoForumTopic + "\n"
                            + " Found:\n" + _existingForumTopic);
                }
                // 16 entries. isRefundable and isRefundableOnline are the only INTEGER columns
                // besides updatedAt.
                final HashMap<String, TableInfo.Column> _columnsInvoicePayment = new HashMap<String, TableInfo.Column>(16);
                _columnsInvoicePayment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("invoiceId", new TableInfo.Column("invoiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("initialPaymentProviderId", new TableInfo.Column("initialPaymentProviderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("initialPaymentProviderName", new TableInfo.Column("initialPaymentProviderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("amountWithCurrency", new TableInfo.Column("amountWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("amountWithProcessingFee", new TableInfo.Column("amountWithProcessingFee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("amountWithProcessingFeeWithCurrency", new TableInfo.Column("amountWithProcessingFeeWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("processingFeeWithCurrency", new TableInfo.Column("processingFeeWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("paymentType", new TableInfo.Column("paymentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("lastTransactedAt", new TableInfo.Column("lastTransactedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("isRefundable", new TableInfo.Column("isRefundable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("isRefundableOnline", new TableInfo.Column("isRefundableOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePayment.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInvoicePayment = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInvoicePayment = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInvoicePayment = new TableInfo("invoice_payment", _columnsInvoicePayment, _foreignKeysInvoicePayment, _indicesInvoicePayment);
                final TableInfo _existingInvoicePayment = TableInfo.read(_db, "invoice_payment");
                if (!_infoInvoicePayment.equals(_existingInvoicePayment)) {
                    return new RoomOpenHelper.ValidationResult(false, "invoice_payment(com.cyratia.cyratia.core.data.room.entity.InvoicePaymentEntity).\n"
                            + " Expected:\n" + _infoInvoicePayment + "\n"
                            + " Found:\n" + _existingInvoicePayment);
                }
                // Capacity 4, id being the key.
                final HashMap<String, TableInfo.Column> _columnsInvoicesAggregate = new HashMap<String, TableInfo.Column>(4);
                _columnsInvoicesAggregate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicesAggregate.put("amountDue", new TableInfo.Column("amountDue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicesAggregate.put("amountDueWithCurrency", new TableInfo.Column("amountDueWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicesAggregate.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInvoicesAggregate = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInvoicesAggregate = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInvoicesAggregate = new TableInfo("invoices_aggregate", _columnsInvoicesAggregate, _foreignKeysInvoicesAggregate, _indicesInvoicesAggregate);
                final TableInfo _existingInvoicesAggregate = TableInfo.read(_db, "invoices_aggregate");
                if (!_infoInvoicesAggregate.equals(_existingInvoicesAggregate)) {
                    return new RoomOpenHelper.ValidationResult(false, "invoices_aggregate(com.cyratia.cyratia.core.data.room.entity.InvoicesAggregateEntity).\n"
                            + " Expected:\n" + _infoInvoicesAggregate + "\n"
                            + " Found:\n" + _existingInvoicesAggregate);
                }
                // 15 entries, all notNull.
                final HashMap<String, TableInfo.Column> _columnsInvoicePaymentTransaction = new HashMap<String, TableInfo.Column>(15);
                _columnsInvoicePaymentTransaction.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePaymentTransaction.put("invoiceId", new TableInfo.Column("invoiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePaymentTransaction.put("invoicePaymentId", new TableInfo.Column("invoicePaymentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePaymentTransaction.put("paymentProviderId", new TableInfo.Column("paymentProviderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePaymentTransaction.put("paymentType", new TableInfo.Column("paymentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePaymentTransaction.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePaymentTransaction.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePaymentTransaction.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePaymentTransaction.put("amountWithCurrency", new TableInfo.Column("amountWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePaymentTransaction.put("processingFee", new TableInfo.Column("processingFee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePaymentTransaction.put("processingFeeWithCurrency", new TableInfo.Column("processingFeeWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePaymentTransaction.put("amountWithProcessingFee", new TableInfo.Column("amountWithProcessingFee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePaymentTransaction.put("amountWithProcessingFeeWithCurrency", new TableInfo.Column("amountWithProcessingFeeWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePaymentTransaction.put("transactedAt", new TableInfo.Column("transactedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicePaymentTransaction.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInvoicePaymentTransaction = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInvoicePaymentTransaction = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInvoicePaymentTransaction = new TableInfo("invoice_payment_transaction", _columnsInvoicePaymentTransaction, _foreignKeysInvoicePaymentTransaction, _indicesInvoicePaymentTransaction);
                final TableInfo _existingInvoicePaymentTransaction = TableInfo.read(_db, "invoice_payment_transaction");
                if (!_infoInvoicePaymentTransaction.equals(_existingInvoicePaymentTransaction)) {
                    return new RoomOpenHelper.ValidationResult(false, "invoice_payment_transaction(com.cyratia.cyratia.core.data.room.entity.InvoicePaymentTransactionEntity).\n"
                            + " Expected:\n" + _infoInvoicePaymentTransaction + "\n"
                            + " Found:\n" + _existingInvoicePaymentTransaction);
                }
                // The same 19 entries as batch_invoicing_invoice, checked independently, so a
                // migration must bring both tables to this shape.
                final HashMap<String, TableInfo.Column> _columnsInvoicingInvoice = new HashMap<String, TableInfo.Column>(19);
                _columnsInvoicingInvoice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("invoiceFrom", new TableInfo.Column("invoiceFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("invoiceTo", new TableInfo.Column("invoiceTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("dueAt", new TableInfo.Column("dueAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("balanceWithCurrency", new TableInfo.Column("balanceWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("paymentUrl", new TableInfo.Column("paymentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("batchInvoiceId", new TableInfo.Column("batchInvoiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("amountCollecteWithCurrency", new TableInfo.Column("amountCollecteWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("subTotalWithCurrency", new TableInfo.Column("subTotalWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("amountCollected", new TableInfo.Column("amountCollected", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("subTotal", new TableInfo.Column("subTotal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("isCancelable", new TableInfo.Column("isCancelable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("processingFeesSubTotalWithCurrency", new TableInfo.Column("processingFeesSubTotalWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("sentAt", new TableInfo.Column("sentAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingInvoice.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInvoicingInvoice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInvoicingInvoice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInvoicingInvoice = new TableInfo("invoicing_invoice", _columnsInvoicingInvoice, _foreignKeysInvoicingInvoice, _indicesInvoicingInvoice);
                final TableInfo _existingInvoicingInvoice = TableInfo.read(_db, "invoicing_invoice");
                if (!_infoInvoicingInvoice.equals(_existingInvoicingInvoice)) {
                    return new RoomOpenHelper.ValidationResult(false, "invoicing_invoice(com.cyratia.cyratia.core.data.room.entity.InvoicingInvoiceEntity).\n"
                            + " Expected:\n" + _infoInvoicingInvoice + "\n"
                            + " Found:\n" + _existingInvoicingInvoice);
                }
                // Same expected shape as batch_invoice_recipient, an INTEGER id at key position 1.
                final HashMap<String, TableInfo.Column> _columnsInvoiceRecipient = new HashMap<String, TableInfo.Column>(8);
                _columnsInvoiceRecipient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipient.put("invoiceId", new TableInfo.Column("invoiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipient.put("batchInvoiceId", new TableInfo.Column("batchInvoiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipient.put("invoiceableId", new TableInfo.Column("invoiceableId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipient.put("invoiceableType", new TableInfo.Column("invoiceableType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipient.put("invoiceTo", new TableInfo.Column("invoiceTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipient.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipient.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceRecipient = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInvoiceRecipient = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInvoiceRecipient = new TableInfo("invoice_recipient", _columnsInvoiceRecipient, _foreignKeysInvoiceRecipient, _indicesInvoiceRecipient);
                final TableInfo _existingInvoiceRecipient = TableInfo.read(_db, "invoice_recipient");
                if (!_infoInvoiceRecipient.equals(_existingInvoiceRecipient)) {
                    return new RoomOpenHelper.ValidationResult(false, "invoice_recipient(com.cyratia.cyratia.core.data.room.entity.InvoiceRecipientEntity).\n"
                            + " Expected:\n" + _infoInvoiceRecipient + "\n"
                            + " Found:\n" + _existingInvoiceRecipient);
                }
                // 13 entries; photoUrl is the only one with notNull false.
                final HashMap<String, TableInfo.Column> _columnsInvoiceRecipientsInvoiceAggregate = new HashMap<String, TableInfo.Column>(13);
                _columnsInvoiceRecipientsInvoiceAggregate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipientsInvoiceAggregate.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipientsInvoiceAggregate.put("amountCollectedWithCurrency", new TableInfo.Column("amountCollectedWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipientsInvoiceAggregate.put("amountInvoicedWithCurrency", new TableInfo.Column("amountInvoicedWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipientsInvoiceAggregate.put("amountDueWithCurrency", new TableInfo.Column("amountDueWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipientsInvoiceAggregate.put("amountCollected", new TableInfo.Column("amountCollected", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipientsInvoiceAggregate.put("amountInvoiced", new TableInfo.Column("amountInvoiced", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipientsInvoiceAggregate.put("invoiceTo", new TableInfo.Column("invoiceTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipientsInvoiceAggregate.put("openInvoicesCount", new TableInfo.Column("openInvoicesCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipientsInvoiceAggregate.put("paidInvoicesCount", new TableInfo.Column("paidInvoicesCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipientsInvoiceAggregate.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipientsInvoiceAggregate.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoiceRecipientsInvoiceAggregate.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInvoiceRecipientsInvoiceAggregate = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInvoiceRecipientsInvoiceAggregate = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInvoiceRecipientsInvoiceAggregate = new TableInfo("invoice_recipients_invoice_aggregate", _columnsInvoiceRecipientsInvoiceAggregate, _foreignKeysInvoiceRecipientsInvoiceAggregate, _indicesInvoiceRecipientsInvoiceAggregate);
                final TableInfo _existingInvoiceRecipientsInvoiceAggregate = TableInfo.read(_db, "invoice_recipients_invoice_aggregate");
                if (!_infoInvoiceRecipientsInvoiceAggregate.equals(_existingInvoiceRecipientsInvoiceAggregate)) {
                    return new RoomOpenHelper.ValidationResult(false, "invoice_recipients_invoice_aggregate(com.cyratia.cyratia.core.data.room.entity.InvoiceRecipientsInvoicesAggregateEntity).\n"
                            + " Expected:\n" + _infoInvoiceRecipientsInvoiceAggregate + "\n"
                            + " Found:\n" + _existingInvoiceRecipientsInvoiceAggregate);
                }
                // 11 entries, all notNull.
                final HashMap<String, TableInfo.Column> _columnsLeagueCustomDatum = new HashMap<String, TableInfo.Column>(11);
                _columnsLeagueCustomDatum.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLeagueCustomDatum.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLeagueCustomDatum.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLeagueCustomDatum.put("helpText", new TableInfo.Column("helpText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLeagueCustomDatum.put("customFieldId", new TableInfo.Column("customFieldId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLeagueCustomDatum.put("teamCanEdit", new TableInfo.Column("teamCanEdit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLeagueCustomDatum.put("teamCanRead", new TableInfo.Column("teamCanRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLeagueCustomDatum.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLeagueCustomDatum.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLeagueCustomDatum.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLeagueCustomDatum.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLeagueCustomDatum = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLeagueCustomDatum = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLeagueCustomDatum = new TableInfo("league_custom_datum", _columnsLeagueCustomDatum, _foreignKeysLeagueCustomDatum, _indicesLeagueCustomDatum);
                final TableInfo _existingLeagueCustomDatum = TableInfo.read(_db, "league_custom_datum");
                if (!_infoLeagueCustomDatum.equals(_existingLeagueCustomDatum)) {
                    return new RoomOpenHelper.ValidationResult(false, "league_custom_datum(com.cyratia.cyratia.core.data.room.entity.LeagueCustomDatumEntity).\n"
                            + " Expected:\n" + _infoLeagueCustomDatum + "\n"
                            + " Found:\n" + _existingLeagueCustomDatum);
                }
                // latitude and longitude are the two entries with REAL type and notNull false.
                final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(11);
                _columnsLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("divisionId", new TableInfo.Column("divisionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("isDeletable", new TableInfo.Column("isDeletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocation.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocation = new TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation);
                final TableInfo _existingLocation = TableInfo.read(_db, "location");
                if (!_infoLocation.equals(_existingLocation)) {
                    return new RoomOpenHelper.ValidationResult(false, "location(com.cyratia.cyratia.core.data.room.entity.LocationEntity).\n"
                            + " Expected:\n" + _infoLocation + "\n"
                            + " Found:\n" + _existingLocation);
                }
                // memberType has key position 1 and id position 2, matching PRIMARY
                // KEY(`memberType`, `id`). Of the 39 entries, createdAt is the only nullable one.
                final HashMap<String, TableInfo.Column> _columnsMember = new HashMap<String, TableInfo.Column>(39);
                _columnsMember.put("memberType", new TableInfo.Column("memberType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("isManager", new TableInfo.Column("isManager", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("isCommissioner", new TableInfo.Column("isCommissioner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("isNonPlayer", new TableInfo.Column("isNonPlayer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("memberPhotoLink", new TableInfo.Column("memberPhotoLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("hideAge", new TableInfo.Column("hideAge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("hideAddress", new TableInfo.Column("hideAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("addressStreet1", new TableInfo.Column("addressStreet1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("addressStreet2", new TableInfo.Column("addressStreet2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("addressCity", new TableInfo.Column("addressCity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("addressState", new TableInfo.Column("addressState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("addressZip", new TableInfo.Column("addressZip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("jerseyNumber", new TableInfo.Column("jerseyNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("isAddressHidden", new TableInfo.Column("isAddressHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("isAgeHidden", new TableInfo.Column("isAgeHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("lastLoggedInAt", new TableInfo.Column("lastLoggedInAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("isInvitable", new TableInfo.Column("isInvitable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("isInvited", new TableInfo.Column("isInvited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("invitationDeclined", new TableInfo.Column("invitationDeclined", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("invitationCode", new TableInfo.Column("invitationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("divisionId", new TableInfo.Column("divisionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("divisionRootId", new TableInfo.Column("divisionRootId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("isEmailable", new TableInfo.Column("isEmailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("isAlertable", new TableInfo.Column("isAlertable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("isPushable", new TableInfo.Column("isPushable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("isLeagueOwner", new TableInfo.Column("isLeagueOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("isSelectableForChat", new TableInfo.Column("isSelectableForChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMember.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMember = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMember = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMember = new TableInfo("member", _columnsMember, _foreignKeysMember, _indicesMember);
                final TableInfo _existingMember = TableInfo.read(_db, "member");
                if (!_infoMember.equals(_existingMember)) {
                    return new RoomOpenHelper.ValidationResult(false, "member(com.cyratia.cyratia.core.data.room.entity.MemberEntity).\n"
                            + " Expected:\n" + _infoMember + "\n"
                            + " Found:\n" + _existingMember);
                }
                // memberId has key position 1 and teamId position 2. type, though declared first,
                // has 0.
                final HashMap<String, TableInfo.Column> _columnsMemberBalance = new HashMap<String, TableInfo.Column>(5);
                _columnsMemberBalance.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberBalance.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberBalance.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberBalance.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberBalance.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMemberBalance = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMemberBalance = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMemberBalance = new TableInfo("member_balance", _columnsMemberBalance, _foreignKeysMemberBalance, _indicesMemberBalance);
                final TableInfo _existingMemberBalance = TableInfo.read(_db, "member_balance");
                if (!_infoMemberBalance.equals(_existingMemberBalance)) {
                    return new RoomOpenHelper.ValidationResult(false, "member_balance(com.cyratia.cyratia.core.data.room.entity.MemberBalanceEntity).\n"
                            + " Expected:\n" + _infoMemberBalance + "\n"
                            + " Found:\n" + _existingMemberBalance);
                }
                // 20 entries: the 19 invoice columns plus memberId, which is not in the key.
                final HashMap<String, TableInfo.Column> _columnsMemberInvoicingInvoice = new HashMap<String, TableInfo.Column>(20);
                _columnsMemberInvoicingInvoice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("invoiceFrom", new TableInfo.Column("invoiceFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("invoiceTo", new TableInfo.Column("invoiceTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("dueAt", new TableInfo.Column("dueAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("balanceWithCurrency", new TableInfo.Column("balanceWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("paymentUrl", new TableInfo.Column("paymentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("batchInvoiceId", new TableInfo.Column("batchInvoiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("amountCollecteWithCurrency", new TableInfo.Column("amountCollecteWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("subTotalWithCurrency", new TableInfo.Column("subTotalWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("amountCollected", new TableInfo.Column("amountCollected", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("subTotal", new TableInfo.Column("subTotal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("isCancelable", new TableInfo.Column("isCancelable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("processingFeesSubTotalWithCurrency", new TableInfo.Column("processingFeesSubTotalWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("sentAt", new TableInfo.Column("sentAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoicingInvoice.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMemberInvoicingInvoice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMemberInvoicingInvoice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMemberInvoicingInvoice = new TableInfo("member_invoicing_invoice", _columnsMemberInvoicingInvoice, _foreignKeysMemberInvoicingInvoice, _indicesMemberInvoicingInvoice);
                final TableInfo _existingMemberInvoicingInvoice = TableInfo.read(_db, "member_invoicing_invoice");
                if (!_infoMemberInvoicingInvoice.equals(_existingMemberInvoicingInvoice)) {
                    return new RoomOpenHelper.ValidationResult(false, "member_invoicing_invoice(com.cyratia.cyratia.core.data.room.entity.MemberInvoiceEntity).\n"
                            + " Expected:\n" + _infoMemberInvoicingInvoice + "\n"
                            + " Found:\n" + _existingMemberInvoicingInvoice);
                }
                // 10 entries, with isApplicable the only flag.
                final HashMap<String, TableInfo.Column> _columnsMemberPayment = new HashMap<String, TableInfo.Column>(10);
                _columnsMemberPayment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberPayment.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberPayment.put("amountPaid", new TableInfo.Column("amountPaid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberPayment.put("amountDue", new TableInfo.Column("amountDue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberPayment.put("isApplicable", new TableInfo.Column("isApplicable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberPayment.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberPayment.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberPayment.put("teamFeeId", new TableInfo.Column("teamFeeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberPayment.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberPayment.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMemberPayment = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMemberPayment = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMemberPayment = new TableInfo("member_payment", _columnsMemberPayment, _foreignKeysMemberPayment, _indicesMemberPayment);
                final TableInfo _existingMemberPayment = TableInfo.read(_db, "member_payment");
                if (!_infoMemberPayment.equals(_existingMemberPayment)) {
                    return new RoomOpenHelper.ValidationResult(false, "member_payment(com.cyratia.cyratia.core.data.room.entity.MemberPaymentEntity).\n"
                            + " Expected:\n" + _infoMemberPayment + "\n"
                            + " Found:\n" + _existingMemberPayment);
                }
                // total and average are expected as REAL, the ranking columns as INTEGER.
                final HashMap<String, TableInfo.Column> _columnsMemberStatistic = new HashMap<String, TableInfo.Column>(10);
                _columnsMemberStatistic.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberStatistic.put("countGamesPlayed", new TableInfo.Column("countGamesPlayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberStatistic.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberStatistic.put("average", new TableInfo.Column("average", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberStatistic.put("totalRankingForQuery", new TableInfo.Column("totalRankingForQuery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberStatistic.put("averageRankingForQuery", new TableInfo.Column("averageRankingForQuery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberStatistic.put("statisticId", new TableInfo.Column("statisticId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberStatistic.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberStatistic.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberStatistic.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMemberStatistic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMemberStatistic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMemberStatistic = new TableInfo("member_statistic", _columnsMemberStatistic, _foreignKeysMemberStatistic, _indicesMemberStatistic);
                final TableInfo _existingMemberStatistic = TableInfo.read(_db, "member_statistic");
                if (!_infoMemberStatistic.equals(_existingMemberStatistic)) {
                    return new RoomOpenHelper.ValidationResult(false, "member_statistic(com.cyratia.cyratia.core.data.room.entity.MemberStatisticEntity).\n"
                            + " Expected:\n" + _infoMemberStatistic + "\n"
                            + " Found:\n" + _existingMemberStatistic);
                }
                // 23 entries, all notNull. updatedAtEntity (TEXT) and updatedAt (INTEGER) are
                // checked as distinct columns.
                final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(23);
                _columnsMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("queryContactId", new TableInfo.Column("queryContactId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("divisionId", new TableInfo.Column("divisionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("senderId", new TableInfo.Column("senderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("senderName", new TableInfo.Column("senderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("senderType", new TableInfo.Column("senderType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("messageSourceId", new TableInfo.Column("messageSourceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("receiptableId", new TableInfo.Column("receiptableId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("receiptableType", new TableInfo.Column("receiptableType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("readAt", new TableInfo.Column("readAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("updatedAtEntity", new TableInfo.Column("updatedAtEntity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("recipientsString", new TableInfo.Column("recipientsString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("senderThumbnailUrl", new TableInfo.Column("senderThumbnailUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessage.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
                final TableInfo _existingMessage = TableInfo.read(_db, "message");
                if (!_infoMessage.equals(_existingMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "message(com.cyratia.cyratia.core.data.room.entity.MessageEntity).\n"
                            + " Expected:\n" + _infoMessage + "\n"
                            + " Found:\n" + _existingMessage);
                }
                // Key positions 1, 2 and 3 go to teamId, userId and memberId; contactId and
                // unreadCount have 0.
                final HashMap<String, TableInfo.Column> _columnsMessageData = new HashMap<String, TableInfo.Column>(6);
                _columnsMessageData.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageData.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageData.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageData.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageData.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageData.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessageData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessageData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessageData = new TableInfo("message_data", _columnsMessageData, _foreignKeysMessageData, _indicesMessageData);
                final TableInfo _existingMessageData = TableInfo.read(_db, "message_data");
                if (!_infoMessageData.equals(_existingMessageData)) {
                    return new RoomOpenHelper.ValidationResult(false, "message_data(com.cyratia.cyratia.core.data.room.entity.MessageDataEntity).\n"
                            + " Expected:\n" + _infoMessageData + "\n"
                            + " Found:\n" + _existingMessageData);
                }
                // teamId is the key at position 1.
                final HashMap<String, TableInfo.Column> _columnsMessagingPermission = new HashMap<String, TableInfo.Column>(4);
                _columnsMessagingPermission.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagingPermission.put("canSendUserProvidedContent", new TableInfo.Column("canSendUserProvidedContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagingPermission.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessagingPermission.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessagingPermission = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessagingPermission = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessagingPermission = new TableInfo("messaging_permission", _columnsMessagingPermission, _foreignKeysMessagingPermission, _indicesMessagingPermission);
                final TableInfo _existingMessagingPermission = TableInfo.read(_db, "messaging_permission");
                if (!_infoMessagingPermission.equals(_existingMessagingPermission)) {
                    return new RoomOpenHelper.ValidationResult(false, "messaging_permission(com.cyratia.cyratia.core.data.room.entity.MessagingPermissionEntity).\n"
                            + " Expected:\n" + _infoMessagingPermission + "\n"
                            + " Found:\n" + _existingMessagingPermission);
                }
                // 12 entries, one fewer than the other two recipient aggregate checks because
                // there is no teamId.
                final HashMap<String, TableInfo.Column> _columnsMemberInvoiceRecipientsInvoicesAggregate = new HashMap<String, TableInfo.Column>(12);
                _columnsMemberInvoiceRecipientsInvoicesAggregate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoiceRecipientsInvoicesAggregate.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoiceRecipientsInvoicesAggregate.put("amountCollectedWithCurrency", new TableInfo.Column("amountCollectedWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoiceRecipientsInvoicesAggregate.put("amountInvoicedWithCurrency", new TableInfo.Column("amountInvoicedWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoiceRecipientsInvoicesAggregate.put("amountDueWithCurrency", new TableInfo.Column("amountDueWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoiceRecipientsInvoicesAggregate.put("amountCollected", new TableInfo.Column("amountCollected", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoiceRecipientsInvoicesAggregate.put("amountInvoiced", new TableInfo.Column("amountInvoiced", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoiceRecipientsInvoicesAggregate.put("invoiceTo", new TableInfo.Column("invoiceTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoiceRecipientsInvoicesAggregate.put("openInvoicesCount", new TableInfo.Column("openInvoicesCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoiceRecipientsInvoicesAggregate.put("paidInvoicesCount", new TableInfo.Column("paidInvoicesCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoiceRecipientsInvoicesAggregate.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMemberInvoiceRecipientsInvoicesAggregate.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMemberInvoiceRecipientsInvoicesAggregate = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMemberInvoiceRecipientsInvoicesAggregate = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMemberInvoiceRecipientsInvoicesAggregate = new TableInfo("member_invoice_recipients_invoice_aggregate", _columnsMemberInvoiceRecipientsInvoicesAggregate, _foreignKeysMemberInvoiceRecipientsInvoicesAggregate, _indicesMemberInvoiceRecipientsInvoicesAggregate);
                final TableInfo _existingMemberInvoiceRecipientsInvoicesAggregate = TableInfo.read(_db, "member_invoice_recipients_invoice_aggregate");
                if (!_infoMemberInvoiceRecipientsInvoicesAggregate.equals(_existingMemberInvoiceRecipientsInvoicesAggregate)) {
                    return new RoomOpenHelper.ValidationResult(false, "member_invoice_recipients_invoice_aggregate(com.cyratia.cyratia.core.data.room.entity.MemberInvoiceRecipientsInvoicesAggregateEntity).\n"
                            + " Expected:\n" + _infoMemberInvoiceRecipientsInvoicesAggregate + "\n"
                            + " Found:\n" + _existingMemberInvoiceRecipientsInvoicesAggregate);
                }
                // 10 entries, all notNull.
                final HashMap<String, TableInfo.Column> _columnsOpponent = new HashMap<String, TableInfo.Column>(10);
                _columnsOpponent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOpponent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOpponent.put("contactsPhone", new TableInfo.Column("contactsPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOpponent.put("contactsName", new TableInfo.Column("contactsName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOpponent.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOpponent.put("contactsEmail", new TableInfo.Column("contactsEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOpponent.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOpponent.put("isLeagueControlled", new TableInfo.Column("isLeagueControlled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOpponent.put("isDeletable", new TableInfo.Column("isDeletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOpponent.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOpponent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOpponent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOpponent = new TableInfo("opponent", _columnsOpponent, _foreignKeysOpponent, _indicesOpponent);
                final TableInfo _existingOpponent = TableInfo.read(_db, "opponent");
                if (!_infoOpponent.equals(_existingOpponent)) {
                    return new RoomOpenHelper.ValidationResult(false, "opponent(com.cyratia.cyratia.core.data.room.entity.OpponentEntity).\n"
                            + " Expected:\n" + _infoOpponent + "\n"
                            + " Found:\n" + _existingOpponent);
                }
                // teamId has position 1 and partnerName position 2, while partnerId has 0 and
                // notNull false.
                final HashMap<String, TableInfo.Column> _columnsPartnersPreferences = new HashMap<String, TableInfo.Column>(6);
                _columnsPartnersPreferences.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartnersPreferences.put("partnerId", new TableInfo.Column("partnerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartnersPreferences.put("partnerName", new TableInfo.Column("partnerName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartnersPreferences.put("reigningChampsMobileUrl", new TableInfo.Column("reigningChampsMobileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartnersPreferences.put("canDisplayPartner", new TableInfo.Column("canDisplayPartner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartnersPreferences.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPartnersPreferences = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPartnersPreferences = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPartnersPreferences = new TableInfo("partners_preferences", _columnsPartnersPreferences, _foreignKeysPartnersPreferences, _indicesPartnersPreferences);
                final TableInfo _existingPartnersPreferences = TableInfo.read(_db, "partners_preferences");
                if (!_infoPartnersPreferences.equals(_existingPartnersPreferences)) {
                    return new RoomOpenHelper.ValidationResult(false, "partners_preferences(com.cyratia.cyratia.core.data.room.entity.PartnersPreferencesEntity).\n"
                            + " Expected:\n" + _infoPartnersPreferences + "\n"
                            + " Found:\n" + _existingPartnersPreferences);
                }
                // teamId has position 1 and partnerId position 2; partnerName is 0 here.
                final HashMap<String, TableInfo.Column> _columnsPartnershipOffer = new HashMap<String, TableInfo.Column>(9);
                _columnsPartnershipOffer.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartnershipOffer.put("partnerId", new TableInfo.Column("partnerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartnershipOffer.put("partnerName", new TableInfo.Column("partnerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartnershipOffer.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartnershipOffer.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartnershipOffer.put("privacyPolicyUrl", new TableInfo.Column("privacyPolicyUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartnershipOffer.put("termsAndConditionsUrl", new TableInfo.Column("termsAndConditionsUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartnershipOffer.put("analyticsTag", new TableInfo.Column("analyticsTag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPartnershipOffer.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPartnershipOffer = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPartnershipOffer = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPartnershipOffer = new TableInfo("partnership_offer", _columnsPartnershipOffer, _foreignKeysPartnershipOffer, _indicesPartnershipOffer);
                final TableInfo _existingPartnershipOffer = TableInfo.read(_db, "partnership_offer");
                if (!_infoPartnershipOffer.equals(_existingPartnershipOffer)) {
                    return new RoomOpenHelper.ValidationResult(false, "partnership_offer(com.cyratia.cyratia.core.data.room.entity.PartnershipOfferEntity).\n"
                            + " Expected:\n" + _infoPartnershipOffer + "\n"
                            + " Found:\n" + _existingPartnershipOffer);
                }
                // 20 entries: the invoice columns plus loggedInUserId.
                final HashMap<String, TableInfo.Column> _columnsPayableInvoice = new HashMap<String, TableInfo.Column>(20);
                _columnsPayableInvoice.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("invoiceFrom", new TableInfo.Column("invoiceFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("invoiceTo", new TableInfo.Column("invoiceTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("dueAt", new TableInfo.Column("dueAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("balanceWithCurrency", new TableInfo.Column("balanceWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("paymentUrl", new TableInfo.Column("paymentUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("batchInvoiceId", new TableInfo.Column("batchInvoiceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("amountCollecteWithCurrency", new TableInfo.Column("amountCollecteWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("subTotalWithCurrency", new TableInfo.Column("subTotalWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("amountCollected", new TableInfo.Column("amountCollected", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("subTotal", new TableInfo.Column("subTotal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("isCancelable", new TableInfo.Column("isCancelable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("processingFeesSubTotalWithCurrency", new TableInfo.Column("processingFeesSubTotalWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("sentAt", new TableInfo.Column("sentAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("loggedInUserId", new TableInfo.Column("loggedInUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayableInvoice.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPayableInvoice = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPayableInvoice = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPayableInvoice = new TableInfo("payable_invoice", _columnsPayableInvoice, _foreignKeysPayableInvoice, _indicesPayableInvoice);
                final TableInfo _existingPayableInvoice = TableInfo.read(_db, "payable_invoice");
                if (!_infoPayableInvoice.equals(_existingPayableInvoice)) {
                    return new RoomOpenHelper.ValidationResult(false, "payable_invoice(com.cyratia.cyratia.core.data.room.entity.PayableInvoiceEntity).\n"
                            + " Expected:\n" + _infoPayableInvoice + "\n"
                            + " Found:\n" + _existingPayableInvoice);
                }
                // 11 entries, all notNull.
                final HashMap<String, TableInfo.Column> _columnsPaymentNote = new HashMap<String, TableInfo.Column>(11);
                _columnsPaymentNote.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentNote.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentNote.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentNote.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentNote.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentNote.put("noteAuthor", new TableInfo.Column("noteAuthor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentNote.put("memberPaymentId", new TableInfo.Column("memberPaymentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentNote.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentNote.put("teamFeeDescription", new TableInfo.Column("teamFeeDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentNote.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentNote.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentNote = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPaymentNote = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPaymentNote = new TableInfo("payment_note", _columnsPaymentNote, _foreignKeysPaymentNote, _indicesPaymentNote);
                final TableInfo _existingPaymentNote = TableInfo.read(_db, "payment_note");
                if (!_infoPaymentNote.equals(_existingPaymentNote)) {
                    return new RoomOpenHelper.ValidationResult(false, "payment_note(com.cyratia.cyratia.core.data.room.entity.PaymentNoteEntity).\n"
                            + " Expected:\n" + _infoPaymentNote + "\n"
                            + " Found:\n" + _existingPaymentNote);
                }
                // 11 entries, all notNull.
                final HashMap<String, TableInfo.Column> _columnsPhoneNumber = new HashMap<String, TableInfo.Column>(11);
                _columnsPhoneNumber.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNumber.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNumber.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNumber.put("smsDefaultGateway", new TableInfo.Column("smsDefaultGateway", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNumber.put("isSmsEnabled", new TableInfo.Column("isSmsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNumber.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNumber.put("smsGatewayId", new TableInfo.Column("smsGatewayId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNumber.put("isPreferred", new TableInfo.Column("isPreferred", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNumber.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNumber.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNumber.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneNumber = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhoneNumber = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhoneNumber = new TableInfo("phone_number", _columnsPhoneNumber, _foreignKeysPhoneNumber, _indicesPhoneNumber);
                final TableInfo _existingPhoneNumber = TableInfo.read(_db, "phone_number");
                if (!_infoPhoneNumber.equals(_existingPhoneNumber)) {
                    return new RoomOpenHelper.ValidationResult(false, "phone_number(com.cyratia.cyratia.core.data.room.entity.PhoneNumberEntity).\n"
                            + " Expected:\n" + _infoPhoneNumber + "\n"
                            + " Found:\n" + _existingPhoneNumber);
                }
                // The local names carry a RoomEntity suffix, but the table checked is plan.
                // annualPrice and monthlyPrice are expected as REAL.
                final HashMap<String, TableInfo.Column> _columnsPlanRoomEntity = new HashMap<String, TableInfo.Column>(22);
                _columnsPlanRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("annualPrice", new TableInfo.Column("annualPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("isPaidPlan", new TableInfo.Column("isPaidPlan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("hasAssignments", new TableInfo.Column("hasAssignments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("hasAvailabilities", new TableInfo.Column("hasAvailabilities", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("hasPayments", new TableInfo.Column("hasPayments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("hasTeamMedia", new TableInfo.Column("hasTeamMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("hasSponsorships", new TableInfo.Column("hasSponsorships", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("hasStatistics", new TableInfo.Column("hasStatistics", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("hasTextMessaging", new TableInfo.Column("hasTextMessaging", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("hasTracking", new TableInfo.Column("hasTracking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("hasUnlimitedMembers", new TableInfo.Column("hasUnlimitedMembers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("memberLimit", new TableInfo.Column("memberLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("monthlyPrice", new TableInfo.Column("monthlyPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("planType", new TableInfo.Column("planType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("hasEventLineup", new TableInfo.Column("hasEventLineup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("hasTsl", new TableInfo.Column("hasTsl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("hasTeamChat", new TableInfo.Column("hasTeamChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPlanRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPlanRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPlanRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPlanRoomEntity = new TableInfo("plan", _columnsPlanRoomEntity, _foreignKeysPlanRoomEntity, _indicesPlanRoomEntity);
                final TableInfo _existingPlanRoomEntity = TableInfo.read(_db, "plan");
                if (!_infoPlanRoomEntity.equals(_existingPlanRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "plan(com.cyratia.cyratia.core.data.room.entity.PlanEntity).\n"
                            + " Expected:\n" + _infoPlanRoomEntity + "\n"
                            + " Found:\n" + _existingPlanRoomEntity);
                }
                // 12 entries, all notNull.
                final HashMap<String, TableInfo.Column> _columnsSportRoomEntity = new HashMap<String, TableInfo.Column>(12);
                _columnsSportRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSportRoomEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSportRoomEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSportRoomEntity.put("hasOvertime", new TableInfo.Column("hasOvertime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSportRoomEntity.put("hasShootouts", new TableInfo.Column("hasShootouts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSportRoomEntity.put("overtimeLabel", new TableInfo.Column("overtimeLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSportRoomEntity.put("overtimeAbbreviation", new TableInfo.Column("overtimeAbbreviation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSportRoomEntity.put("shootoutLabel", new TableInfo.Column("shootoutLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSportRoomEntity.put("shootoutAbbreviation", new TableInfo.Column("shootoutAbbreviation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSportRoomEntity.put("sportLogoLink", new TableInfo.Column("sportLogoLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSportRoomEntity.put("isNonSportGroup", new TableInfo.Column("isNonSportGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSportRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSportRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSportRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSportRoomEntity = new TableInfo("sport", _columnsSportRoomEntity, _foreignKeysSportRoomEntity, _indicesSportRoomEntity);
                final TableInfo _existingSportRoomEntity = TableInfo.read(_db, "sport");
                if (!_infoSportRoomEntity.equals(_existingSportRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "sport(com.cyratia.cyratia.core.data.room.entity.SportEntity).\n"
                            + " Expected:\n" + _infoSportRoomEntity + "\n"
                            + " Found:\n" + _existingSportRoomEntity);
                }
                // Capacity 4; sportId has no key position.
                final HashMap<String, TableInfo.Column> _columnsSportPositionRoomEntity = new HashMap<String, TableInfo.Column>(4);
                _columnsSportPositionRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSportPositionRoomEntity.put("sportId", new TableInfo.Column("sportId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSportPositionRoomEntity.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSportPositionRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSportPositionRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSportPositionRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSportPositionRoomEntity = new TableInfo("sport_position", _columnsSportPositionRoomEntity, _foreignKeysSportPositionRoomEntity, _indicesSportPositionRoomEntity);
                final TableInfo _existingSportPositionRoomEntity = TableInfo.read(_db, "sport_position");
                if (!_infoSportPositionRoomEntity.equals(_existingSportPositionRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "sport_position(com.cyratia.cyratia.core.data.room.entity.SportPositionEntity).\n"
                            + " Expected:\n" + _infoSportPositionRoomEntity + "\n"
                            + " Found:\n" + _existingSportPositionRoomEntity);
                }
                // teamId is the key at position 1.
                final HashMap<String, TableInfo.Column> _columnsStripeAccount = new HashMap<String, TableInfo.Column>(4);
                _columnsStripeAccount.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStripeAccount.put("paymentAccountFormFieldsUrl", new TableInfo.Column("paymentAccountFormFieldsUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStripeAccount.put("paymentAccountUrl", new TableInfo.Column("paymentAccountUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStripeAccount.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStripeAccount = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStripeAccount = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStripeAccount = new TableInfo("stripe_account", _columnsStripeAccount, _foreignKeysStripeAccount, _indicesStripeAccount);
                final TableInfo _existingStripeAccount = TableInfo.read(_db, "stripe_account");
                if (!_infoStripeAccount.equals(_existingStripeAccount)) {
                    return new RoomOpenHelper.ValidationResult(false, "stripe_account(com.cyratia.cyratia.core.data.room.entity.StripeAccountEntity).\n"
                            + " Expected:\n" + _infoStripeAccount + "\n"
                            + " Found:\n" + _existingStripeAccount);
                }
                // teamId has position 1 and name position 2. logoUrl, analyticLabel and adUnitId
                // have notNull false.
                final HashMap<String, TableInfo.Column> _columnsSuggestedAssignment = new HashMap<String, TableInfo.Column>(8);
                _columnsSuggestedAssignment.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSuggestedAssignment.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSuggestedAssignment.put("isSponsored", new TableInfo.Column("isSponsored", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSuggestedAssignment.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSuggestedAssignment.put("analyticLabel", new TableInfo.Column("analyticLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSuggestedAssignment.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSuggestedAssignment.put("adUnitId", new TableInfo.Column("adUnitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSuggestedAssignment.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSuggestedAssignment = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSuggestedAssignment = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSuggestedAssignment = new TableInfo("suggested_assignment", _columnsSuggestedAssignment, _foreignKeysSuggestedAssignment, _indicesSuggestedAssignment);
                final TableInfo _existingSuggestedAssignment = TableInfo.read(_db, "suggested_assignment");
                if (!_infoSuggestedAssignment.equals(_existingSuggestedAssignment)) {
                    return new RoomOpenHelper.ValidationResult(false, "suggested_assignment(com.cyratia.cyratia.core.data.room.entity.SuggestedAssignmentEntity).\n"
                            + " Expected:\n" + _infoSuggestedAssignment + "\n"
                            + " Found:\n" + _existingSuggestedAssignment);
                }
                // 32 entries, all notNull.
                final HashMap<String, TableInfo.Column> _columnsTeamBatchInvoices = new HashMap<String, TableInfo.Column>(32);
                _columnsTeamBatchInvoices.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("dueAt", new TableInfo.Column("dueAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("isRecipientPayingTransactionFees", new TableInfo.Column("isRecipientPayingTransactionFees", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("invoicesCount", new TableInfo.Column("invoicesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("invoicesNotCanceledCount", new TableInfo.Column("invoicesNotCanceledCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("invoicesPaidCount", new TableInfo.Column("invoicesPaidCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("invoicesUnpaidCount", new TableInfo.Column("invoicesUnpaidCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("failedInvoicesCount", new TableInfo.Column("failedInvoicesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("invoicesPastDueCount", new TableInfo.Column("invoicesPastDueCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("amountPaid", new TableInfo.Column("amountPaid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("amountPaidWithCurrency", new TableInfo.Column("amountPaidWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("amountDue", new TableInfo.Column("amountDue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("amountDueWithCurrency", new TableInfo.Column("amountDueWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("amountInvoiced", new TableInfo.Column("amountInvoiced", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("amountInvoicedWithCurrency", new TableInfo.Column("amountInvoicedWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("paymentsAdjustedAmount", new TableInfo.Column("paymentsAdjustedAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("paymentsAdjustedAmountWithCurrency", new TableInfo.Column("paymentsAdjustedAmountWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("amountCollected", new TableInfo.Column("amountCollected", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("amountCollectedWithCurrency", new TableInfo.Column("amountCollectedWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("isCancelable", new TableInfo.Column("isCancelable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("isDeletable", new TableInfo.Column("isDeletable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("processingFeePaidBy", new TableInfo.Column("processingFeePaidBy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("lineItemsAmount", new TableInfo.Column("lineItemsAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("lineItemsAmountWithCurrency", new TableInfo.Column("lineItemsAmountWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("divisionId", new TableInfo.Column("divisionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamBatchInvoices.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamBatchInvoices = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamBatchInvoices = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamBatchInvoices = new TableInfo("team_batch_invoices", _columnsTeamBatchInvoices, _foreignKeysTeamBatchInvoices, _indicesTeamBatchInvoices);
                final TableInfo _existingTeamBatchInvoices = TableInfo.read(_db, "team_batch_invoices");
                if (!_infoTeamBatchInvoices.equals(_existingTeamBatchInvoices)) {
                    return new RoomOpenHelper.ValidationResult(false, "team_batch_invoices(com.cyratia.cyratia.core.data.room.entity.TeamBatchInvoiceEntity).\n"
                            + " Expected:\n" + _infoTeamBatchInvoices + "\n"
                            + " Found:\n" + _existingTeamBatchInvoices);
                }
                // 38 entries, eight of them with notNull false. This is the last table checked in
                // the first method.
                final HashMap<String, TableInfo.Column> _columnsTeamRoomEntity = new HashMap<String, TableInfo.Column>(39);
                _columnsTeamRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("isHiddenOnDashboard", new TableInfo.Column("isHiddenOnDashboard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("isArchivedSeason", new TableInfo.Column("isArchivedSeason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("isInLeague", new TableInfo.Column("isInLeague", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("locationCountry", new TableInfo.Column("locationCountry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("locationPostalCode", new TableInfo.Column("locationPostalCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("locationState", new TableInfo.Column("locationState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("planId", new TableInfo.Column("planId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("sportId", new TableInfo.Column("sportId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("timeZoneDescription", new TableInfo.Column("timeZoneDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("timeZoneIanaName", new TableInfo.Column("timeZoneIanaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("timeZoneOffset", new TableInfo.Column("timeZoneOffset", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("hasReachedRosterLimit", new TableInfo.Column("hasReachedRosterLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("rosterLimit", new TableInfo.Column("rosterLimit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("divisionId", new TableInfo.Column("divisionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("divisionRootId", new TableInfo.Column("divisionRootId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("billedAt", new TableInfo.Column("billedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("isGatewayRequiredForSms", new TableInfo.Column("isGatewayRequiredForSms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("isGameDay", new TableInfo.Column("isGameDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("teamLogoLink", new TableInfo.Column("teamLogoLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("teamPhotoLink", new TableInfo.Column("teamPhotoLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("teamStoreLink", new TableInfo.Column("teamStoreLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("firebaseShardUrl", new TableInfo.Column("firebaseShardUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("totalMemberCount", new TableInfo.Column("totalMemberCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("teamLogoThumbLink", new TableInfo.Column("teamLogoThumbLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("availabilitiesLink", new TableInfo.Column("availabilitiesLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("teamPreferencesLink", new TableInfo.Column("teamPreferencesLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("planLink", new TableInfo.Column("planLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("planSelectionLink", new TableInfo.Column("planSelectionLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("activePaymentProvider", new TableInfo.Column("activePaymentProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("defaultPaymentProvider", new TableInfo.Column("defaultPaymentProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("pgrAdUnitHeroId", new TableInfo.Column("pgrAdUnitHeroId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("pgrAdUnitInlineId", new TableInfo.Column("pgrAdUnitInlineId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("isRetired", new TableInfo.Column("isRetired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("healthCheckQuestionnaireTemplateUrl", new TableInfo.Column("healthCheckQuestionnaireTemplateUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamRoomEntity = new TableInfo("team", _columnsTeamRoomEntity, _foreignKeysTeamRoomEntity, _indicesTeamRoomEntity);
                final TableInfo _existingTeamRoomEntity = TableInfo.read(_db, "team");
                if (!_infoTeamRoomEntity.equals(_existingTeamRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "team(com.cyratia.cyratia.core.data.room.entity.TeamEntity).\n"
                            + " Expected:\n" + _infoTeamRoomEntity + "\n"
                            + " Found:\n" + _existingTeamRoomEntity);
                }
                // The first method checks 53 tables, ending with team. The remaining 14 are
                // checked in onValidateSchema2. A failed result from there is returned unchanged,
                // so the message still names the table that differed. A valid result falls through
                // to the final return.
                final RoomOpenHelper.ValidationResult _result = onValidateSchema2(_db);
                if (!_result.isValid) {
                    return _result;
                }
                // Reached only when all 53 tables in this method and all 17 in onValidateSchema2
                // match what the file holds.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Remaining tables are checked in a second method to keep each method body within the JVM size limit.
            private RoomOpenHelper.ValidationResult onValidateSchema2(SupportSQLiteDatabase _db) {
                // First table of the second half; 8 entries.
                final HashMap<String, TableInfo.Column> _columnsTeamFee = new HashMap<String, TableInfo.Column>(8);
                _columnsTeamFee.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamFee.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamFee.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamFee.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamFee.put("notes", new TableInfo.Column("notes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamFee.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamFee.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamFee.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamFee = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamFee = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamFee = new TableInfo("team_fee", _columnsTeamFee, _foreignKeysTeamFee, _indicesTeamFee);
                final TableInfo _existingTeamFee = TableInfo.read(_db, "team_fee");
                if (!_infoTeamFee.equals(_existingTeamFee)) {
                    return new RoomOpenHelper.ValidationResult(false, "team_fee(com.cyratia.cyratia.core.data.room.entity.TeamFeeEntity).\n"
                            + " Expected:\n" + _infoTeamFee + "\n"
                            + " Found:\n" + _existingTeamFee);
                }
                // 16 entries, all notNull.
                final HashMap<String, TableInfo.Column> _columnsTeamMediaGroup = new HashMap<String, TableInfo.Column>(16);
                _columnsTeamMediaGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("mediaFormat", new TableInfo.Column("mediaFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("countTeamMedia", new TableInfo.Column("countTeamMedia", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("previewMedium", new TableInfo.Column("previewMedium", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("previewMediumThumbnail", new TableInfo.Column("previewMediumThumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("isPhotos", new TableInfo.Column("isPhotos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("isFiles", new TableInfo.Column("isFiles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("teamMediaGroupPhotoFileLink", new TableInfo.Column("teamMediaGroupPhotoFileLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("teamMediaLink", new TableInfo.Column("teamMediaLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("href", new TableInfo.Column("href", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaGroup.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamMediaGroup = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamMediaGroup = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamMediaGroup = new TableInfo("team_media_group", _columnsTeamMediaGroup, _foreignKeysTeamMediaGroup, _indicesTeamMediaGroup);
                final TableInfo _existingTeamMediaGroup = TableInfo.read(_db, "team_media_group");
                if (!_infoTeamMediaGroup.equals(_existingTeamMediaGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, "team_media_group(com.cyratia.cyratia.core.data.room.entity.TeamMediaGroupEntity).\n"
                            + " Expected:\n" + _infoTeamMediaGroup + "\n"
                            + " Found:\n" + _existingTeamMediaGroup);
                }
                // 15 entries, all notNull.
                final HashMap<String, TableInfo.Column> _columnsTeamMediaItem = new HashMap<String, TableInfo.Column>(15);
                _columnsTeamMediaItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaItem.put("href", new TableInfo.Column("href", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaItem.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaItem.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaItem.put("mediaFormat", new TableInfo.Column("mediaFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaItem.put("teamMediaGroupId", new TableInfo.Column("teamMediaGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaItem.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaItem.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaItem.put("mediumUrl", new TableInfo.Column("mediumUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaItem.put("isPhoto", new TableInfo.Column("isPhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaItem.put("isFile", new TableInfo.Column("isFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaItem.put("teamMediumPhotoFileLink", new TableInfo.Column("teamMediumPhotoFileLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamMediaItem.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamMediaItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamMediaItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamMediaItem = new TableInfo("team_media_item", _columnsTeamMediaItem, _foreignKeysTeamMediaItem, _indicesTeamMediaItem);
                final TableInfo _existingTeamMediaItem = TableInfo.read(_db, "team_media_item");
                if (!_infoTeamMediaItem.equals(_existingTeamMediaItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "team_media_item(com.cyratia.cyratia.core.data.room.entity.TeamMediaItemEntity).\n"
                            + " Expected:\n" + _infoTeamMediaItem + "\n"
                            + " Found:\n" + _existingTeamMediaItem);
                }
                // 2 entries and no updatedAt, the same capacity as last_fetched.
                final HashMap<String, TableInfo.Column> _columnsTeamPlanIdRoomEntity = new HashMap<String, TableInfo.Column>(2);
                _columnsTeamPlanIdRoomEntity.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamPlanIdRoomEntity.put("planId", new TableInfo.Column("planId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamPlanIdRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamPlanIdRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamPlanIdRoomEntity = new TableInfo("team_plan_id", _columnsTeamPlanIdRoomEntity, _foreignKeysTeamPlanIdRoomEntity, _indicesTeamPlanIdRoomEntity);
                final TableInfo _existingTeamPlanIdRoomEntity = TableInfo.read(_db, "team_plan_id");
                if (!_infoTeamPlanIdRoomEntity.equals(_existingTeamPlanIdRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "team_plan_id(com.cyratia.cyratia.core.data.room.entity.TeamPlanIdEntity).\n"
                            + " Expected:\n" + _infoTeamPlanIdRoomEntity + "\n"
                            + " Found:\n" + _existingTeamPlanIdRoomEntity);
                }
                // 13 entries, teamId included.
                final HashMap<String, TableInfo.Column> _columnsTeamInvoiceRecipientsInvoicesAggregate = new HashMap<String, TableInfo.Column>(13);
                _columnsTeamInvoiceRecipientsInvoicesAggregate.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamInvoiceRecipientsInvoicesAggregate.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamInvoiceRecipientsInvoicesAggregate.put("amountCollectedWithCurrency", new TableInfo.Column("amountCollectedWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamInvoiceRecipientsInvoicesAggregate.put("amountInvoicedWithCurrency", new TableInfo.Column("amountInvoicedWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamInvoiceRecipientsInvoicesAggregate.put("amountDueWithCurrency", new TableInfo.Column("amountDueWithCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamInvoiceRecipientsInvoicesAggregate.put("amountCollected", new TableInfo.Column("amountCollected", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamInvoiceRecipientsInvoicesAggregate.put("amountInvoiced", new TableInfo.Column("amountInvoiced", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamInvoiceRecipientsInvoicesAggregate.put("invoiceTo", new TableInfo.Column("invoiceTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamInvoiceRecipientsInvoicesAggregate.put("openInvoicesCount", new TableInfo.Column("openInvoicesCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamInvoiceRecipientsInvoicesAggregate.put("paidInvoicesCount", new TableInfo.Column("paidInvoicesCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamInvoiceRecipientsInvoicesAggregate.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamInvoiceRecipientsInvoicesAggregate.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamInvoiceRecipientsInvoicesAggregate.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamInvoiceRecipientsInvoicesAggregate = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamInvoiceRecipientsInvoicesAggregate = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamInvoiceRecipientsInvoicesAggregate = new TableInfo("team_invoice_recipients_invoice_aggregate", _columnsTeamInvoiceRecipientsInvoicesAggregate, _foreignKeysTeamInvoiceRecipientsInvoicesAggregate, _indicesTeamInvoiceRecipientsInvoicesAggregate);
                final TableInfo _existingTeamInvoiceRecipientsInvoicesAggregate = TableInfo.read(_db, "team_invoice_recipients_invoice_aggregate");
                if (!_infoTeamInvoiceRecipientsInvoicesAggregate.equals(_existingTeamInvoiceRecipientsInvoicesAggregate)) {
                    return new RoomOpenHelper.ValidationResult(false, "team_invoice_recipients_invoice_aggregate(com.cyratia.cyratia.core.data.room.entity.TeamInvoiceRecipientsInvoicesAggregateEntity).\n"
                            + " Expected:\n" + _infoTeamInvoiceRecipientsInvoicesAggregate + "\n"
                            + " Found:\n" + _existingTeamInvoiceRecipientsInvoicesAggregate);
                }
                // 54 entries, the largest map in this class. id has key position 1 and teamId 0.
                // teamChatUnifiedMessagingMigrationDate alone has notNull false.
                final HashMap<String, TableInfo.Column> _columnsTeamsPreferenceRoomEntity = new HashMap<String, TableInfo.Column>(54);
                _columnsTeamsPreferenceRoomEntity.put("hasCompleteData", new TableInfo.Column("hasCompleteData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("alternateSportName", new TableInfo.Column("alternateSportName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("assignmentsEnabledForCode", new TableInfo.Column("assignmentsEnabledForCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("assignmentsShowTab", new TableInfo.Column("assignmentsShowTab", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("availabilitiesShowTab", new TableInfo.Column("availabilitiesShowTab", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isTslEnabled", new TableInfo.Column("isTslEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isAssignmentsEnabled", new TableInfo.Column("isAssignmentsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isAvailabilitiesEnabled", new TableInfo.Column("isAvailabilitiesEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isLineupsEnabled", new TableInfo.Column("isLineupsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isStatisticsEnabled", new TableInfo.Column("isStatisticsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isInternationalDate", new TableInfo.Column("isInternationalDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isInternationalTime", new TableInfo.Column("isInternationalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isAnnouncementAboveHomePhoto", new TableInfo.Column("isAnnouncementAboveHomePhoto", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isTrackedItemsPrivate", new TableInfo.Column("isTrackedItemsPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("globalUniformAway", new TableInfo.Column("globalUniformAway", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isPaymentsEnabled", new TableInfo.Column("isPaymentsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isCoed", new TableInfo.Column("isCoed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("ageGroup", new TableInfo.Column("ageGroup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("skillLevel", new TableInfo.Column("skillLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isYouth", new TableInfo.Column("isYouth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isTeamMediaEnabled", new TableInfo.Column("isTeamMediaEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("shareAvailabilityNotes", new TableInfo.Column("shareAvailabilityNotes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("globalUniformHome", new TableInfo.Column("globalUniformHome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isTracksPoints", new TableInfo.Column("isTracksPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isPaymentsPrivate", new TableInfo.Column("isPaymentsPrivate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("availabilityEventCutoff", new TableInfo.Column("availabilityEventCutoff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isTrackedItemsIgnoreNonPlayers", new TableInfo.Column("isTrackedItemsIgnoreNonPlayers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("memberSortOrder", new TableInfo.Column("memberSortOrder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("teamHeadline", new TableInfo.Column("teamHeadline", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("teamMessage", new TableInfo.Column("teamMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("availabilitiesSortOrder", new TableInfo.Column("availabilitiesSortOrder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("remindersSendEvent", new TableInfo.Column("remindersSendEvent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isMarketplaceEnabled", new TableInfo.Column("isMarketplaceEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("remindersSendGame", new TableInfo.Column("remindersSendGame", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isPaymentsIgnoreNonPlayers", new TableInfo.Column("isPaymentsIgnoreNonPlayers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isTrackedItemsEnabled", new TableInfo.Column("isTrackedItemsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("availabilityGameCutoff", new TableInfo.Column("availabilityGameCutoff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isTslScorePushEnabled", new TableInfo.Column("isTslScorePushEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("canTeamAddMembers", new TableInfo.Column("canTeamAddMembers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("canTeamDeleteMembers", new TableInfo.Column("canTeamDeleteMembers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("canDisplayStore", new TableInfo.Column("canDisplayStore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isStoreConfigured", new TableInfo.Column("isStoreConfigured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isTeamChatEnabled", new TableInfo.Column("isTeamChatEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("teamLogoThumbnailLink", new TableInfo.Column("teamLogoThumbnailLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("showInvoicing", new TableInfo.Column("showInvoicing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("canSetupWepay", new TableInfo.Column("canSetupWepay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isDirectMessageEnabled", new TableInfo.Column("isDirectMessageEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("isUnifiedMessagingTeamChat", new TableInfo.Column("isUnifiedMessagingTeamChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("teamChatUnifiedMessagingMigrationDate", new TableInfo.Column("teamChatUnifiedMessagingMigrationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("shouldShowPushNotificationBanner", new TableInfo.Column("shouldShowPushNotificationBanner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamsPreferenceRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamsPreferenceRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamsPreferenceRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamsPreferenceRoomEntity = new TableInfo("team_prefs", _columnsTeamsPreferenceRoomEntity, _foreignKeysTeamsPreferenceRoomEntity, _indicesTeamsPreferenceRoomEntity);
                final TableInfo _existingTeamsPreferenceRoomEntity = TableInfo.read(_db, "team_prefs");
                if (!_infoTeamsPreferenceRoomEntity.equals(_existingTeamsPreferenceRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "team_prefs(com.cyratia.cyratia.core.data.room.entity.TeamsPreferenceEntity).\n"
                            + " Expected:\n" + _infoTeamsPreferenceRoomEntity + "\n"
                            + " Found:\n" + _existingTeamsPreferenceRoomEntity);
                }
                // Capacity 4, id being the key.
                final HashMap<String, TableInfo.Column> _columnsTeamResultRoomEntity = new HashMap<String, TableInfo.Column>(4);
                _columnsTeamResultRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamResultRoomEntity.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamResultRoomEntity.put("overallRecord", new TableInfo.Column("overallRecord", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTeamResultRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTeamResultRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTeamResultRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTeamResultRoomEntity = new TableInfo("team_result", _columnsTeamResultRoomEntity, _foreignKeysTeamResultRoomEntity, _indicesTeamResultRoomEntity);
                final TableInfo _existingTeamResultRoomEntity = TableInfo.read(_db, "team_result");
                if (!_infoTeamResultRoomEntity.equals(_existingTeamResultRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "team_result(com.cyratia.cyratia.core.data.room.entity.TeamResultEntity).\n"
                            + " Expected:\n" + _infoTeamResultRoomEntity + "\n"
                            + " Found:\n" + _existingTeamResultRoomEntity);
                }
                // The map key is the bare name offset. Quoting matters only inside SQL text, not
                // in these Java strings.
                final HashMap<String, TableInfo.Column> _columnsTimezoneRoomEntity = new HashMap<String, TableInfo.Column>(6);
                _columnsTimezoneRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimezoneRoomEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimezoneRoomEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimezoneRoomEntity.put("ianaName", new TableInfo.Column("ianaName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimezoneRoomEntity.put("offset", new TableInfo.Column("offset", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTimezoneRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTimezoneRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTimezoneRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTimezoneRoomEntity = new TableInfo("timezone", _columnsTimezoneRoomEntity, _foreignKeysTimezoneRoomEntity, _indicesTimezoneRoomEntity);
                final TableInfo _existingTimezoneRoomEntity = TableInfo.read(_db, "timezone");
                if (!_infoTimezoneRoomEntity.equals(_existingTimezoneRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "timezone(com.cyratia.cyratia.core.data.room.entity.TimezoneEntity).\n"
                            + " Expected:\n" + _infoTimezoneRoomEntity + "\n"
                            + " Found:\n" + _existingTimezoneRoomEntity);
                }
                // Capacity 5, id being the key.
                final HashMap<String, TableInfo.Column> _columnsTrackedItemRoomEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsTrackedItemRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrackedItemRoomEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrackedItemRoomEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrackedItemRoomEntity.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrackedItemRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTrackedItemRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTrackedItemRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTrackedItemRoomEntity = new TableInfo("tracked_item", _columnsTrackedItemRoomEntity, _foreignKeysTrackedItemRoomEntity, _indicesTrackedItemRoomEntity);
                final TableInfo _existingTrackedItemRoomEntity = TableInfo.read(_db, "tracked_item");
                if (!_infoTrackedItemRoomEntity.equals(_existingTrackedItemRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "tracked_item(com.cyratia.cyratia.core.data.room.entity.TrackedItemEntity).\n"
                            + " Expected:\n" + _infoTrackedItemRoomEntity + "\n"
                            + " Found:\n" + _existingTrackedItemRoomEntity);
                }
                // 8 entries, all notNull.
                final HashMap<String, TableInfo.Column> _columnsTrackedItemStatusRoomEntity = new HashMap<String, TableInfo.Column>(8);
                _columnsTrackedItemStatusRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrackedItemStatusRoomEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrackedItemStatusRoomEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrackedItemStatusRoomEntity.put("statusCode", new TableInfo.Column("statusCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrackedItemStatusRoomEntity.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrackedItemStatusRoomEntity.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrackedItemStatusRoomEntity.put("trackedItemId", new TableInfo.Column("trackedItemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTrackedItemStatusRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTrackedItemStatusRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTrackedItemStatusRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTrackedItemStatusRoomEntity = new TableInfo("tracked_item_status", _columnsTrackedItemStatusRoomEntity, _foreignKeysTrackedItemStatusRoomEntity, _indicesTrackedItemStatusRoomEntity);
                final TableInfo _existingTrackedItemStatusRoomEntity = TableInfo.read(_db, "tracked_item_status");
                if (!_infoTrackedItemStatusRoomEntity.equals(_existingTrackedItemStatusRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "tracked_item_status(com.cyratia.cyratia.core.data.room.entity.TrackedItemStatusEntity).\n"
                            + " Expected:\n" + _infoTrackedItemStatusRoomEntity + "\n"
                            + " Found:\n" + _existingTrackedItemStatusRoomEntity);
                }
                // The local names say User, but the table checked is current_user. ppid is the one
                // entry with notNull false.
                final HashMap<String, TableInfo.Column> _columnsUserRoomEntity = new HashMap<String, TableInfo.Column>(15);
                _columnsUserRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoomEntity.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoomEntity.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoomEntity.put("birthday", new TableInfo.Column("birthday", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoomEntity.put("faceBookId", new TableInfo.Column("faceBookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoomEntity.put("facebookAccessToken", new TableInfo.Column("facebookAccessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoomEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoomEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoomEntity.put("isEligibleForFreeTrial", new TableInfo.Column("isEligibleForFreeTrial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoomEntity.put("receivesNewsletter", new TableInfo.Column("receivesNewsletter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoomEntity.put("displayAdsOnTeamList", new TableInfo.Column("displayAdsOnTeamList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoomEntity.put("highestRole", new TableInfo.Column("highestRole", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoomEntity.put("teamCount", new TableInfo.Column("teamCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoomEntity.put("ppid", new TableInfo.Column("ppid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserRoomEntity = new TableInfo("current_user", _columnsUserRoomEntity, _foreignKeysUserRoomEntity, _indicesUserRoomEntity);
                final TableInfo _existingUserRoomEntity = TableInfo.read(_db, "current_user");
                if (!_infoUserRoomEntity.equals(_existingUserRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "current_user(com.cyratia.cyratia.core.data.room.entity.UserEntity).\n"
                            + " Expected:\n" + _infoUserRoomEntity + "\n"
                            + " Found:\n" + _existingUserRoomEntity);
                }
                // Capacity 4, id being the key.
                final HashMap<String, TableInfo.Column> _columnsUserTslMetadataRoomEntity = new HashMap<String, TableInfo.Column>(4);
                _columnsUserTslMetadataRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserTslMetadataRoomEntity.put("metadata", new TableInfo.Column("metadata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserTslMetadataRoomEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserTslMetadataRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserTslMetadataRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserTslMetadataRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserTslMetadataRoomEntity = new TableInfo("user_tsl_metadata", _columnsUserTslMetadataRoomEntity, _foreignKeysUserTslMetadataRoomEntity, _indicesUserTslMetadataRoomEntity);
                final TableInfo _existingUserTslMetadataRoomEntity = TableInfo.read(_db, "user_tsl_metadata");
                if (!_infoUserTslMetadataRoomEntity.equals(_existingUserTslMetadataRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_tsl_metadata(com.cyratia.cyratia.core.data.room.entity.UserTslMetadataEntity).\n"
                            + " Expected:\n" + _infoUserTslMetadataRoomEntity + "\n"
                            + " Found:\n" + _existingUserTslMetadataRoomEntity);
                }
                // teamId has key position 0 and id position 1.
                final HashMap<String, TableInfo.Column> _columnsWepayAccountRoomEntity = new HashMap<String, TableInfo.Column>(22);
                _columnsWepayAccountRoomEntity.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("accountName", new TableInfo.Column("accountName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("divisionId", new TableInfo.Column("divisionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("userFullName", new TableInfo.Column("userFullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("expiredAt", new TableInfo.Column("expiredAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("isDebitOptedIn", new TableInfo.Column("isDebitOptedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("referenceId", new TableInfo.Column("referenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("wepayAccountId", new TableInfo.Column("wepayAccountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("wepayAccountState", new TableInfo.Column("wepayAccountState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("wepayAccessToken", new TableInfo.Column("wepayAccessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("wepayActionReasons", new TableInfo.Column("wepayActionReasons", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("wepayDisabledAt", new TableInfo.Column("wepayDisabledAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("wepayUserId", new TableInfo.Column("wepayUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("hasCreatedWepayAccount", new TableInfo.Column("hasCreatedWepayAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("hasConfirmedEmailAddress", new TableInfo.Column("hasConfirmedEmailAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("hasCompletedKyc", new TableInfo.Column("hasCompletedKyc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("hasCompletedBankAccount", new TableInfo.Column("hasCompletedBankAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWepayAccountRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWepayAccountRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWepayAccountRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoWepayAccountRoomEntity = new TableInfo("wepay_account", _columnsWepayAccountRoomEntity, _foreignKeysWepayAccountRoomEntity, _indicesWepayAccountRoomEntity);
                final TableInfo _existingWepayAccountRoomEntity = TableInfo.read(_db, "wepay_account");
                if (!_infoWepayAccountRoomEntity.equals(_existingWepayAccountRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "wepay_account(com.cyratia.cyratia.core.data.room.entity.WepayAccountEntity).\n"
                            + " Expected:\n" + _infoWepayAccountRoomEntity + "\n"
                            + " Found:\n" + _existingWepayAccountRoomEntity);
                }
                // 13 entries, all notNull; this is the last table checked.
                final HashMap<String, TableInfo.Column> _columnsInvoicingStripeIdentityVerificationRoomEntity = new HashMap<String, TableInfo.Column>(13);
                _columnsInvoicingStripeIdentityVerificationRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingStripeIdentityVerificationRoomEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingStripeIdentityVerificationRoomEntity.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingStripeIdentityVerificationRoomEntity.put("attemptedVerifications", new TableInfo.Column("attemptedVerifications", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingStripeIdentityVerificationRoomEntity.put("failedVerifications", new TableInfo.Column("failedVerifications", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingStripeIdentityVerificationRoomEntity.put("lastErrorCode", new TableInfo.Column("lastErrorCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingStripeIdentityVerificationRoomEntity.put("lastErrorReason", new TableInfo.Column("lastErrorReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingStripeIdentityVerificationRoomEntity.put("startedAt", new TableInfo.Column("startedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingStripeIdentityVerificationRoomEntity.put("submittedAt", new TableInfo.Column("submittedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingStripeIdentityVerificationRoomEntity.put("failedAt", new TableInfo.Column("failedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingStripeIdentityVerificationRoomEntity.put("verifiedAt", new TableInfo.Column("verifiedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingStripeIdentityVerificationRoomEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsInvoicingStripeIdentityVerificationRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInvoicingStripeIdentityVerificationRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInvoicingStripeIdentityVerificationRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInvoicingStripeIdentityVerificationRoomEntity = new TableInfo("invoicing_stripe_identity_verification_status", _columnsInvoicingStripeIdentityVerificationRoomEntity, _foreignKeysInvoicingStripeIdentityVerificationRoomEntity, _indicesInvoicingStripeIdentityVerificationRoomEntity);
                final TableInfo _existingInvoicingStripeIdentityVerificationRoomEntity = TableInfo.read(_db, "invoicing_stripe_identity_verification_status");
                if (!_infoInvoicingStripeIdentityVerificationRoomEntity.equals(_existingInvoicingStripeIdentityVerificationRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "invoicing_stripe_identity_verification_status(com.cyratia.cyratia.core.data.room.entity.InvoicingStripeIdentityVerificationEntity).\n"
                            + " Expected:\n" + _infoInvoicingStripeIdentityVerificationRoomEntity + "\n"
                            + " Found:\n" + _existingInvoicingStripeIdentityVerificationRoomEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsHealthCheckQuestionnaireRoomEntity = new HashMap<String, TableInfo.Column>(8);
                _columnsHealthCheckQuestionnaireRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireRoomEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireRoomEntity.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireRoomEntity.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireRoomEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireRoomEntity.put("completedAt", new TableInfo.Column("completedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireRoomEntity.put("updatedAtSnapi", new TableInfo.Column("updatedAtSnapi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHealthCheckQuestionnaireRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHealthCheckQuestionnaireRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHealthCheckQuestionnaireRoomEntity = new TableInfo("HealthCheckQuestionnaireEntity", _columnsHealthCheckQuestionnaireRoomEntity, _foreignKeysHealthCheckQuestionnaireRoomEntity, _indicesHealthCheckQuestionnaireRoomEntity);
                final TableInfo _existingHealthCheckQuestionnaireRoomEntity = TableInfo.read(_db, "HealthCheckQuestionnaireEntity");
                if (!_infoHealthCheckQuestionnaireRoomEntity.equals(_existingHealthCheckQuestionnaireRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "HealthCheckQuestionnaireEntity(com.cyratia.cyratia.core.data.room.entity.HealthCheckQuestionnaireEntity).\n"
                            + " Expected:\n" + _infoHealthCheckQuestionnaireRoomEntity + "\n"
                            + " Found:\n" + _existingHealthCheckQuestionnaireRoomEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsHealthCheckQuestionnaireTemplateRoomEntity = new HashMap<String, TableInfo.Column>(8);
                _columnsHealthCheckQuestionnaireTemplateRoomEntity.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateRoomEntity.put("divisionId", new TableInfo.Column("divisionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateRoomEntity.put("isDefaultTemplate", new TableInfo.Column("isDefaultTemplate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateRoomEntity.put("healthCheckQuestionsUrl", new TableInfo.Column("healthCheckQuestionsUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateRoomEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateRoomEntity.put("updatedAtSnapi", new TableInfo.Column("updatedAtSnapi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHealthCheckQuestionnaireTemplateRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHealthCheckQuestionnaireTemplateRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHealthCheckQuestionnaireTemplateRoomEntity = new TableInfo("HealthCheckQuestionnaireTemplateEntity", _columnsHealthCheckQuestionnaireTemplateRoomEntity, _foreignKeysHealthCheckQuestionnaireTemplateRoomEntity, _indicesHealthCheckQuestionnaireTemplateRoomEntity);
                final TableInfo _existingHealthCheckQuestionnaireTemplateRoomEntity = TableInfo.read(_db, "HealthCheckQuestionnaireTemplateEntity");
                if (!_infoHealthCheckQuestionnaireTemplateRoomEntity.equals(_existingHealthCheckQuestionnaireTemplateRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "HealthCheckQuestionnaireTemplateEntity(com.cyratia.cyratia.core.data.room.entity.HealthCheckQuestionnaireTemplateEntity).\n"
                            + " Expected:\n" + _infoHealthCheckQuestionnaireTemplateRoomEntity + "\n"
                            + " Found:\n" + _existingHealthCheckQuestionnaireTemplateRoomEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsHealthCheckQuestionnaireTemplateQuestionRoomEntity = new HashMap<String, TableInfo.Column>(12);
                _columnsHealthCheckQuestionnaireTemplateQuestionRoomEntity.put("questionUrl", new TableInfo.Column("questionUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateQuestionRoomEntity.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateQuestionRoomEntity.put("templateId", new TableInfo.Column("templateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateQuestionRoomEntity.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateQuestionRoomEntity.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateQuestionRoomEntity.put("localizedPrompt", new TableInfo.Column("localizedPrompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateQuestionRoomEntity.put("localizedTemperature", new TableInfo.Column("localizedTemperature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateQuestionRoomEntity.put("symptomFreeAnswer", new TableInfo.Column("symptomFreeAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateQuestionRoomEntity.put("symptomAnswers", new TableInfo.Column("symptomAnswers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateQuestionRoomEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateQuestionRoomEntity.put("updatedAtSnapi", new TableInfo.Column("updatedAtSnapi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHealthCheckQuestionnaireTemplateQuestionRoomEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHealthCheckQuestionnaireTemplateQuestionRoomEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHealthCheckQuestionnaireTemplateQuestionRoomEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHealthCheckQuestionnaireTemplateQuestionRoomEntity = new TableInfo("HealthCheckQuestionnaireTemplateQuestionEntity", _columnsHealthCheckQuestionnaireTemplateQuestionRoomEntity, _foreignKeysHealthCheckQuestionnaireTemplateQuestionRoomEntity, _indicesHealthCheckQuestionnaireTemplateQuestionRoomEntity);
                final TableInfo _existingHealthCheckQuestionnaireTemplateQuestionRoomEntity = TableInfo.read(_db, "HealthCheckQuestionnaireTemplateQuestionEntity");
                if (!_infoHealthCheckQuestionnaireTemplateQuestionRoomEntity.equals(_existingHealthCheckQuestionnaireTemplateQuestionRoomEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "HealthCheckQuestionnaireTemplateQuestionEntity(com.cyratia.cyratia.core.data.room.entity.HealthCheckQuestionnaireTemplateQuestionEntity).\n"
                            + " Expected:\n" + _infoHealthCheckQuestionnaireTemplateQuestionRoomEntity + "\n"
                            + " Found:\n" + _existingHealthCheckQuestionnaireTemplateQuestionRoomEntity);
                }
                // Valid with no message: every table in the second half matched, and the caller
                // already checked the first half.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Nothing to restore after migrating: no table in this schema uses triggers that would
            // need to be put back.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "1d4c5ada507c5975fe8b7a1335810745", "f5788717e6d44afe78c625ec7a9aa05b");
        // A null name makes the helper open an in-memory database instead of a file. The callback
        // built above is what creates, upgrades and validates whatever the helper opens.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory from config decides which SQLite implementation backs the helper; this class
        // only supplies the configuration.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }




  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: no shadow tables or views are tracked, only the plain tables listed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the declared tables exactly. A table added to the database must also
    // be added here and to clearAllTables, or observers miss its changes and its rows survive a
    // wipe.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "last_fetched","ad_targeting_data","advertisement","assignment","availability","batch_invoices_aggregate","batch_invoice_recipient","batch_invoicing_invoice","contact","country","custom_datum","custom_field","division","email_address","event","event_lineup","event_lineup_entry","event_statistic","statistic_group","statistic","firebase_token","forum_post","forum_topic","invoice_payment","invoices_aggregate","invoice_payment_transaction","invoicing_invoice","invoice_recipient","invoice_recipients_invoice_aggregate","league_custom_datum","location","member","member_balance","member_invoicing_invoice","member_payment","member_statistic","message","message_data","messaging_permission","member_invoice_recipients_invoice_aggregate","opponent","partners_preferences","partnership_offer","payable_invoice","payment_note","phone_number","plan","sport","sport_position","stripe_account","suggested_assignment","team_batch_invoices","team","team_fee","team_media_group","team_media_item","team_plan_id","team_invoice_recipients_invoice_aggregate","team_prefs","team_result","timezone","tracked_item","tracked_item_status","current_user","user_tsl_metadata","wepay_account","invoicing_stripe_identity_verification_status","HealthCheckQuestionnaireEntity","HealthCheckQuestionnaireTemplateEntity","HealthCheckQuestionnaireTemplateQuestionEntity");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed, since the
    // wipe and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure part-way rolls every table back and
      // observers see a single change.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `last_fetched`");
      _db.execSQL("DELETE FROM `ad_targeting_data`");
      _db.execSQL("DELETE FROM `advertisement`");
      _db.execSQL("DELETE FROM `assignment`");
      _db.execSQL("DELETE FROM `availability`");
      _db.execSQL("DELETE FROM `batch_invoices_aggregate`");
      _db.execSQL("DELETE FROM `batch_invoice_recipient`");
      _db.execSQL("DELETE FROM `batch_invoicing_invoice`");
      _db.execSQL("DELETE FROM `contact`");
      _db.execSQL("DELETE FROM `country`");
      _db.execSQL("DELETE FROM `custom_datum`");
      _db.execSQL("DELETE FROM `custom_field`");
      _db.execSQL("DELETE FROM `division`");
      _db.execSQL("DELETE FROM `email_address`");
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `event_lineup`");
      _db.execSQL("DELETE FROM `event_lineup_entry`");
      _db.execSQL("DELETE FROM `event_statistic`");
      _db.execSQL("DELETE FROM `statistic_group`");
      _db.execSQL("DELETE FROM `statistic`");
      _db.execSQL("DELETE FROM `firebase_token`");
      _db.execSQL("DELETE FROM `forum_post`");
      _db.execSQL("DELETE FROM `forum_topic`");
      _db.execSQL("DELETE FROM `invoice_payment`");
      _db.execSQL("DELETE FROM `invoices_aggregate`");
      _db.execSQL("DELETE FROM `invoice_payment_transaction`");
      _db.execSQL("DELETE FROM `invoicing_invoice`");
      _db.execSQL("DELETE FROM `invoice_recipient`");
      _db.execSQL("DELETE FROM `invoice_recipients_invoice_aggregate`");
      _db.execSQL("DELETE FROM `league_custom_datum`");
      _db.execSQL("DELETE FROM `location`");
      _db.execSQL("DELETE FROM `member`");
      _db.execSQL("DELETE FROM `member_balance`");
      _db.execSQL("DELETE FROM `member_invoicing_invoice`");
      _db.execSQL("DELETE FROM `member_payment`");
      _db.execSQL("DELETE FROM `member_statistic`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `message_data`");
      _db.execSQL("DELETE FROM `messaging_permission`");
      _db.execSQL("DELETE FROM `member_invoice_recipients_invoice_aggregate`");
      _db.execSQL("DELETE FROM `opponent`");
      _db.execSQL("DELETE FROM `partners_preferences`");
      _db.execSQL("DELETE FROM `partnership_offer`");
      _db.execSQL("DELETE FROM `payable_invoice`");
      _db.execSQL("DELETE FROM `payment_note`");
      _db.execSQL("DELETE FROM `phone_number`");
      _db.execSQL("DELETE FROM `plan`");
      _db.execSQL("DELETE FROM `sport`");
      _db.execSQL("DELETE FROM `sport_position`");
      _db.execSQL("DELETE FROM `stripe_account`");
      _db.execSQL("DELETE FROM `suggested_assignment`");
      _db.execSQL("DELETE FROM `team_batch_invoices`");
      _db.execSQL("DELETE FROM `team`");
      _db.execSQL("DELETE FROM `team_fee`");
      _db.execSQL("DELETE FROM `team_media_group`");
      _db.execSQL("DELETE FROM `team_media_item`");
      _db.execSQL("DELETE FROM `team_plan_id`");
      _db.execSQL("DELETE FROM `team_invoice_recipients_invoice_aggregate`");
      _db.execSQL("DELETE FROM `team_prefs`");
      _db.execSQL("DELETE FROM `team_result`");
      _db.execSQL("DELETE FROM `timezone`");
      _db.execSQL("DELETE FROM `tracked_item`");
      _db.execSQL("DELETE FROM `tracked_item_status`");
      _db.execSQL("DELETE FROM `current_user`");
      _db.execSQL("DELETE FROM `user_tsl_metadata`");
      _db.execSQL("DELETE FROM `wepay_account`");
      _db.execSQL("DELETE FROM `invoicing_stripe_identity_verification_status`");
      _db.execSQL("DELETE FROM `HealthCheckQuestionnaireEntity`");
      _db.execSQL("DELETE FROM `HealthCheckQuestionnaireTemplateEntity`");
      _db.execSQL("DELETE FROM `HealthCheckQuestionnaireTemplateQuestionEntity`");
      // Without this mark, endTransaction rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failure. The full checkpoint moves write-ahead-log pages into the main
      // file so VACUUM can shrink it. The cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Room reads this map while the database is being set up. It checks that an instance is
  // available for every converter class a DAO lists. A DAO that is missing from the map is not
  // part of that check.
  @NonNull
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map is built on every call, so callers never share or change an earlier result. Key
    // order in a HashMap carries no meaning, so the order of the puts below does not matter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Each key is a DAO interface, and its value is the converter list reported by that DAO's
    // implementation, stored as returned. Every key must appear only once, because a second put
    // for the same DAO silently replaces the first list. A DAO added to AppDatabase needs its own
    // line here, or its converters go unchecked.
    _typeConvertersMap.put(LastFetchedDao.class, LastFetchedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdTargetingDataDao.class, AdTargetingDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdvertisementDao.class, AdvertisementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssignmentDao.class, AssignmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AvailabilityDao.class, AvailabilityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BatchInvoicesAggregateDao.class, BatchInvoicesAggregateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BatchInvoiceRecipientDao.class, BatchInvoiceRecipientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BatchInvoicingInvoiceDao.class, BatchInvoicingInvoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomDatumDao.class, CustomDatumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomFieldDao.class, CustomFieldDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrentUserDao.class, CurrentUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DivisionDao.class, DivisionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmailAddressDao.class, EmailAddressDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventLineupDao.class, EventLineupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventLineupEntryDao.class, EventLineupEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventStatisticDao.class, EventStatisticDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatisticGroupDao.class, StatisticGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatisticDao.class, StatisticDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FirebaseTokenDao.class, FirebaseTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForumPostDao.class, ForumPostDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForumTopicDao.class, ForumTopicDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoicesAggregateDao.class, InvoicesAggregateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoicePaymentDao.class, InvoicePaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoicePaymentTransactionDao.class, InvoicePaymentTransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceRecipientDao.class, InvoiceRecipientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoiceRecipientsInvoicesAggregateDao.class, InvoiceRecipientsInvoicesAggregateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoicingInvoiceDao.class, InvoicingInvoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LeagueCustomDatumDao.class, LeagueCustomDatumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationDao.class, LocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemberDao.class, MemberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemberBalanceDao.class, MemberBalanceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemberInvoiceDao.class, MemberInvoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemberPaymentDao.class, MemberPaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemberStatisticDao.class, MemberStatisticDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDataDao.class, MessageDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessagingPermissionDao.class, MessagingPermissionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MemberInvoiceRecipientsInvoicesAggregateDao.class, MemberInvoiceRecipientsInvoicesAggregateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OpponentDao.class, OpponentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartnersPreferencesDao.class, PartnersPreferencesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartnershipOfferDao.class, PartnershipOfferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PayableInvoiceDao.class, PayableInvoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentNoteDao.class, PaymentNoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhoneNumberDao.class, PhoneNumberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlanDao.class, PlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportDao.class, SportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportPositionDao.class, SportPositionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StripeAccountDao.class, StripeAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuggestedAssignmentDao.class, SuggestedAssignmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamBatchInvoiceDao.class, TeamBatchInvoiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamDao.class, TeamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamFeeDao.class, TeamFeeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamMediaGroupDao.class, TeamMediaGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamMediaItemDao.class, TeamMediaItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamInvoiceRecipientsInvoicesAggregateDao.class, TeamInvoiceRecipientsInvoicesAggregateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamsPreferenceDao.class, TeamsPreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TeamResultDao.class, TeamResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimezoneDao.class, TimezoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackedItemDao.class, TrackedItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackedItemStatusDao.class, TrackedItemStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserTslMetadataDao.class, UserTslMetadataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WepayAccountDao.class, WepayAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InvoicingStripeIdentityVerificationDao.class, InvoicingStripeIdentityVerificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HealthCheckQuestionnaireDao.class, HealthCheckQuestionnaireDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HealthCheckQuestionnaireTemplateDao.class, HealthCheckQuestionnaireTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HealthCheckQuestionnaireTemplateQuestionDao.class, HealthCheckQuestionnaireTemplateQuestionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The empty set means Room expects no AutoMigrationSpec instances to be supplied for this
  // database. If a spec class were listed here without a matching instance, the database could not
  // be set up.
  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A fresh set is returned each time, so a caller that adds to it affects nothing else.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  // Returns no Migration objects, so no version step is covered by an auto-migration. The spec map
  // passed in is never read. Because getRequiredAutoMigrationSpecs declares no specs, that map has
  // nothing this method would need.
  @Override
  @SuppressLint("SyntheticAccessor")
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new, empty, modifiable list is returned on each call instead of a shared constant.
    return new ArrayList<Migration>();
  }

  /**
   * Every DAO field is volatile because the accessors read it without holding a lock. Without
   * volatile, a thread on the fast path could see a non-null reference before the DAO's
   * constructor writes are visible to it, and then use a half-built object. Each field starts null
   * and stays null until its accessor is first called.
   */
  private volatile LastFetchedDao _lastFetchedDao;

  private volatile AdTargetingDataDao _adTargetingDataDao;

  private volatile AdvertisementDao _advertisementDao;

  private volatile AssignmentDao _assignmentDao;

  private volatile AvailabilityDao _availabilityDao;

  private volatile BatchInvoicesAggregateDao _batchInvoicesAggregateDao;

  private volatile BatchInvoiceRecipientDao _batchInvoiceRecipientDao;

  private volatile BatchInvoicingInvoiceDao _batchInvoicingInvoiceDao;

  private volatile ContactDao _contactDao;

  private volatile CustomDatumDao _customDatumDao;

  private volatile CustomFieldDao _customFieldDao;

  private volatile CountryDao _countryDao;

  private volatile CurrentUserDao _currentUserDao;

  private volatile DivisionDao _divisionDao;

  private volatile EmailAddressDao _emailAddressDao;

  private volatile EventDao _eventDao;

  private volatile EventLineupDao _eventLineupDao;

  private volatile EventLineupEntryDao _eventLineupEntryDao;

  private volatile EventStatisticDao _eventStatisticDao;

  private volatile StatisticGroupDao _statisticGroupDao;

  private volatile StatisticDao _statisticDao;

  private volatile FirebaseTokenDao _firebaseTokenDao;

  private volatile ForumPostDao _forumPostDao;

  private volatile ForumTopicDao _forumTopicDao;

  private volatile HealthCheckQuestionnaireDao _healthCheckQuestionnaireDao;

  private volatile HealthCheckQuestionnaireTemplateDao _healthCheckQuestionnaireTemplateDao;

  private volatile HealthCheckQuestionnaireTemplateQuestionDao _healthCheckQuestionnaireTemplateQuestionDao;

  private volatile InvoicesAggregateDao _invoicesAggregateDao;

  private volatile InvoicePaymentDao _invoicePaymentDao;

  private volatile InvoicePaymentTransactionDao _invoicePaymentTransactionDao;

  private volatile InvoiceRecipientDao _invoiceRecipientDao;

  private volatile InvoiceRecipientsInvoicesAggregateDao _invoiceRecipientsInvoicesAggregateDao;

  private volatile InvoicingInvoiceDao _invoicingInvoiceDao;

  private volatile LeagueCustomDatumDao _leagueCustomDatumDao;

  private volatile LocationDao _locationDao;

  private volatile MemberDao _memberDao;

  private volatile MemberBalanceDao _memberBalanceDao;

  /**
   * Returns the single LastFetchedDao for this database object and creates it on the first call.
   * It can be called from any thread. Because every write to the field happens inside the
   * synchronized block after a null check, at most one instance is ever created per database
   * object. All the accessors below follow this same pattern, each with its own field.
   */
  @Override
  public LastFetchedDao lastFetchedDao() {
    // This is the fast path with no locking. Nothing in this class ever sets the field back to
    // null, so once it is set every later call returns the same instance after a single volatile
    // read.
    if (_lastFetchedDao != null) {
      return _lastFetchedDao;
    } else {
      // Every accessor locks on this same database object. Creating one DAO for the first time
      // therefore briefly blocks the first-time creation of any other DAO, as well as any other
      // code that synchronizes on this instance. Calls that hit the fast path never wait.
      synchronized(this) {
        // Check again under the lock, because another thread may have created the DAO while this
        // one waited. Without this check a second instance would be built and would overwrite the
        // first, so two callers could end up holding different DAO objects.
        if(_lastFetchedDao == null) {
          // The DAO is built with this database as its argument, so it is tied to this instance. A
          // second AppDatabase_Impl object gets its own, separate set of DAOs.
          _lastFetchedDao = new LastFetchedDao_Impl(this);
        }
        // Read the field while still holding the lock, so the value returned is the one this
        // thread just stored or the one stored by the thread that won the race. It is never null
        // here.
        return _lastFetchedDao;
      }
    }
  }

  @Override
  public AdTargetingDataDao adTargetingDataDao() {
    if (_adTargetingDataDao != null) {
      return _adTargetingDataDao;
    } else {
      // The lock is shared with the other accessors, so two threads asking for different DAOs at
      // the same moment still take turns here, each briefly and only on its first call.
      synchronized(this) {
        if(_adTargetingDataDao == null) {
          _adTargetingDataDao = new AdTargetingDataDao_Impl(this);
        }
        return _adTargetingDataDao;
      }
    }
  }

  @Override
  public AdvertisementDao advertisementDao() {
    if (_advertisementDao != null) {
      return _advertisementDao;
    } else {
      synchronized(this) {
        if(_advertisementDao == null) {
          _advertisementDao = new AdvertisementDao_Impl(this);
        }
        return _advertisementDao;
      }
    }
  }

  @Override
  public AssignmentDao assignmentDao() {
    if (_assignmentDao != null) {
      return _assignmentDao;
    } else {
      synchronized(this) {
        if(_assignmentDao == null) {
          _assignmentDao = new AssignmentDao_Impl(this);
        }
        return _assignmentDao;
      }
    }
  }

  @Override
  public AvailabilityDao availabilityDao() {
    if (_availabilityDao != null) {
      return _availabilityDao;
    } else {
      synchronized(this) {
        if(_availabilityDao == null) {
          _availabilityDao = new AvailabilityDao_Impl(this);
        }
        return _availabilityDao;
      }
    }
  }

  @Override
  public BatchInvoicesAggregateDao batchInvoicesAggregateDao() {
    if (_batchInvoicesAggregateDao != null) {
      return _batchInvoicesAggregateDao;
    } else {
      synchronized(this) {
        if(_batchInvoicesAggregateDao == null) {
          _batchInvoicesAggregateDao = new BatchInvoicesAggregateDao_Impl(this);
        }
        return _batchInvoicesAggregateDao;
      }
    }
  }

  @Override
  public BatchInvoiceRecipientDao batchInvoiceRecipientDao() {
    if (_batchInvoiceRecipientDao != null) {
      return _batchInvoiceRecipientDao;
    } else {
      synchronized(this) {
        if(_batchInvoiceRecipientDao == null) {
          _batchInvoiceRecipientDao = new BatchInvoiceRecipientDao_Impl(this);
        }
        return _batchInvoiceRecipientDao;
      }
    }
  }

  @Override
  public BatchInvoicingInvoiceDao batchInvoicingInvoiceDao() {
    if (_batchInvoicingInvoiceDao != null) {
      return _batchInvoicingInvoiceDao;
    } else {
      synchronized(this) {
        if(_batchInvoicingInvoiceDao == null) {
          _batchInvoicingInvoiceDao = new BatchInvoicingInvoiceDao_Impl(this);
        }
        return _batchInvoicingInvoiceDao;
      }
    }
  }

  @Override
  public ContactDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public CustomDatumDao customDatumDao() {
    if (_customDatumDao != null) {
      return _customDatumDao;
    } else {
      synchronized(this) {
        if(_customDatumDao == null) {
          _customDatumDao = new CustomDatumDao_Impl(this);
        }
        return _customDatumDao;
      }
    }
  }

  @Override
  public CustomFieldDao customFieldDao() {
    if (_customFieldDao != null) {
      return _customFieldDao;
    } else {
      synchronized(this) {
        if(_customFieldDao == null) {
          _customFieldDao = new CustomFieldDao_Impl(this);
        }
        return _customFieldDao;
      }
    }
  }

  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  @Override
  public CurrentUserDao currentUserDao() {
    if (_currentUserDao != null) {
      return _currentUserDao;
    } else {
      synchronized(this) {
        if(_currentUserDao == null) {
          _currentUserDao = new CurrentUserDao_Impl(this);
        }
        return _currentUserDao;
      }
    }
  }

  @Override
  public DivisionDao divisionDao() {
    if (_divisionDao != null) {
      return _divisionDao;
    } else {
      synchronized(this) {
        if(_divisionDao == null) {
          _divisionDao = new DivisionDao_Impl(this);
        }
        return _divisionDao;
      }
    }
  }

  @Override
  public EmailAddressDao emailAddressDao() {
    if (_emailAddressDao != null) {
      return _emailAddressDao;
    } else {
      synchronized(this) {
        if(_emailAddressDao == null) {
          _emailAddressDao = new EmailAddressDao_Impl(this);
        }
        return _emailAddressDao;
      }
    }
  }

  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public EventLineupDao eventLineupDao() {
    if (_eventLineupDao != null) {
      return _eventLineupDao;
    } else {
      synchronized(this) {
        if(_eventLineupDao == null) {
          _eventLineupDao = new EventLineupDao_Impl(this);
        }
        return _eventLineupDao;
      }
    }
  }

  @Override
  public EventLineupEntryDao eventLineupEntryDao() {
    if (_eventLineupEntryDao != null) {
      return _eventLineupEntryDao;
    } else {
      synchronized(this) {
        if(_eventLineupEntryDao == null) {
          _eventLineupEntryDao = new EventLineupEntryDao_Impl(this);
        }
        return _eventLineupEntryDao;
      }
    }
  }

  @Override
  public EventStatisticDao eventStatisticDao() {
    if (_eventStatisticDao != null) {
      return _eventStatisticDao;
    } else {
      synchronized(this) {
        if(_eventStatisticDao == null) {
          _eventStatisticDao = new EventStatisticDao_Impl(this);
        }
        return _eventStatisticDao;
      }
    }
  }

  /**
   * statisticGroupDao and statisticDao are separate fields and separate instances. Asking for one
   * never creates or returns the other.
   */
  @Override
  public StatisticGroupDao statisticGroupDao() {
    if (_statisticGroupDao != null) {
      return _statisticGroupDao;
    } else {
      synchronized(this) {
        if(_statisticGroupDao == null) {
          _statisticGroupDao = new StatisticGroupDao_Impl(this);
        }
        return _statisticGroupDao;
      }
    }
  }

  @Override
  public StatisticDao statisticDao() {
    if (_statisticDao != null) {
      return _statisticDao;
    } else {
      synchronized(this) {
        if(_statisticDao == null) {
          _statisticDao = new StatisticDao_Impl(this);
        }
        return _statisticDao;
      }
    }
  }

  @Override
  public FirebaseTokenDao firebaseTokenDao() {
    if (_firebaseTokenDao != null) {
      return _firebaseTokenDao;
    } else {
      synchronized(this) {
        if(_firebaseTokenDao == null) {
          _firebaseTokenDao = new FirebaseTokenDao_Impl(this);
        }
        return _firebaseTokenDao;
      }
    }
  }

  @Override
  public ForumPostDao forumPostDao() {
    if (_forumPostDao != null) {
      return _forumPostDao;
    } else {
      synchronized(this) {
        if(_forumPostDao == null) {
          _forumPostDao = new ForumPostDao_Impl(this);
        }
        return _forumPostDao;
      }
    }
  }

  @Override
  public ForumTopicDao forumTopicDao() {
    if (_forumTopicDao != null) {
      return _forumTopicDao;
    } else {
      synchronized(this) {
        if(_forumTopicDao == null) {
          _forumTopicDao = new ForumTopicDao_Impl(this);
        }
        return _forumTopicDao;
      }
    }
  }

  @Override
  public HealthCheckQuestionnaireDao healthCheckQuestionnaireDao() {
    if (_healthCheckQuestionnaireDao != null) {
      return _healthCheckQuestionnaireDao;
    } else {
      synchronized(this) {
        if(_healthCheckQuestionnaireDao == null) {
          _healthCheckQuestionnaireDao = new HealthCheckQuestionnaireDao_Impl(this);
        }
        return _healthCheckQuestionnaireDao;
      }
    }
  }

  @Override
  public HealthCheckQuestionnaireTemplateDao healthCheckQuestionnaireTemplateDao() {
    if (_healthCheckQuestionnaireTemplateDao != null) {
      return _healthCheckQuestionnaireTemplateDao;
    } else {
      synchronized(this) {
        if(_healthCheckQuestionnaireTemplateDao == null) {
          _healthCheckQuestionnaireTemplateDao = new HealthCheckQuestionnaireTemplateDao_Impl(this);
        }
        return _healthCheckQuestionnaireTemplateDao;
      }
    }
  }

  @Override
  public HealthCheckQuestionnaireTemplateQuestionDao healthCheckQuestionnaireTemplateQuestionDao() {
    if (_healthCheckQuestionnaireTemplateQuestionDao != null) {
      return _healthCheckQuestionnaireTemplateQuestionDao;
    } else {
      synchronized(this) {
        if(_healthCheckQuestionnaireTemplateQuestionDao == null) {
          _healthCheckQuestionnaireTemplateQuestionDao = new HealthCheckQuestionnaireTemplateQuestionDao_Impl(this);
        }
        return _healthCheckQuestionnaireTemplateQuestionDao;
      }
    }
  }

  @Override
  public InvoicesAggregateDao invoicesAggregateDao() {
    if (_invoicesAggregateDao != null) {
      return _invoicesAggregateDao;
    } else {
      synchronized(this) {
        if(_invoicesAggregateDao == null) {
          _invoicesAggregateDao = new InvoicesAggregateDao_Impl(this);
        }
        return _invoicesAggregateDao;
      }
    }
  }

  @Override
  public InvoicePaymentDao invoicePaymentDao() {
    if (_invoicePaymentDao != null) {
      return _invoicePaymentDao;
    } else {
      synchronized(this) {
        if(_invoicePaymentDao == null) {
          _invoicePaymentDao = new InvoicePaymentDao_Impl(this);
        }
        return _invoicePaymentDao;
      }
    }
  }

  @Override
  public InvoicePaymentTransactionDao invoicePaymentTransactionDao() {
    if (_invoicePaymentTransactionDao != null) {
      return _invoicePaymentTransactionDao;
    } else {
      synchronized(this) {
        if(_invoicePaymentTransactionDao == null) {
          _invoicePaymentTransactionDao = new InvoicePaymentTransactionDao_Impl(this);
        }
        return _invoicePaymentTransactionDao;
      }
    }
  }

  @Override
  public InvoiceRecipientDao invoiceRecipientDao() {
    if (_invoiceRecipientDao != null) {
      return _invoiceRecipientDao;
    } else {
      synchronized(this) {
        if(_invoiceRecipientDao == null) {
          _invoiceRecipientDao = new InvoiceRecipientDao_Impl(this);
        }
        return _invoiceRecipientDao;
      }
    }
  }

  /**
   * The field name matches the DAO type name exactly. A field that is renamed only here, or only
   * in this method, would leave the null check and the assignment pointing at different fields.
   */
  @Override
  public InvoiceRecipientsInvoicesAggregateDao invoiceRecipientsInvoicesAggregateDao() {
    if (_invoiceRecipientsInvoicesAggregateDao != null) {
      return _invoiceRecipientsInvoicesAggregateDao;
    } else {
      synchronized(this) {
        if(_invoiceRecipientsInvoicesAggregateDao == null) {
          _invoiceRecipientsInvoicesAggregateDao = new InvoiceRecipientsInvoicesAggregateDao_Impl(this);
        }
        return _invoiceRecipientsInvoicesAggregateDao;
      }
    }
  }

  @Override
  public InvoicingInvoiceDao invoicingInvoiceDao() {
    if (_invoicingInvoiceDao != null) {
      return _invoicingInvoiceDao;
    } else {
      synchronized(this) {
        if(_invoicingInvoiceDao == null) {
          _invoicingInvoiceDao = new InvoicingInvoiceDao_Impl(this);
        }
        return _invoicingInvoiceDao;
      }
    }
  }

  @Override
  public LeagueCustomDatumDao leagueCustomDatumDao() {
    if (_leagueCustomDatumDao != null) {
      return _leagueCustomDatumDao;
    } else {
      synchronized(this) {
        if(_leagueCustomDatumDao == null) {
          _leagueCustomDatumDao = new LeagueCustomDatumDao_Impl(this);
        }
        return _leagueCustomDatumDao;
      }
    }
  }

  @Override
  public LocationDao locationDao() {
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if(_locationDao == null) {
          _locationDao = new LocationDao_Impl(this);
        }
        return _locationDao;
      }
    }
  }

  @Override
  public MemberDao memberDao() {
    if (_memberDao != null) {
      return _memberDao;
    } else {
      synchronized(this) {
        if(_memberDao == null) {
          _memberDao = new MemberDao_Impl(this);
        }
        return _memberDao;
      }
    }
  }

  /**
   * The field declaration order at the top of the class and the order of these accessors have no
   * effect. Each DAO is created only when its own accessor is first called, no matter what else
   * has already been created.
   */
  @Override
  public MemberBalanceDao memberBalanceDao() {
    if (_memberBalanceDao != null) {
      return _memberBalanceDao;
    } else {
      synchronized(this) {
        if(_memberBalanceDao == null) {
          _memberBalanceDao = new MemberBalanceDao_Impl(this);
        }
        return _memberBalanceDao;
      }
    }
  }

    /**
     * Each backing field must stay volatile because the accessors read it without a lock. With
     * volatile, a thread that sees a non-null reference also sees the object fully constructed.
     * Without it, a reader could get a reference before the constructor's writes are visible.
     */
    private volatile MemberInvoiceDao _memberInvoiceDao;

    private volatile MemberPaymentDao _memberPaymentDao;

    private volatile MemberStatisticDao _memberStatisticDao;

    private volatile MessageDao _messageDao;

    private volatile MessageDataDao _messageDataDao;

    private volatile MessagingPermissionDao _messagingPermissionDao;

    private volatile MemberInvoiceRecipientsInvoicesAggregateDao _memberInvoiceRecipientsInvoicesAggregateDao;

    private volatile OpponentDao _opponentDao;

    private volatile PartnersPreferencesDao _partnersPreferencesDao;

    private volatile PartnershipOfferDao _partnershipOfferDao;

    private volatile PayableInvoiceDao _payableInvoiceDao;

    private volatile PaymentNoteDao _paymentNoteDao;

    private volatile PhoneNumberDao _phoneNumberDao;

    private volatile PlanDao _planDao;

    private volatile SportDao _sportDao;

    private volatile SportPositionDao _sportPositionDao;

    private volatile StripeAccountDao _stripeAccountDao;

    private volatile SuggestedAssignmentDao _suggestedAssignmentDao;

    private volatile TeamBatchInvoiceDao _teamBatchInvoiceDao;

    private volatile TeamDao _teamDao;

    private volatile TeamFeeDao _teamFeeDao;

    private volatile TeamMediaGroupDao _teamMediaGroupDao;

    private volatile TeamMediaItemDao _teamMediaItemDao;

    private volatile TeamInvoiceRecipientsInvoicesAggregateDao _teamInvoiceRecipientsInvoicesAggregateDao;

    private volatile TeamsPreferenceDao _teamsPreferenceDao;

    private volatile TeamResultDao _teamResultDao;

    private volatile TimezoneDao _timezoneDao;

    private volatile TrackedItemDao _trackedItemDao;

    private volatile TrackedItemStatusDao _trackedItemStatusDao;

    private volatile UserTslMetadataDao _userTslMetadataDao;

    private volatile WepayAccountDao _wepayAccountDao;

    /**
     * Like the other fields, this one is written only inside the synchronized block of its
     * accessor. Once that accessor has run successfully, it is never set back to null.
     */
    private volatile InvoicingStripeIdentityVerificationDao _invoicingStripeIdentityVerificationDao;

    /**
     * Every accessor below follows the same steps: unlocked check, lock, re-check, create, return.
     * A new accessor needs its own volatile field and all of these steps. Leaving out the re-check
     * or the volatile modifier breaks the once-per-database guarantee.
     */
    @Override
    public MemberInvoiceDao memberInvoiceDao() {
        // Fast path. Once the field is set, later calls return it without taking any lock. This is
        // sound because a field only ever goes from null to an instance and is never cleared here,
        // so a non-null read stays valid.
        if (_memberInvoiceDao != null) {
            return _memberInvoiceDao;
        } else {
            // The lock is the database object itself, and every accessor in this class shares it.
            // Concurrent first calls to different accessors therefore wait on each other briefly.
            // Any other code that synchronizes on this instance also contends with them.
            synchronized(this) {
                // The field is checked again under the lock because another thread may have
                // created the instance between the unlocked read and getting the lock. Without
                // this check, two instances could be built and the second assignment would replace
                // the first, which an earlier caller might still hold.
                if(_memberInvoiceDao == null) {
                    // If this constructor throws, the exception leaves the block and releases the
                    // lock, and the field stays null. The next call then tries again rather than
                    // caching a failure. The new instance receives this database, so each
                    // AppDatabase_Impl builds and keeps its own set.
                    _memberInvoiceDao = new MemberInvoiceDao_Impl(this);
                }
                // The return sits inside the lock and re-reads the field. The caller therefore
                // gets the single stored instance, whether this thread created it or an earlier
                // one did.
                return _memberInvoiceDao;
            }
        }
    }

    @Override
    public MemberPaymentDao memberPaymentDao() {
        if (_memberPaymentDao != null) {
            return _memberPaymentDao;
        } else {
            synchronized(this) {
                if(_memberPaymentDao == null) {
                    _memberPaymentDao = new MemberPaymentDao_Impl(this);
                }
                return _memberPaymentDao;
            }
        }
    }

    @Override
    public MemberStatisticDao memberStatisticDao() {
        if (_memberStatisticDao != null) {
            return _memberStatisticDao;
        } else {
            synchronized(this) {
                if(_memberStatisticDao == null) {
                    _memberStatisticDao = new MemberStatisticDao_Impl(this);
                }
                return _memberStatisticDao;
            }
        }
    }

    @Override
    public MessageDao messageDao() {
        if (_messageDao != null) {
            return _messageDao;
        } else {
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDao_Impl(this);
                }
                return _messageDao;
            }
        }
    }

    @Override
    public MessageDataDao messageDataDao() {
        if (_messageDataDao != null) {
            return _messageDataDao;
        } else {
            synchronized(this) {
                if(_messageDataDao == null) {
                    _messageDataDao = new MessageDataDao_Impl(this);
                }
                return _messageDataDao;
            }
        }
    }

    @Override
    public MessagingPermissionDao messagingPermissionDao() {
        if (_messagingPermissionDao != null) {
            return _messagingPermissionDao;
        } else {
            synchronized(this) {
                if(_messagingPermissionDao == null) {
                    _messagingPermissionDao = new MessagingPermissionDao_Impl(this);
                }
                return _messagingPermissionDao;
            }
        }
    }

    /**
     * The method name is fixed by the declaration it overrides and does not match the backing
     * field's name. Renaming the method requires the same change where it is declared. The field
     * name is private to this class and can change on its own.
     */
    @Override
    public MemberInvoiceRecipientsInvoicesAggregateDao memberInvoiceInvoiceRecipientInvoicesAggregateDao() {
        if (_memberInvoiceRecipientsInvoicesAggregateDao != null) {
            return _memberInvoiceRecipientsInvoicesAggregateDao;
        } else {
            synchronized(this) {
                if(_memberInvoiceRecipientsInvoicesAggregateDao == null) {
                    _memberInvoiceRecipientsInvoicesAggregateDao = new MemberInvoiceRecipientsInvoicesAggregateDao_Impl(this);
                }
                return _memberInvoiceRecipientsInvoicesAggregateDao;
            }
        }
    }

    @Override
    public OpponentDao opponentDao() {
        if (_opponentDao != null) {
            return _opponentDao;
        } else {
            synchronized(this) {
                if(_opponentDao == null) {
                    _opponentDao = new OpponentDao_Impl(this);
                }
                return _opponentDao;
            }
        }
    }

    @Override
    public PartnersPreferencesDao partnersPreferencesDao() {
        if (_partnersPreferencesDao != null) {
            return _partnersPreferencesDao;
        } else {
            synchronized(this) {
                if(_partnersPreferencesDao == null) {
                    _partnersPreferencesDao = new PartnersPreferencesDao_Impl(this);
                }
                return _partnersPreferencesDao;
            }
        }
    }

    @Override
    public PartnershipOfferDao partnershipOfferDao() {
        if (_partnershipOfferDao != null) {
            return _partnershipOfferDao;
        } else {
            synchronized(this) {
                if(_partnershipOfferDao == null) {
                    _partnershipOfferDao = new PartnershipOfferDao_Impl(this);
                }
                return _partnershipOfferDao;
            }
        }
    }

    @Override
    public PayableInvoiceDao payableInvoiceDao() {
        if (_payableInvoiceDao != null) {
            return _payableInvoiceDao;
        } else {
            synchronized(this) {
                if(_payableInvoiceDao == null) {
                    _payableInvoiceDao = new PayableInvoiceDao_Impl(this);
                }
                return _payableInvoiceDao;
            }
        }
    }

    @Override
    public PaymentNoteDao paymentNoteDao() {
        if (_paymentNoteDao != null) {
            return _paymentNoteDao;
        } else {
            synchronized(this) {
                if(_paymentNoteDao == null) {
                    _paymentNoteDao = new PaymentNoteDao_Impl(this);
                }
                return _paymentNoteDao;
            }
        }
    }

    @Override
    public PhoneNumberDao phoneNumberDao() {
        if (_phoneNumberDao != null) {
            return _phoneNumberDao;
        } else {
            synchronized(this) {
                if(_phoneNumberDao == null) {
                    _phoneNumberDao = new PhoneNumberDao_Impl(this);
                }
                return _phoneNumberDao;
            }
        }
    }

    @Override
    public PlanDao planDao() {
        if (_planDao != null) {
            return _planDao;
        } else {
            synchronized(this) {
                if(_planDao == null) {
                    _planDao = new PlanDao_Impl(this);
                }
                return _planDao;
            }
        }
    }

    @Override
    public SportDao sportDao() {
        if (_sportDao != null) {
            return _sportDao;
        } else {
            synchronized(this) {
                if(_sportDao == null) {
                    _sportDao = new SportDao_Impl(this);
                }
                return _sportDao;
            }
        }
    }

    @Override
    public SportPositionDao sportPositionDao() {
        if (_sportPositionDao != null) {
            return _sportPositionDao;
        } else {
            synchronized(this) {
                if(_sportPositionDao == null) {
                    _sportPositionDao = new SportPositionDao_Impl(this);
                }
                return _sportPositionDao;
            }
        }
    }

    @Override
    public StripeAccountDao stripeAccountDao() {
        if (_stripeAccountDao != null) {
            return _stripeAccountDao;
        } else {
            synchronized(this) {
                if(_stripeAccountDao == null) {
                    _stripeAccountDao = new StripeAccountDao_Impl(this);
                }
                return _stripeAccountDao;
            }
        }
    }

    @Override
    public SuggestedAssignmentDao suggestedAssignmentDao() {
        if (_suggestedAssignmentDao != null) {
            return _suggestedAssignmentDao;
        } else {
            synchronized(this) {
                if(_suggestedAssignmentDao == null) {
                    _suggestedAssignmentDao = new SuggestedAssignmentDao_Impl(this);
                }
                return _suggestedAssignmentDao;
            }
        }
    }

    @Override
    public TeamBatchInvoiceDao teamBatchInvoiceDao() {
        if (_teamBatchInvoiceDao != null) {
            return _teamBatchInvoiceDao;
        } else {
            synchronized(this) {
                if(_teamBatchInvoiceDao == null) {
                    _teamBatchInvoiceDao = new TeamBatchInvoiceDao_Impl(this);
                }
                return _teamBatchInvoiceDao;
            }
        }
    }

    @Override
    public TeamDao teamDao() {
        if (_teamDao != null) {
            return _teamDao;
        } else {
            synchronized(this) {
                if(_teamDao == null) {
                    _teamDao = new TeamDao_Impl(this);
                }
                return _teamDao;
            }
        }
    }

    @Override
    public TeamFeeDao teamFeeDao() {
        if (_teamFeeDao != null) {
            return _teamFeeDao;
        } else {
            synchronized(this) {
                if(_teamFeeDao == null) {
                    _teamFeeDao = new TeamFeeDao_Impl(this);
                }
                return _teamFeeDao;
            }
        }
    }

    @Override
    public TeamMediaGroupDao teamMediaGroupDao() {
        if (_teamMediaGroupDao != null) {
            return _teamMediaGroupDao;
        } else {
            synchronized(this) {
                if(_teamMediaGroupDao == null) {
                    _teamMediaGroupDao = new TeamMediaGroupDao_Impl(this);
                }
                return _teamMediaGroupDao;
            }
        }
    }

    @Override
    public TeamMediaItemDao teamMediaItemDao() {
        if (_teamMediaItemDao != null) {
            return _teamMediaItemDao;
        } else {
            synchronized(this) {
                if(_teamMediaItemDao == null) {
                    _teamMediaItemDao = new TeamMediaItemDao_Impl(this);
                }
                return _teamMediaItemDao;
            }
        }
    }

    /**
     * This accessor's name also comes from the overridden declaration and differs from its field
     * name. The same renaming rule applies as for the member aggregate accessor.
     */
    @Override
    public TeamInvoiceRecipientsInvoicesAggregateDao teamInvoiceInvoiceRecipientInvoicesAggregateDao() {
        if (_teamInvoiceRecipientsInvoicesAggregateDao != null) {
            return _teamInvoiceRecipientsInvoicesAggregateDao;
        } else {
            synchronized(this) {
                if(_teamInvoiceRecipientsInvoicesAggregateDao == null) {
                    _teamInvoiceRecipientsInvoicesAggregateDao = new TeamInvoiceRecipientsInvoicesAggregateDao_Impl(this);
                }
                return _teamInvoiceRecipientsInvoicesAggregateDao;
            }
        }
    }

    @Override
    public TeamsPreferenceDao teamsPreferenceDao() {
        if (_teamsPreferenceDao != null) {
            return _teamsPreferenceDao;
        } else {
            synchronized(this) {
                if(_teamsPreferenceDao == null) {
                    _teamsPreferenceDao = new TeamsPreferenceDao_Impl(this);
                }
                return _teamsPreferenceDao;
            }
        }
    }

    @Override
    public TeamResultDao teamResultDao() {
        if (_teamResultDao != null) {
            return _teamResultDao;
        } else {
            synchronized(this) {
                if(_teamResultDao == null) {
                    _teamResultDao = new TeamResultDao_Impl(this);
                }
                return _teamResultDao;
            }
        }
    }

    @Override
    public TimezoneDao timezoneDao() {
        if (_timezoneDao != null) {
            return _timezoneDao;
        } else {
            synchronized(this) {
                if(_timezoneDao == null) {
                    _timezoneDao = new TimezoneDao_Impl(this);
                }
                return _timezoneDao;
            }
        }
    }

    @Override
    public TrackedItemDao trackedItemDao() {
        if (_trackedItemDao != null) {
            return _trackedItemDao;
        } else {
            synchronized(this) {
                if(_trackedItemDao == null) {
                    _trackedItemDao = new TrackedItemDao_Impl(this);
                }
                return _trackedItemDao;
            }
        }
    }

    @Override
    public TrackedItemStatusDao trackedItemStatusDao() {
        if (_trackedItemStatusDao != null) {
            return _trackedItemStatusDao;
        } else {
            synchronized(this) {
                if(_trackedItemStatusDao == null) {
                    _trackedItemStatusDao = new TrackedItemStatusDao_Impl(this);
                }
                return _trackedItemStatusDao;
            }
        }
    }

    @Override
    public UserTslMetadataDao userTslMetadataDao() {
        if (_userTslMetadataDao != null) {
            return _userTslMetadataDao;
        } else {
            synchronized(this) {
                if(_userTslMetadataDao == null) {
                    _userTslMetadataDao = new UserTslMetadataDao_Impl(this);
                }
                return _userTslMetadataDao;
            }
        }
    }

    @Override
    public WepayAccountDao wepayAccountDao() {
        if (_wepayAccountDao != null) {
            return _wepayAccountDao;
        } else {
            synchronized(this) {
                if(_wepayAccountDao == null) {
                    _wepayAccountDao = new WepayAccountDao_Impl(this);
                }
                return _wepayAccountDao;
            }
        }
    }

    /**
     * This accessor returns an InvoicingStripeIdentityVerificationDao, but callers reach it
     * through the name stripeIdentityVerificationStatusDao, which the overridden declaration
     * fixes. Searching by the return type's name will not find this method.
     */
    @Override
    public InvoicingStripeIdentityVerificationDao stripeIdentityVerificationStatusDao() {
        if (_invoicingStripeIdentityVerificationDao != null) {
            return _invoicingStripeIdentityVerificationDao;
        } else {
            synchronized(this) {
                if(_invoicingStripeIdentityVerificationDao == null) {
                    _invoicingStripeIdentityVerificationDao = new InvoicingStripeIdentityVerificationDao_Impl(this);
                }
                return _invoicingStripeIdentityVerificationDao;
            }
        }
    }
}
