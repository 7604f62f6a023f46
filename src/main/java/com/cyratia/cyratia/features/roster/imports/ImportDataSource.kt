/*
 * Source of imported members; the fragment picks its analytics screen by it.
 */
package com.cyratia.cyratia.features.roster.imports

enum class ImportDataSource {
    DEVICE_CONTACTS,
    OTHER_TEAM
}
