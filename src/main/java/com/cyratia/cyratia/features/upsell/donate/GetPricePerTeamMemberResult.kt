/*
 * Result wrapping one Money price, the same type as roundedPricePerMember in the view state.
 */
package com.cyratia.cyratia.features.upsell.donate

import com.cyratia.cyratia.core.models.Money
import com.cyratia.cyratia.core.models.Result

class GetPricePerTeamMemberResult(val price: Money) : Result
