/*
 * Chooses a data service implementation from a DataServiceType.
 */
package com.cyratia.core.services.data;

/**
 * Factory class for the appropriate data service
 */

@Deprecated
public class DataServiceFactory {
            

    public IDataService getDataService(DataServiceType type) {

        // A null type throws NullPointerException when the switch reads it.
        switch (type) {
            case WATERFALL:
                return new WaterfallDataService();
            case FORCE_API:
            case HYBRID:
            // FORCE_API, HYBRID and any other type all get ForceAPIDataService.
            default:
                return new ForceAPIDataService();
        }

    }

    public IDataService getDefaultDataService() {
        return new WaterfallDataService();
    }

}
