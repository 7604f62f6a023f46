package com.cyratia.cyratia.core.data.room;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.Set;

/**
 * Room's concrete database: it registers every table for change tracking and can wipe them all.
 */
public final class AppDatabase_Impl extends AppDatabase {



  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: no shadow tables or views are tracked, only the plain tables listed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the declared tables exactly. A table added to the database must also
    // be added here and to clearAllTables, or observers miss its changes and its rows survive a
    // wipe.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "last_fetched","ad_targeting_data","advertisement","assignment","availability","batch_invoices_aggregate","batch_invoice_recipient","batch_invoicing_invoice","contact","country","custom_datum","custom_field","division","email_address","event","event_lineup","event_lineup_entry","event_statistic","statistic_group","statistic","firebase_token","forum_post","forum_topic","invoice_payment","invoices_aggregate","invoice_payment_transaction","invoicing_invoice","invoice_recipient","invoice_recipients_invoice_aggregate","league_custom_datum","location","member","member_balance","member_invoicing_invoice","member_payment","member_statistic","message","message_data","messaging_permission","member_invoice_recipients_invoice_aggregate","opponent","partners_preferences","partnership_offer","payable_invoice","payment_note","phone_number","plan","sport","sport_position","stripe_account","suggested_assignment","team_batch_invoices","team","team_fee","team_media_group","team_media_item","team_plan_id","team_invoice_recipients_invoice_aggregate","team_prefs","team_result","timezone","tracked_item","tracked_item_status","current_user","user_tsl_metadata","wepay_account","invoicing_stripe_identity_verification_status");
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

}
