/*
 * Wraps a list of Recipient items given at construction and tells whether one with a given id is
 * present.
 */
package com.cyratia.api.models;

import com.cyratia.api.models.items.Recipient;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A list of {@link Recipient} models with helper methods.
 */

public class Recipients
{
    private List<Recipient> mRecipients = new ArrayList<>();

    public Recipients(List<Recipient> recipients)
    {
        // Replaces the initial empty list, so a null argument leaves mRecipients null;
        // containsRecipient checks for that, and get() returns it as is.
        mRecipients = recipients;
    }

    public boolean containsRecipient(final String id)
    {
        if (mRecipients == null) return false;
        for (Recipient recipient: mRecipients)
        {
            if (Objects.equals(recipient.getId(), id))
            {
                return true;
            }
        }
        return false;
    }

    public List<Recipient> get()
    {
        return mRecipients;
    }
}
