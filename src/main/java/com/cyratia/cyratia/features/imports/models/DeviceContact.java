/*
 * Holds one contact read from the device as an Item: public identity and selection fields, plus
 * phone and email lists that start empty and only grow through the add methods.
 */
package com.cyratia.cyratia.features.imports.models;

import com.cyratia.api.models.internal.Item;

import java.util.ArrayList;
import java.util.List;

public class DeviceContact extends Item {
  public String contactId;
  public String displayName;
  public String firstName;
  public String lastName;
  public String memberId;
  public String photoUri;
  public boolean isSelected;

  private List<DeviceContactPhone> phoneNumbers= new ArrayList<>();
  private List<DeviceContactEmail> emails = new ArrayList<>();


  public void addPhones(List<DeviceContactPhone> phoneNums) {
    phoneNumbers.addAll(phoneNums);
  }

  public void addEmails(List<DeviceContactEmail> deviceEmails) {
    emails.addAll(deviceEmails);
  }

  public void addPhone(DeviceContactPhone deviceContactPhone) {
    phoneNumbers.add(deviceContactPhone);
  }

  public void addEmail(DeviceContactEmail deviceContactEmail) {
    emails.add(deviceContactEmail);
  }

  /**
   * Returns the list object held by this contact rather than a copy, so changes a caller makes to
   * it show up here and in toString.
   */
  public List<DeviceContactPhone> getPhoneNumbersList() {
    return phoneNumbers;
  }

  public List<DeviceContactEmail> getEmailsList() {
    return emails;
  }

  /**
   * Joins the fields with single spaces; a null field prints as the text null.
   */
  public String toString() {
    return contactId + " " + displayName + " " + firstName + " " + lastName + " " + phoneNumbers.toString() +  " " + emails.toString();
  }

}
