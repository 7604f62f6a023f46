/*
 * Holds one phone number of a device contact with its label and type; toString joins all three
 * with spaces.
 */
package com.cyratia.cyratia.features.imports.models;

public class DeviceContactPhone {
  public String phoneNumber;
  public String phoneNumberLabel;
  public String phoneNumberType;

  public DeviceContactPhone(String cleanNumber, String phoneLabel, String phoneType) {
    this.phoneNumber = cleanNumber;
    this.phoneNumberLabel = phoneLabel;
    this.phoneNumberType = phoneType;
  }

  public String toString() {
      return phoneNumber + " " + phoneNumberLabel + " " + phoneNumberType;
  }
}
