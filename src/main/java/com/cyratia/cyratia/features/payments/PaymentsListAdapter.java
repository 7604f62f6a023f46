/*
 * RecyclerView adapter for payment rows that show either members or team fees, each with an
 * amount, an image and an optional popup menu. A setup method picks the row list and a supporting
 * list: member balances, member payments or none. Supporting entries are matched to each row by id
 * to fill in its amount, and until a setup runs the adapter reports no items. Clicks post the
 * member, the fee, a SecondarySelectionEvent or a PaymentsTransactionRequestEvent to the shared
 * EventBus. The flags given at construction turn on the image and the popup menu.
 */
package com.cyratia.cyratia.features.payments;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.DeviceMemoryChecker;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.events.SecondarySelectionEvent;
import com.cyratia.cyratia.core.models.snapi.Member;
import com.cyratia.cyratia.core.models.snapi.MemberBalance;
import com.cyratia.cyratia.core.models.snapi.MemberPayment;
import com.cyratia.cyratia.core.models.snapi.TeamFee;
import com.cyratia.cyratia.core.views.font.FontTextView;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PaymentsListAdapter
    extends RecyclerView.Adapter<PaymentsListAdapter.ViewHolder> {

    public enum ListItemType {
        MEMBERS, TEAM_FEES
    }

    /**
     * Says which list supplies each row's amount. NONE means a team fee shows its own amount.
     */
    public enum SupportingListItemType {
        MEMBER_PAYMENTS, MEMBER_BALANCES, NONE
    }

    /**
     * IMAGE makes the left image visible when a row is created. HAS_MORE_MENU adds the popup menu
     * to team fee rows that match a payment.
     */
    public enum Flag {
        IMAGE, END_ICON, HAS_MORE_MENU
    }

    private LayoutInflater mInflater;
    private ListItemType mListItemType;
    private SupportingListItemType mSupportingListItemType;
    protected EnumSet<Flag> mFlags;
    /**
     * Maps a member payment id to the menu resource inflated when that payment's popup opens.
     * setMenuIds replaces the whole map.
     */
    protected Map<String,Integer> mMenuIds = new HashMap<>();
    private List<Member> mMembers;
    private List<MemberPayment> mMemberPayments;
    private List<MemberBalance> mMemberBalances;
    private List<TeamFee> mTeamFees;
    private final Context mContext;

    public PaymentsListAdapter(Context context, EnumSet<Flag> flags) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mFlags = flags;
    }

    /**
     * Each setup method only stores references and sets both types. None of them calls
     * notifyDataSetChanged, so a caller that changes the data of a list already on screen must
     * notify the adapter itself.
     */
    public void setupMembersMemberBalances(List<Member> members, List<MemberBalance> memberBalances) {
        mMembers = members;
        mListItemType = ListItemType.MEMBERS;
        mMemberBalances = memberBalances;
        mSupportingListItemType = SupportingListItemType.MEMBER_BALANCES;
    }

    public void setupMembersMemberPayments(List<Member> members, List<MemberPayment> memberPayments) {
        mMembers = members;
        mListItemType = ListItemType.MEMBERS;
        mMemberPayments = memberPayments;
        mSupportingListItemType = SupportingListItemType.MEMBER_PAYMENTS;
    }

    public void setupTeamFeesMemberPayments(List<TeamFee> teamFees, List<MemberPayment> memberPayments) {
        mTeamFees = teamFees;
        mListItemType = ListItemType.TEAM_FEES;
        mMemberPayments = memberPayments;
        mSupportingListItemType = SupportingListItemType.MEMBER_PAYMENTS;
    }

    /**
     * Leaves the payments list as it was. With NONE, each fee shows its own amount and the whole
     * row becomes clickable.
     */
    public void setupTeamFees(List<TeamFee> teamFees) {
        mTeamFees = teamFees;
        mListItemType = ListItemType.TEAM_FEES;
        mSupportingListItemType = SupportingListItemType.NONE;
    }

    /**
     * Stores the given map itself and reads it when a popup opens, so later changes to the map
     * reach menus opened afterwards.
     */
    public void setMenuIds(Map<String, Integer> mMenuIds) {
        this.mMenuIds = mMenuIds;
    }

    @Override
    public PaymentsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_row_payments, parent, false);
        PaymentsListAdapter.ViewHolder viewHolder = new PaymentsListAdapter.ViewHolder(view);
        // Visibility is set once per holder because the flags never change. The end text starts
        // visible, and binding may hide it later.
        if(mFlags.contains(Flag.IMAGE)) {
            viewHolder.listImage.setVisibility(View.VISIBLE);
        }

        viewHolder.endText.setVisibility(View.VISIBLE);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PaymentsListAdapter.ViewHolder holder, int position) {
        bindItemToListRow(holder, position);
    }

    protected void bindItemToListRow(PaymentsListAdapter.ViewHolder viewHolder, int position) {
        // The position indexes the list chosen by the last setup. If the type is unset, nothing
        // binds, which matches the count of zero.
        if (mListItemType == ListItemType.MEMBERS) {
            bindMember(mMembers.get(position), viewHolder);
        }

        if (mListItemType == ListItemType.TEAM_FEES) {
            bindTeamFee(mTeamFees.get(position), viewHolder, position);
        }
    }

    private void bindMember(Member member, PaymentsListAdapter.ViewHolder viewHolder) {
        viewHolder.primaryText.setText(member.getFullName());
        // A row click posts the Member itself, while an image click wraps it in a
        // SecondarySelectionEvent, so subscribers can tell the two apart. Both listeners are
        // replaced on every bind, so a recycled row reports its current member.
        viewHolder.parentLayout.setOnClickListener((View v) ->
                EventBus.getInstance().post(member));
        viewHolder.listImage.setOnClickListener((View v) ->
                EventBus.getInstance().post(new SecondarySelectionEvent(member)));
        String url;

        // Low-memory devices request a 50 by 50 photo instead of 100 by 100.
        if (DeviceMemoryChecker.INSTANCE.isLowMemoryDevice())
            url = member.getPhotoLink(50, 50);
        else
            url = member.getPhotoLink(100, 100);

        Context context = viewHolder.listImage.getContext();
        // Cancelling any pending load on this recycled view stops a previous member's photo from
        // landing on this row after it is rebound.
        Picasso.get().cancelRequest(viewHolder.listImage);

        viewHolder.listImage.setImageDrawable(null);
        // The default user drawable on a circle shows until the photo loads, and it stays when the
        // member has no photo link.
        viewHolder.listImage.setImageDrawable(context.getResources().getDrawable(R.drawable.user));
        viewHolder.listImage.setBackground(context.getResources().getDrawable(R.drawable.circle));

        // Picasso is only asked to load when a link exists. fit and centerInside scale the photo
        // to the image view.
        if(!TextUtils.isEmpty(url)){
            Picasso.get()
                    .load(url)
                    .placeholder(context.getResources().getDrawable(R.drawable.user))
                    .fit()
                    .centerInside()
                    .into(viewHolder.listImage);
        }

        // Every supporting type other than balances, including NONE, goes to the payments lookup.
        if (mSupportingListItemType == SupportingListItemType.MEMBER_BALANCES) {
            bindMemberBalances(member, viewHolder);
        } else {
            bindMemberPayments(member, viewHolder);
        }
    }

    private void bindMemberBalances(Member member, ViewHolder viewHolder) {
        // A recycled row is cleared first, so a member with no balance shows no amount.
        viewHolder.endIcon.setText("");
        viewHolder.endText.setText("");
        // Linear search on each bind. The first balance whose member id equals this member's id
        // wins and the loop stops. A member with no entry keeps the cleared texts.
        for (MemberBalance balance: mMemberBalances) {
            if (balance.getMemberId().equals(member.getId())) {
                // Only the exact string "0.00" counts as settled and shows the icon glyph. Any
                // other value goes through getDisplayAmount, so "-12.50" shows as "$+12.50", and
                // "0" is not treated as settled and shows as "$0".
                if (balance.getBalance().equalsIgnoreCase("0.00")) {
                    viewHolder.endIcon.setText("\uf269");
                    viewHolder.endIcon.setVisibility(View.VISIBLE);
                    viewHolder.endText.setVisibility(View.GONE);
                } else {
                    viewHolder.endIcon.setVisibility(View.GONE);
                    viewHolder.endText.setVisibility(View.VISIBLE);
                    viewHolder.endText.setText("$" + getDisplayAmount(balance.getBalance()));
                }
                break;
            }
        }
    }

    private void bindMemberPayments(Member member, ViewHolder viewHolder) {
        // A recycled row is cleared first, so a member with no payment shows no amount.
        viewHolder.endIcon.setText("");
        viewHolder.endText.setText("");
        // Same rule as for balances, applied to the amount due of the first payment for this
        // member.
        for (MemberPayment memberPayment: mMemberPayments) {
            if (memberPayment.getMemberId().equals(member.getId())) {
                if (memberPayment.getAmountDue().equalsIgnoreCase("0.00")) {
                    viewHolder.endIcon.setText("\uf269");
                    viewHolder.endIcon.setVisibility(View.VISIBLE);
                    viewHolder.endText.setVisibility(View.GONE);
                } else {
                    viewHolder.endIcon.setVisibility(View.GONE);
                    viewHolder.endText.setVisibility(View.VISIBLE);
                    viewHolder.endText.setText("$" + getDisplayAmount(memberPayment.getAmountDue()));
                }
                break;
            }
        }
    }

    private void bindTeamFee(TeamFee teamFee, PaymentsListAdapter.ViewHolder viewHolder, int listPosition) {
        // Fee rows always use the credit card drawable on a circle, and no photo is loaded.
        viewHolder.primaryText.setText(teamFee.getDescription());
        viewHolder.listImage.setImageDrawable(null);
        viewHolder.listImage.setImageDrawable(viewHolder.listImage.getResources().getDrawable(R.drawable.creditcard));
        viewHolder.listImage.setBackground(viewHolder.listImage.getResources().getDrawable(R.drawable.circle));

        if (mSupportingListItemType == SupportingListItemType.MEMBER_PAYMENTS) {
            // A recycled row is cleared first, so a fee with no payment shows no amount and no menu.
            viewHolder.endIcon.setText("");
            viewHolder.endText.setText("");
            viewHolder.moreMenu.setText("");
            viewHolder.iconWrapper.setOnClickListener(null);
            // Unlike the member lookups, this loop does not stop at the first match. Every payment
            // for the fee is applied in turn, so the last matching payment decides the amount and
            // the popup.
            for (MemberPayment memberPayment: mMemberPayments) {
                if (memberPayment.getTeamFeeId().equals(teamFee.getId())) {
                    if (memberPayment.getAmountDue().equalsIgnoreCase("0.00")) {
                        viewHolder.endIcon.setText("\uf269");
                        viewHolder.endIcon.setVisibility(View.VISIBLE);
                        viewHolder.endText.setVisibility(View.GONE);
                    } else {
                        viewHolder.endIcon.setVisibility(View.GONE);
                        viewHolder.endText.setVisibility(View.VISIBLE);
                        viewHolder.endText.setText("$" + getDisplayAmount(memberPayment.getAmountDue()));
                    }
                    // The menu appears only when the flag is set and a payment matched. The click
                    // handler captures that payment.
                    if (mFlags.contains(Flag.HAS_MORE_MENU)) {
                        viewHolder.moreMenu.setVisibility(View.VISIBLE);
                        viewHolder.moreMenu.setText("\uf19b");

                        viewHolder.iconWrapper.setOnClickListener(v -> {
                            Context popupMenuContext = new ContextThemeWrapper(mContext, R.style.PopupMenu);
                            PopupMenu popupMenu = new PopupMenu(popupMenuContext, v);
                            // The menu resource is looked up in mMenuIds at click time, keyed by
                            // this payment's id.
                            popupMenu.inflate(mMenuIds.get(memberPayment.getId()));
                            String t = popupMenu.getMenu().getItem(0).getTitle().toString();
                            // When the first item's title is "Paid Amount:", the raw amount due is
                            // appended without going through getDisplayAmount. For example,
                            // "20.00" gives "Paid Amount: $20.00".
                            if (t.equalsIgnoreCase("Paid Amount:"))
                                popupMenu.getMenu().getItem(0).setTitle(t + " $" + memberPayment.getAmountDue());
                            popupMenu.setOnMenuItemClickListener(item -> {
                                // A chosen item posts the payment together with that item's
                                // resource id. Returning false reports the click as not handled by
                                // this listener.
                                EventBus.getInstance().post(new PaymentsTransactionRequestEvent(memberPayment, item.getItemId()));
                                return false;
                            });
                            popupMenu.show();
                        });
                    }
                }
            }
        } else {
            // With no supporting list, the whole row posts the fee at this position, which is read
            // from mTeamFees when the row is clicked.
            viewHolder.parentLayout.setOnClickListener((View v) ->
                    EventBus.getInstance().post(mTeamFees.get(listPosition)));
            viewHolder.endIcon.setVisibility(View.GONE);
            viewHolder.endText.setVisibility(View.VISIBLE);
            // The fee's own amount is shown, for example "15.00" as "$15.00".
            viewHolder.endText.setText("$" + getDisplayAmount(teamFee.getAmount()));
            viewHolder.iconWrapper.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list type. Before any setup the type is null and the count is 0.
        if (mListItemType == ListItemType.MEMBERS) {
            return mMembers.size();
        } else if (mListItemType == ListItemType.TEAM_FEES) {
            return mTeamFees.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView primaryText;
        public ImageView listImage;
        public TextView endText;
        public FontTextView endIcon;
        public RelativeLayout parentLayout;
        public RelativeLayout listImageWrapper;
        public FontTextView moreMenu;
        public LinearLayout endWrapper;
        public LinearLayout iconWrapper;

        public ViewHolder(View itemView) {
            super(itemView);
            this.primaryText = itemView.findViewById(R.id.textView_list_row_payments_text);
            this.listImage = itemView.findViewById(R.id.imageView_list_row_payments_image);
            this.endText = itemView.findViewById(R.id.textView_list_row_payments_end);
            this.endIcon = itemView.findViewById(R.id.textView_list_row_payments_end_icon);
            this.parentLayout = itemView.findViewById(R.id.relativeLayout_payments_list_row);
            this.listImageWrapper = itemView.findViewById(R.id.relativeLayout_list_row_payments_left_wrapper);
            this.moreMenu = itemView.findViewById(R.id.textView_list_row_overflow_icon);

            this.endWrapper = itemView.findViewById(R.id.linearLayout_list_row_payments_end_wrapper);
            this.iconWrapper = itemView.findViewById(R.id.linearLayout_list_row_overflow_icon_wrapper);
        }
    }

    /**
     * Replaces the lists and notifies a full data change, as the member count may differ. It does
     * not change the list type or the supporting type.
     */
    public void setMembersAndMemberPayments(List<Member> members, List<MemberPayment> memberPayments) {
        this.mMembers = members;
        this.mMemberPayments = memberPayments;
        this.notifyDataSetChanged();
    }

    /**
     * Turns an amount string into display text without the dollar sign. "0.00" and non-negative
     * numbers come back as given, and unparsable text comes back unchanged. A negative number
     * loses its minus, gains a plus and is formatted to two decimals in the default locale, so
     * "-7.5" becomes "+7.50" while "12.345" stays "12.345". The argument must not be null.
     */
    public static String getDisplayAmount(String balance) {
        if (!balance.equalsIgnoreCase("0.00")) {
            try {
                Double amount = Double.parseDouble(balance);
                if (amount < 0)
                    balance = "+" + String.format(Locale.getDefault(), "%.2f", amount * -1.0);
            } catch (NumberFormatException e) {
                // non-numeric amounts are shown unchanged
            }
        }
        return balance;
    }
}
