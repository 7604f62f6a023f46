/*
 * Combines a contact or member record into one view of a person's place on a team. It keeps the
 * name, team, position, and the manager, owner, commissioner and division flags, all copied at
 * construction. A Role built from a Contact and a Member keeps the member as its parent, and the
 * display name and parent id then come from that parent. Email addresses and messages are fetched
 * on demand through DataManager, using links on the source record.
 */
package com.cyratia.core.models;

import android.text.TextUtils;

import com.cyratia.api.models.EmailAddresses;
import com.cyratia.api.models.Messages;
import com.cyratia.api.models.internal.Item;
import com.cyratia.api.models.items.Contact;
import com.cyratia.api.models.items.EmailAddress;
import com.cyratia.api.models.items.Member;
import com.cyratia.api.models.items.Team;
import com.cyratia.core.managers.DataManager;

import java.util.ArrayList;
import java.util.Objects;

import rx.Observable;

@Deprecated
public class Role extends Item {

    /**
     * The Contact or Member given to a constructor; getId, the links and the member and user id
     * getters all read from it.
     */
    private Item mSource;
    /**
     * Set only by the Contact constructors, and then always a Member; it stays null when the role
     * is built from a Member alone.
     */
    private Item mParent;
    private String mFullName, mGender, mBirthday, mTeamId, mThumbnailLink, mPosition, mDivisionId;
    private boolean mIsManager, mIsOwner, mIsNonPlayer, mIsDivisionMember, mIsCommissioner, mIsLeagueOwner;

    /**
     * Gender and birthday become empty strings rather than being read from the contact. The
     * manager flag here is true for a manager or an owner, while the Member constructor uses
     * isManager alone.
     */
    public Role(Contact source, Member parent) {
        this.mSource = source;
        this.mParent = parent;
        this.mFullName = source.getFullName();
        this.mGender = "";
        this.mBirthday = "";
        this.mTeamId = parent.getTeamId();
        this.mIsManager = parent.isManagerOrOwner();
        this.mIsOwner = parent.isOwner();
        this.mThumbnailLink = parent.getThumbnailLink();
        this.mPosition = parent.getPosition();
        this.mIsNonPlayer = parent.isNonPlayer();
        this.mIsDivisionMember = parent.getDivisionId() != null;
        this.mIsCommissioner = parent.isCommissioner();
        this.mDivisionId = parent.getDivisionId();
        this.mIsLeagueOwner = parent.isLeagueOwner();
    }

    /**
     * After delegation only mIsDivisionMember takes a new value, so the caller can set division
     * membership regardless of whether the member has a division id.
     */
    public Role(Contact source, Member parent, boolean isDivisionMember) {
        this(source, parent);
        this.mIsDivisionMember = isDivisionMember;
        this.mDivisionId = parent.getDivisionId();
        this.mIsCommissioner = parent.isCommissioner();
        this.mIsLeagueOwner = parent.isLeagueOwner();
    }

    /**
     * mParent stays null and mIsLeagueOwner stays false here. Owner takes precedence over manager
     * for the position, and Player or Non-Player only fills an empty position; for example, a
     * manager whose position is Goalie gets Manager.
     */
    public Role(Member source) {
        this.mSource = source;

        this.mIsManager = source.isManager();
        this.mIsOwner = source.isOwner();
        this.mFullName = source.getFullName();
        this.mGender = source.getGender();
        this.mBirthday = source.getBirthday();
        this.mTeamId = source.getTeamId();
        this.mThumbnailLink = source.getThumbnailLink();
        this.mPosition = source.getPosition();
        this.mIsNonPlayer = source.isNonPlayer();

        if (source.isOwner()) {
            mPosition = "Owner";
        } else if (source.isManager()) {
            mPosition = "Manager";
        } else if (TextUtils.isEmpty(mPosition) && !source.isNonPlayer()) {
            mPosition = "Player";
        } else if (TextUtils.isEmpty(mPosition) && source.isNonPlayer()) {
            mPosition = "Non-Player";
        }

        this.mIsDivisionMember = source.getDivisionId() != null;
        this.mIsCommissioner = source.isCommissioner();
        this.mDivisionId = source.getDivisionId();
    }

    /**
     * A commissioner always ends with position Commissioner, replacing whatever the delegated
     * constructor chose, even Owner.
     */
    public Role(Member source, boolean isDivisionMember) {
        this(source);
        this.mIsDivisionMember = isDivisionMember;
        this.mDivisionId = source.getDivisionId();

        if (source.isCommissioner()) {
            this.mPosition = "Commissioner";
            this.mIsCommissioner = true;
        }
    }

    /**
     * The cast holds because every constructor that sets a parent sets a Member.
     */
    public String getDisplayName() {
        return hasParent() ? ((Member) mParent).getFullName() : getFullName();
    }

    public boolean isDivisionMember() {
        return mIsDivisionMember;
    }

    public boolean isOwner() {
        return mIsOwner;
    }

    public boolean isManager() {
        return mIsManager;
    }

    public boolean isManagerOrOwner() {
        return isManager() || isOwner();
    }

    public boolean isNonPlayer() {
        return mIsNonPlayer;
    }

    public String getFullName() {
        return mFullName;
    }

    public String getGender() {
        return mGender;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public String getTeamId() {
        return mTeamId;
    }

    @Override
    public String getId() {
        return mSource.getId();
    }

    public String getThumbnailLink() {
        return mThumbnailLink;
    }

    public String getPosition() {
        return mPosition;
    }

    public String getDivisionId() {
        return mDivisionId;
    }

    public boolean isCommissioner() {
        return mIsCommissioner;
    }

    public boolean isLeagueOwner() {
        return mIsLeagueOwner;
    }

    /**
     * Access comes from a matching team id, or from being a commissioner whose division id is in
     * the owned list; a null list leaves only the team match.
     */
    public boolean canAccess(Team team, ArrayList<String> ownedDivisions) {
        return Objects.equals(getTeamId(), team.getId())
                || (ownedDivisions != null
                && ownedDivisions.contains(getDivisionId()) && isCommissioner());
    }

     /**
      * Each email address found under the source's contact_email_addresses link is emitted as its
      * own item.
      */
     public Observable<EmailAddress> getEmailAddresses() {
        return DataManager.getInstance().get(EmailAddresses.class, mSource.getLink("contact_email_addresses"))
                .switchMap(contactEmailAddresses ->  Observable.from(contactEmailAddresses.get()));
    }

    public String getParentId() {
        // Falls back to the source's own id when there is no parent.
        return mParent != null ? mParent.getId() : getId();
    }

    public boolean hasParent() {
        return mParent != null;
    }

    public Observable<Messages> getMessages() {
        return DataManager.getInstance().getAPI(Messages.class, mSource.getLink("messages"));
    }

    /**
     * clazz.cast throws ClassCastException if the parent is of another class, and it returns null
     * when there is no parent.
     */
    public <T> T getParent(Class<T> clazz){
        return clazz.cast(mParent);
    }

    public String getMemberUserId() {
        // Any source that is not a Contact is cast to Member, which every constructor guarantees.
        return mSource instanceof Contact ? ((Contact) mSource).getUserId() : ((Member) mSource).getUserId();
    }

    public String getMemberId() {
        // For a contact, the member id is read from the contact; for a member source, it is the
        // member's own id.
        return mSource instanceof Contact ? ((Contact) mSource).getMemberId() : ((Member) mSource).getId();
    }

    public String toString(){
        return "Role: "+this.getFullName()+" "
                +"source id: "+this.getId()+" "
                +"parent id: "+this.getParentId()+" "
                +"type: "+this.mSource.getClass().getSimpleName()+(this.isDivisionMember()?" (Division) ":" ")
                +"team id: "+this.getTeamId()+" "
                +"division id: "+this.getDivisionId()+" ";
    }
}
