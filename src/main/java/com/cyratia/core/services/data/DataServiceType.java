package com.cyratia.core.services.data;

/**
 * Data Service Types
 */
public enum DataServiceType {
    /**
     * Chooses the service in DataServiceFactory; HYBRID maps to the same service as FORCE_API.
     */
    WATERFALL,
    FORCE_API,
    HYBRID
}
