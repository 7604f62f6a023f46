/*
 * Upload result: a success flag and the href returned for the image.
 */
package com.cyratia.cyratia.features.live.events;

public class LiveImageUploadResponse {
    public boolean success;
    public String href;
}
