/*
 * Reads one PropertyDeal from a ResponseReader by delegating to PropertyDeal.invoke;
 * DataPropertyDealsReader passes this object to readObject for each list item.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataPropertyDealReader : Lambda<PropertyDealsQuery.PropertyDeal>(1), (ResponseReader) -> PropertyDealsQuery.PropertyDeal {
    override fun invoke(reader: ResponseReader): PropertyDealsQuery.PropertyDeal = PropertyDealsQuery.PropertyDeal.invoke(reader)
}
