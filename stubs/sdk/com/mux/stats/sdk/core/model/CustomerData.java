// Stand-in for Mux Data (com.mux.stats.sdk; not served here): the viewer/video metadata sent with playback
// analytics.
package com.mux.stats.sdk.core.model;

public class CustomerData {
    private CustomerPlayerData customerPlayerData;
    private CustomerVideoData customerVideoData;

    public CustomerPlayerData getCustomerPlayerData() { return customerPlayerData; }
    public void setCustomerPlayerData(CustomerPlayerData data) { customerPlayerData = data; }
    public CustomerVideoData getCustomerVideoData() { return customerVideoData; }
    public void setCustomerVideoData(CustomerVideoData data) { customerVideoData = data; }
}
