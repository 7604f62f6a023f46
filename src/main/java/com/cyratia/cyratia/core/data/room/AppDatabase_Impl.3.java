package com.cyratia.cyratia.core.data.room;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class Room builds behind AppDatabase. Besides the converter map, it declares
 * that no auto-migrations and no auto-migration specs exist for this schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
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
}
