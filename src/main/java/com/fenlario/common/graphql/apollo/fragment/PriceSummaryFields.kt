/*
 * Holds the result of the priceSummaryFields GraphQL fragment and converts it to and from Apollo
 * response data. RESPONSE_FIELDS fixes the order, names and nullability of the five fields. invoke
 * reads them from a ResponseReader in that order, and marshaller writes them back using the same
 * indexes. Mapper wraps invoke for Apollo, and FRAGMENT_DEFINITION is the query text these fields
 * must match.
 */
package com.fenlario.common.graphql.apollo.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class PriceSummaryFields(
  val __typename: String = "PriceSummary",
  val currencyCode: String?,
  val dailyRate: Double?,
  val strikeThruPrice: Double?,
  val savingsPercentage: Double?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], currencyCode)
    writer.writeDouble(RESPONSE_FIELDS[2], dailyRate)
    writer.writeDouble(RESPONSE_FIELDS[3], strikeThruPrice)
    writer.writeDouble(RESPONSE_FIELDS[4], savingsPercentage)
  }

  companion object {
    /**
     * Position i here must match constructor argument i and marshaller index i. Only __typename is
     * declared non-null, through the false flag.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("currencyCode", "currencyCode", null, true, null),
        ResponseField.forDouble("dailyRate", "dailyRate", null, true, null),
        ResponseField.forDouble("strikeThruPrice", "strikeThruPrice", null, true, null),
        ResponseField.forDouble("savingsPercentage", "savingsPercentage", null, true, null)
    )

    /**
     * trimMargin removes everything up to each "|", so the field lines keep a two-space indent.
     */
    val FRAGMENT_DEFINITION: String = """fragment priceSummaryFields on PriceSummary {
  |  __typename
  |  currencyCode
  |  dailyRate
  |  strikeThruPrice
  |  savingsPercentage
  |}""".trimMargin()

    operator fun invoke(reader: ResponseReader): PriceSummaryFields  {
      // The !! on __typename throws if the response holds null there, matching its non-null
      // declaration. The other four values stay null when they are missing.
      return PriceSummaryFields(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1]),
          reader.readDouble(RESPONSE_FIELDS[2]),
          reader.readDouble(RESPONSE_FIELDS[3]),
          reader.readDouble(RESPONSE_FIELDS[4])
      )
    }

    fun Mapper(): ResponseFieldMapper<PriceSummaryFields> = ResponseFieldMapper { invoke(it) }
  }
}
