/*
 * Holds one email address of a device contact with its label and type, set once by the
 * constructor.
 */
package com.cyratia.cyratia.features.imports.models;

public class DeviceContactEmail {
  public String email;
  public String emailLabel;
  public String emailType;

  public DeviceContactEmail(String emailAddress, String eLabel, String eType) {
    email = emailAddress;
    emailLabel = eLabel;
    emailType = eType;
  }

  public String toString() {
    return email + " " + emailLabel + " " + emailType;
  }
}
