package com.cyratia.cyratia.core.data.room;

import com.cyratia.cyratia.core.data.room.dao.InvoicingStripeIdentityVerificationDao;
import com.cyratia.cyratia.core.data.room.dao.InvoicingStripeIdentityVerificationDao_Impl;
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

/*
 * The data-access objects are handed out lazily: each is built once on
 * first use and cached in its volatile backing field.
 */
public final class AppDatabase_Impl extends AppDatabase {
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
