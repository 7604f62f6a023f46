// Stand-in for Mux Data (com.mux.stats.sdk; not served here).
package com.mux.stats.sdk.core.model;

public class CustomerVideoData {
    private String videoSourceUrl;
    private String videoTitle;
    private String videoSeries;

    public String getVideoSourceUrl() { return videoSourceUrl; }
    public void setVideoSourceUrl(String url) { videoSourceUrl = url; }
    public String getVideoTitle() { return videoTitle; }
    public void setVideoTitle(String title) { videoTitle = title; }
    public String getVideoSeries() { return videoSeries; }
    public void setVideoSeries(String series) { videoSeries = series; }
}
