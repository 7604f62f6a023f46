package com.cyratia.cyratia.features.team.wizard;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.di.Injector;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

import kotlin.Unit;

/**
 * One member to add: first name, last name and email. A card created as the last one asks for a
 * new card (TeamWizardMemberCardRequestEvent) the first time anything is typed into it. doCreate
 * always reports back exactly once with a TeamWizardMemberCreatedEvent, with an empty id for an
 * empty card or a failed create.
 */
public class TeamWizardManualRosterCard extends FrameLayout {
    ValidationTextInputLayout mFirstName;
    ValidationTextInputLayout mLastName;
    ValidationTextInputLayout mEmail;

    private final TeamWizardManualRosterViewModel mViewModel;
    private final EventBus mBus = EventBus.getInstance();
    private boolean mRequestsNewCard;

    public TeamWizardManualRosterCard(Context context, boolean requestsNewCard) {
        super(context);
        // The hosting activity's view model, from the same factory the fragment uses.
        mViewModel = new ViewModelProvider(
                (ViewModelStoreOwner) context,
                Injector.INSTANCE.create((Activity) context).viewModelFactory()
        ).get(TeamWizardManualRosterViewModel.class);
        mRequestsNewCard = requestsNewCard;

        LayoutInflater.from(context).inflate(R.layout.card_manual_roster, this, true);
        mFirstName = findViewById(R.id.validationTextInputLayout_card_manual_roster_first_name);
        mLastName = findViewById(R.id.validationTextInputLayout_card_manual_roster_last_name);
        mEmail = findViewById(R.id.validationTextInputLayout_card_manual_roster_email);

        ValidationTextInputLayout.OnTextChangedListener requestNewCard = new ValidationTextInputLayout.OnTextChangedListener() {
            @Override
            public void onBeforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only once per card, so one card never adds more than one new card.
                if (mRequestsNewCard && s != null && s.length() > 0) {
                    mRequestsNewCard = false;
                    mBus.post(new TeamWizardMemberCardRequestEvent());
                }
            }

            @Override
            public void onAfterTextChanged(Editable s) {
            }
        };
        mFirstName.setOnTextChangedListener(requestNewCard);
        mLastName.setOnTextChangedListener(requestNewCard);
        mEmail.setOnTextChangedListener(requestNewCard);
    }

    /**
     * True when nothing has been typed into any field.
     */
    public boolean isEmpty() {
        return mFirstName.isEmpty() && mLastName.isEmpty() && mEmail.isEmpty();
    }

    /**
     * An empty card is always valid. Otherwise the first name is required, and the email too when
     * invites are sent.
     */
    public boolean isValid(boolean sendInvites) {
        if (isEmpty()) {
            mFirstName.isRequired(false);
            mEmail.isRequired(false);
            return true;
        }
        mFirstName.isRequired(true, getContext().getString(R.string.member_first_name_required));
        mEmail.isRequired(sendInvites, getContext().getString(R.string.member_owners_invalid_email));
        boolean firstNameValid = mFirstName.isValid();
        boolean lastNameValid = mLastName.isValid();
        boolean emailValid = mEmail.isValid();
        return firstNameValid && lastNameValid && emailValid;
    }

    public void doCreate(String teamId, String notifyAsMemberId, boolean createAsManager, boolean sendInvite) {
        if (isEmpty()) {
            mBus.post(new TeamWizardMemberCreatedEvent(""));
            return;
        }
        mViewModel.createMember(
                teamId,
                mFirstName.toString(),
                mLastName.toString(),
                mEmail.toString(),
                createAsManager,
                notifyAsMemberId,
                sendInvite,
                memberId -> {
                    mBus.post(new TeamWizardMemberCreatedEvent(memberId));
                    return Unit.INSTANCE;
                });
    }
}
