/*
 * Lets an import screen report which item ids are selected, as a set of strings.
 */
package com.cyratia.cyratia.features.imports;

import java.util.Set;

public interface IImportView
{
    Set<String> getSelectedIds();
}
