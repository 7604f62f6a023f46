// Stand-in for Google Analytics (play-services-analytics-impl is not served here): hits are built as the SDK
// builds them and then dropped; nothing is sent.
package com.google.android.gms.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.HashMap;
import java.util.Map;

/**
 * Hits are maps of measurement protocol keys, such as "&t" for the hit type each constructor sets;
 * the SDK's common builder settings, such as custom dimensions, metrics and session control, are
 * absent, and a null value leaves its key out.
 */
public class HitBuilders {
    protected static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> map = new HashMap<>();

        @SuppressWarnings("unchecked")
        protected T put(String key, @Nullable Object value) {
            if (value != null) map.put(key, String.valueOf(value));
            return (T) this;
        }

        @NonNull
        public Map<String, String> build() {
            return new HashMap<>(map);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() { put("&t", "screenview"); }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() { put("&t", "event"); }
        @NonNull public EventBuilder setCategory(@Nullable String category) { return put("&ec", category); }
        @NonNull public EventBuilder setAction(@Nullable String action) { return put("&ea", action); }
        @NonNull public EventBuilder setLabel(@Nullable String label) { return put("&el", label); }
        @NonNull public EventBuilder setValue(long value) { return put("&ev", value); }
    }

    public static class TransactionBuilder extends HitBuilder<TransactionBuilder> {
        public TransactionBuilder() { put("&t", "transaction"); }
        @NonNull public TransactionBuilder setTransactionId(@Nullable String id) { return put("&ti", id); }
        @NonNull public TransactionBuilder setAffiliation(@Nullable String affiliation) { return put("&ta", affiliation); }
        @NonNull public TransactionBuilder setRevenue(double revenue) { return put("&tr", revenue); }
        @NonNull public TransactionBuilder setTax(double tax) { return put("&tt", tax); }
        @NonNull public TransactionBuilder setShipping(double shipping) { return put("&ts", shipping); }
        @NonNull public TransactionBuilder setCurrencyCode(@Nullable String code) { return put("&cu", code); }
    }

    public static class ItemBuilder extends HitBuilder<ItemBuilder> {
        public ItemBuilder() { put("&t", "item"); }
        @NonNull public ItemBuilder setTransactionId(@Nullable String id) { return put("&ti", id); }
        @NonNull public ItemBuilder setName(@Nullable String name) { return put("&in", name); }
        @NonNull public ItemBuilder setSku(@Nullable String sku) { return put("&ic", sku); }
        @NonNull public ItemBuilder setCategory(@Nullable String category) { return put("&iv", category); }
        @NonNull public ItemBuilder setPrice(double price) { return put("&ip", price); }
        @NonNull public ItemBuilder setQuantity(long quantity) { return put("&iq", quantity); }
        @NonNull public ItemBuilder setCurrencyCode(@Nullable String code) { return put("&cu", code); }
    }
}
