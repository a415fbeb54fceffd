/*
 * Reads one list item as a PropertyDeal: readObject opens the item's nested object and parses it
 * with DataPropertyDealReader, returning a nullable result.
 */
package com.fenlario.common.graphql.apollo

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataPropertyDealsReader : Lambda<PropertyDealsQuery.PropertyDeal?>(1), (ResponseReader.ListItemReader) -> PropertyDealsQuery.PropertyDeal? {
    override fun invoke(reader: ResponseReader.ListItemReader): PropertyDealsQuery.PropertyDeal? = reader.readObject(DataPropertyDealReader)
}
