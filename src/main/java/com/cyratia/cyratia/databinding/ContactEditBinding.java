/*
 * Binds the contact_edit layout, whose root is a LinearLayout, to typed fields for its ten
 * required child views. inflate creates the tree from R.layout.contact_edit and optionally adds it
 * to a parent before passing the root to bind. bind also accepts a tree inflated elsewhere. bind
 * resolves each child by ID in declaration order and throws at the first one that is absent or of
 * another class; only after that is the root cast to LinearLayout and the binding built. Unlike
 * the card bindings above, the root is not exposed as a public field, only through getRoot.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;

/**
 * Instances hold only final view references; the class adds no behaviour to the views it exposes.
 */
public final class ContactEditBinding implements ViewBinding {

    /* Root View */
    private final android.widget.LinearLayout rootView;

    /* Views */
    public final com.cyratia.cyratia.features.members.ExpandingEmailValidateable expandingEmailValidateableContactEdit;

    /**
     * The email and phone fields require the layout to use these exact custom classes, or
     * subclasses, for their IDs. The typed lookup in bind throws ClassCastException otherwise.
     */
    public final com.cyratia.cyratia.features.members.ExpandingPhoneValidateable expandingPhoneValidateableContactEdit;

    public final com.cyratia.core.views.font.FontTextView headerContactEdit;

    public final com.cyratia.core.views.font.FontTextView headerIconContactEdit;

    /**
     * The six ValidationTextInputLayout fields from here down must each resolve to that class or a
     * subclass; bind fails on the first that does not.
     */
    public final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditAddress;

    public final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditCity;

    public final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditFirstName;

    public final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditLastName;

    public final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditState;

    public final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditZip;

    /**
     * Six adjacent parameters share the ValidationTextInputLayout type, so the argument order in
     * bind must match this list. A swapped pair would compile and bind the wrong fields.
     */
    private ContactEditBinding(
        final android.widget.LinearLayout rootView,
        final com.cyratia.cyratia.features.members.ExpandingEmailValidateable expandingEmailValidateableContactEdit,
        final com.cyratia.cyratia.features.members.ExpandingPhoneValidateable expandingPhoneValidateableContactEdit,
        final com.cyratia.core.views.font.FontTextView headerContactEdit,
        final com.cyratia.core.views.font.FontTextView headerIconContactEdit,
        final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditAddress,
        final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditCity,
        final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditFirstName,
        final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditLastName,
        final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditState,
        final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditZip
    ) {
        this.rootView = rootView;
        this.expandingEmailValidateableContactEdit = expandingEmailValidateableContactEdit;
        this.expandingPhoneValidateableContactEdit = expandingPhoneValidateableContactEdit;
        this.headerContactEdit = headerContactEdit;
        this.headerIconContactEdit = headerIconContactEdit;
        this.validationTextInputLayoutContactEditAddress = validationTextInputLayoutContactEditAddress;
        this.validationTextInputLayoutContactEditCity = validationTextInputLayoutContactEditCity;
        this.validationTextInputLayoutContactEditFirstName = validationTextInputLayoutContactEditFirstName;
        this.validationTextInputLayoutContactEditLastName = validationTextInputLayoutContactEditLastName;
        this.validationTextInputLayoutContactEditState = validationTextInputLayoutContactEditState;
        this.validationTextInputLayoutContactEditZip = validationTextInputLayoutContactEditZip;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        // Returns LinearLayout rather than View, so callers can use it as a linear container
        // without casting.
        return rootView;
    }

    public static ContactEditBinding inflate(final LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied as LayoutParams
        // until the caller attaches the view.
        return inflate(inflater, null, false);
    }
    
    public static ContactEditBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating without attaching keeps the return value equal to the layout root. Attaching
        // here would make inflate return parent, which bind would then search and cast.
        final android.view.View root = inflater.inflate(R.layout.contact_edit, parent, false);
        if (attachToParent) {
          // parent must be non-null when attachToParent is true, or addView throws
          // NullPointerException.
          parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * The root's type is checked last. A root that is not a LinearLayout still goes through all
     * ten lookups and only then fails with ClassCastException in the constructor call.
     */
    public static ContactEditBinding bind(final View rootView) {

        // Views
        final com.cyratia.cyratia.features.members.ExpandingEmailValidateable expandingEmailValidateableContactEdit = rootView.findViewById(R.id.expandingEmailValidateable_contact_edit);
        // Checks run in order, so if both the email view and header_contact_edit are absent, the
        // message names only the email view, as
        // "<package>:id/expandingEmailValidateable_contact_edit".
        if (expandingEmailValidateableContactEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.expandingEmailValidateable_contact_edit)));
        }

        final com.cyratia.cyratia.features.members.ExpandingPhoneValidateable expandingPhoneValidateableContactEdit = rootView.findViewById(R.id.expandingPhoneValidateable_contact_edit);
        if (expandingPhoneValidateableContactEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.expandingPhoneValidateable_contact_edit)));
        }

        final com.cyratia.core.views.font.FontTextView headerContactEdit = rootView.findViewById(R.id.header_contact_edit);
        if (headerContactEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header_contact_edit)));
        }

        final com.cyratia.core.views.font.FontTextView headerIconContactEdit = rootView.findViewById(R.id.header_icon_contact_edit);
        if (headerIconContactEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header_icon_contact_edit)));
        }

        final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditAddress = rootView.findViewById(R.id.validationTextInputLayout_contact_edit_address);
        if (validationTextInputLayoutContactEditAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.validationTextInputLayout_contact_edit_address)));
        }

        final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditCity = rootView.findViewById(R.id.validationTextInputLayout_contact_edit_city);
        if (validationTextInputLayoutContactEditCity == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.validationTextInputLayout_contact_edit_city)));
        }

        final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditFirstName = rootView.findViewById(R.id.validationTextInputLayout_contact_edit_first_name);
        if (validationTextInputLayoutContactEditFirstName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.validationTextInputLayout_contact_edit_first_name)));
        }

        final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditLastName = rootView.findViewById(R.id.validationTextInputLayout_contact_edit_last_name);
        if (validationTextInputLayoutContactEditLastName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.validationTextInputLayout_contact_edit_last_name)));
        }

        final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditState = rootView.findViewById(R.id.validationTextInputLayout_contact_edit_state);
        if (validationTextInputLayoutContactEditState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.validationTextInputLayout_contact_edit_state)));
        }

        // Last lookup; once this passes, every field is non-null and of the expected class.
        final com.cyratia.core.views.ui.ValidationTextInputLayout validationTextInputLayoutContactEditZip = rootView.findViewById(R.id.validationTextInputLayout_contact_edit_zip);
        if (validationTextInputLayoutContactEditZip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.validationTextInputLayout_contact_edit_zip)));
        }

        // This cast is where a root of another class fails. A null rootView would already have
        // thrown at the first findViewById.
        return new ContactEditBinding((android.widget.LinearLayout) rootView,
            expandingEmailValidateableContactEdit,
            expandingPhoneValidateableContactEdit,
            headerContactEdit,
            headerIconContactEdit,
            validationTextInputLayoutContactEditAddress,
            validationTextInputLayoutContactEditCity,
            validationTextInputLayoutContactEditFirstName,
            validationTextInputLayoutContactEditLastName,
            validationTextInputLayoutContactEditState,
            validationTextInputLayoutContactEditZip
        );
    }  
}
