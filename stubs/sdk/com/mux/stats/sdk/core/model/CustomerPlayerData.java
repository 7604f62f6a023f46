// Stand-in for Mux Data (com.mux.stats.sdk; not served here).
package com.mux.stats.sdk.core.model;

public class CustomerPlayerData {
    private String viewerUserId;
    private String environmentKey;

    public String getViewerUserId() { return viewerUserId; }
    public void setViewerUserId(String id) { viewerUserId = id; }
    public String getEnvironmentKey() { return environmentKey; }
    public void setEnvironmentKey(String key) { environmentKey = key; }
}
