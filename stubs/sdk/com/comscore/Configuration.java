// Stand-in for comScore's analytics configuration (see Analytics.java): the publisher clients by publisher id.
package com.comscore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Configuration {
    private final Map<String, PublisherConfiguration> clients = new LinkedHashMap<>();

    public void addClient(PublisherConfiguration client) {
        clients.put(client.getPublisherId(), client);
    }

    public PublisherConfiguration getPublisherConfiguration(String publisherId) {
        return clients.get(publisherId);
    }
}
