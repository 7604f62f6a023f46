/*
 * Converts a CustomDatum to and from a cacheable entity that holds its eight values. memberId is
 * the one value read through getMemberId() instead of a property. toData then passes it back by
 * name.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.CustomDatum

data class CustomDatumEntity(
  val id: String,
  val customFieldId: String,
  val name: String,
  val kind: String,
  val helpText: String,
  val value: String,
  val isPrivate: Boolean,
  val memberId: String,
) : CacheEntity<CustomDatum>() {

  /**
   * The arguments are named, so the five String fields that come before isPrivate cannot be
   * swapped by order.
   */
  constructor(customDatum: CustomDatum) : this(
    id = customDatum.id,
    customFieldId = customDatum.customFieldId,
    name = customDatum.name,
    kind = customDatum.kind,
    helpText = customDatum.helpText,
    value = customDatum.value,
    isPrivate = customDatum.isPrivate,
    memberId = customDatum.getMemberId(),
  )

  override fun toData(): CustomDatum {
    return CustomDatum(
      id = id,
      customFieldId = customFieldId,
      name = name,
      kind = kind,
      helpText = helpText,
      value = value,
      isPrivate = isPrivate,
      memberId = memberId,
    )
  }
}
