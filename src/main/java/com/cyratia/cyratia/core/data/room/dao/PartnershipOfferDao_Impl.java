/*
 * Backs the PartnershipOfferDao contract with SQLite access through Room for the partnership_offer
 * table. Writes go through a reusable insert-or-replace adapter inside a transaction, and clear
 * empties the whole table with one shared delete statement. Reads return a Flow that re-runs a
 * SELECT for one team whenever Room reports that the table changed. clear and each run of that
 * read open a Sentry child span under whatever span is active, so database time appears in traces;
 * with no active span the work runs untraced.
 */
package com.cyratia.cyratia.core.data.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyratia.cyratia.core.data.room.entity.PartnershipOfferEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PartnershipOfferDao_Impl extends PartnershipOfferDao {
  // Every statement runs against this database, and the write methods open and close their
  // transactions on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PartnershipOfferEntity> __insertionAdapterOfPartnershipOfferEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PartnershipOfferDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order and bind indexes must stay in step, from position 1 (teamId) to position 9
    // (updatedAt); reordering either side stores values in the wrong columns. OR REPLACE means an
    // incoming row whose key collides with an existing row deletes that row and takes its place,
    // instead of failing the batch.
    this.__insertionAdapterOfPartnershipOfferEntity = new EntityInsertionAdapter<PartnershipOfferEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `partnership_offer` (`teamId`,`partnerId`,`partnerName`,`title`,`description`,`privacyPolicyUrl`,`termsAndConditionsUrl`,`analyticsTag`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, PartnershipOfferEntity entity) {
        statement.bindString(1, entity.getTeamId());
        statement.bindString(2, entity.getPartnerId());
        statement.bindString(3, entity.getPartnerName());
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getDescription());
        statement.bindString(6, entity.getPrivacyPolicyUrl());
        statement.bindString(7, entity.getTermsAndConditionsUrl());
        statement.bindString(8, entity.getAnalyticsTag());
        // updatedAt is the only numeric column, so it is bound as a long; the other eight values
        // go through bindString.
        statement.bindLong(9, entity.getUpdatedAt());
      }
    };
    // The delete is compiled once and lent out per call through acquire and release, rather than
    // compiled again on every clear.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM partnership_offer";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction, so either every row lands or, if any insert
  // throws, none do. An empty list commits a transaction that writes nothing.
  @Override
  protected void _addPartnershipOffers(final List<PartnershipOfferEntity> partnershipOffers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPartnershipOfferEntity.insert(partnershipOffers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row in the table, whatever its team.
  @Override
  public void clear() {
    ISpan _ttSpan = Sentry.getSpan();
    ISpan _ttChildSpan = null;
    // A child span opens only when a Sentry span is active on the current scope; otherwise the
    // later null checks skip all tracing.
    if (_ttSpan !=  null) {
      _ttChildSpan = _ttSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PartnershipOfferDao");
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        // The status is marked OK only after the delete and commit flag succeed. If the delete
        // throws, the span is still finished below, but without that status.
        if (_ttChildSpan != null) {
          _ttChildSpan.setStatus(SpanStatus.OK);
        }
      } finally {
        __db.endTransaction();
        if (_ttChildSpan != null) {
          _ttChildSpan.finish();
        }
      }
    } finally {
      // Released in the outer finally so the shared statement goes back even when beginning the
      // transaction or the delete throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Flow<List<PartnershipOfferEntity>> partnershipOffersByTeamId(final String teamId) {
    final String _sql = "SELECT * FROM partnership_offer WHERE teamId = ?";
    // The query is bound once here and reused for every re-run of the Flow, so teamId stays fixed
    // for the life of that Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, teamId);
    // Room calls the callable again each time a write invalidates partnership_offer. The false
    // argument means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"partnership_offer"}, new Callable<List<PartnershipOfferEntity>>() {
      @Override
      public List<PartnershipOfferEntity> call() throws Exception {
        ISpan _ttSpan = Sentry.getSpan();
        ISpan _ttChildSpan = null;
        if (_ttSpan !=  null) {
          _ttChildSpan = _ttSpan.startChild("db.sql.room", "com.cyratia.cyratia.core.data.room.dao.PartnershipOfferDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
          final int _cursorIndexOfPartnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerId");
          final int _cursorIndexOfPartnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerName");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrivacyPolicyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyPolicyUrl");
          final int _cursorIndexOfTermsAndConditionsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAndConditionsUrl");
          final int _cursorIndexOfAnalyticsTag = CursorUtil.getColumnIndexOrThrow(_cursor, "analyticsTag");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized to the row count; a team with no offers yields an empty list, not
          // null.
          final List<PartnershipOfferEntity> _result = new ArrayList<PartnershipOfferEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PartnershipOfferEntity _item;
            final String _tmpTeamId;
            _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
            final String _tmpPartnerId;
            _tmpPartnerId = _cursor.getString(_cursorIndexOfPartnerId);
            final String _tmpPartnerName;
            _tmpPartnerName = _cursor.getString(_cursorIndexOfPartnerName);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpPrivacyPolicyUrl;
            _tmpPrivacyPolicyUrl = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl);
            final String _tmpTermsAndConditionsUrl;
            _tmpTermsAndConditionsUrl = _cursor.getString(_cursorIndexOfTermsAndConditionsUrl);
            final String _tmpAnalyticsTag;
            _tmpAnalyticsTag = _cursor.getString(_cursorIndexOfAnalyticsTag);
            _item = new PartnershipOfferEntity(_tmpTeamId,_tmpPartnerId,_tmpPartnerName,_tmpTitle,_tmpDescription,_tmpPrivacyPolicyUrl,_tmpTermsAndConditionsUrl,_tmpAnalyticsTag);
            // updatedAt is not a constructor argument, so it is read and set on the built entity
            // afterwards; without this step every entity would lose its stored timestamp.
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Here the span is only finished and never given a status, unlike in clear.
          if (_ttChildSpan != null) {
            _ttChildSpan.finish();
          }
        }
      }

      // The pooled query returns only when the callable itself is finalized, because every re-run
      // of the Flow needs it still bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column maps directly to a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
