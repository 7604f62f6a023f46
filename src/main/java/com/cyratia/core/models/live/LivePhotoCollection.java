/*
 * Declares a live-photo type that adds nothing to the Collection it extends.
 */
package com.cyratia.core.models.live;

import com.cyratia.api.models.internal.Collection;

public class LivePhotoCollection extends Collection {
}
