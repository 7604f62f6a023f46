// Stand-in for the Firebase Storage SDK (no registry serves it here): content type and custom metadata of an object.
package com.google.firebase.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only content type and custom metadata are held; the SDK's class also reports name, path, size
 * and hashes.
 */
public class StorageMetadata {
    private String contentType;
    final Map<String, String> custom = new LinkedHashMap<>();

    @Nullable
    public String getContentType() {
        return contentType;
    }

    @Nullable
    public String getCustomMetadata(@NonNull String key) {
        return custom.get(key);
    }

    public static class Builder {
        private final StorageMetadata metadata = new StorageMetadata();

        @NonNull
        public Builder setContentType(@Nullable String contentType) {
            metadata.contentType = contentType;
            return this;
        }

        @NonNull
        public Builder setCustomMetadata(@NonNull String key, @Nullable String value) {
            metadata.custom.put(key, value);
            return this;
        }

        @NonNull
        public StorageMetadata build() {
            return metadata;
        }
    }
}
