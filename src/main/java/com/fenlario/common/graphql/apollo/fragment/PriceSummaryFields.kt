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
     * Order matters: marshaller and invoke read this array by index, so entries must stay in step
     * with the constructor parameters and the writes.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.g.h("__typename", "__typename", null, false, null),
        ResponseField.g.h("currencyCode", "currencyCode", null, true, null),
        ResponseField.g.b("dailyRate", "dailyRate", null, true, null),
        ResponseField.g.b("strikeThruPrice", "strikeThruPrice", null, true, null),
        ResponseField.g.b("savingsPercentage", "savingsPercentage", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = """fragment priceSummaryFields on PriceSummary {
  |  __typename
  |  currencyCode
  |  dailyRate
  |  strikeThruPrice
  |  savingsPercentage
  |}""".trimMargin()

    fun invoke(reader: ResponseReader): PriceSummaryFields  {
      // Arguments are positional. A null __typename throws through !! rather than falling back to
      // the default value.
      return PriceSummaryFields(
          reader.j(RESPONSE_FIELDS[0])!!,
          reader.j(RESPONSE_FIELDS[1]),
          reader.h(RESPONSE_FIELDS[2]),
          reader.h(RESPONSE_FIELDS[3]),
          reader.h(RESPONSE_FIELDS[4])
      )
    }

    fun Mapper(): ResponseFieldMapper<PriceSummaryFields> = ResponseFieldMapper { invoke(it) }
  }
}
