package com.cyratia.cyratia.core.data.room;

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
import com.cyratia.cyratia.core.data.room.dao.StatisticDao;
import com.cyratia.cyratia.core.data.room.dao.StatisticDao_Impl;
import com.cyratia.cyratia.core.data.room.dao.StatisticGroupDao;
import com.cyratia.cyratia.core.data.room.dao.StatisticGroupDao_Impl;

/*
 * The DAO accessors create their instances lazily, with double-checked locking.
 */
public final class AppDatabase_Impl extends AppDatabase {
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
}
